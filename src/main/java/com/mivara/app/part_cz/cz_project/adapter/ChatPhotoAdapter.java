/*
 * Shows a list of image URLs as chat photo cards, each sized to fit a 130x150 dp box with its
 * aspect ratio kept once Glide delivers the bitmap. Tapping a card opens BigImageActivity over the
 * whole list at that card's position.
 */
package com.mivara.app.part_cz.cz_project.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_oa.oa_schedule.activity.BigImageActivity;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

import java.util.ArrayList;

public class ChatPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private float maxWidth = 130;
    private float maxHeight = 150;
    private int width;

    public ChatPhotoAdapter(ArrayList<String> data) {
        super(R.layout.adapter_cz_chat_pic, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        // Set on the first bind only, as one fifth of the screen width left after 105 dp.
        if (width == 0) {
            width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dp2px(mContext, 105)) / 5;
        }
        final View cardPic = helper.getView(R.id.card_pic);
        final ImageView ivPic = helper.getView(R.id.iv_pic);//..图片
        int position = helper.getLayoutPosition();
        // Cancels the load still tied to this recycled view, so a bitmap for the previous URL
        // cannot resize the card or replace the picture.
        Object previous = ivPic.getTag(R.id.iv_pic);
        if (previous instanceof SimpleTarget) {
            Glide.clear((SimpleTarget<?>) previous);
        }
        // Each item is loaded exactly as given, with no server prefix. The new target is saved in
        // the tag for the next rebind to cancel.
        ivPic.setTag(R.id.iv_pic, Glide.with(mContext).load(item)
                .asBitmap()
                .error(R.drawable.no_photo)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        float scale = 0;
                        int srcWidth = resource.getWidth();
                        int srcHeight = resource.getHeight();
                        int destWidth = 0;
                        int destHeight = 0;
                        // Picks the side with the larger ratio to its cap. Example: 390x150 gives
                        // 3 > 1, so scale = 3 and the card is 130x50 dp. Scale is forced to 1 when
                        // a side is 0.
                        if (srcWidth / maxWidth > srcHeight / maxHeight) {
                            scale = srcWidth / maxWidth;
                        } else {
                            scale = srcHeight / maxHeight;
                        }
                        if (scale == 0)
                            scale = 1;
                        destWidth = (int) (srcWidth / scale);
                        destHeight = (int) (srcHeight / scale);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardPic.getLayoutParams();
                        // The dp result is turned into pixels; with dp2px multiplying by 3, a
                        // 130x50 dp card becomes 390x150 px.
                        layoutParams.width = DisplayUtil.dp2px(mContext, destWidth);
                        layoutParams.height = DisplayUtil.dp2px(mContext, destHeight);
                        cardPic.setLayoutParams(layoutParams);
                        ivPic.setImageBitmap(resource);
                    }
                }));
        cardPic.setOnClickListener((v) -> {
            Intent intent = new Intent(mContext, BigImageActivity.class);
            // The position is the one captured when this row was bound.
            intent.putExtra("currentPosition", position);
            // The cast needs the backing list to be an ArrayList, as the one passed to the
            // constructor is.
            intent.putStringArrayListExtra("urls", (ArrayList<String>) mData);
            intent.putExtra("type", 1);
            intent.putExtra("isNeedIp", false);
            ((Activity) mContext).startActivityForResult(intent, 0);
        });
    }
}
