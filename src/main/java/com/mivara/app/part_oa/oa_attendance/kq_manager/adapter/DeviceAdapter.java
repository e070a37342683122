/*
 * Shows attendance devices as deletable rows. Each row gets the device name, the device sequence
 * after a 设备号 label, and a status icon. Taps on the delete icon reach the host screen as child
 * clicks rather than row clicks.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.DeviceVo;
import com.ralledor.app.R;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<DeviceVo, BaseViewHolder> {

    private Context context;
    public DeviceAdapter(Context context,List<DeviceVo> data) {
        super(R.layout.adapter_device,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceVo item) {
        // Child-click registration routes taps on iv_del to the adapter's item-child click
        // listener, so the host can tell a delete tap apart from a row tap.
        helper.addOnClickListener(R.id.iv_del);
        helper.setText(R.id.tv_name,item.getDeviceName()).setText(R.id.tv_mac,"设备号："+item.getDeviceSeq());
        View view = helper.getView(R.id.iv_face_icon);
        // Only a status of exactly "0" counts as online. Null or any other value shows
        // identify_offline, because equals is called on the literal.
        boolean online = "0".equals(item.getStatus());
        view.setBackground((online ? context : mContext).getDrawable(online ? R.drawable.identify_device:R.drawable.identify_offline));
    }
}
