/*
 * Shows a template's fields read-only, each with its title and an input hint built from the title
 * plus a required or optional suffix, chosen by whether status is "1". The divider above a row is
 * hidden only at position 0.
 */
package com.mivara.app.part_oa.oa_log_book.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_log_book.entity.LogModleItemVo;
import com.ralledor.app.R;

import java.util.List;

public class LogModleDetailAdapter extends BaseQuickAdapter<LogModleItemVo, BaseViewHolder> {
    public LogModleDetailAdapter(List<LogModleItemVo> data) {
        super(R.layout.adapter_log_modle_detail_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogModleItemVo item) {
        int postion = helper.getLayoutPosition();
        helper.getView(R.id.line_modle).setVisibility(postion == 0 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_modle_title, item.getTempStr())
                .setText(R.id.tv_hint, "请输入".concat(item.getTempStr()).concat("1".equals(item.getStatus()) ? "(必填项)" : "(非必填)"));
    }
}
