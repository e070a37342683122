/*
 * Plays a video with the platform MediaPlayer, drawing frames into a TextureView inside an inner
 * black container that also holds the attached controller. Callers set the address with setUp,
 * attach a controller, then call start. start passes this player to NiceVideoPlayerManager and
 * creates audio focus, player and texture view. The media is opened once a SurfaceTexture exists
 * and is prepared asynchronously. Listener callbacks advance a single state value, and each state
 * or mode change is pushed to the controller. Full-screen and tiny-window modes move the inner
 * container into the Activity content view. release saves the position, restores normal mode and
 * then frees everything.
 */
package com.mivara.app.yiqi.utils.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/**
 * 视频播放器（系统 MediaPlayer + TextureView），控制器通过 setController 挂在上面
 */
public class NiceVideoPlayer extends FrameLayout implements INiceVideoPlayer, TextureView.SurfaceTextureListener {

    /**
     * Playback states held in mCurrentState; only IDLE lets start run, and IDLE, PREPARING and
     * ERROR make duration and position report 0.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    /**
     * Display modes held in mCurrentMode; each one is entered by moving mContainer to a different
     * parent.
     */
    public static final int MODE_NORMAL = 10;
    public static final int MODE_FULL_SCREEN = 11;
    public static final int MODE_TINY_WINDOW = 12;

    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    private int mPlayerType = TYPE_NATIVE;
    private int mCurrentState = STATE_IDLE;
    private int mCurrentMode = MODE_NORMAL;

