/*
 * Shows a list of group names with single choice: the row at clickPosition shows its check mark
 * selected, and tapping another row moves the mark. Starting from -1 means no row is marked until
 * a tap or setClickPosition.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class WagesGroupRclAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int clickPosition = -1;

    public WagesGroupRclAdapter(List<String> data) {
        super(R.layout.adapter_wages_goupe_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View rlRoot = helper.getView(R.id.rl_root);
        View ivCheck = helper.getView(R.id.iv_check);

        helper.setText(R.id.tv_group_name, item);
        // The layout position is read at bind time and captured by the click listener below.
        final int position = helper.getLayoutPosition();
        View line = helper.getView(com.heiko.scan.R.id.line);
        // Hides the divider under the last row only.
        line.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);

        if (position == clickPosition) {
            ivCheck.setSelected(true);
        } else {
            ivCheck.setSelected(false);
        }

        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already chosen does nothing, so it cannot be cleared by
                // tapping. A new choice redraws all rows so the old mark goes away.
                if (clickPosition != position) {
                    clickPosition = position;
                    notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Sets the choice from code. Any value outside the rows, such as -1, clears every mark.
     */
    public void setClickPosition(int position) {
        this.clickPosition = position;
        notifyDataSetChanged();
    }

    public int getClickPosition() {
        return clickPosition;
    }
}
