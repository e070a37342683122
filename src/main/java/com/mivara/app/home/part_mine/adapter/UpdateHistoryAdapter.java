/*
 * Fills item_history rows from release entries. The title is built from a piece of the log title,
 * and the time comes from the formatted log time. The context parameter is not stored.
 */
package com.mivara.app.home.part_mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.yiqi.entity.UpDateHistory;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.ralledor.app.R;

import java.util.List;

/**
 * 历史版本数据适配
 */

public class UpdateHistoryAdapter extends BaseQuickAdapter<UpDateHistory.ReleaseList, BaseViewHolder> {

    public UpdateHistoryAdapter(Context mContext, List<UpDateHistory.ReleaseList> data) {
        super(R.layout.item_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpDateHistory.ReleaseList item) {

        String name = null;
        //截取掉版号
        if (item.getLogtitle().split("版本")[0].replace(" ", "").split("日\\(").length > 1) {
            name = item.getLogtitle().split("版本")[0].replace(" ", "").split("日\\(")[1];
        } else if (item.getLogtitle().split("版本")[0].replace(" ", "").split("日（").length > 1) {
            name = item.getLogtitle().split("版本")[0].replace(" ", "").split("日（")[1];
        } else {
            // With neither form present the title becomes "激励宝主要更新".
            name = "";
        }
        helper.setText(R.id.tv_title, "激励宝" + name + "主要更新");
        helper.setText(R.id.tv_time, TimeUtil.getDateToString(item.getLogtime()));

    }
}
