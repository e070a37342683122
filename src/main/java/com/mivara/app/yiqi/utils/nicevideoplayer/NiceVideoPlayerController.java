/*
 * Base class for on-screen player controls. Subclasses draw the title, image, progress and gesture
 * hints; this class holds the player reference, a once-per-second progress timer and the swipe
 * logic. The player calls onPlayStateChanged and onPlayModeChanged on each change. setController
 * or setCyclerController supplies the player through setNiceVideoPlayer. Swipes are handled only
 * in full screen or when slideEnable is set, and only in playing, paused or buffering states. A
 * horizontal swipe seeks, and a vertical swipe changes window brightness on the left half and
 * music volume on the right half.
 */
package com.mivara.app.yiqi.utils.nicevideoplayer;

import android.content.Context;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mivara.app.account_mng.VideoPlayTimeHandler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 播放器控制器基类：播放状态与模式变化、进度刷新计时、全屏时的滑动手势（进度、亮度、音量）
 */
public abstract class NiceVideoPlayerController extends FrameLayout implements View.OnTouchListener {

    private Context mContext;
    protected INiceVideoPlayer mNiceVideoPlayer;
    /**
     * 当前视频地址（记录播放进度用）
     */
    protected String videoUrl;
    /**
     * 竖屏时是否显示返回键
     */
    protected boolean hasBackIv;
    /**
     * 观看时长计时
     */
    protected VideoPlayTimeHandler playTimeHandler;
    /**
     * 非全屏时是否允许滑动调节
     */
    private boolean slideEnable;

    /**
     * Timer and task are created and cancelled together; a cancelled TimerTask cannot be scheduled
     * again, so both are rebuilt on every start.
     */
    private Timer mUpdateProgressTimer;
    private TimerTask mUpdateProgressTimerTask;

    private float mDownX;
    private float mDownY;
    private boolean mNeedChangePosition;
    private boolean mNeedChangeVolume;
    private boolean mNeedChangeBrightness;
    private static final int THRESHOLD = 80;
    private long mGestureDownPosition;
    private float mGestureDownBrightness;
    private int mGestureDownVolume;
    private long mNewPosition;

    public NiceVideoPlayerController(Context context) {
        super(context);
        mContext = context;
        this.setOnTouchListener(this);
    }

