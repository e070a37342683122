/*
 * Binds each MediaBean to a square grid tile showing a thumbnail, its duration as mm:ss and a
 * check mark. It keeps a single selection in the public selectPosition, which the activity reads
 * on confirm. Tapping the check mark moves the selection and redraws every tile, while a tap on
 * the tile root is passed to the activity as a child click.
 */
package com.mivara.app.yiqi.utils.video_select;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

import java.util.List;

public class VideoSelectAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {

    /**
     * Side of each square tile: it is set to a third of the screen width on the first bind and
     * reused afterwards.
     */
    private int itemWidth;

    public VideoSelectAdapter(List<MediaBean> data) {
        super(R.layout.adapter_video_select, data);
    }

    /**
     * -1 means nothing is ticked; otherwise it holds the layout position of the ticked tile.
     */
    public int selectPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, MediaBean item) {
        // The click lambda captures this bind-time position; because each selection change rebinds
        // every item, the captured positions stay current.
        int layoutPosition = helper.getLayoutPosition();

        ImageView ivBg= (ImageView) helper.getView(R.id.iv_video_bg);
        View rlVideo = helper.getView(R.id.rl_video_root);
        ImageView ivCheck= (ImageView) helper.getView(R.id.iv_check);

        if (itemWidth==0){
            itemWidth=DisplayUtil.getScreenWidth(mContext)/3;
        }

        ViewGroup.LayoutParams layoutParams = rlVideo.getLayoutParams();
        layoutParams.width=itemWidth;
        layoutParams.height=itemWidth;
        rlVideo.setLayoutParams(layoutParams);


        helper.addOnClickListener(R.id.rl_video_root);
        helper.getView(R.id.iv_check).setOnClickListener((view)-> {
            if (layoutPosition != selectPosition) {
                selectPosition = layoutPosition;
                // A full refresh is needed so that the previously ticked tile is redrawn
                // unchecked.
                notifyDataSetChanged();
            }
        });

        ivCheck.setImageResource(
                layoutPosition == selectPosition ? R.drawable.check_on : com.hyphenate.easeui.R.drawable.check_off);

        helper.setText(R.id.tv_video_length,getVideoLenth(item.getLength()));


        // The image falls back from the small thumbnail to the big one and then to the video file
        // itself.
        String thumbnailPath = item.getThumbnailSmallPath();

        if (TextUtils.isEmpty(thumbnailPath)) {
            thumbnailPath = item.getThumbnailBigPath();
        }

        if (TextUtils.isEmpty(thumbnailPath)) {
           thumbnailPath = item.getOriginalPath();
        }

        // Both listener callbacks return false, so Glide still applies the placeholder, error
        // image and loaded drawable itself.
        Glide.with(mContext).load(thumbnailPath)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                        return false;
                    }
                })
                .placeholder(R.drawable.no_photo)
                .error(R.drawable.no_photo)
                .into(ivBg);



    }

    /**
     * Converts milliseconds to mm:ss and drops any fraction of a second; for example, 125900 ms
     * becomes 125 s, so m is 2 and s is 5, giving "02:05". Minutes are not capped, so 100 minutes
     * or more give three digits.
     */
    private String getVideoLenth(long l) {
        long videoTimeStamp=l/1000;
        int m= (int) (videoTimeStamp/60);
        int s= (int) (videoTimeStamp%60);
        String mString;
        if(m==0){
            mString="00";
        }else if (m<10){
            mString="0"+m;
        }else {
            mString=""+m;
        }

        String sString;
        if (s<10){
            sString=":0"+s;
        }else {
            sString=":"+s;
        }

        return mString+sString;
    }
}
