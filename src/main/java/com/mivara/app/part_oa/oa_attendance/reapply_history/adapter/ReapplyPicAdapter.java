/*
 * Shows image paths as square thumbnails, five across a row. Each image is loaded with Glide, and
 * on failure a second request falls back to a no-photo image. Cell size is computed lazily on the
 * first bind from the screen width and cached in fields for later rows. The type flag decides
 * whether the delete icon is visible and is also passed on when a tap opens the full-screen viewer
 * with the whole list.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_schedule.activity.BigImageActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 补卡详情图片
 */
public class ReapplyPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Pixel sizes cached by the first convert call, and zero until then.
     */
    private int dp8;
    private int dp2;
    private int itemWidth;
    /**
     * 0 shows the delete icon and 1 hides it, and the value is also sent to the viewer.
     */
    private int type = -1;

    public ReapplyPicAdapter(List<String> data, int type) {
        super(R.layout.adapter_kq_reapply__pic, data);
        this.type = type;
    }

    /**
     * @param type 0.可以删除，1.不可删除
     * @param data 数据源
     */
    public void setNewData(int type, List<String> data) {
        // Stored before the refresh so the rebound rows pick up the new delete visibility.
        this.type = type;
        this.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        View cardPic = helper.getView(R.id.card_pic);
        final ImageView ivPic = helper.getView(R.id.iv_pic);
        helper.getView(R.id.iv_delete).setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.iv_delete);
        //图片
        Glide.with(mContext).load(ImageUtil.getImagePath(item))
                .placeholder(R.drawable.wx_group_head).dontAnimate().into(new GlideDrawableImageViewTarget(ivPic) {
            // Overridden with an empty body, so this target does nothing when the load begins.
            @Override
            public void onLoadStarted(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // The retry uses a plain into on the view instead of this custom target, and sets
                // no_photo as its error image, so a second failure shows no_photo rather than
                // retrying again.
                Glide.with(mContext).load(ImageUtil.getImagePath(item))
                        .placeholder(R.drawable.no_photo).dontAnimate().error(R.drawable.no_photo).into(ivPic);
            }

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                super.onResourceReady(resource, glideAnimation);
                ivPic.setImageDrawable(resource);
            }
        });

        RelativeLayout.LayoutParams layoutParams;
        //计算每张图片的宽高（一行5张）
        if (itemWidth == 0) {
            int width = DisplayUtil.getScreenWidth(mContext);//获取屏幕宽度
            int dp26 = DisplayUtil.dp2px(mContext, 26);
            dp8 = DisplayUtil.dp2px(mContext, 8);
            dp2 = DisplayUtil.dp2px(mContext, 2);
            itemWidth = (width - dp26) / 5;
        }
        // Captured at bind time so the click handler opens the viewer at the image that was
        // tapped.
        final int layoutPosition = helper.getLayoutPosition();
        layoutParams = (RelativeLayout.LayoutParams) cardPic.getLayoutParams();

        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        // Only layout position 0 gets the wider 8dp left margin, and every other position,
        // including 4, gets 2dp on both sides.
        if (layoutPosition == 0) {
            layoutParams.leftMargin = dp8;
            layoutParams.rightMargin = dp2;
        } else if (layoutPosition == 4) {
            layoutParams.leftMargin = dp2;
            layoutParams.rightMargin = dp2;
        } else {
            layoutParams.leftMargin = dp2;
            layoutParams.rightMargin = dp2;
        }
        cardPic.setLayoutParams(layoutParams);

        cardPic.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, BigImageActivity.class);
            intent.putExtra("currentPosition", layoutPosition);
            // The cast needs the adapter's data to be an ArrayList, otherwise it throws
            // ClassCastException on tap.
            intent.putStringArrayListExtra("urls", (ArrayList<String>) getData());
            // mContext must be an Activity, because the viewer is started for a result with
            // request code 0.
            intent.putExtra("type", type);
            ((Activity) mContext).startActivityForResult(intent, 0);
        });
    }
}
