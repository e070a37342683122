/*
 * Binds each Wi-Fi attendance rule to a row that shows its name and its attendance_ip, the second
 * one in the tv_mac view. A tap on the delete icon goes to the adapter's item-child click
 * listener.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.ralledor.app.R;

import java.util.List;

public class KqModeByWifiAdapter extends BaseQuickAdapter<KqModeVo, BaseViewHolder> {

    public KqModeByWifiAdapter(List<KqModeVo> data) {
        super(R.layout.adapter_kq_mode_wifi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KqModeVo item) {
        helper.addOnClickListener(R.id.iv_del);
        helper.setText(R.id.tv_name,item.getAttendance_name())
        .setText(R.id.tv_mac,item.getAttendance_ip());

    }

}
