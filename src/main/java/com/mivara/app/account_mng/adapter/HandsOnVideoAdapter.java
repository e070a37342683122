/*
 * Binds VideoModle items to video cards in a BaseQuickAdapter list. A cover path of "-1" shows a
 * stock background and hides the play and like counters. Any other path loads the cover with Glide
 * and shows the counters in compact form. Clicks on the cover, the two share icons and the like
 * icon go to the adapter's child-click listener.
 */
package com.mivara.app.account_mng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.account_mng.entity.VideoModle;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.ralledor.app.R;

import java.util.List;

public class HandsOnVideoAdapter extends BaseQuickAdapter<VideoModle, BaseViewHolder> {


    public HandsOnVideoAdapter(List<VideoModle> data) {
        super(R.layout.experience_hands_on_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModle item) {
        helper.addOnClickListener(R.id.iv_video_bg);
        helper.addOnClickListener(R.id.iv_wx);
        helper.addOnClickListener(R.id.iv_wx_cicle);
        helper.addOnClickListener(R.id.iv_press);

        View ivPlayCount = helper.getView(R.id.iv_play_count);
        TextView tvPlayNumber = helper.getView(R.id.tv_play_number);
        TextView tvPressNumber = helper.getView(R.id.tv_press_number);
        ImageView ivVideoBg = helper.getView(R.id.iv_video_bg);
        ImageView ivPress = helper.getView(R.id.iv_press);
        View ivPlay = helper.getView(R.id.iv_play);

        String covePath = item.getCoverPath();

        // Both branches set the visibility of every counter because rows are recycled, and a row
        // may have been bound in the other state before.
        if ("-1".equals(covePath)) {
            ivVideoBg.setImageResource(R.drawable.text_video_bg);
            ivPlayCount.setVisibility(View.GONE);
            tvPlayNumber.setVisibility(View.GONE);
            tvPressNumber.setVisibility(View.GONE);
            ivPress.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
        } else {
            ivPlayCount.setVisibility(View.VISIBLE);
            tvPlayNumber.setVisibility(View.VISIBLE);
            tvPressNumber.setVisibility(View.VISIBLE);
            ivPress.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(ImageUtil.getImagePath(covePath)).placeholder(mContext.getResources().getDrawable(R.drawable.no_photo)).dontAnimate().into(ivVideoBg);

            float fabulousNum = item.getUpNum();
            float playNum = item.getPlayNum();
            // The like icon is shown as selected only when the nested times entry exists and its
            // flag is "1".
            ivPress.setSelected(item.getTyVideoPathTimesList() != null && "1".equals(item.getTyVideoPathTimesList().getUpFabulous()));
            // Counts above 9999 are shown in ten-thousands with a "w" suffix: 12345 becomes
            // 1.2345, goes through TimeUtil.formatFloatOneDecimal, then gets "w" appended. Counts
            // of 9999 and below are truncated to an int, so 42.7 shows as 42.
            if (fabulousNum > 9999) {
                tvPressNumber.setText(TimeUtil.formatFloatOneDecimal(fabulousNum / 10000) + "w");
            } else {
                tvPressNumber.setText("" + (int) fabulousNum);
            }
            if (playNum > 9999) {
                tvPlayNumber.setText(TimeUtil.formatFloatOneDecimal(playNum / 10000) + "w");
            } else {
                tvPlayNumber.setText("" + (int) playNum);
            }
        }
    }
}
