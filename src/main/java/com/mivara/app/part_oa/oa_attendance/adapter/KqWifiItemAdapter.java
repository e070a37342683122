/*
 * Binds one attendance row inside a punch card list. It registers the time button for child clicks
 * so the enclosing KqWifiAdapter can forward them, and it shows or hides the connector line
 * depending on the row's position.
 */
package com.mivara.app.part_oa.oa_attendance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceItem;
import com.mivara.app.part_oa.oa_attendance.widget.RoundTimeButton;
import com.ralledor.app.R;

import java.util.List;

public class KqWifiItemAdapter extends BaseQuickAdapter<AttendanceItem,BaseViewHolder> {

    public KqWifiItemAdapter(List<AttendanceItem> data) {
        super(R.layout.adapter_kq_hit_card_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceItem item) {

                 View addLine = helper.getView(R.id.line_add);
                 View line = helper.getView(R.id.line);
                 TextView hitTime = helper.getView(R.id.tv_hit_time);
                 TextView timer = helper.getView(R.id.tv_time);
                 TextView wifi = helper.getView(R.id.tv_wifi);
                 ImageView ivWifi = helper.getView(R.id.iv_wifi);
                 ImageView ivPoint = helper.getView(R.id.iv_point);
                 RoundTimeButton bt_time = helper.getView(R.id.bt_time);
                 TextView tvWifi = helper.getView(R.id.tv_area_wifi);
                 TextView out = helper.getView(R.id.tv_out_side);
                 ImageView checkLine = helper.getView(R.id.iv_check);


        // Positions are zero-based, so 1 is the second row.
        int layoutPosition = helper.getLayoutPosition();
        // This registration is what lets bt_time taps reach the child click listener that
        // KqWifiAdapter attaches to this adapter.
        helper.addOnClickListener(R.id.bt_time);
                // the row at position 1 hides its connector line
                if(layoutPosition==1){
                    line.setVisibility(View.GONE);
                }else{
                    // The else branch is needed because row views are recycled. A view hidden at
                    // position 1 would otherwise stay hidden when it is reused at another
                    // position.
                    line.setVisibility(View.VISIBLE);
                }

    }
}
