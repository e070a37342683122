/*
 * Lists the options of one exam question, each as a letter followed by its text. The holder finds
 * the answer text view once and sets the text on every bind.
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

public class MasterCheckAnswerAdapter extends BaseLvAdapter<ExamTopicOption> {

    private float rightCount;
    private float personCount;

    public MasterCheckAnswerAdapter(Context context, List<ExamTopicOption> mList, float personCount, float rightCount) {
        super(context, mList, R.layout.adapter_right_answer);
        this.rightCount = rightCount;
        this.personCount = personCount;
    }

    @Override
    public BaseViewHolder<ExamTopicOption> getHolder(View view) {
        return new RightAnswer(view);
    }

    private class RightAnswer extends BaseViewHolder<ExamTopicOption> {

        private View root;
        private TextView tvAnswer;
        private TextView tvScore;

        private RightAnswer(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            root = view;
            tvScore = (TextView) view.findViewById(R.id.tv_score);
            tvAnswer = (TextView) view.findViewById(R.id.tv_answer_item);
        }

        @Override
        public void setData(int position, ExamTopicOption data) {
            String prefix = "";
            // Option codes "1" to "6" map to the letters A to F. Any other code leaves the prefix
            // empty, so only the option text shows. A null code would throw in the switch.
            switch (data.getExamTopicOption()){
                case "1":
                    prefix = "A. ";
                    break;
                case "2":
                    prefix = "B. ";
                    break;
                case "3":
                    prefix = "C. ";
                    break;
                case "4":
                    prefix = "D. ";
                    break;
                case "5":
                    prefix = "E. ";
                    break;
                case "6":
                    prefix = "F. ";
                    break;
            }

            tvAnswer.setText(prefix + data.getExamTest());
            
        }

    }

    // rounds to one decimal place
    private float formatDouble(double f) {
        // Scales by ten, rounds to the nearest whole number and scales back. For example, 2.36
        // becomes 23.6, rounds to 24 and is returned as 2.4.
        return Math.round(f * 10.0) / 10.0F;
    }

}