    public void setNiceVideoPlayer(INiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setSlideEnable(boolean slideEnable) {
        this.slideEnable = slideEnable;
    }

    public VideoPlayTimeHandler getPlayTimeHandler() {
        return playTimeHandler;
    }

    public abstract void setTitle(String title);

    public abstract void setImage(int resId);

    public abstract ImageView imageView();

    public abstract void setLenght(long length);

    /**
     * 播放状态变化（NiceVideoPlayer.STATE_*）
     */
    protected abstract void onPlayStateChanged(int playState);

    /**
     * 播放模式变化（NiceVideoPlayer.MODE_*）
     */
    protected abstract void onPlayModeChanged(int playMode);

    /**
     * 重置到初始状态
     */
    protected abstract void reset();

    protected void startUpdateProgressTimer() {
        // Cancelling first means repeated calls leave only one running timer; the null checks
        // after it then always create fresh objects.
        cancelUpdateProgressTimer();
        if (mUpdateProgressTimer == null) {
            mUpdateProgressTimer = new Timer();
        }
        if (mUpdateProgressTimerTask == null) {
            mUpdateProgressTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // The Timer runs on a background thread, so updateProgress is posted to the
                    // view's UI thread, and the player is checked again when it runs.
                    NiceVideoPlayerController.this.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mNiceVideoPlayer != null) {
                                updateProgress();
                            }
                        }
                    });
                }
            };
        }
        // The first update runs at once, then every 1000 ms.
        mUpdateProgressTimer.schedule(mUpdateProgressTimerTask, 0, 1000);
    }

    protected void cancelUpdateProgressTimer() {
        if (mUpdateProgressTimer != null) {
            mUpdateProgressTimer.cancel();
            mUpdateProgressTimer = null;
        }
        if (mUpdateProgressTimerTask != null) {
            mUpdateProgressTimerTask.cancel();
            mUpdateProgressTimerTask = null;
        }
    }

    /**
     * 刷新进度（每秒一次）
     */
    protected abstract void updateProgress();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mNiceVideoPlayer == null) {
            return false;
        }
        // 只有全屏或允许滑动时才处理手势
        if (!mNiceVideoPlayer.isFullScreen() && !slideEnable) {
            return false;
        }
        // In states with no usable position, any visible hint is hidden and the event is passed
        // on.
        if (mNiceVideoPlayer.isIdle() || mNiceVideoPlayer.isError() || mNiceVideoPlayer.isPreparing()
                || mNiceVideoPlayer.isPrepared() || mNiceVideoPlayer.isCompleted()) {
            hideChangePosition();
            hideChangeBrightness();
            hideChangeVolume();
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch starts undecided; the first move beyond THRESHOLD pixels picks one
                // gesture, which holds until the finger lifts.
                mDownX = x;
                mDownY = y;
                mNeedChangePosition = false;
                mNeedChangeVolume = false;
                mNeedChangeBrightness = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mDownX;
                float deltaY = y - mDownY;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(deltaY);
                if (!mNeedChangePosition && !mNeedChangeVolume && !mNeedChangeBrightness) {
                    // Horizontal movement is checked first, so a diagonal past the threshold on
                    // both axes seeks; the progress timer is stopped so it does not overwrite the
                    // preview.
                    if (absDeltaX >= THRESHOLD) {
                        cancelUpdateProgressTimer();
                        mNeedChangePosition = true;
                        mGestureDownPosition = mNiceVideoPlayer.getCurrentPosition();
                    } else if (absDeltaY >= THRESHOLD) {
                        if (mDownX < getWidth() * 0.5f) {
                            mNeedChangeBrightness = true;
                            mGestureDownBrightness = NiceUtil.scanForActivity(mContext).getWindow().getAttributes().screenBrightness;
                            // A negative window brightness means none is set, so the system
                            // setting, 0 to 255, is scaled to 0..1 instead; for example 128 gives
                            // about 0.5.
                            if (mGestureDownBrightness < 0) {
                                mGestureDownBrightness = Settings.System.getInt(mContext.getContentResolver(),
                                        Settings.System.SCREEN_BRIGHTNESS, 255) / 255f;
                            }
                        } else {
                            mNeedChangeVolume = true;
                            mGestureDownVolume = mNiceVideoPlayer.getVolume();
                        }
                    }
                }
                if (mNeedChangePosition) {
                    long duration = mNiceVideoPlayer.getDuration();
                    // A full-width swipe moves by the whole duration. Example: width 1000 px,
                    // duration 600000 ms, start 60000 and deltaX 200 give 60000 + 120000 = 180000,
                    // clamped into 0..duration, with progress 30.
                    long toPosition = (long) (mGestureDownPosition + duration * deltaX / getWidth());
                    mNewPosition = Math.max(0, Math.min(duration, toPosition));
                    int newPositionProgress = duration == 0 ? 0 : (int) (100f * mNewPosition / duration);
                    showChangePosition(duration, newPositionProgress);
                }
                if (mNeedChangeBrightness) {
                    // Upward swipes give a negative deltaY, so it is negated to make up mean
                    // brighter; a third of the height spans the whole 0..1 range. Example: height
                    // 900 and an upward move of 150 px add 0.5.
                    deltaY = -deltaY;
                    float deltaBrightness = deltaY * 3 / getHeight();
                    float newBrightness = mGestureDownBrightness + deltaBrightness;
                    newBrightness = Math.max(0, Math.min(newBrightness, 1));
                    float newBrightnessPercentage = newBrightness;
                    WindowManager.LayoutParams params = NiceUtil.scanForActivity(mContext).getWindow().getAttributes();
                    params.screenBrightness = newBrightnessPercentage;
                    NiceUtil.scanForActivity(mContext).getWindow().setAttributes(params);
                    int newBrightnessProgress = (int) (100f * newBrightnessPercentage);
                    showChangeBrightness(newBrightnessProgress);
                }
                if (mNeedChangeVolume) {
                    // Only one of brightness and volume is active per gesture, so deltaY is
                    // flipped once. Example: max 15, height 900 and an upward move of 100 px give
                    // 15 × 100 × 3 / 900 = 5 steps.
                    deltaY = -deltaY;
                    int maxVolume = mNiceVideoPlayer.getMaxVolume();
                    int deltaVolume = (int) (maxVolume * deltaY * 3 / getHeight());
                    int newVolume = mGestureDownVolume + deltaVolume;
                    newVolume = Math.max(0, Math.min(maxVolume, newVolume));
                    mNiceVideoPlayer.setVolume(newVolume);
                    int newVolumeProgress = maxVolume == 0 ? 0 : (int) (100f * newVolume / maxVolume);
                    showChangeVolume(newVolumeProgress);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // On release, the last previewed position is sought once and the timer restarts;
                // true consumes the event only when a gesture ran.
                if (mNeedChangePosition) {
                    mNiceVideoPlayer.seekTo(mNewPosition);
                    hideChangePosition();
                    startUpdateProgressTimer();
                    return true;
                }
                if (mNeedChangeBrightness) {
                    hideChangeBrightness();
                    return true;
                }
                if (mNeedChangeVolume) {
                    hideChangeVolume();
                    return true;
                }
                break;
        }
        return false;
    }

    protected abstract void showChangePosition(long duration, int newPositionProgress);

    protected abstract void hideChangePosition();

    protected abstract void showChangeVolume(int newVolumeProgress);

    protected abstract void hideChangeVolume();

    protected abstract void showChangeBrightness(int newBrightnessProgress);

    protected abstract void hideChangeBrightness();
}
