/*
 * Binds video categories: name, remark, episode count, and a cover loaded with Glide from the
 * server base plus the item's path. Taps on the row root go to the child-click listener.
 */
package com.mivara.app.account_mng.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.account_mng.entity.VideoTypeVo;
import com.mivara.app.part_cz.cz_project.view.ImageViewRound;
import com.mivara.app.yiqi.base.YqConstants;
import com.ralledor.app.R;

import java.util.List;

public class VideoTypeAdapter extends BaseQuickAdapter<VideoTypeVo, BaseViewHolder> {
    public VideoTypeAdapter(List<VideoTypeVo> data) {
        super(R.layout.adapter_enterprise_video_type_, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoTypeVo data) {

        helper.addOnClickListener(R.id.rl_type_root);
        // With maxNum 12 the episode text reads "共12集".
        helper.setText(R.id.tv_title, data.getTypeName())
                .setText(R.id.tv_decripe, data.getRemark())
                .setText(R.id.tv_time, "共" + data.getMaxNum() + "集");

        ImageViewRound ivRound = helper.getView(R.id.iv_round);
        Glide.with(mContext)
                .load(YqConstants.getSERVER() + data.getPath())
                .placeholder(mContext.getResources().getDrawable(R.drawable.no_photo))
                .dontAnimate().into(ivRound);
        // Hides the divider only on the row whose layout position equals the last data index.
        helper.getView(R.id.line).setVisibility(helper.getLayoutPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);
    }

}
