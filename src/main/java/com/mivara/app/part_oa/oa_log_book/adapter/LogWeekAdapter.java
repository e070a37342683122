/*
 * Lists weekday choices. Each is marked selected when its status is "1" and labeled with the
 * weekday prefixed by the character for "every". Taps on a row's root go to the caller through the
 * child-click listener.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_log_book.entity.LogWeekVo;
import com.ralledor.app.R;

import java.util.List;

public class LogWeekAdapter extends BaseQuickAdapter<LogWeekVo, BaseViewHolder> {
    public LogWeekAdapter(List<LogWeekVo> data) {
        super(R.layout.adapter_log_week_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogWeekVo item) {
        View ivSelect = helper.getView(R.id.iv_select);
        TextView tvWeek = helper.getView(R.id.tv_week);
        helper.addOnClickListener(R.id.rl_root);
        int layoutPosition = helper.getLayoutPosition();
        // no divider below the seventh weekday
        helper.getView(com.heiko.scan.R.id.line).setVisibility(layoutPosition == 6 ? View.GONE : View.VISIBLE);

        // The selected state is set on every bind, so a recycled row drops its previous mark.
        ivSelect.setSelected("1".equals(item.getStatus()));
        tvWeek.setText("每".concat(item.getWeekDay()));
    }
}
