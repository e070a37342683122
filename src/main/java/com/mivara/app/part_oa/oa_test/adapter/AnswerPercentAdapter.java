/*
 * Shows the result of each answer option for one question: a letter badge chosen by row position,
 * how many people picked the option, their share as a percentage, and whether the option is judged
 * correct (green) or wrong (red). Taps on the row root are registered with the base adapter, so
 * the host's child-click listener receives them.
 */
package com.mivara.app.part_oa.oa_test.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_test.entity.ExamTopicOption;
import com.ralledor.app.R;

import java.util.List;

public class AnswerPercentAdapter extends BaseQuickAdapter<ExamTopicOption, BaseViewHolder> {

    public AnswerPercentAdapter(List<ExamTopicOption> data) {
        super(R.layout.adapter_answer_percent, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ExamTopicOption item) {

        final int position = helper.getLayoutPosition();
        TextView ivNumber = helper.getView(R.id.iv_number);

        View view = helper.getView(com.heiko.scan.R.id.line);
        // The separator is hidden only on the last row. For example, with four options the row at
        // position 3 has none.
        view.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);

        TextView tvState = helper.getView(R.id.tv_state);
        TextView tvPercent = helper.getView(R.id.tv_percent);
        tvPercent.setText(item.getPercent() + "%");

        helper.addOnClickListener(R.id.rl_root);
        helper.setText(R.id.tv_number, item.getCounts() + "人选择");
        // The badge letter and background follow the row position, not any field of the option:
        // positions 0 to 5 become A to F.
        if (position == 0) {
            ivNumber.setBackgroundResource(R.drawable.answer_a_bg);
            ivNumber.setText("A");
        } else if (position == 1) {
            ivNumber.setBackgroundResource(R.drawable.answer_b_bg);
            ivNumber.setText("B");
        } else if (position == 2) {
            ivNumber.setBackgroundResource(R.drawable.answer_c_bg);
            ivNumber.setText("C");
        } else if (position == 3) {
            ivNumber.setBackgroundResource(R.drawable.answer_d_bg);
            ivNumber.setText("D");
        } else if (position == 4) {
            ivNumber.setBackgroundResource(R.drawable.answer_e_bg);
            ivNumber.setText("E");
        } else if (position == 5) {
            ivNumber.setBackgroundResource(R.drawable.answer_f_bg);
            ivNumber.setText("F");
        }

        // Only a judge value of exactly "1" counts as correct. Null, empty or any other text shows
        // the wrong state.
        if (TextUtils.isEmpty(item.getJudge()) || !item.getJudge().equals("1")) {
            tvState.setText("错误");
            tvState.setTextColor(mContext.getResources().getColor(R.color.red));
            tvPercent.setTextColor(mContext.getResources().getColor(R.color.red));

        } else {
            tvState.setText("正确");
            tvState.setTextColor(mContext.getResources().getColor(R.color.green));
            tvPercent.setTextColor(mContext.getResources().getColor(R.color.green));
        }

    }

}
