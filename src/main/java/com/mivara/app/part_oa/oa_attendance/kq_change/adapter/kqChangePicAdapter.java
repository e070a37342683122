/*
 * Binds each image URL of an attendance-change request into a square thumbnail, with five
 * thumbnails across the screen. The type field chooses between edit mode, which shows a delete
 * button whose clicks go to the adapter's child-click listener, and display mode, which hides that
 * button. Each thumbnail loads through Glide, and a second request runs if the first one fails. A
 * tap opens BigImageActivity for a result, passing the full URL list, the tapped position and the
 * current type.
 */
package com.mivara.app.part_oa.oa_attendance.kq_change.adapter;

import android.app.Activity;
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
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class kqChangePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Thumbnail side and margins in pixels, computed on the first bind and reused after that; 0
     * means they have not been computed yet.
     */
    private int itemWidth;
    private int dp8, dp2;

    public kqChangePicAdapter(List<String> data, int type) {
        super(R.layout.adapter_kq_reapply__pic, data);
        this.type = type;
    }

    private int type = -1;//0:编辑图片  1:显示图片

    /**
     * The type is stored before the data is replaced, so the rebinding that super.setNewData
     * triggers already uses the new mode.
     */
    public void setNewData(int type, List<String> data) {
        this.type = type;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        View cardPic = helper.getView(R.id.card_pic);
        final ImageView ivPic = helper.getView(R.id.iv_pic);
        View ivDelete = helper.getView(R.id.iv_delete);
        ivDelete.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.iv_delete);
        Glide.with(mContext)
                .load(item)
                .placeholder(R.drawable.wx_group_head)
                .dontAnimate()
                .into(new GlideDrawableImageViewTarget(ivPic) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        ivPic.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // On failure, a fresh request for the same URL shows no_photo while it
                        // loads and again if it fails a second time.
                        Glide.with(mContext)
                                .load(item)
                                .placeholder(R.drawable.no_photo)
                                .dontAnimate()
                                .error(R.drawable.no_photo)
                                .into(ivPic);
                    }

                    // Left empty, so the placeholder is not pushed into the view when the load
                    // starts.
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                    }
                });
        if (itemWidth == 0) {
            int screenWidth = DisplayUtil.getScreenWidth(mContext);
            int dp10 = DisplayUtil.dp2px(mContext, 26);
            dp8 = DisplayUtil.dp2px(mContext, 8);
            dp2 = DisplayUtil.dp2px(mContext, 2);
            // For example, if dp2px gives 78 px for 26 dp, a 1080-px screen yields (1080 - 78) / 5
            // = 200 px per side.
            itemWidth = (screenWidth - dp10) / 5;
        }
        int layoutPosition = helper.getLayoutPosition();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardPic.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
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
        // The lambda captures the position from bind time. The data list must be an ArrayList and
        // mContext must be an Activity, or the casts throw.
        cardPic.setOnClickListener(v -> {
            Intent intent=new Intent(mContext, BigImageActivity.class);
            intent.putExtra("currentPosition",layoutPosition);
            intent.putStringArrayListExtra("urls", (ArrayList<String>) getData());
            intent.putExtra("type",type);
            ((Activity)mContext).startActivityForResult(intent,0);
        });

    }
}
