/*
 * Binds a grid of picture and video cards for upload, each card a square one fifth of the screen
 * width less 32dp. A video item marked for compression starts a VideoCompressTask through its
 * VideoUploadView. The task is stored by layout position, so binding that position again shuts the
 * earlier task down first. On success the item's video path is replaced and passed to the
 * registered OnVideoUploadListener; on failure the item is removed from the data and the listener
 * is told. Items not awaiting compression load a thumbnail with Glide and, when tapped, open
 * ImageOrVideoActivity with every item that has a path.
 */
package com.mivara.app.part_cz.cz_project.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.part_cz.cz_project.activity.ImageOrVideoActivity;
import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_cz.cz_project.entity.PicOrVideoModle;
import com.mivara.app.part_cz.cz_project.view.VideoUploadView;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.ralledor.app.R;
import com.vincent.videocompressor.VideoCompressTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 上传图片与视频的adapter
 */

public class PicAndVideoAdapter extends BaseQuickAdapter<PicOrVideoModle,BaseViewHolder> {
    /**
     * Edge length in pixels of every square card; 0 means not yet measured, and it is computed
     * once on the first bind and then reused.
     */
    private int itemWidth;
    /**
     * Page type; only 0 shows the delete icon, and only on items that are not compressing.
     * setNewData(int, List) replaces it.
     */
    private int type = -1;
    /**
     * Running compression tasks keyed by the layout position they were started for; a later bind
     * at the same position shuts down and replaces the stored task.
     */
    private HashMap<Integer, VideoCompressTask> compressTaskHashMap = new HashMap<>();
    /**
     * Receives compression results; while it is null, a successful compression does not write the
     * new path back into the item.
     */
    private OnVideoUploadListener uploadListener;


    public PicAndVideoAdapter(List<PicOrVideoModle> data, int type) {
        super(R.layout.adapter_video__pic, data);
        this.type = type;
    }

    /**
     * The type is stored before the list is handed to the base class, so the rebinds that follow
     * already see the new page type.
     */
    public void setNewData(int pageType,List<PicOrVideoModle> data) {
        type = pageType;
        super.setNewData(data);
    }