    private Context mContext;
    private AudioManager mAudioManager;
    private MediaPlayer mMediaPlayer;
    /**
     * mContainer is the view that actually moves between this layout and the Activity content
     * view; the texture view sits at index 0, beneath the controller.
     */
    private FrameLayout mContainer;
    private TextureView mTextureView;
    private NiceVideoPlayerController mController;
    /**
     * Kept across detaching and reattaching the texture view, so the same surface can be put back;
     * null means no texture has been captured yet and opening is still pending.
     */
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private String mUrl;
    /**
     * 已交给 MediaPlayer 的地址；与 mUrl 不同表示切换了视频
     */
    private String mPreparedUrl;
    private Map<String, String> mHeaders;
    private int mBufferPercentage;
    /**
     * Defaults to true, so a prepared video seeks to its saved position unless this is turned off.
     */
    private boolean continueFromLastPosition = true;
    /**
     * One-shot jump: set by start(long), applied after preparing, then cleared; 0 means no jump.
     */
    private long skipToPosition;
    /**
     * Kept even before playback so onPrepared can apply it once the video plays.
     */
    private float mSpeed = 1f;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        mContainer = new FrameLayout(mContext);
        // The black container fills this view, so any area the video does not cover shows black.
        mContainer.setBackgroundColor(Color.BLACK);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(mContainer, params);
    }

    @Override
    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public void setController(NiceVideoPlayerController controller) {
        mContainer.removeView(mController);
        mController = controller;
        // reset runs before the player is attached, so a new controller starts from its initial
        // display.
        mController.reset();
        mController.setNiceVideoPlayer(this);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContainer.addView(mController, params);
    }

    /**
     * 复用列表里已创建过的控制器（不重置其状态）
     */
    public void setCyclerController(NiceVideoPlayerController controller) {
        mContainer.removeView(mController);
        mController = controller;
        mController.setNiceVideoPlayer(this);
        // A recycled controller may still sit in another player's container, and a view that has a
        // parent cannot be added again, so it is detached first.
        if (controller.getParent() instanceof ViewGroup) {
            ((ViewGroup) controller.getParent()).removeView(controller);
        }
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContainer.addView(mController, params);
    }

    public void setPlayerType(int playerType) {
        mPlayerType = playerType;
    }

    @Override
    public void continueFromLastPosition(boolean continueFromLastPosition) {
        this.continueFromLastPosition = continueFromLastPosition;
    }

    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
        // Speed can only be applied on API 23 and later and while playing; otherwise it is only
        // stored, and onPrepared applies it later through setSpeedOnStart.
        if (mMediaPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (mCurrentState == STATE_PLAYING || mCurrentState == STATE_BUFFERING_PLAYING)) {
            PlaybackParams params = mMediaPlayer.getPlaybackParams();
            params.setSpeed(speed);
            mMediaPlayer.setPlaybackParams(params);
        }
    }

    /**
     * 播放器已用过其它地址，且 setUp 给了新地址
     */
    public boolean isChangeVideo() {
        // Example: after playing A, setUp(B) leaves mPreparedUrl at A and mUrl at B, so this
        // returns true; before the first open mPreparedUrl is null and it returns false.
        return mMediaPlayer != null && mPreparedUrl != null && !mPreparedUrl.equals(mUrl);
    }

    /**
     * 释放当前视频并开始播放 setUp 给的新地址
     */
    public void changeVideo() {
        // releasePlayer puts the state back to IDLE, which start requires; without it start would
        // only log a message.
        releasePlayer();
        if (mController != null) {
            mController.reset();
        }
        start();
    }

    @Override
    public void start() {
        // Calls in any state other than IDLE are ignored, so a second start while preparing cannot
        // open the media twice.
        if (mCurrentState == STATE_IDLE) {
            NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
            // Each init step creates its object only if it is missing; addTextureView then starts
            // opening, either at once or later from onSurfaceTextureAvailable.
            initAudioManager();
            initMediaPlayer();
            initTextureView();
            addTextureView();
        } else {
            LogUtil.d("NiceVideoPlayer只有在mCurrentState == STATE_IDLE时才能调用start方法.");
        }
    }

    @Override
    public void start(long position) {
        // onPrepared applies this after the saved position, so it overrides the resume point.
        skipToPosition = position;
        start();
    }

    @Override
    public void restart() {
        if (mCurrentState == STATE_PAUSED) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
            notifyState();
        } else if (mCurrentState == STATE_BUFFERING_PAUSED) {
            mMediaPlayer.start();
            mCurrentState = STATE_BUFFERING_PLAYING;
            notifyState();
        } else if (mCurrentState == STATE_COMPLETED || mCurrentState == STATE_ERROR) {
            // From completed or error, the same MediaPlayer is reset to idle and opened again with
            // the current address and surface; in other states restart does nothing.
            mMediaPlayer.reset();
            openMediaPlayer();
        }
    }

    @Override
    public void pause() {
        // The two checks run in sequence, but PAUSED set by the first does not match the second,
        // so at most one of them runs.
        if (mCurrentState == STATE_PLAYING) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
            notifyState();
        }
        if (mCurrentState == STATE_BUFFERING_PLAYING) {
            mMediaPlayer.pause();
            mCurrentState = STATE_BUFFERING_PAUSED;
            notifyState();
        }
    }

    @Override
    public void seekTo(long pos) {
        if (mMediaPlayer != null) {
            // MediaPlayer takes milliseconds as an int, so the position is narrowed.
            mMediaPlayer.seekTo((int) pos);
        }
    }

    @Override
    public void setVolume(int volume) {
        if (mAudioManager != null) {
            // Sets the device-wide music stream volume, with no flags, so no volume UI is shown.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }
    }

    @Override
    public boolean isIdle() {
        return mCurrentState == STATE_IDLE;
    }

    @Override
    public boolean isPreparing() {
        return mCurrentState == STATE_PREPARING;
    }

    @Override
    public boolean isPrepared() {
        return mCurrentState == STATE_PREPARED;
    }

    @Override
    public boolean isBufferingPlaying() {
        return mCurrentState == STATE_BUFFERING_PLAYING;
    }

    @Override
    public boolean isBufferingPaused() {
        return mCurrentState == STATE_BUFFERING_PAUSED;
    }

    @Override
    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    @Override
    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    @Override
    public boolean isError() {
        return mCurrentState == STATE_ERROR;
    }

    @Override
    public boolean isCompleted() {
        return mCurrentState == STATE_COMPLETED;
    }

    @Override
    public boolean isFullScreen() {
        return mCurrentMode == MODE_FULL_SCREEN;
    }

    @Override
    public boolean isTinyWindow() {
        return mCurrentMode == MODE_TINY_WINDOW;
    }

    @Override
    public boolean isNormal() {
        return mCurrentMode == MODE_NORMAL;
    }

    @Override
    public int getMaxVolume() {
        return mAudioManager == null ? 0 : mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public int getVolume() {
        return mAudioManager == null ? 0 : mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public long getDuration() {
        // Guards MediaPlayer calls that are not valid before preparation or after an error, and
        // returns 0 instead.
        return mMediaPlayer != null && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING
                && mCurrentState != STATE_ERROR ? mMediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayer != null && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING
                && mCurrentState != STATE_ERROR ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getBufferPercentage() {
        return mBufferPercentage;
    }

    @Override
    public float getSpeed(float speed) {
        return mSpeed;
    }

    private void initAudioManager() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // Focus is requested without a listener, so this player is never told when focus is
            // lost.
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private void initMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
    }

    private void initTextureView() {
        if (mTextureView == null) {
            mTextureView = new TextureView(mContext);
            // This view receives the surface callbacks, and onSurfaceTextureAvailable is where
            // opening normally starts.
            mTextureView.setSurfaceTextureListener(this);
        }
    }

    private void addTextureView() {
        // Removing first lets the same texture view be added again after releasePlayer detached
        // it; index 0 keeps it beneath the controller.
        mContainer.removeView(mTextureView);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mContainer.addView(mTextureView, 0, params);
        // 视图已可用时直接打开（例如从暂停的视频切换过来）
        if (mTextureView.isAvailable() && mSurfaceTexture == null) {
            mSurfaceTexture = mTextureView.getSurfaceTexture();
            openMediaPlayer();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The first available texture triggers opening. Later calls come after the view was
        // detached and reattached, as when the container moves between modes; they put the held
        // texture back, so video keeps drawing into the surface the player already uses.
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surfaceTexture;
            openMediaPlayer();
        } else {
            mTextureView.setSurfaceTexture(mSurfaceTexture);
        }
    }

    private void openMediaPlayer() {
        // The screen stays on while media is open; completion and releasePlayer turn this off.
        mContainer.setKeepScreenOn(true);
        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
        });
        mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mMediaPlayer.setOnErrorListener(mOnErrorListener);
        mMediaPlayer.setOnInfoListener(mOnInfoListener);
        // Only caches the latest percentage for getBufferPercentage.
        mMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> mBufferPercentage = percent);
        try {
            mMediaPlayer.setDataSource(mContext.getApplicationContext(), Uri.parse(mUrl), mHeaders);
            // Recorded as soon as the source is accepted, so isChangeVideo can compare it with a
            // later setUp.
            mPreparedUrl = mUrl;
            // One Surface wraps the texture until releasePlayer frees it.
            if (mSurface == null) {
                mSurface = new Surface(mSurfaceTexture);
            }
            mMediaPlayer.setSurface(mSurface);
            mMediaPlayer.prepareAsync();
            mCurrentState = STATE_PREPARING;
            notifyState();
        } catch (IOException | RuntimeException e) {
            LogUtil.e("打开播放器发生错误", e);
            mCurrentState = STATE_ERROR;
            notifyState();
        }
    }

    private final MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // PREPARED is reported and then at once replaced by PLAYING, so the controller sees
            // both changes in order.
            mCurrentState = STATE_PREPARED;
            notifyState();
            mp.start();
            if (mSpeed != 1f) {
                setSpeedOnStart();
            }
            mCurrentState = STATE_PLAYING;
            notifyState();
            // The saved position is 0 when nothing was saved, which seeks to the start.
            if (continueFromLastPosition) {
                long savedPlayPosition = NiceUtil.getSavedPlayPosition(mContext, mUrl);
                mp.seekTo((int) savedPlayPosition);
            }
            if (skipToPosition != 0) {
                mp.seekTo((int) skipToPosition);
                skipToPosition = 0;
            }
        }
    };

    /**
     * setSpeed applies the speed only in a playing state, so the state is set first; otherwise the
     * stored speed would not reach the player at start.
     */
    private void setSpeedOnStart() {
        mCurrentState = STATE_PLAYING;
        setSpeed(mSpeed);
    }

    private final MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mCurrentState = STATE_COMPLETED;
            notifyState();
            // Completion stops keeping the screen on, but the player stays allocated so restart
            // can reopen it.
            mContainer.setKeepScreenOn(false);
        }
    };

    private final MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // -38 是未准备好时调用方法产生的，不算错误
            if (what != -38 && what != 0x80000000 && extra != -38 && extra != 0x80000000) {
                mCurrentState = STATE_ERROR;
                notifyState();
            }
            return true;
        }
    };

    private final MediaPlayer.OnInfoListener mOnInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // Rendering start confirms PLAYING. Buffering start remembers whether the user had
            // paused by choosing BUFFERING_PAUSED or BUFFERING_PLAYING, and buffering end maps
            // each back to PAUSED or PLAYING.
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                mCurrentState = STATE_PLAYING;
                notifyState();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                if (mCurrentState == STATE_PAUSED || mCurrentState == STATE_BUFFERING_PAUSED) {
                    mCurrentState = STATE_BUFFERING_PAUSED;
                } else {
                    mCurrentState = STATE_BUFFERING_PLAYING;
                }
                notifyState();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                if (mCurrentState == STATE_BUFFERING_PLAYING) {
                    mCurrentState = STATE_PLAYING;
                    notifyState();
                }
                if (mCurrentState == STATE_BUFFERING_PAUSED) {
                    mCurrentState = STATE_PAUSED;
                    notifyState();
                }
            }
            return true;
        }
    };

    private void notifyState() {
        if (mController != null) {
            mController.onPlayStateChanged(mCurrentState);
        }
    }

    private void notifyMode() {
        if (mController != null) {
            mController.onPlayModeChanged(mCurrentMode);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false while a texture is held tells TextureView not to release it, so
        // onSurfaceTextureAvailable can put it back; once releasePlayer has cleared it, true lets
        // the view release its own.
        return mSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * 全屏：横屏并把播放器移到 Activity 的内容区域
     */
    @Override
    public void enterFullScreen() {
        if (mCurrentMode == MODE_FULL_SCREEN) {
            return;
        }
        Activity activity = NiceUtil.scanForActivity(mContext);
        if (activity == null) {
            return;
        }
        // Hides the action bar, forces landscape and a full-screen window, then moves the
        // container into android.R.id.content so it covers the whole Activity while this view
        // stays empty in its layout.
        NiceUtil.hideActionBar(mContext);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        // A view can have only one parent, so the container must leave this view before it is
        // added to the content view.
        this.removeView(mContainer);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView.addView(mContainer, params);
        mCurrentMode = MODE_FULL_SCREEN;
        notifyMode();
    }

    @Override
    public boolean exitFullScreen() {
        if (mCurrentMode == MODE_FULL_SCREEN) {
            Activity activity = NiceUtil.scanForActivity(mContext);
            if (activity == null) {
                return false;
            }
            NiceUtil.showActionBar(mContext);
            // Portrait is forced rather than the orientation that was in use before full screen.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            contentView.removeView(mContainer);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.addView(mContainer, params);
            mCurrentMode = MODE_NORMAL;
            notifyMode();
            return true;
        }
        return false;
    }

    /**
     * 小窗：右下角浮动播放
     */
    @Override
    public void enterTinyWindow() {
        if (mCurrentMode == MODE_TINY_WINDOW) {
            return;
        }
        Activity activity = NiceUtil.scanForActivity(mContext);
        if (activity == null) {
            return;
        }
        this.removeView(mContainer);
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        // Example: on a 1080 px wide screen the window is 648 by 364 px (1080 × 0.6 = 648, and 648
        // × 9 / 16 = 364.5, truncated). It is anchored at the bottom end with 8 dp margins.
        LayoutParams params = new LayoutParams((int) (NiceUtil.getScreenWidth(mContext) * 0.6f),
                (int) (NiceUtil.getScreenWidth(mContext) * 0.6f * 9f / 16f));
        params.gravity = Gravity.BOTTOM | Gravity.END;
        params.rightMargin = NiceUtil.dp2px(mContext, 8f);
        params.bottomMargin = NiceUtil.dp2px(mContext, 8f);
        contentView.addView(mContainer, params);
        mCurrentMode = MODE_TINY_WINDOW;
        notifyMode();
    }

    @Override
    public boolean exitTinyWindow() {
        if (mCurrentMode == MODE_TINY_WINDOW) {
            Activity activity = NiceUtil.scanForActivity(mContext);
            if (activity == null) {
                return false;
            }
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            contentView.removeView(mContainer);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.addView(mContainer, params);
            mCurrentMode = MODE_NORMAL;
            notifyMode();
            return true;
        }
        return false;
    }

    @Override
    public void releasePlayer() {
        // Frees audio focus, the player, the texture view, the surface and the texture, then
        // clears mPreparedUrl and returns to IDLE so start can run again; the display mode is left
        // unchanged.
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(null);
            mAudioManager = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mContainer.removeView(mTextureView);
        // The Surface is released before the SurfaceTexture it wraps.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        mPreparedUrl = null;
        mContainer.setKeepScreenOn(false);
        mCurrentState = STATE_IDLE;
    }

    @Override
    public void release() {
        // 保存播放位置
        if (isPlaying() || isBufferingPlaying() || isBufferingPaused() || isPaused()) {
            // A position is saved only while media is in a playing, paused or buffering state. A
            // completed video saves 0, so the next play starts at the beginning; other states
            // leave the stored value unchanged.
            NiceUtil.savePlayPosition(mContext, mUrl, getCurrentPosition());
        } else if (isCompleted()) {
            NiceUtil.savePlayPosition(mContext, mUrl, 0);
        }
        // Leaving full screen or tiny window first puts the container back into this view before
        // anything is freed.
        if (isFullScreen()) {
            exitFullScreen();
        }
        if (isTinyWindow()) {
            exitTinyWindow();
        }
        // The mode is forced to normal even when an exit returned false because no Activity was
        // found.
        mCurrentMode = MODE_NORMAL;
        releasePlayer();
        if (mController != null) {
            mController.reset();
        }
        Runtime.getRuntime().gc();
    }
}
