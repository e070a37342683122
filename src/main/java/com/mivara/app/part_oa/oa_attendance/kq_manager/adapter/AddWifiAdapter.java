/*
 * Shows each scanned network's SSID and BSSID, ticks iv_select from the item's select flag, and
 * shows tv_current on the row whose BSSID equals the one given at construction. Taps on rl_wifi go
 * through the base adapter's child-click listener, so flipping select and refreshing the list is
 * left to whoever listens.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.WifiScanVo;
import com.ralledor.app.R;

import java.util.List;

/**
 * 添加考勤 Wi-Fi：扫描到的网络，点击 rl_wifi 选中或取消；当前连接的网络标出“当前连接”。
 */
public class AddWifiAdapter extends BaseQuickAdapter<WifiScanVo, BaseViewHolder> {

    private String currentBssid;

    public AddWifiAdapter(List<WifiScanVo> data, String currentBssid) {
        super(R.layout.adapter_kq_wifi_add, data);
        this.currentBssid = currentBssid;
    }

    @Override
    protected void convert(BaseViewHolder helper, WifiScanVo item) {
        helper.addOnClickListener(R.id.rl_wifi);
        helper.setText(R.id.tv_name, item.getSSID())
                .setText(R.id.tv_mac, item.getBSSID());
        // A null BSSID hides the label, and a null currentBssid matches no row because equals
        // returns false for null.
        helper.getView(R.id.tv_current).setVisibility(item.getBSSID() != null && item.getBSSID().equals(currentBssid) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_select).setSelected(item.isSelect());
    }
}
