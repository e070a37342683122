/*
 * Shows departments as selectable rows whose checked state comes from each SleDeptModle's
 * isSelected flag. The adapter itself never changes that flag. A tap only reports the row's layout
 * position to the registered OnItemClickListener, so the caller must update the models and refresh
 * the list for the marker to move.
 */
package com.mivara.app.part_score.score_standard.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_score.score_standard.enity.SleDeptModle;
import com.ralledor.app.R;

import java.util.List;

public class SelectDeptAdapter extends BaseQuickAdapter<SleDeptModle, BaseViewHolder> {
    private SelectDeptAdapter.OnItemClickListener mListener;

    public SelectDeptAdapter(List<SleDeptModle> data) {
        super(R.layout.item_departmentrank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SleDeptModle item) {

        View rbRadiogroup = helper.getView(R.id.rb_department);
        View topLine = helper.getView(R.id.top_line);
        View llRoot = helper.getView(R.id.ll_root);


        rbRadiogroup.setSelected(item.isSelected());
        helper.setText(R.id.tv_department, item.getDepartmentname());

        final int position = helper.getLayoutPosition();
        topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });


    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    /**
     * Receives the layout position captured when the row was last bound.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
