/*
 * Supplies String items to rows inflated from adapter_log_comment through BaseQuickAdapter;
 * convert sets nothing in a row from its item.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralledor.app.R;

import java.util.List;

@SuppressWarnings("all")
public class LogCommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LogCommentAdapter(List<String> data) {
        super(R.layout.adapter_log_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
