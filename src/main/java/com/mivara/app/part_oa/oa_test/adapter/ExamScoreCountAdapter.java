/*
 * Lists each employee's score summary: name, department, number of correctly answered questions,
 * and points already awarded and not yet awarded. Rows alternate backgrounds, with even positions
 * light gray and odd ones white.
 */
package com.mivara.app.part_oa.oa_test.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_test.entity.ExamScore;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class ExamScoreCountAdapter extends BaseLvAdapter<ExamScore> {

    public ExamScoreCountAdapter(Context context, List<ExamScore> mList) {
        super(context, mList, R.layout.adapter_exam_score_count);
    }

    @Override
    public BaseViewHolder<ExamScore> getHolder(View view) {
        return new ScoreCountHolder(view);
    }

    private class ScoreCountHolder extends BaseViewHolder<ExamScore> {

        private TextView tvName,tvDeptment,
                tvRightQuestion,tvAwardScore,tvUnAwardScore;
        private View llRoot;

        public ScoreCountHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {

            llRoot = view.findViewById(R.id.ll_root);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDeptment = (TextView) view.findViewById(R.id.tv_deptment);
            tvRightQuestion = (TextView) view.findViewById(R.id.tv_right_question);
            tvAwardScore = (TextView) view.findViewById(R.id.tv_award_score);
            tvUnAwardScore = (TextView) view.findViewById(R.id.tv_unAward_score);

        }

        @Override
        public void setData(int position, ExamScore data) {

            // Position parity picks the background: position 0 is gray, 1 is white, 2 is gray
            // again, and so on.
            int pos = position & 1;
            if (pos == 0) {
                llRoot.setBackgroundResource(R.color.bg_light_gray);
            } else {
                llRoot.setBackgroundResource(R.color.white);
            }

            tvName.setText(data.getEmpName());
            tvDeptment.setText(data.getDepartmentName());
            tvRightQuestion.setText(data.getCorrectQuantity() + "题");
            // An empty or null value is shown as 0. A missing yx gives "已奖0分", and a yx of "5"
            // gives "已奖5分"; the unawarded wx value is handled the same way.
            tvAwardScore.setText("已奖" + (TextUtils.isEmpty(data.getYx())?"0":data.getYx()) + "分");
            tvUnAwardScore.setText("未奖" + (TextUtils.isEmpty(data.getWx())?"0":data.getWx()) + "分");
        }

    }

}
