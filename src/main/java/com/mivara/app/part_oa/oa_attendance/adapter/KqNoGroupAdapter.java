/*
 * Draws a vertical timeline of time strings. The first row gets a blue point and its lower line;
 * later rows get a grey point and their upper connector.
 */
package com.mivara.app.part_oa.oa_attendance.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class KqNoGroupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public KqNoGroupAdapter(List<String> data) {
        super(R.layout.adapter_kq_no_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        tvTime.setText(item);
        View lineAdd = helper.getView(R.id.line_add);
        View line = helper.getView(R.id.line);
        View pointBegin = helper.getView(R.id.iv_point);
        // Example: row 0 hides line_add, shows line and uses round_blue. Every other row shows
        // line_add, hides line and uses round_grey.
        lineAdd.setVisibility(helper.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);
        line.setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
        pointBegin.setBackgroundResource(helper.getLayoutPosition() == 0 ? R.drawable.round_blue : R.drawable.round_grey);
    }
}
