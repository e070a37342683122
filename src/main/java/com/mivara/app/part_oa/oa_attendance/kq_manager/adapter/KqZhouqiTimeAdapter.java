/*
 * Lists the days of a shift cycle, labelling each row "第N天" from its adapter position and showing
 * the assigned shift's name and times, a rest day, or a prompt to choose a shift; row taps go to
 * the owner's child click listener.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.Shift;
import com.ralledor.app.R;

import java.util.ArrayList;

/**
 * 考勤统一设置周期时间
 */
public class KqZhouqiTimeAdapter extends BaseQuickAdapter<Shift, BaseViewHolder> {
    // 选择了的排班班次数据
    private ArrayList<Shift> selectedShiftIds;


    public KqZhouqiTimeAdapter(ArrayList<Shift> data, ArrayList<Shift> selectedShiftIds) {
        super(R.layout.adapter_zhou_qi_set, data);
        this.selectedShiftIds = selectedShiftIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, Shift item) {
        helper.getView(R.id.iv_check);
        helper.addOnClickListener(R.id.rl_root);
        // Adapter position 0 is shown as "第1天".
        helper.setText(R.id.tv_banci, "第" + (helper.getAdapterPosition() + 1) + "天");
        if (item != null && item.getId() != null) {
            // An id of "0" marks a rest day, shown as "休息" instead of the shift's name and times.
            if ("0".equals(item.getId())) {
                helper.setText(R.id.tv_panban_banci, "休息");
            } else {
                helper.setText(R.id.tv_panban_banci, item.getName() + "  " + item.getTimes());
            }
        } else {
            // A null item or a null id shows the prompt to choose a shift.
            helper.setText(R.id.tv_panban_banci, item != null && "0".equals(item.getId()) ? "休息" : "请选择排班班次");
        }

    }
}
