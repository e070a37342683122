/*
 * Shows one editable row per weekday for WeekDetailVo items, with the hours, a check mark and two
 * click targets. The weekday label comes from the row's layout position, not from the item. The
 * list must therefore be in Monday-to-Sunday order, with index 0 as Monday.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.WeekDetailVo;
import com.ralledor.app.R;

import java.util.List;

public class KqElasticTimeAdapter extends BaseQuickAdapter<WeekDetailVo,BaseViewHolder> {

    public KqElasticTimeAdapter(List<WeekDetailVo> data) {
        super(R.layout.adapter_work_hours_set,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekDetailVo item) {
        TextView tvHours = helper.getView(R.id.tv_hours);
        TextView tvState = helper.getView(R.id.tv_state);
        TextView tvWeek = helper.getView(R.id.tv_week);
        // The check mark is selected only when the status equals "1". Null counts as unchecked.
        helper.getView(R.id.iv_check).setSelected("1".equals(item.getStatus()));
        // Both the edit area and the whole row report child clicks, so the host must tell them
        // apart by view id.
        helper.addOnClickListener(R.id.rl_edit);
        helper.addOnClickListener(R.id.rl_root);
        helper.setText(R.id.tv_hours,item.getTime()+"小时");
        // Position 0 maps to 周一, up to 6 for 周日. A position above 6 leaves tv_week unchanged by
        // this method.
        switch (helper.getLayoutPosition()) {
            case 0:
                helper.setText(R.id.tv_week,"周一");
                break;
            case 1:
                helper.setText(R.id.tv_week,"周二");
                break;
            case 2:
                helper.setText(R.id.tv_week,"周三");
                break;
            case 3:
                helper.setText(R.id.tv_week,"周四");
                break;
            case 4:
                helper.setText(R.id.tv_week,"周五");
                break;
            case 5:
                helper.setText(R.id.tv_week,"周六");
                break;
            case 6:
                helper.setText(R.id.tv_week,"周日");
                break;
        }
    }
}
