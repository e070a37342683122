/*
 * Shows a list of attendance periods, each outer row holding a nested list drawn by a new
 * KqLocaitonItemAdapter for that period's clock-in and clock-out rows. Row 0 gets latest time one,
 * row 1 gets two, and other rows get null. Child clicks from each inner adapter are forwarded to
 * one listener with both the outer and inner positions.
 */
package com.mivara.app.part_oa.oa_attendance.location.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_attendance.entity.AttendanceItem;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class KqLocationAdapter extends BaseQuickAdapter<ArrayList<AttendanceItem>, BaseViewHolder> {
    private OnKqItemClickListener listener;

    /**
     * Latest clock-out time for outer row 0; two plays the same role for row 1.
     */
    private String one;

    private String two;

    public KqLocationAdapter(ArrayList<ArrayList<AttendanceItem>> data, String one, String two) {
        super(R.layout.adapter_kq_hit_card, data);
        this.one = one;
        this.two = two;
    }

    public void setNewData(List<ArrayList<AttendanceItem>> data, String one, String two) {
        this.one = one;
        this.two = two;
        // The two times are set before the data is replaced so that the rebinding which follows
        // reads the new values.
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrayList<AttendanceItem> item) {

        int curPos = helper.getLayoutPosition();

        RecyclerView recyclerView = helper.getView(R.id.rcl_card);
        // A new layout manager and inner adapter are created on every bind, so the inner rows are
        // rebuilt from item each time the outer row is bound.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        String stopTime = null;
        if (curPos == 0) {//上午最迟下班时间
            stopTime = one;
        } else if (curPos == 1) {//下午最迟下班时间
            stopTime = two;
        }
        KqLocaitonItemAdapter adapter = new KqLocaitonItemAdapter(item, stopTime);
        recyclerView.setAdapter(adapter);
        // The outer index curPos is captured at bind time, and position is the inner row index, 0
        // for clock-in and 1 for clock-out.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.bt_time:
                    if (listener != null) {
                        listener.onAttenceWork(curPos, position);
                    }
                    break;
                case R.id.tv_reset_location:
                    if (listener != null) {
                        listener.onResetLocation(curPos, position);
                    }
                    break;
            }

        });
    }


    public interface OnKqItemClickListener {
        void onAttenceWork(int fatherPos, int childPos);

        void onResetLocation(int fatherPos, int childPos);

    }

    public void setKqItemClickListener(OnKqItemClickListener listener) {
        this.listener = listener;
    }


}
