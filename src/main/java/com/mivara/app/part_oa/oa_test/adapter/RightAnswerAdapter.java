/*
 * Lists a topic's options as lettered answers, each with the same positive score beside it.
 * BaseLvAdapter calls getHolder for each row, bindView finds the score and answer text views once,
 * and setData fills them. QuestionAdapter builds one per viewable topic, passing the topic's award
 * as rightScore.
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

public class RightAnswerAdapter extends BaseLvAdapter<ExamTopicOption> {
    private int rightScore;

    public RightAnswerAdapter(Context context, List<ExamTopicOption> mList, int rightScore) {
        super(context, mList, R.layout.adapter_right_answer);
        this.rightScore = rightScore;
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
            String answer = "";
            // Option codes 1 to 6 map to letters A to F, and any other code leaves the prefix
            // empty. getExamTopicOption must not be null, because switching on a null String
            // throws NullPointerException.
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
            tvAnswer.setText(answer + data.getExamTest());
            // Every row shows the same award, because the adapter holds one score for the whole
            // list. An award of 2, for example, shows "+2" on each option.
            tvScore.setText("+" + rightScore);
        }
    }
}
