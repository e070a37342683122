/*
 * Lists a template's fields with a number, title and required label. Its constructor is
 * package-private, and LogModleAdapter builds one for the nested list in each card.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_log_book.entity.LogModleItemVo;
import com.ralledor.app.R;

import java.util.List;

public class LogModleItemAdapter extends BaseQuickAdapter<LogModleItemVo, BaseViewHolder> {
     LogModleItemAdapter(List<LogModleItemVo> data) {
        super(R.layout.adapter_log_model_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogModleItemVo item) {
        int postion = helper.getLayoutPosition();
        // The badge counts from 1, so the row at layout position 0 shows "1". A status of "1"
        // shows the required label; anything else shows the optional one.
        helper.setText(R.id.tv_number, String.valueOf(postion + 1))
                .setText(R.id.tv_modle_title, item.getTempStr())
                .setText(R.id.tv_must, "1".equals(item.getStatus()) ? "必填项" : "非必填");
    }
}