    /**
     * Runs on every bind of a reused holder, so each branch resets the visibility and compression
     * listener that the other branches set.
     */
    @Override
    protected void convert(BaseViewHolder helper, final PicOrVideoModle item) {
        View cardPic = helper.getView(R.id.card_pic);
        ImageView ivPic = helper.getView(R.id.iv_pic);
        View deleteView=helper.getView(R.id.iv_delete);
        View voiceFlagView=helper.getView(R.id.iv_voice_flag);
        VideoUploadView videoUploadView=helper.getView(R.id.videoUpView);
        // Only video items can compress; the name field holds the item kind, which is compared
        // against the TYPE_ constants.
        if(PicOrVideoModle.TYPE_VIDEO.equals(item.getName())) {
            if (item.isNeedCompress()) {
                videoUploadView.setVisibility(View.VISIBLE);
                // Without this shutdown, binding the position again would leave the earlier
                // compression running next to the new one.
                VideoCompressTask oldTask=compressTaskHashMap.get(helper.getLayoutPosition());
                if(oldTask!=null){
                    oldTask.shuDownTask();
                }
                VideoCompressTask task=videoUploadView.uploadCompressVideo(item.getVideopath());
                compressTaskHashMap.put(helper.getLayoutPosition(),task);
                // While compressing, the video flag and delete icon stay hidden, so the delete
                // child cannot be tapped mid-task.
                voiceFlagView.setVisibility(View.GONE);
                deleteView.setVisibility(View.GONE);
                videoUploadView.setOnVideoCompressListener(new VideoUploadView.OnVideoCompressListener(){

                    @Override
                    public void onVideoCompressSuccess(String videoPath) {
                        if(uploadListener!=null){
                            item.setVideopath(videoPath);
                            uploadListener.onOnVideoCompressSuccess(item);
                        }
                    }

                    @Override
                    public void onVideoCompressFaild(String originVideoPath) {
                        // The item's index is looked up again at failure time, because earlier
                        // removals may have shifted it; if the item is already gone, nothing
                        // happens.
                        int currentPosition=getData().indexOf(item);
                        if(currentPosition<0){
                            return;
                        }
                        // Removing the entry and notifying only that slot keeps the list and the
                        // view in step: a failure at index 2 of 5 removes it and moves items 3 and
                        // 4 down by one.
                        getData().remove(currentPosition);
                        notifyItemRemoved(currentPosition);
                        if(uploadListener!=null){
                            uploadListener.onOnVideoCompressFaild();
                        }
                    }
                });
            }else{
                // Clearing the listener stops callbacks from a compression bound earlier to this
                // reused view from acting on the new item.
                videoUploadView.setOnVideoCompressListener(null);
                videoUploadView.setVisibility(View.GONE);
                voiceFlagView.setVisibility(View.VISIBLE);
                deleteView.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
            }
        }else{
            videoUploadView.setOnVideoCompressListener(null);
            voiceFlagView.setVisibility(View.GONE);
            videoUploadView.setVisibility(View.GONE);
            deleteView.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        }

        // Delete taps go through the base adapter's child-click handling, not through a listener
        // set here.
        helper.addOnClickListener(R.id.iv_delete);
        helper.getLayoutPosition();
        // The thumbnail and tap-to-preview apply only when no compression is pending; otherwise
        // the card's click is cleared.
        if (!item.isNeedCompress()) {
            String path = ImageUtil.getImagePath(item.getPath());
            Glide.with(mContext)
                    .load(path)
                    .placeholder(R.drawable.no_photo)
                    .dontAnimate()
                    .into(new GlideDrawableImageViewTarget(ivPic) {
                        // Left empty so that this target does not set a placeholder when loading
                        // starts.
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // On failure the same path is requested once more, straight into the
                            // view with an error drawable, so a second failure shows no_photo.
                            Glide.with(mContext)
                                    .load(ImageUtil.getImagePath(item.getPath()))
                                    .placeholder(R.drawable.no_photo)
                                    .dontAnimate()
                                    .error(R.drawable.no_photo)
                                    .into(ivPic);
                        }

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            ivPic.setImageDrawable(resource);
                        }
                    });
            cardPic.setOnClickListener(v -> {
                        // The preview list keeps only items with a non-empty path, so
                        // currentPosition counts within that filtered list: for items [A, empty,
                        // B] with B tapped, B is added second and currentPosition becomes 1.
                        ArrayList<ChatModle> list = new ArrayList<>();
                        int currentPosition = 0;
                        for (int i = 0; i < mData.size(); ++i) {
                            PicOrVideoModle modle = mData.get(i);
                            if (TextUtils.isEmpty(modle.getPath())) {
                                continue;
                            }
                            ChatModle m = new ChatModle();
                            m.setPath(modle.getPath());
                            m.setPath2(modle.getVideopath());
                            // Image items are sent as type "2" and every other kind as "3".
                            m.setType(PicOrVideoModle.TYPE_IMG.equals(modle.getName()) ? "2" : "3");
                            list.add(m);
                            // Items are matched by path, so when two items share a path the last
                            // match sets the position.
                            if (modle.getPath().equals(item.getPath())) {
                                currentPosition = list.size() - 1;
                            }
                        }

                        Intent intent = new Intent(mContext, ImageOrVideoActivity.class);
                        intent.putExtra("currentPosition", currentPosition);
                        intent.putExtra("photoList", list);
                        intent.putExtra("hasShare", false);
                        ((Activity) mContext).startActivityForResult(intent, 0);
                    }
            );
        } else {
            cardPic.setOnClickListener(null);
        }
        // Example: a 1080px-wide screen at density 3 gives (1080 - 96) / 5 = 196px per card, with
        // integer division dropping any remainder.
        if (itemWidth == 0) {
            itemWidth = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dp2px(mContext, 32)) / 5;
        }
        // The cast requires card_pic's parent in the item layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardPic.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        cardPic.setLayoutParams(layoutParams);
    }

    public void setOnVideoCompressListener(OnVideoUploadListener uploadListener) {
        this.uploadListener=uploadListener;
    }

    /**
     * 停止压缩任务
     */
    public void notifyDateForShutdownCompressVideoTask() {
        // Every stored task is shut down and null entries are skipped; afterwards the map
        // reference itself is dropped.
        for(Integer key:compressTaskHashMap.keySet()){
           VideoCompressTask task= compressTaskHashMap.get(key);
           if(task!=null){
               task.shuDownTask();
           }
        }
        compressTaskHashMap=null;
    }

    /**
     * On success the listener receives the item with its video path already replaced by the
     * compressed file; on failure it is called after the item has left the adapter.
     */
    public interface OnVideoUploadListener{
        void onOnVideoCompressSuccess(PicOrVideoModle originModle);
        void onOnVideoCompressFaild();
    }
}
