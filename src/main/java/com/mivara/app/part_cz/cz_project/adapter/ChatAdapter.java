/*
 * Renders a chat thread of ChatModle items, showing each row as text with smileys, a voice clip, a
 * photo or a video thumbnail according to its type code "0" to "3". A side list of the photo and
 * video items is rebuilt from the adapter data on construction and after each overridden mutation,
 * so a tapped item can open ImageOrVideoActivity at its index in that list. Voice buttons are
 * registered in a map keyed by bound position. When one clip ends, the adapter looks back through
 * earlier items for the nearest unheard clip from someone else and plays it through that map,
 * while preVoicebt keeps a single clip playing at a time.
 */
package com.mivara.app.part_cz.cz_project.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.app.home.part_contact.view.CustomCircleImageView;
import com.mivara.app.part_cz.cz_project.activity.ImageOrVideoActivity;
import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_cz.cz_project.view.VoiceSoundButton;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.ImageUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<ChatModle, BaseViewHolder> {

    /**
     * Largest card size in dp for photo and video previews; a bigger picture is shrunk to fit
     * within it.
     */
    private float maxWidth = 130;
    private float maxHeight = 150;
    /**
     * Divisor shared by all video rows; each getSize callback overwrites it before using it.
     */
    private int scale;

    /**
     * Button of the most recently started clip; starting another button stops this one if it has
     * not finished.
     */
    public VoiceSoundButton preVoicebt;

    /**
     * Index into mData of the next clip to play automatically, or -1 when there is none.
     */
    private int autoPlayPosition = -1;

    /**
     * Bound voice buttons keyed by layout position minus one, the same index onVoiceFinish uses on
     * mData. A recycled button is taken out before it is put back under its new key, so each
     * button sits under at most one key.
     */
    private HashMap<Integer, VoiceSoundButton> voiceMap = new HashMap<>();

    /**
     * Photo and video items (types "2" and "3") in adapter order, sent whole to the viewer with
     * the tapped item's index.
     */
    private ArrayList<ChatModle> photoList = new ArrayList<>();

    /**
     * Current user's id, read once here, used to skip the user's own clips when choosing the next
     * one to auto-play.
     */
    private final String employeeid;

    public ChatAdapter(List<ChatModle> data) {
        super(R.layout.adapter_chat, data);
        employeeid = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
        photoList.clear();
        // Type is compared with equals on the item, so every item must carry a non-null type.
        for (ChatModle chatModle : mData) {
            if (chatModle.getType().equals("2") || chatModle.getType().equals("3")) {
                photoList.add(chatModle);
            }
        }
    }

    @Override
    public void remove(int position) {
        super.remove(position);
        photoList.clear();
        for (ChatModle chatModle : mData) {
            if (chatModle.getType().equals("2") || chatModle.getType().equals("3")) {
                photoList.add(chatModle);
            }
        }
    }

    @Override
    public void addData(Collection<? extends ChatModle> newData) {
        // Rebuilt after appending so new photos and videos are found by indexOf when tapped
        // instead of giving -1.
        super.addData(newData);
        photoList.clear();
        for (ChatModle chatModle : mData) {
            if (chatModle.getType().equals("2") || chatModle.getType().equals("3")) {
                photoList.add(chatModle);
            }
        }
    }

    @Override
    public void setNewData(List<ChatModle> data) {
        // Replacing the data replaces photoList too; otherwise the viewer would still get the old
        // items.
        super.setNewData(data);
        photoList.clear();
        for (ChatModle chatModle : mData) {
            if (chatModle.getType().equals("2") || chatModle.getType().equals("3")) {
                photoList.add(chatModle);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatModle item) {
        // Layout position of the row; the voice branch turns it into a key by subtracting one.
        int position = helper.getLayoutPosition();
        CustomCircleImageView non_img = helper.getView(R.id.non_img);//..头像
        final TextView non_avator = helper.getView(R.id.non_avator);
        TextView non_reson = helper.getView(R.id.non_reson);//..原因
        TextView non_time = helper.getView(R.id.non_time);//..时间
        final ImageView ivPic = helper.getView(R.id.iv_pic);//..图片
        final VoiceSoundButton ivAudio = helper.getView(R.id.bt_audio);
        // A recycled row may still be registered under the position it showed before; removing it
        // by value keeps autoPlayVoice from starting a button that now shows another item.
        voiceMap.values().remove(ivAudio);
        final View rlPhoto = helper.getView(R.id.rl_photo);
        final View cardPic = helper.getView(R.id.card_pic);
        final View cardVideo = helper.getView(R.id.card_video);
        ImageView ivChatPic = helper.getView(R.id.iv_chat_photo);
        ImageUtil.setCircleImg(mContext, item.getEmpname(), item.getImgurl(), non_avator, item.getSex(), non_img);
        non_time.setText(YqDateUtil.appToCommentWithTime(item.getCreatetime()));
        // Long presses on the row and on the voice button, and taps on the voice button added at
        // the end of convert, go to the item child listeners set on this adapter.
        helper.addOnLongClickListener(R.id.rl_root);
        helper.addOnLongClickListener(R.id.bt_audio);
        // Each branch hides the content views of the other types, since a recycled row may still
        // show the views of its previous type.
        if ("0".equals(item.getType())) {
            non_reson.setVisibility(View.VISIBLE);
            ivAudio.setVisibility(View.GONE);
            ivPic.setVisibility(View.GONE);
            rlPhoto.setVisibility(View.GONE);
            cardVideo.setVisibility(View.GONE);
            // The comment text becomes a spannable with smiley codes replaced by images.
            non_reson.setText(EaseSmileUtils.getSmiledText(mContext, item.getComments()), TextView.BufferType.SPANNABLE);
        } else if ("1".equals(item.getType())) {
            non_reson.setVisibility(View.GONE);
            ivPic.setVisibility(View.GONE);
            rlPhoto.setVisibility(View.GONE);
            cardVideo.setVisibility(View.GONE);
            ivAudio.setVisibility(View.VISIBLE);
            ivAudio.setOnStartIvClickListener(new VoiceSoundButton.OnStartIvClickListener() {
                @Override
                public void onStartClick() {
                    // Starting a different button first stops the previous one's animation if it
                    // has not finished, then makes this button the current one; restarting the
                    // same button changes nothing here.
                    if (ivAudio != preVoicebt) {
                        if (preVoicebt != null && !preVoicebt.isFinish) {
                            preVoicebt.stopAnimation(true);
                        }
                        preVoicebt = ivAudio;
                    }
                }

                @Override
                public void onVoiceFinish(int position) {
                    autoPlayPosition = -1;
                    // Walks from the finished clip's index down to 0 and stops at the first voice
                    // item sent by someone else whose path DbManager has not recorded as heard by
                    // this user. Example: finishing at 5, where item 4 is the user's own clip and
                    // item 3 is an unheard clip from a colleague, sets autoPlayPosition to 3.
                    for (int i = position; i >= 0; i--) {
                        if ("1".equals(mData.get(i).getType())
                                && !employeeid.equals(mData.get(i).getEmpid())
                                && !DbManager.getInstance().checkChatWatch(employeeid  ,mData.get(i).getPath())) {
                            autoPlayPosition = i;
                            break;
                        }
                    }
                    if (autoPlayPosition != -1) {
                        autoPlayVoice();
                    }
                }
            });
            // With a nonzero copyTimes the path is set and then resumeView runs if the item's
            // voiceIsStart flag is set, resetView otherwise; with zero copyTimes only the path is
            // set.
            if (ivAudio.copyTimes != 0) {
                ivAudio.setVoicePath(position - 1, item,true);
                if(item.isVoiceIsStart()){
                    ivAudio.resumeView();
                }else{
                    ivAudio.resetView();
                }
            } else {
                ivAudio.setVoicePath(position - 1, item,true);
            }
            // Registered under the same position-minus-one index handed to setVoicePath, which
            // autoPlayVoice later looks up.
            voiceMap.put(position - 1, ivAudio);
        } else if ("2".equals(item.getType())) {
            non_reson.setVisibility(View.GONE);
            ivAudio.setVisibility(View.GONE);
            ivPic.setVisibility(View.GONE);
            cardVideo.setVisibility(View.GONE);
            rlPhoto.setVisibility(View.VISIBLE);
            // Cancels the Glide request left on this recycled view by its previous item, so a late
            // bitmap cannot overwrite this row's picture or card size.
            Object previous = ivChatPic.getTag(R.id.iv_chat_photo);
            if (previous instanceof SimpleTarget) {
                Glide.clear((SimpleTarget<?>) previous);
            }
            // Paths that don't start with http are prefixed with the server base from YqConstants.
            // The returned target is kept as the tag so the next rebind can cancel it.
            ivChatPic.setTag(R.id.iv_chat_photo, Glide.with(mContext).load(item.getPath().startsWith("http") ? item.getPath() : YqConstants.getSERVER() + item.getPath())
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
                            // Scales by whichever side has the larger ratio to its 130x150 dp cap.
                            // Example: 260x200 gives 2 > 1.33, so scale = 2 and the card is
                            // 130x100 dp. Scale is 0 only for a zero-sized side, and is then
                            // forced to 1 to avoid dividing by zero.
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
                            // The size is computed in dp and turned into pixels here, so the
                            // 130x150 cap is kept in dp on every density.
                            layoutParams.width = DisplayUtil.dp2px(mContext, destWidth);
                            layoutParams.height = DisplayUtil.dp2px(mContext, destHeight);
                            cardPic.setLayoutParams(layoutParams);
                            ivChatPic.setImageBitmap(resource);
                        }
                    }));
            // Opens the viewer at this item's index in photoList; the cast requires the adapter's
            // context to be an Activity.
            cardPic.setOnClickListener((v) -> {
                Intent intent = new Intent(mContext, ImageOrVideoActivity.class);
                intent.putExtra("currentPosition", photoList.indexOf(item));
                intent.putExtra("photoList", photoList);
                ((Activity) mContext).startActivityForResult(intent, 0);
            });

        } else if ("3".equals(item.getType())) {
            non_reson.setVisibility(View.GONE);
            ivAudio.setVisibility(View.GONE);
            rlPhoto.setVisibility(View.GONE);
            cardVideo.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getPath().startsWith("http") ? item.getPath() : YqConstants.getSERVER() + item.getPath())
                    .placeholder(R.drawable.no_photo)
                    .error(R.drawable.no_photo)
                    .dontAnimate()
                    .into(ivPic)
                    .getSize((width, height) -> {
                        // scale is computed in dp, but applied to the pixel size
                        int dpWidth = DisplayUtil.px2dp(mContext, width);
                        int dpHeight = DisplayUtil.px2dp(mContext, height);
                        // Unlike the photo branch, the side is chosen by the larger distance from
                        // its cap, not the larger ratio, and the scale is truncated to an integer.
                        // Example: a 780x390 px thumbnail that px2dp turns into 260x130 dp gives
                        // |260-130| = 130 against |130-150| = 20, so scale = (int)(260/130) = 2
                        // and the view is set to 390x195 px. A chosen side below its cap truncates
                        // to 0, becomes 1 and leaves the pixel size unchanged.
                        if (Math.abs(dpWidth - maxWidth) > Math.abs((dpHeight - maxHeight))) {
                            scale = (int) (dpWidth / maxWidth);
                        } else {
                            scale = (int) (dpHeight / maxHeight);
                        }
                        if (scale == 0) {
                            scale = 1;
                        }
                        width = width / scale;
                        height = height / scale;
                        ViewGroup.LayoutParams layoutParams = ivPic.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height;
                        ivPic.setLayoutParams(layoutParams);
                    });
            ivPic.setVisibility(View.VISIBLE);
            // Video thumbnails open the same viewer with startActivity, so unlike photo taps no
            // result comes back.
            ivPic.setOnClickListener((v) -> {
                Intent intent = new Intent(mContext, ImageOrVideoActivity.class);
                intent.putExtra("currentPosition", photoList.indexOf(item));
                intent.putExtra("photoList", photoList);
                mContext.startActivity(intent);
            });
        }
        helper.addOnClickListener(R.id.bt_audio);
    }

    /**
     * Plays the clip at autoPlayPosition only if its button is registered, that is, its row has
     * been bound since the last clear; otherwise nothing happens.
     */
    private void  autoPlayVoice() {
        VoiceSoundButton voiceSoundButton = voiceMap.get(autoPlayPosition);
        if(voiceSoundButton != null){
            voiceSoundButton.ctrlPlayer();
        }
    }

    /**
     * With true, stops the current clip's animation and forgets every registered button; with
     * false it does nothing.
     */
    public void onRealseMedia(boolean isDelthis) {
        if (isDelthis) {
            if (preVoicebt != null) {
                preVoicebt.stopAnimation(true);
            }
            voiceMap.clear();
        }
    }

    /**
     * Sets the next clip to auto-play and drops all registered buttons; rows register their
     * buttons again as they are rebound.
     */
    public void setAutoPlayPosition(int autoPlayPosition) {
        this.autoPlayPosition = autoPlayPosition;
        voiceMap.clear();
    }

    /**
     * Returns the adapter's own map, so callers see and change the live registrations.
     */
    public HashMap<Integer, VoiceSoundButton> getVoiceMap() {
        return voiceMap;
    }

}
