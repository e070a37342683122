/*
 * Lists viewed videos, showing each title with two durations in minutes and seconds.
 */
package com.mivara.app.account_mng.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.account_mng.entity.VideoPropertyVo;
import com.ralledor.app.R;

import java.util.List;

public class VideoPlayHistoryAdapter extends BaseQuickAdapter<VideoPropertyVo, BaseViewHolder> {

    public VideoPlayHistoryAdapter(List<VideoPropertyVo> data) {
        super(R.layout.adapter_customer_video_play_history, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoPropertyVo item) {
        // Each seconds count is split into whole minutes and the remainder. lookTimes of 125 gives
        // 2 and 5, shown as "2分5秒" in tv_play_times; stayTimes is split the same way into
        // tv_play_times_count.
        int stayMinute = item.getLookTimes() / 60;
        int stayS = item.getLookTimes() - stayMinute * 60;
        int lookMinute = item.getStayTimes() / 60;
        int lookS = item.getStayTimes() - lookMinute * 60;

        helper.setText(R.id.tv_video_name, item.getTitle())
                .setText(R.id.tv_play_times, stayMinute + "分" + stayS + "秒")
                .setText(R.id.tv_play_times_count, lookMinute + "分" + lookS + "秒");
    }
}
