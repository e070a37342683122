/*
 * Shows large classes as a single-choice list whose selected row index is kept in slePosition,
 * with -1 meaning nothing is selected. Tapping a row selects it, or clears the choice if that row
 * was already selected. Every row is then redrawn so the previous selection loses its marker.
 */
package com.mivara.app.part_score.score_standard.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_score.score_standard.enity.JkLargeClass;
import com.ralledor.app.R;

import java.util.List;

public class LargeClassSelectAdapter extends BaseQuickAdapter<JkLargeClass, BaseViewHolder> {

    private int slePosition = -1;

    public LargeClassSelectAdapter(List<JkLargeClass> data) {
        super(R.layout.item_departmentrank, data);
    }

    public int getSlePosition() {
        return slePosition;
    }

    public void setSlePosition(int slePosition) {
        this.slePosition = slePosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, JkLargeClass item) {
        final int position=helper.getLayoutPosition();

        helper.setText(R.id.tv_department,item.getTwo());

        View rbRadiogroup=helper.getView(R.id.rb_department);
        View llRoot=helper.getView(R.id.ll_root);
        View topLine=helper.getView(R.id.top_line);

        rbRadiogroup.setSelected(position==slePosition);

        topLine.setVisibility(position==0?View.GONE:View.VISIBLE);

        // The position is captured at bind time, so the handler compares against the row's layout
        // position as of its last convert.
        llRoot.setOnClickListener(v -> {
            if (slePosition==position){
                slePosition=-1;
            }else {
                slePosition=position;
            }

            notifyDataSetChanged();
        });


    }

}
