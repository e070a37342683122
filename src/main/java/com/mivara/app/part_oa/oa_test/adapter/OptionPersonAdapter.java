/*
 * Lists people with their department, overall score and score on one option, in rows striped by
 * position. BaseLvAdapter supplies the holder from getHolder. The holder then looks up its views
 * once in bindView and fills them in setData.
 */
package com.mivara.app.part_oa.oa_test.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_test.entity.ExamOptionInfo;
import com.mivara.app.yiqi.base.BaseLvAdapter;
import com.mivara.app.yiqi.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class OptionPersonAdapter extends BaseLvAdapter<ExamOptionInfo> {

    public OptionPersonAdapter(Context context, List<ExamOptionInfo> mList) {
        super(context, mList, R.layout.adapter_exam_option_person);
    }

    @Override
    public BaseViewHolder<ExamOptionInfo> getHolder(View view) {
        return new OptionPersonHolder(view);
    }

    private class OptionPersonHolder extends BaseViewHolder<ExamOptionInfo> {
        private TextView tvName, tvDeptment, tvRightScore, tvCountScore;
        private View llRoot;

        private OptionPersonHolder(View view) {
            super(view);
        }

        @Override
        public void bindView(View view) {
            llRoot = view.findViewById(R.id.ll_root);
            tvName = (TextView) view.findViewById(R.id.tv_number);
            tvDeptment = (TextView) view.findViewById(R.id.tv_deptment);
            tvRightScore = (TextView) view.findViewById(R.id.tv_right_score);
            tvCountScore = (TextView) view.findViewById(R.id.tv_count_score);
        }

        @Override
        public void setData(int position, ExamOptionInfo data) {
            // Even positions (0, 2, 4…) get a light gray background and odd ones get white, so
            // rows alternate.
            if (position % 2 == 0) {
                llRoot.setBackgroundResource(R.color.bg_light_gray);
            } else {
                llRoot.setBackgroundResource(R.color.white);
            }
            tvName.setText(data.getEmpName());
            tvDeptment.setText(data.getDepartmentName());
            tvCountScore.setText(data.getScore() + "分");
            tvRightScore.setText(data.getTopicScore() + "分");
            // Only a negative option score turns red, so 0 shows green just like a gain.
            tvRightScore.setTextColor(context.getResources().getColor(data.getTopicScore() < 0 ? R.color.red : R.color.green));
        }
    }
}
