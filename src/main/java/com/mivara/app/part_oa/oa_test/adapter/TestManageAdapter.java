/*
 * Draws each question-number cell of an exam overview, taking the background and text colour from
 * the item's state string and, for states "1" and "2", from whether the item is selected. States
 * "1" and "2" show a filled blue or green circle with white text when selected, and a white
 * background with black or green text otherwise. States "3", "4" and "5" always use a white
 * background with a fixed text colour. Taps on the number go to the adapter's child-click
 * listener.
 */
package com.mivara.app.part_oa.oa_test.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_test.entity.ExamItemVo;
import com.ralledor.app.R;

import java.util.List;

public class TestManageAdapter extends BaseQuickAdapter<ExamItemVo, BaseViewHolder> {

    public TestManageAdapter(List<ExamItemVo> data) {
        super(R.layout.adapter_test_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamItemVo item) {
        TextView tvNum = helper.getView(R.id.tv_num);
        tvNum.setText(item.getItem());
        String state = item.getState();
        // A state outside "1" to "5" matches no case, so the cell keeps the background and colour
        // from its previous binding.
        switch (state) {
            case "1":
                if (item.isSelected()) {
                    tvNum.setBackgroundResource(R.drawable.blue_cycle);
                    tvNum.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    tvNum.setBackgroundResource(R.color.white);
                    tvNum.setTextColor(mContext.getResources().getColor(R.color.black));
                }

                break;
            case "2":
                if (item.isSelected()) {
                    tvNum.setBackgroundResource(R.drawable.green_cycle);
                    tvNum.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    tvNum.setBackgroundResource(R.color.white);
                    tvNum.setTextColor(mContext.getResources().getColor(R.color.green));
                }

                break;
            case "3"://错误的
                tvNum.setBackgroundResource(R.color.white);
                tvNum.setTextColor(mContext.getResources().getColor(R.color.text_orange));
                break;
            case "4"://漏题的
                tvNum.setBackgroundResource(R.color.white);
                tvNum.setTextColor(mContext.getResources().getColor(R.color.normal_font));
                break;
            case "5"://答案固定(未点)
                tvNum.setBackgroundResource(R.color.white);
                tvNum.setTextColor(mContext.getResources().getColor(R.color.normal_font));
                break;
        }
        // Registered on every bind so each recycled cell reports taps on tv_num through the
        // adapter's child-click callback.
        helper.addOnClickListener(R.id.tv_num);
    }
}
