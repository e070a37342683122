/*
 * Single-choice list of names: tapping a row makes it the only selected row, shown by the selected
 * state of its select icon. The choice is kept as a position in clickPosition, with -1 meaning
 * none. Every change rebinds all rows so the previous row clears. setClickPosition lets the caller
 * preselect a row, and getClickPosition reads the choice back.
 */
package com.mivara.app.part_cz.cz_invalid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.ralledor.app.R;

import java.util.List;

/**
 * @desc 单选
 */
public class SingleMasterRclAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds a row position, not an item, so it keeps pointing at the same index after the data
     * changes.
     */
    private int clickPosition = -1;


    public SingleMasterRclAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_member_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        final int position = helper.getLayoutPosition();
        CustomCircleImageView imgAvator = helper.getView(R.id.img_avator);
        TextView tvAvator = helper.getView(R.id.tv_avator);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        View rlRoot = helper.getView(R.id.rl_root);
        View line = helper.getView(com.heiko.scan.R.id.line);
        helper.getView(R.id.iv_select);
        helper.setText(R.id.tv_name, item);
        // The divider is hidden only under the last row.
        line.setVisibility(position==getData().size()-1?View.GONE:View.VISIBLE);
        if (position == clickPosition) {
            ivSelect.setSelected(true);
        } else {
            ivSelect.setSelected(false);
        }
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected changes nothing, so a choice can't be
                // cleared by tapping it again.
                if (clickPosition != position) {
                    clickPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
        notifyDataSetChanged();
    }

    public int getClickPosition() {
        return clickPosition;
    }
}
