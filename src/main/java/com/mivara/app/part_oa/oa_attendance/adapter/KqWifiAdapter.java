/*
 * Shows groups of attendance items, one outer row per inner list, and each row holds a nested list
 * driven by KqWifiItemAdapter. Taps on an inner row's time button go to a single
 * OnKqItemClickListener with both the outer and inner positions, so a caller can find the exact
 * item.
 */
package com.mivara.app.part_oa.oa_attendance.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceItem;
import com.ralledor.app.R;

import java.util.ArrayList;

public class KqWifiAdapter extends BaseQuickAdapter<ArrayList<AttendanceItem>,BaseViewHolder> {

    private KqWifiAdapter.OnKqItemClickListener listener;

    public KqWifiAdapter(ArrayList<ArrayList<AttendanceItem>>data) {
        super(R.layout.adapter_kq_hit_card,
                data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrayList<AttendanceItem> item) {


        // Captured at bind time for the lambda. If rows shift without a rebind, the outer position
        // reported on a tap can be stale.
        final int layoutPosition = helper.getLayoutPosition();

            RecyclerView recyclerView   = helper.getView(R.id.rcl_card);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            KqWifiItemAdapter adapter = new KqWifiItemAdapter(item);
            recyclerView.setAdapter(adapter);

            // Only bt_time clicks are forwarded; any other child id falls through the switch and
            // does nothing.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {

                switch(view.getId()){

                case R.id.bt_time:

                            // With no listener set, the tap is dropped with no effect.
                            if(listener!=null)
                                listener.onAttenceWork(layoutPosition,position);
                    break;
                }
            });

    }

    public void setKqItemClickListener(KqWifiAdapter.OnKqItemClickListener listener) {
        this.listener = listener;
    }



    /**
     * MainkqPos is the outer row and subPos the inner row within it.
     */
    public interface OnKqItemClickListener{

        void onAttenceWork(int MainkqPos, int subPos);


    }

}
