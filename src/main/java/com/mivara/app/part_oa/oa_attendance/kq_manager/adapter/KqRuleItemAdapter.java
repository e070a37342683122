/*
 * Shows one rule description per row with a 1-based number taken from its layout position.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

/**
 * 考情 规则设置 首页- 每条规则adapter
 */
public class KqRuleItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public KqRuleItemAdapter(List<String> data) {
        super(R.layout.adapter_kq_rule_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();

        // Layout position 0 shows "1", 1 shows "2", and so on.
        helper.setText(R.id.tv_number, "" + (position + 1))
                .setText(R.id.tv_rule_info, item);
    }

}
