/*
 * Reuses the right-answer row layout, with one score text and one answer text per option. It fills
 * the score from three point values fixed in the constructor. BaseLvAdapter asks getHolder for a
 * holder per row, and setData then picks the sign, value and colour from the option's judge.
 */
package com.mivara.app.part_oa.oa_test.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_test.entity.ExamTopicOption;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

/**
 * Lists a person's options, each with a letter and a score: "+rightScore" when judged right,
 * "-errorScore" when judged wrong, and "-loseScore" with no judge value.
 */
public class PersonExamInfoAdapter extends BaseLvAdapter<ExamTopicOption> {
    /**
     * Fixed for the adapter's life. Every row shows one of these three values, chosen by its own
     * judge.
     */
    private int rightScore, errorScore, loseScore;

    public PersonExamInfoAdapter(Context context, List<ExamTopicOption> mList, int rightScore, int errorScore, int loseScore) {
        super(context, mList, R.layout.adapter_right_answer);
        this.rightScore = rightScore;
        this.errorScore = errorScore;
        this.loseScore = loseScore;
    }

    @Override
    public BaseViewHolder<ExamTopicOption> getHolder(View view) {
        return new RightAnswer(view);
    }

    private class RightAnswer extends BaseViewHolder<ExamTopicOption> {
        private View root;
        private TextView tvScore, tvAnswer;

        private RightAnswer(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            this.root = view;
            tvScore = (TextView) view.findViewById(R.id.tv_score);
            tvAnswer = (TextView) view.findViewById(R.id.tv_answer_item);
        }

        @Override
        public void setData(int position, ExamTopicOption data) {
            //判断是对的，还是错的
            if (data.getJudge() != null) {
                // Judge "1" means right, and any other non-null value counts as wrong. With no
                // judge value the loseScore is shown.
                if (data.getJudge().equals("1")) {
                    tvScore.setText("+" + rightScore);
                    tvScore.setTextColor(context.getResources().getColor(R.color.green));
                } else {
                    tvScore.setText("-" + errorScore);
                    tvScore.setTextColor(context.getResources().getColor(R.color.red));
                }
            } else {
                tvScore.setText("-" + loseScore);
                tvScore.setTextColor(context.getResources().getColor(R.color.red));
            }
            String answer = "";
            // Option codes 1 to 6 map to letters A to F, and any other code leaves the prefix
            // empty. getExamTopicOption must not be null, since switching on a null String throws
            // NullPointerException.
            switch (data.getExamTopicOption()) {
                case "1":
                    answer = "A. ";
                    break;
                case "2":
                    answer = "B. ";
                    break;
                case "3":
                    answer = "C. ";
                    break;
                case "4":
                    answer = "D. ";
                    break;
                case "5":
                    answer = "E. ";
                    break;
                case "6":
                    answer = "F. ";
                    break;
            }
            // The prefix and the text are joined, so code 2 with text "x" shows "B. x".
            tvAnswer.setText(answer + data.getExamTest());
        }
    }
}
