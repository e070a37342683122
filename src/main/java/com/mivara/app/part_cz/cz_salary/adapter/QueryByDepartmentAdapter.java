/*
 * Binds group-name entries to rows that have a check indicator. The checked state comes only from
 * each entry's own isChecked flag, so the caller toggles the flag and refreshes the list. Taps on
 * rl_root are reported through BaseQuickAdapter's item-child click listener rather than handled
 * here.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_salary.entity.GourpNameBean;
import com.ralledor.app.R;

import java.util.List;

public class QueryByDepartmentAdapter extends BaseQuickAdapter<GourpNameBean, BaseViewHolder> {

    public QueryByDepartmentAdapter(List<GourpNameBean> data) {
        super(R.layout.adapter_query_by_department, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GourpNameBean item) {
        View iv = helper.getView(R.id.iv_check);
        helper.setText(R.id.tv_group_name, item.getSalaryname() == null ? "" : item.getSalaryname());
        int position = helper.getLayoutPosition();
        if (item.isChecked()) {
            iv.setSelected(true);
        } else {
            iv.setSelected(false);
        }
        //点击事件
        helper.addOnClickListener(R.id.rl_root);

    }
}
