/*
 * Holds one row of an in-list video feed: a NiceVideoPlayer, a divider and a share icon.
 * Controllers live in a map keyed by video id, which the caller passes in and shares across
 * holders. bindData reuses a video's controller when its row is rebound, fills it with title,
 * length, paid state, URL and cover, then sets the player's source. The share icon makes this
 * player the current one in NiceVideoPlayerManager and opens the comment screen for a result.
 */
package com.mivara.app.account_mng.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivara.app.account_mng.activity.EnterpriseVideoCommentActivity;
import com.mivara.app.account_mng.entity.Video;
import com.mivara.app.yiqi.utils.nicevideoplayer.NiceVideoPlayer;
import com.mivara.app.yiqi.utils.nicevideoplayer.NiceVideoPlayerManager;
import com.mivara.app.yiqi.utils.nicevideoplayer.RecyclerVideoPlayerController;
import com.ralledor.app.R;

import java.util.HashMap;

public class VideoViewHolder extends RecyclerView.ViewHolder {
    public NiceVideoPlayer mVideoPlayer;
    public RecyclerVideoPlayerController mController;
    public View line;
    private final View ivShare;
    private Context context;
    private Video video;
    private HashMap<String, RecyclerVideoPlayerController> ctrMap;

    public VideoViewHolder(View itemView, Context context, HashMap<String, RecyclerVideoPlayerController> ctrMap) {
        super(itemView);
        this.context = context;
        this.ctrMap = ctrMap;
        mVideoPlayer = (NiceVideoPlayer) itemView.findViewById(R.id.nice_video_player);
        ivShare = itemView.findViewById(R.id.iv_share);
        line = itemView.findViewById(R.id.line);
        // Sizes the player to the full screen width at 16:9. On a 1080-pixel-wide screen that is
        // 607.5, and the int cast makes the height 607.
        ViewGroup.LayoutParams layoutParams = mVideoPlayer.getLayoutParams();
        layoutParams.width = itemView.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = (int) (layoutParams.width * 9f / 16f);
        mVideoPlayer.setLayoutParams(layoutParams);
    }

    public void bindData(Video video, int position) {
        this.video = video;
        // Only the first row hides the divider.
        line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        RecyclerVideoPlayerController controller = ctrMap.get(video.getVideoId());
        mController = controller;
        // A video seen for the first time gets a new controller, stored in the map and attached
        // with setController. A cached controller is reattached with setCyclerController.
        if (controller == null) {
            mController = new RecyclerVideoPlayerController(context);
            ctrMap.put(video.getVideoId(), mController);
            mVideoPlayer.setController(mController);
        } else {
            mVideoPlayer.setCyclerController(controller);
        }
        mController.setTitle(video.getTitle());
        mController.setLenght(video.getLength());
        mController.setHasPay(video.getHasPay());
        mController.setVideoUrl(video.getVideoUrl());
        // Sliding and the back icon are turned off for in-list playback.
        mController.setSlideEnable(false);
        mController.setHasBackIv(false);
        Glide.with(itemView.getContext())
                .load(video.getImageUrl())
                .placeholder(R.drawable.banner2)
                .dontAnimate()
                .fitCenter()
                .into(mController.imageView());

        mVideoPlayer.setUp(video.getVideoUrl(), null);
        ivShare.setOnClickListener(v -> {
            // Registers this player as current before the comment screen opens, so the manager's
            // current player is this one while it runs.
            if (mVideoPlayer != NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(mVideoPlayer);
            }
            Intent intent = new Intent(context, EnterpriseVideoCommentActivity.class);
            // The holder's context must be an Activity for startActivityForResult; any other
            // Context throws ClassCastException here.
            Activity context = (Activity) VideoViewHolder.this.context;
            intent.putExtra("position", position);
            // The row position travels as the "position" extra, with request code 6 for the
            // result.
            context.startActivityForResult(intent, 6);
        });
    }

    public Video getVideo() {
        return video;
    }
}
