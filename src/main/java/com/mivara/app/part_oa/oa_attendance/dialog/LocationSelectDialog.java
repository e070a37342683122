/*
 * Bottom sheet that lists attendance locations in a RecyclerView; the adapter gets the list, the
 * current latitude and longitude and a preferred position. The view is inflated before initData
 * runs, because initData binds to rclLocation. A later setLocation call reuses the existing
 * adapter and only passes it the new coordinates. A tap on a row marks that row as selected and
 * reports its position to the listener.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.app.part_oa.oa_attendance.adapter.KqLocationSelectAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralledor.app.R;

import java.util.List;

public class LocationSelectDialog extends BottomSheetDialog {
    private RecyclerView rclLocation;
    private List<KqModeVo> list;
    private KqLocationSelectAdapter adapter;
    private ISelectLocationListener listener;
    private double lon;
    private double lat;
    private int bestPosition;

    public LocationSelectDialog(@NonNull Context context, List<KqModeVo> list, double lat, double lon, int bestPosition) {
        super(context);
        this.list = list;
        this.lat = lat;
        this.lon = lon;
        this.bestPosition = bestPosition;
        setContentView(initView());
        initData();
    }

    public void setLocation(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
        initData();
    }

    private void initData() {
        // The adapter is built once. Repeat calls from setLocation take the else branch instead of
        // rebuilding the list.
        if (adapter == null) {
            rclLocation.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new KqLocationSelectAdapter(list, lat, lon, bestPosition);
            adapter.bindToRecyclerView(rclLocation);
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                // Only taps on the row root count; other child views of the row are ignored here.
                if (view.getId() == R.id.rl_root) {
                    this.adapter.selectPosition = position;
                    // Redraws every row, so both the old and the new selection reflect
                    // selectPosition before the listener is told.
                    adapter.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onSelectLocation(position);
                    }
                }
            });
        } else {
            adapter.setNewLocation(lat, lon);
        }
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_kq_location_select, null);
        rclLocation = view.findViewById(R.id.rcl_location);
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> dismiss());
        return view;
    }

    public void setListener(ISelectLocationListener listener) {
        this.listener = listener;
    }

    public interface ISelectLocationListener {
        void onSelectLocation(int position);
    }
}
