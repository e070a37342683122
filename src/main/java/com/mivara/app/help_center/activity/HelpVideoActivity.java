/*
 * Plays one video from the "url" intent extra on a SurfaceView through a MediaPlayer. It has
 * tap-toggled controls that a five-second timer hides, a seek bar with elapsed and total time, an
 * orientation switch and a share dialog for the "surl" address. onCreate builds views in init,
 * then Listening registers the info, completion and surface callbacks. onResume calls play, whose
 * prepared callback seeks to oldsign, starts playback and starts updateThread, which refreshes the
 * seek bar every 100 ms. Finishing playback stores a preference flag and closes the screen, and
 * onDestroy releases the player.
 */
package com.mivara.app.help_center.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.utils.LogUtils;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.ralledor.app.R;

import java.io.IOException;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HelpVideoActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, ShareContentCustomizeCallback, PlatformActionListener,
        MediaPlayer.OnVideoSizeChangedListener {
    private MediaPlayer mediaPlayer;
    private RelativeLayout video_head, video_lay;
    private LinearLayout video_foot;
    /**
     * Last known position in milliseconds; onPause and updateThread keep it current, and onResume
     * and the continue button resume from it.
     */
    private int oldsign;
    private SurfaceView surfaceView;
    private ImageButton amback, share_btn, amback2;
    private Button continue_play;
    private SeekBar seekbar;
    /**
     * Static, so it is shared by every instance of this activity; updateThread reposts itself on
     * it.
     */
    protected static Handler handler = new Handler();

    private ImageView play, changeland;
    private String mUrl, sUrl;
    private HintDialog hintDialog;
    private RelativeLayout wifi_hint;
    /**
     * True while the head, foot and center play controls are visible; onClick flips it and the
     * timer's onFinish clears it.
     */
    private boolean surfaceViewplay = false;

    private TextView time_left, time_right, title;
    private int allTime;
    private String videoTitle;
    /**
     * Surface size recorded in surfaceCreated; changeVideoSize fits the video inside it, and both
     * stay 0 until that callback runs.
     */
    private int surfaceWidth;
    private int surfaceHeight;

    /**
     * Backing buffer for mFormatter; toTime empties it before each format.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;

    /**
     * Hides the controls five seconds after onClick shows them; the one-second ticks do nothing.
     */
    private CountDownTimer timer = new CountDownTimer(5 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            surfaceViewplay = false;
            video_head.setVisibility(View.GONE);
            video_foot.setVisibility(View.GONE);
            play.setVisibility(View.GONE);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 应用运行时，保持屏幕高亮，不锁屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_help_video_play);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hintDialog = new HintDialog(this);
        // init must run first, because Listening registers callbacks on the player and surface
        // view that init creates.
        init();
        Listening();
    }

    private void init() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnVideoSizeChangedListener(this);

        surfaceView = (SurfaceView) this.findViewById(R.id.animation_surfaceView);
        seekbar = (SeekBar) this.findViewById(R.id.seekbar);
        continue_play = (Button) this.findViewById(R.id.continue_play);
        amback = (ImageButton) this.findViewById(R.id.back_btn);
        share_btn = (ImageButton) this.findViewById(R.id.share_btn);
        amback2 = (ImageButton) this.findViewById(R.id.back_btn2);
        wifi_hint = (RelativeLayout) this.findViewById(R.id.wifi_hint);
        video_lay = (RelativeLayout) this.findViewById(R.id.video_lay);

        video_head = (RelativeLayout) this.findViewById(R.id.title_part);
        video_foot = (LinearLayout) this.findViewById(R.id.video_foot);
        play = (ImageView) this.findViewById(R.id.center_play_btn);
        changeland = (ImageView) this.findViewById(R.id.changeland);
        time_left = (TextView) this.findViewById(R.id.has_played);
        time_right = (TextView) this.findViewById(R.id.duration);
        title = (TextView) this.findViewById(R.id.title);
        isFullScreen(video_head);
        // Starts from the seek bar's initial progress, so the first play seeks there.
        oldsign = seekbar.getProgress();
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        mUrl = getIntent().getStringExtra("url");
        sUrl = getIntent().getStringExtra("surl");
        videoTitle = getIntent().getStringExtra("title");
        title.setText(videoTitle);
        changeland.setOnClickListener(this);
        play.setOnClickListener(this);
        amback.setOnClickListener(this);
        share_btn.setOnClickListener(this);
        amback2.setOnClickListener(this);

        continue_play.setOnClickListener(this);
        video_lay.setOnClickListener(this);

        // Stays disabled until the prepared callback knows the duration and sets the maximum.
        seekbar.setEnabled(false);
        seekbar.setOnSeekBarChangeListener(this);
        surfaceView.setOnClickListener(this);
        // 保持屏幕常亮
        surfaceView.getHolder().setKeepScreenOn(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the video toggles the controls; showing them also starts the timer that
            // hides them again.
            case R.id.animation_surfaceView:
            case R.id.video_lay:
                if (surfaceViewplay) {
                    video_head.setVisibility(View.GONE);
                    video_foot.setVisibility(View.GONE);
                    play.setVisibility(View.GONE);
                    surfaceViewplay = false;
                } else {
                    video_head.setVisibility(View.VISIBLE);
                    video_foot.setVisibility(View.VISIBLE);
                    play.setVisibility(View.VISIBLE);
                    surfaceViewplay = true;
                    timer.start();
                }
                break;
            case R.id.back_btn:
            case R.id.back_btn2:
                finish();
                break;
            case R.id.center_play_btn:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play.setImageResource(R.drawable.vplay);
                } else {
                    mediaPlayer.start();
                    play.setImageResource(R.drawable.vpause);
                }
                break;
            case R.id.changeland:
                // An orientation that is neither landscape nor portrait leaves both the request
                // and the icon unchanged.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 变为竖屏
                    changeland.setImageResource(R.drawable.vall);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 变为横屏
                    changeland.setImageResource(R.drawable.hall);
                }
                break;
            case R.id.continue_play:
                wifi_hint.setVisibility(View.GONE);
                // Plays from oldsign once the hint view is hidden.
                play(mUrl, oldsign);
                break;
            case R.id.share_btn:
                // The video is paused before the share dialog opens and is not restarted
                // afterwards.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play.setImageResource(R.drawable.vplay);
                }
                showShare();
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Saving the position lets onResume restart at the same point; a player that was already
        // paused keeps the value updateThread last stored.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            oldsign = mediaPlayer.getCurrentPosition();
            mediaPlayer.pause();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // play runs 10 ms later on the main looper instead of inline, and a null player is
        // replaced first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null == mediaPlayer) {
                    mediaPlayer = new MediaPlayer();
                }
                play(mUrl, oldsign);
            }
        }, 10);
    }

    /**
     * Resets the player, sets the source, shows the loading dialog and prepares asynchronously.
     * The prepared callback attaches the surface, seeks to curPosition and starts. A null uri only
     * shows a toast; an IOException is printed, shown as a toast, and nothing plays.
     */
    private void play(final String uri, final int curPosition) {
        if (uri != null) {
            if (mediaPlayer != null) {
                try {
                    // reset returns the player to the idle state, so setDataSource is allowed even
                    // after an earlier source.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(uri);
                    if (!hintDialog.isShowing()) {
                        // The loading dialog stays up until the info listener from Listening sees
                        // rendering start, buffering end or a metadata update.
                        hintDialog.show();
                    }
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.setDisplay(surfaceView.getHolder());
                            // Seek bar units are milliseconds, the same as getDuration,
                            // getCurrentPosition and seekTo, so values pass straight through.
                            seekbar.setMax(mp.getDuration());
                            seekbar.setEnabled(true);
                            mp.seekTo(curPosition);
                            seekbar.setProgress(curPosition);
                            mp.start();
                            // Starts the 100 ms update loop on the shared handler.
                            handler.post(updateThread);
                            play.setImageResource(R.drawable.vpause);
                            allTime = mp.getDuration();
                            time_right.setText(toTime(allTime));
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast("视频错误");
                }
            }
        } else {
            showToast("视频错误");
        }
    }

    /**
     * Sizes the container to the whole screen in landscape, or in portrait to the screen width
     * with a 16:9 height. It then fits the surface inside at the video's aspect ratio. Example: a
     * 1080-pixel-wide portrait screen gives a 1080 by 607 container; a 4:3 video (ratio 1.33) is
     * narrower than 1.78, so the surface becomes 607 high and 810 wide.
     */
    public void setVideoParams(MediaPlayer mPlayer, boolean isLand) {
        ViewGroup.LayoutParams layoutParams = video_lay.getLayoutParams();
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        float width = getResources().getDisplayMetrics().widthPixels;
        float height = (getResources().getDisplayMetrics().widthPixels * 9) / 16f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (isLand) {
            width = getResources().getDisplayMetrics().widthPixels;
            height = getResources().getDisplayMetrics().heightPixels;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            width = getResources().getDisplayMetrics().widthPixels;
            height = (getResources().getDisplayMetrics().widthPixels * 9) / 16f;
        }
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;

        // Holds the video's width divided by its height.
        float videoWidth = (float) mPlayer.getVideoWidth() / mPlayer.getVideoHeight();
        float lvRatio = width / height;
        // A container relatively wider than the video fills its height; otherwise the width is
        // filled and the height follows from the ratio.
        if (lvRatio > videoWidth) {
            params.height = (int) height;
            params.width = (int) (height * videoWidth);
        } else {
            params.width = (int) width;
            params.height = (int) (width / videoWidth);
        }
        video_lay.setLayoutParams(layoutParams);
        surfaceView.setLayoutParams(params);
    }

    /**
     * Reposts itself every 100 ms while mediaPlayer is non-null. Setting the progress calls
     * onProgressChanged with fromUser false, which updates the elapsed label.
     */
    protected Runnable updateThread = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                try {
                    seekbar.setProgress(mediaPlayer.getCurrentPosition());
                } catch (IllegalStateException e) {
                    // The position is unavailable in this state; the last progress is kept.
                }
                // This also runs after a failed position read, so oldsign then keeps the last
                // shown progress.
                oldsign = seekbar.getProgress();
                handler.postDelayed(updateThread, 100);
            }
        }
    };

    //分享
    private void showShare() {
        // Uses videoTitle as text and sUrl as both video link and title link; onShare below
        // changes the title for one platform.
        OnekeyShare oks = new OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();
        oks.setTitle("激励宝");
        // text是分享文本
        oks.setText(videoTitle);
        // The millisecond timestamp makes the image address differ on each share.
        oks.setImageUrl("http://www.media-host.example/description/banner.jpg?timestamp=" + String.valueOf(new Date().getTime()));
        // site是分享此内容的网站名称
        oks.setSite("激励宝");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.app-site.example/");
        LogUtils.e("分享链接", sUrl);
        oks.setVideoUrl(sUrl);
        oks.setTitleUrl(sUrl);
        oks.setShareContentCustomizeCallback(this);
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        // This platform gets the app name, a newline and the video title as its title; others keep
        // the one set in showShare.
        if ("WechatMoments".equals(platform.getName())) {
            paramsToShare.setTitle("激励宝 \n" + videoTitle);
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {

    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {

    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek the player; updates from updateThread arrive with fromUser false
        // and just refresh the label.
        if (fromUser) {
            if (mediaPlayer != null) {
                seekBar.setProgress(progress);
                mediaPlayer.seekTo(progress);
            }
        }
        // Runs in both cases, so time_left follows playback as well as drags.
        time_left.setText(toTime(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    /**
     * The info and completion listeners attach to whichever player object exists at this call.
     */
    private void Listening() {
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    // The loading dialog opened by play closes when the first frame renders, and
                    // the head bar is hidden.
                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:// 真正开始播放
                        if (hintDialog.isShowing()) {
                            hintDialog.dismiss();
                        }
                        if (video_head.getVisibility() == View.VISIBLE) {
                            video_head.setVisibility(View.GONE);
                        }
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        if (!hintDialog.isShowing()) {
                            hintDialog.show();
                        }
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        if (video_head.getVisibility() == View.VISIBLE) {
                            video_head.setVisibility(View.GONE);
                        }
                        hintDialog.dismiss();
                        break;
                    case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                        hintDialog.dismiss();
                        break;
                    default:
                        break;
                }
                // Returning true marks each info event as handled, including those ignored by the
                // default branch.
                return true;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Stores true under a key built from YqApplication.getPhone() in the private
                // "video" preferences, then resets the seek bar and total label and closes the
                // screen.
                SharedPreferences prefs = getSharedPreferences("video", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(YqApplication.getPhone() + "", true);
                // commit writes synchronously, so the flag is stored before finish runs.
                editor.commit();
                seekbar.setProgress(0);
                time_right.setText(toTime(0));
                finish();
            }
        });
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    try {
                        // If the player rejects the holder in its current state, a new MediaPlayer
                        // replaces it and receives the holder.
                        mediaPlayer.setDisplay(holder);
                    } catch (IllegalStateException e) {
                        mediaPlayer = null;
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDisplay(holder);
                    }
                }
                surfaceWidth = surfaceView.getWidth();
                surfaceHeight = surfaceView.getHeight();
                // The response body is not read; success only runs the network check, and failure
                // is ignored.
                new YqApiClient().lodingvideo(new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> returnVo, Response response) {
                        ifIsNetConnect();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });

    }

    /**
     * Divides both video sides by the larger of the two video-to-surface ratios, so the video fits
     * in both directions, keeps its shape and is centred. Example: 640 by 480 in a 1080 by 600
     * surface gives ratios 0.59 and 0.8, and dividing by 0.8 yields about 800 by 600.
     */
    public void changeVideoSize() {
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        //根据视频的属性调整布局参数
        float max = Math.max((float) videoWidth / surfaceWidth, (float) videoHeight
                / surfaceHeight);
        videoWidth = (int) Math.ceil((float) videoWidth / max);
        videoHeight = (int) Math.ceil((float) videoHeight / max);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(videoWidth, videoHeight, Gravity.CENTER);
        surfaceView.setLayoutParams(layoutParams);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The player calls this when the decoded video size becomes known or changes, since init
        // registered this activity as the listener.
        changeVideoSize();
    }

    public Boolean isPlay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Turns milliseconds into a clock string and drops the hours part below one hour. Example:
     * 3725000 ms is 3725 s, so 1 h 2 min 5 s gives "1:02:05"; 65000 ms gives "01:05". Integer
     * division drops leftover milliseconds.
     */
    private String toTime(int time) {
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        // The Formatter appends to mFormatBuilder, so it is emptied first to keep earlier output
        // out of the result.
        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes,
                seconds).toString() : mFormatter.format("%02d:%02d", minutes,
                seconds).toString();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException in states such as idle, so the call is guarded
                // and release still runs.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // The player cannot be stopped in this state; it is still released below.
            }
            mediaPlayer.release();
            // Setting the field to null also ends the updateThread loop, which reposts only while
            // the player is non-null.
            mediaPlayer = null;
        }
        // Cancelling keeps onFinish from touching the views after destruction.
        timer.cancel();
        if (hintDialog != null && hintDialog.isShowing()) {
            hintDialog.dismiss();
        }
        finish();
    }


    /**
     * 找到第一个已连接的网络，若为移动数据则提示正在使用流量播放
     */
    private void ifIsNetConnect() {
        // 1.获得网络管理器
        ConnectivityManager manager = (ConnectivityManager) getSystemService(HelpVideoActivity.CONNECTIVITY_SERVICE);
        if (null != manager) {
            // 2.获得网络状态
            NetworkInfo[] networkInfos = manager.getAllNetworkInfo();
            // 3.判断是否有网络连接
            for (int i = 0; i < networkInfos.length; i++) {
                State state = networkInfos[i].getState();
                int netType = networkInfos[i].getType();
                if (State.CONNECTED == state) {
                    // Type 0 is ConnectivityManager.TYPE_MOBILE.
                    if (netType == 0) {
                        Toast.makeText(this, "正在使用流量播放视频", Toast.LENGTH_SHORT).show();
                    }
                    // Returns at the first connected network whatever its type, so later entries
                    // are never checked.
                    return;
                }
            }
        }
    }
}
