/*
 * Shows a row of picture thumbnails from image path strings, loads each one through Glide and
 * sizes the cards by how many pictures there are. Each card keeps its original left margin in a
 * view tag, so the margin can be restored outside the five-picture layout. A tap opens
 * BigImageActivity with the whole list, the tapped index and the type set through setType.
 */
package com.mivara.app.part_cz.cz_salary.adapter;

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
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.List;

public class PerformanceDetailPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	/**
	 * Passed to the viewer as the "type" extra; it stays -1 until setType is called.
	 */
	private int type=-1;

	public PerformanceDetailPicAdapter(List<String> imgMsgList) {
		super(R.layout.adapter_performance_detail_pic, imgMsgList);
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	protected void convert(BaseViewHolder holder, final String item) {
		final View group = holder.getView(R.id.card_pic);
	
		final ImageView image = holder.getView(R.id.iv_pic);
		Glide.with(mContext).load(ImageUtil.getImagePath(item)).placeholder(R.drawable.wx_group_head)
				.dontAnimate()
				.into(new GlideDrawableImageViewTarget(image) {
					// The empty override keeps the view's current drawable while loading instead
					// of showing the placeholder.
					@Override
					public void onLoadStarted(Drawable placeholder) {

					}

					@Override
					public void onLoadFailed(Exception e, Drawable errorDrawable) {
						// On failure the same path is requested again, this time with no_photo as
						// both placeholder and error image.
						Glide.with(mContext).load(ImageUtil.getImagePath(item)).placeholder(R.drawable.no_photo)
								.dontAnimate().error(R.drawable.no_photo).into(image);
					}

					@Override
					public void onResourceReady(GlideDrawable resource,
							GlideAnimation<? super GlideDrawable> glideAnimation) {
						super.onResourceReady(resource, glideAnimation);
						image.setImageDrawable(resource);
					}
				});
		final int position = holder.getLayoutPosition();

		// Stored only on the first bind of this view, so later binds that change the margin can
		// restore the layout's value.
		if (group.getTag(R.id.card_pic) == null) {
			group.setTag(R.id.card_pic, ((RelativeLayout.LayoutParams) group.getLayoutParams()).leftMargin);
		}
		if (getData().size() == 5) {
			// Exactly five pictures are drawn as squares sharing the screen width minus 40dp. On a
			// 1080px screen at density 3 that is (1080 - 120) / 5 = 192px each.
			int size = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dp2px(mContext, 40 )) / 5;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) group.getLayoutParams();
			params.width = size;
			params.height = size;
			// The first card has no left gap, the last keeps 10dp on its right, and the middle
			// ones use 5dp on each side.
			if (position == 0) {
				params.leftMargin = DisplayUtil.dp2px(mContext, 0);
				params.rightMargin = DisplayUtil.dp2px(mContext, 5);
			} else if (position == (getData().size() - 1)) {
				params.leftMargin = DisplayUtil.dp2px(mContext, 5);
				params.rightMargin = DisplayUtil.dp2px(mContext, 10);
			} else {
				params.leftMargin = DisplayUtil.dp2px(mContext, 5);
				params.rightMargin = DisplayUtil.dp2px(mContext, 5);
			}
			group.setLayoutParams(params);
		} else {
			// With any other count, only the first card gets a 10dp left margin and the rest get
			// their stored margin back.
			if (position == 0) {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) group.getLayoutParams();
				params.leftMargin = DisplayUtil.dp2px(mContext, 10);
				group.setLayoutParams(params);
			} else {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) group.getLayoutParams();
				params.leftMargin = (Integer) group.getTag(R.id.card_pic);
				group.setLayoutParams(params);
			}
		}
		
		group.setOnClickListener(v-> {
	                Intent intent = new Intent(mContext, BigImageActivity.class);
	                intent.putExtra("currentPosition", position);
	                // The cast requires the backing list to be an ArrayList. mContext must be an
	                // Activity for the launch below, which uses request code 0.
	                intent.putStringArrayListExtra("urls", (ArrayList<String>) getData());
	                intent.putExtra("type", type);
	                ((Activity) mContext).startActivityForResult(intent,0);
	     
	     });
	}
}
