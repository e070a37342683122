/*
 * Lists the attendance locations a user can pick from. Each row shows the location's name, its
 * distance from the current coordinates, and a check mark on the selected position. setNewLocation
 * replaces the coordinates and redraws every row. Row clicks are routed to the adapter's
 * child-click listener.
 */
package com.mivara.app.part_oa.oa_attendance.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

import java.util.List;

public class KqLocationSelectAdapter extends BaseQuickAdapter<KqModeVo, BaseViewHolder> {
    private double lat;
    private double lon;
    /**
     * The row whose layout position matches this value shows the check mark. Callers change it and
     * must refresh the adapter.
     */
    public int selectPosition = 0;

    public KqLocationSelectAdapter(List<KqModeVo> data, double lat, double lon, int selectPosition) {
        super(R.layout.adapter_kq_location_select, data);
        this.lat = lat;
        this.lon = lon;
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, KqModeVo item) {
        View select = helper.getView(R.id.iv_select);
        int position = helper.getLayoutPosition();
        // Clicks on the row root reach the adapter's child-click listener, not its item-click
        // listener.
        helper.addOnClickListener(R.id.rl_root);
        // attendance_ip must hold two values separated by '|'; with no '|' the index 1 lookup
        // throws. The two parts are passed as strings, followed by the current lat and lon.
        double distance = DisplayUtil.getDistance(item.getAttendance_ip().split("\\|")[0],item.getAttendance_ip().split("\\|")[1],lat,lon);
        // Distances above 1000 are shown in 千米. Example: 2500 shows "距我2.5千米" and 800.0 shows
        // "距我800.0米".
        if (distance>1000){
            helper.setText(R.id.tv_distance,"距我"+distance/1000+"千米");
        }else{
            helper.setText(R.id.tv_distance,"距我"+distance+"米");
        }
        helper.setText(R.id.tv_location, item.getAttendance_name());
        select.setVisibility(position == selectPosition ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 当有新的坐标来更新_当前坐标
     */
    public void setNewLocation(double lat,double lon){
        // Every row is redrawn, because each distance depends on these coordinates.
        this.lat = lat;
        this.lon = lon;
        notifyDataSetChanged();
    }
}
