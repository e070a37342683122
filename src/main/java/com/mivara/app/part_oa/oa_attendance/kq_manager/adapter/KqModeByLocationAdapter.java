/*
 * Binds each location attendance rule to a row that shows its name, its place and its distance
 * with a unit suffix. Taps on the delete icon and on the distance area go to the adapter's
 * item-child click listener.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.ralledor.app.R;

import java.util.List;

public class KqModeByLocationAdapter extends BaseQuickAdapter<KqModeVo, BaseViewHolder> {

    public KqModeByLocationAdapter(List<KqModeVo> data) {
        super(R.layout.adapter_kq_mode_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KqModeVo item) {
        helper.addOnClickListener(R.id.iv_del);
        helper.addOnClickListener(R.id.rl_duration);
        helper.setText(R.id.tv_name,item.getAttendance_name())
        .setText(R.id.tv_detail,item.getPlace_name())
                .setText(R.id.tv_duration,item.getDistance()+"米");

    }

}
