/*
 * Adapter for the adapter_log_day_result layout over a list of strings; convert binds nothing, so
 * each row shows only what the layout itself holds.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

public class LogDayResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public LogDayResultAdapter(List<String> data) {
        super(R.layout.adapter_log_day_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

}
