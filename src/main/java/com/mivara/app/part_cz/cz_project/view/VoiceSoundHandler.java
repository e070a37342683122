/*
 * Runs a once-a-second countdown for voice playback through one shared handler instance. It holds
 * weak references to a text view, a seek bar and a media player, set by setNeedView or the smaller
 * setters. Each tick reads the player position, shows the remaining whole seconds and moves the
 * seek bar, then posts the next tick after 1000 ms. Ticking ends and pending messages are cleared
 * once isLoop is false or the text view has been collected.
 */
package com.mivara.app.part_cz.cz_project.view;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_project.entity.ChatModle;

import java.lang.ref.WeakReference;

public class VoiceSoundHandler extends Handler {
    /**
     * Weak references let the views and player be collected while ticks are still queued, so each
     * tick checks them for null.
     */
    private WeakReference<TextView> reference  ;
    private WeakReference<SeekBar> referenceSeek;
    private WeakReference<MediaPlayer> referenceMedia;
    private int timeCount;

    boolean isChangeTv;//是否可以修改当前的显示的textView


    private static VoiceSoundHandler mInstance;
    private int seekProgress;
    private ChatModle chatModle;
    private int itemPosition;//标记不同的item  -- 当偏差2个item时候就不执行TextView改变

    //获取单例对象
    public static  VoiceSoundHandler getInstance() {
        // The null check is repeated inside the class lock, so a thread that waited for the lock
        // does not create a second instance.
        if (mInstance == null) {
            synchronized (VoiceSoundHandler.class) {
                if (mInstance == null) {
                    mInstance = new VoiceSoundHandler();
                }
            }
        }
        return mInstance;

    }

    boolean isLoop = true;

    /**
     * Replaces every tick target at once; timeCount must be in milliseconds, like the player
     * position it is compared with.
     */
    public void setNeedView(TextView view,SeekBar seekBar,MediaPlayer mediaPlayer,int timeCount,boolean isChangeTextView,ChatModle chatModle,int itemPosition){
        this.reference  = new WeakReference<>(view);
        this.referenceSeek  = new WeakReference<>(seekBar);
        this.referenceMedia = new WeakReference<>(mediaPlayer);
        this.timeCount = timeCount;
        this.isChangeTv = isChangeTextView;
        this.chatModle = chatModle;
        this.itemPosition = itemPosition;
    }

    public void setReferenceSeek(SeekBar view,TextView tvSecond,int timeCount){
        this.reference  = new WeakReference<>(tvSecond);
        this.referenceSeek  = new WeakReference<>(view);
        this.timeCount = timeCount;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer){
        this.referenceMedia = new WeakReference<>(mediaPlayer);
    }

    public WeakReference<MediaPlayer> getReferenceMedia(){
        return referenceMedia;
    }

    public void setTimeCount(int timeCount){
        this.timeCount = timeCount;
    }

    private int currentPosiont;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (!isLoop) {
            removeCallbacksAndMessages(null);
            return;
        }
        // Returns without posting the next tick, which halts the countdown but leaves any other
        // queued messages in place.
        if (!isChangeTv) return;
        if (reference.get()==null){

            removeCallbacksAndMessages(null);
            return;}
        seekProgress++;
        if (referenceMedia.get()!=null) {
            try {
                currentPosiont = referenceMedia.get().getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                // With timeCount as the position, the text shows 00 and the seek bar is set to
                // timeCount.
                currentPosiont = timeCount;
            }
        }else currentPosiont = timeCount;
        if (reference.get()!=null) reference.get().setText(getRestTime(currentPosiont));
        if (referenceSeek.get()!=null) referenceSeek.get().setProgress(currentPosiont);
        sendEmptyMessageDelayed(0,1000);
    }

    private String getRestTime(int currentPosiont){
        // Integer division truncates before Math.round sees the value: timeCount 15500 at position
        // 3000 gives 12500 / 1000 = 12, shown as "12"; 4900 ms left gives 4, shown as "04".
        int round = Math.round((this.timeCount - currentPosiont) / 1000);
        if (round<10) return  "0"+round;
        else return round+"";
    }



    public ChatModle getChatModle() {
        return chatModle;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    /**
     * Formats seconds as m:ss, or as h:mm:ss from one hour up: 3725 gives i = 125, shi 1, fen 2
     * and miao 5, so "1:02:05", while 125 gives "2:05".
     */
    public String change(int second) {
        int i = second % 3600;
        int fen = 0;
        int miao = i;
        if (second >= 3600) {
            int shi = second / 3600;
            if (i != 0) {
                if (i >= 60) {
                    fen = i / 60;
                    miao = i % 60;
                    if (miao == 0) {
                        miao = 0;
                    }
                }
            } else {
                miao = 0;
            }
            return shi + (fen < 10 ? ":0" : ":") + fen + (miao < 10 ? ":0" : ":") + miao;
        } else {
            fen = second / 60;
            miao = second % 60;
            if (miao == 0) {
                miao = 0;
            }
        }
        return fen + (miao < 10 ? ":0" : ":") + miao;

    }
}
