/*
 * Lists the seven weekdays of the uniform work time setting, showing each day's time string and a
 * selected mark from its status, with the weekday label taken from the row position; taps on the
 * edit area and the whole row go to the owner's child click listener.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.WeekDetailVo;
import com.ralledor.app.R;

import java.util.ArrayList;

/**
 * 考情 统一设置 工作时间
 */
public class KqStaticTimeAdapter extends BaseQuickAdapter<WeekDetailVo, BaseViewHolder> {

    public KqStaticTimeAdapter(ArrayList<WeekDetailVo> data) {
        super(R.layout.adapter_work_hours_set, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekDetailVo item) {

        View iv_check = helper.getView(R.id.iv_check);
        // Only status "1" marks the day selected; any other value, null included, shows it
        // unselected.
        iv_check.setSelected("1".equals(item.getStatus()));

        helper.addOnClickListener(R.id.rl_edit);
        helper.addOnClickListener(R.id.rl_root);
        helper.setText(R.id.tv_hours, item.getTimestr());
        // The label comes from position, so the data must run Monday (0) to Sunday (6); other
        // positions set no label.
        switch (helper.getLayoutPosition()) {
            case 0:
                helper.setText(R.id.tv_week, "周一");
                break;
            case 1:
                helper.setText(R.id.tv_week, "周二");
                break;
            case 2:
                helper.setText(R.id.tv_week, "周三");
                break;
            case 3:
                helper.setText(R.id.tv_week, "周四");
                break;
            case 4:
                helper.setText(R.id.tv_week, "周五");
                break;
            case 5:
                helper.setText(R.id.tv_week, "周六");
                break;
            case 6:
                helper.setText(R.id.tv_week, "周日");
                break;
        }

    }
}
