/*
 * Plays a help video, whose address comes from the launching intent, on a SurfaceView with its own
 * overlay controls, and lets the user share it. onCreate shows a loading dialog, binds the views
 * and registers the player and surface callbacks. When the surface is created, a server call is
 * made; on success the network type is checked, and play() prepares the player asynchronously. The
 * OnPreparedListener starts playback, sets the seek bar range to the duration and posts
 * updateThread, which refreshes the bar through the shared static handler. onStop releases and
 * nulls the player, and surfaceCreated builds a new one when the surface returns.
 */
package com.mivara.app.a.help;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.ActionBar;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.mivara.app.a.lrf.activity.VideoPlayActivity;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.UserLoginInfo;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.widgets.LoadingDialog;
import com.j256.ormlite.dao.Dao;
import com.ralledor.app.R;

import java.io.IOException;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HelpVideoActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ShareContentCustomizeCallback, PlatformActionListener, MediaPlayer.OnVideoSizeChangedListener {

    private RelativeLayout wifi_hint;

    private Button continue_play;

    private RelativeLayout video_lay;

    private RelativeLayout video_head;

    private MediaPlayer mediaPlayer;

    private ProgressBar loading;

    private ImageButton amback, amback2;

    private ImageButton share_btn;

    private ImageView changeland;

    private LinearLayout video_foot;

    private ImageView play;

    private TextView time_left;

    private TextView time_right;

    private int surfaceWidth;

    private int surfaceHeight;

    private SurfaceView surfaceView;

    private LoadingDialog loadingDialog;

    private SeekBar seekbar;

    private int allTime;

    private boolean surfaceViewplay = false;

    private StringBuilder mFormatBuilder;

    private Formatter mFormatter;

    private String mUrl;

    private String sUrl;

    private TextView title;

    private String videoTitle;

    UserLoginInfo userLoginInfo;

    Dao<UserLoginInfo, Integer> userLoginInfoDao;

    public static VideoPlayActivity videoActivity;

    /**
     * Hides the header, footer and centre play button 5000 ms after start() is called, and clears
     * surfaceViewplay so the next tap on the video shows the overlay again; onTick does nothing.
     */
    private CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            video_head.setVisibility(View.GONE);
            video_foot.setVisibility(View.GONE);
            play.setVisibility(View.GONE);
            surfaceViewplay = false;
        }
    };

    /**
     * Static, so every instance of this activity shares it; updateThread is posted here in
     * onPrepared and removed in onStop.
     */
    protected static Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_KEEP_SCREEN_ON keeps the display awake while the video plays, together with
        // setKeepScreenOn on the surface holder in init.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_help_video_play);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loadingDialog = new LoadingDialog(this);
        // The dialog stays up until onPrepared, the player error listener, the server failure
        // callback or a setDataSource IOException dismisses it; buffering events show it again.
        loadingDialog.show();
        configActionBar();
        init();
        Listening();
    }

    /**
     * Binds the views and reads three intent extras: "url" is the address that is played, "surl"
     * is the address used when sharing, and "title" fills the header text and the share text.
     */
    private void init() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnVideoSizeChangedListener(HelpVideoActivity.this);
        surfaceView = (SurfaceView) findViewById(R.id.animation_surfaceView);
        seekbar = (SeekBar) findViewById(R.id.seekbar);
        continue_play = (Button) findViewById(R.id.continue_play);
        amback = (ImageButton) findViewById(R.id.back_btn);
        share_btn = (ImageButton) findViewById(R.id.share_btn);
        amback2 = (ImageButton) findViewById(R.id.back_btn2);
        wifi_hint = (RelativeLayout) findViewById(R.id.wifi_hint);
        video_lay = (RelativeLayout) findViewById(R.id.video_lay);
        video_head = (RelativeLayout) findViewById(R.id.title_part);
        video_foot = (LinearLayout) findViewById(R.id.video_foot);
        play = (ImageView) findViewById(R.id.center_play_btn);
        changeland = (ImageView) findViewById(R.id.changeland);
        time_left = (TextView) findViewById(R.id.has_played);
        time_right = (TextView) findViewById(R.id.duration);
        title = (TextView) findViewById(com.necer.ncalendar.R.id.title);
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
        // Kept disabled until onPrepared sets the bar's max to the duration, so the user cannot
        // seek before the length in milliseconds is known.
        seekbar.setEnabled(false);
        seekbar.setOnSeekBarChangeListener(this);
        surfaceView.setOnClickListener(this);
        surfaceView.getHolder().setKeepScreenOn(true);
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.hide();
    }

    @Override
    public void onClick(View v) {
        // The video area and the surface both toggle the overlay; the timer is started only when
        // the overlay is shown, and hiding it by tap does not cancel the timer.
        switch (v.getId()) {
            case R.id.video_lay:
            case R.id.animation_surfaceView:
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
                // Only landscape and portrait are handled; any other orientation value leaves the
                // request and the icon unchanged.
                if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    changeland.setImageResource(R.drawable.vall);

                } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    changeland.setImageResource(R.drawable.hall);
                }
                break;
            // Plays mUrl directly, without the server call or the network check that
            // surfaceCreated goes through.
            case R.id.continue_play:
                wifi_hint.setVisibility(View.GONE);
                play(mUrl);
                break;
            case R.id.share_btn:
                // Pausing before the share dialog opens keeps the video from running behind it;
                // the icon is switched so the centre button resumes it.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play.setImageResource(R.drawable.vplay);
                }
                showShare();
                break;
        }
    }


    /**
     * A null uri only shows the error toast and starts nothing. reset() returns the player to the
     * idle state, so a new data source can be set even if the player was already prepared or
     * playing.
     */
    private void play(String uri) {
        if (uri != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(uri);
                mediaPlayer.setDisplay(surfaceView.getHolder());
                // prepareAsync returns at once; onPrepared starts playback when the source is
                // ready.
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                loadingDialog.dismiss();
                showToast("视频错误");
            }
        } else {
            showToast("视频错误");
        }
    }

    /**
     * Makes the container as wide as the screen and 16:9 tall, or full screen height when
     * is_fullscreen, then fits the surface inside it at the video's aspect ratio. For example, a
     * 1080-pixel-wide screen gives a 1080 x 607 box; a 640 x 480 video (ratio 1.333) is narrower
     * than the box (1.778), so the surface becomes 607 high and 810 wide.
     */
    public void setVideoParams(MediaPlayer mp, boolean is_fullscreen) {
        ViewGroup.LayoutParams rl_paramters = video_lay.getLayoutParams();
        ViewGroup.LayoutParams sv_paramters = surfaceView.getLayoutParams();

        float screen_widthPixels = getResources().getDisplayMetrics().widthPixels;
        float screen_heightPixels = getResources().getDisplayMetrics().widthPixels * 9F / 16f;
        // The fullscreen window flag is cleared first and added back only in fullscreen mode, so
        // calling this with false leaves fullscreen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (is_fullscreen) {
            screen_heightPixels = getResources().getDisplayMetrics().heightPixels;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        rl_paramters.width = (int) screen_widthPixels;
        rl_paramters.height = (int) screen_heightPixels;

        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();

        float video_por = (float) videoWidth / videoHeight;
        float screen_por = screen_widthPixels / screen_heightPixels;

        // If the box is wider than the video, the height limits the size; otherwise the width
        // does. A 1280 x 720 video in a 1080 x 607.5 box has equal ratios and takes the else
        // branch: 1080 wide, 607 high.
        if (screen_por > video_por) {
            sv_paramters.height = (int) (screen_heightPixels);
            sv_paramters.width = (int) (screen_heightPixels * video_por);
        } else {
            sv_paramters.width = (int) screen_widthPixels;
            sv_paramters.height = (int) (screen_widthPixels / video_por);
        }
        video_lay.setLayoutParams(rl_paramters);
        surfaceView.setLayoutParams(sv_paramters);
    }



    /**
     * Builds the one-key share dialog with the classic theme and SSO turned off during
     * authorization; sUrl is both the shared video link and the title link, and this activity is
     * set as the content customizer so onShare can change the parameters for each platform.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();
        oks.setTitle("团队激励宝");
        oks.setText(videoTitle);
        oks.setImageUrl("http://img.sample-team.example/description/banner.jpg");
        oks.setSite("团队激励宝");
        oks.setSiteUrl("http://www.sample-team.example/");
        oks.setVideoUrl(sUrl);
        oks.setTitleUrl(sUrl);
        oks.setShareContentCustomizeCallback(this);
        oks.show(this);
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

        // Only the WechatMoments platform gets a different title: the app name, a line break, then
        // the video title; all other platforms keep the title set in showShare.
        if ("WechatMoments".equals(platform.getName())) {
            String s = "团队激励宝 \n"+videoTitle;
            paramsToShare.setTitle(s);
        }

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }


    /**
     * The player reports the decoded video size here, which triggers a refit of the surface.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        changeVideoSize();
    }

    /**
     * 修改mSurfaceView的大小，以全屏
     */
    public void changeVideoSize() {
        // The larger of the two video-to-surface ratios is the scale factor, so dividing both
        // sides by it fits the video inside the surface without changing its aspect. For a 1280 x
        // 720 video on a 1080 x 608 surface the ratios are 1.185 and 1.184, and the result is 1080
        // x 608 after rounding up. surfaceWidth and surfaceHeight are the values captured in
        // surfaceCreated.
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        //按视频宽高与surfaceView宽高计算放大倍数值
        float max = Math.max((float) videoWidth / (float) surfaceWidth, (float) videoHeight / (float) surfaceHeight);

        //视频宽高分别/最大倍数值 计算出放大后的视频尺寸
        videoWidth = (int) Math.ceil((float) videoWidth / max);
        videoHeight = (int) Math.ceil((float) videoHeight / max);

        //无法直接设置视频尺寸，将计算出的视频尺寸设置到surfaceView 让视频自动填充。
        surfaceView.setLayoutParams(new FrameLayout.LayoutParams(videoWidth, videoHeight, Gravity.CENTER));
    }


    /**
     * Returns false when the player is null, as it is after onStop, as well as when it is paused
     * or not yet prepared.
     */
    public Boolean isPlay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return true;
        } else
            return false;
    }

    /**
     * Turns milliseconds into "mm:ss", or "h:mm:ss" when there is at least an hour: 65000 gives
     * "01:05" and 3725000 gives "1:02:05". The builder is cleared first because the Formatter
     * appends to it on every call.
     */
    private String toTime(int time) {

        int totalSeconds = time / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress units are milliseconds, because onPrepared sets the max to the duration, so a
        // user drag seeks straight to that position. Updates from updateThread are not fromUser
        // and only refresh the elapsed-time label.
        if (fromUser && mediaPlayer != null) {
            seekBar.setProgress(progress);
            mediaPlayer.seekTo(progress);
        }
        time_left.setText(toTime(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The player listeners are set before the surface callback, because surfaceCreated can start
     * the server call that leads to prepareAsync and onPrepared.
     */
    private void Listening() {
        setPlayerListeners();
        addSurfaceCallback();
    }

    /**
     * Listeners belong to a single MediaPlayer instance, so this is called again whenever
     * surfaceCreated replaces the player. Returning true from onError marks the error as handled,
     * so the player does not go on to call the completion listener.
     */
    private void setPlayerListeners() {
        mediaPlayer.setOnVideoSizeChangedListener(HelpVideoActivity.this);
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                loadingDialog.dismiss();
                showToast("视频错误");
                return true;
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Only the buffering start and end events toggle the loading dialog; other info
                // codes are ignored.
                switch (what) {

                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:

                        loadingDialog.show();

                         break;

                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:

                        loadingDialog.dismiss();

                        break;

                }
                return true;

            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                loadingDialog.dismiss();
                mediaPlayer.start();
                play.setImageResource(R.drawable.vpause);
                // The duration, in milliseconds, sets both the right-hand label and the seek bar
                // range, and the bar is enabled only after this.
                allTime = mediaPlayer.getDuration();
                time_right.setText(toTime(allTime));
                seekbar.setMax(mediaPlayer.getDuration());
                handler.post(updateThread);
                seekbar.setEnabled(true);
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reaching the end stores true under the user's phone number, turned into a string
                // key, in the private "video" preferences; commit() writes it synchronously before
                // the screen closes.
                SharedPreferences sharedPreferences = getSharedPreferences("video", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("" + YqApplication.getPhone(), true);
                edit.commit();
                seekbar.setProgress(0);
                time_right.setText(toTime(0));
                finish();
            }
        });
    }

    private void addSurfaceCallback() {
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Reattaches the display to the existing player. If the player rejects setDisplay
                // with IllegalStateException, it is replaced with a fresh one that gets the
                // listeners again.
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.setDisplay(holder);
                    } catch (IllegalStateException e) {
                        mediaPlayer = null;
                        mediaPlayer = new MediaPlayer();
                        setPlayerListeners();
                        mediaPlayer.setDisplay(holder);
                    }
                } else {
                    // onStop released the previous player, so a new one is set up on return.
                    mediaPlayer = new MediaPlayer();
                    setPlayerListeners();
                    mediaPlayer.setDisplay(holder);
                }
                // The surface size is recorded here for changeVideoSize; surfaceChanged is empty,
                // so later size changes are not recorded.
                surfaceWidth = surfaceView.getWidth();
                surfaceHeight = surfaceView.getHeight();
                YqApiClient yqApiClient = new YqApiClient();
                // Playback starts only from this server callback's success path. On failure
                // nothing is played; the loading dialog is closed and an error is shown.
                yqApiClient.lodingvideo(new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> stringReturnVo, Response response) {
                        ifIsNetConnect();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        loadingDialog.dismiss();
                        showToast("视频错误");
                    }
                });

            }

            // Left empty; size and format changes after creation are not handled.
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });

    }


    

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(updateThread);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The player is normally already null here because onStop ran first. Cancelling the timer
        // keeps onFinish from changing views after the activity is destroyed.
        super.onDestroy();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        timer.cancel();
        finish();
    }

    protected Runnable updateThread = new Runnable() {

        @Override
        public void run() {
            // Setting the progress calls onProgressChanged with fromUser false, which updates the
            // elapsed-time label.
            if (mediaPlayer != null) {
                try {
                    seekbar.setProgress(mediaPlayer.getCurrentPosition());
                } catch (IllegalStateException e) {
                    mediaPlayer = null;
                    mediaPlayer = new MediaPlayer();
                    seekbar.setProgress(mediaPlayer.getCurrentPosition());
                }
                oldsign = seekbar.getProgress();
                // The bar is refreshed every 100 ms. The loop stops when mediaPlayer is null at
                // the time of the check, or when onStop removes it.
                handler.postDelayed(updateThread, 100);
            }

        }
    };

    private int oldsign;
    /**
     * Goes through all network entries, and the first one in the CONNECTED state decides. Mobile
     * (type 0) shows a toast that mobile data is in use and then plays; Wi-Fi (type 1) plays
     * without a toast; any other connected type ends the loop without playing. If no entry is
     * connected, nothing is played and the loading dialog stays shown.
     */
    private void ifIsNetConnect() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            for (int i = 0; i < networkInfos.length; i++) {
                NetworkInfo.State state = networkInfos[i].getState();
                int netType = networkInfos[i].getType();
                if (NetworkInfo.State.CONNECTED == state) {
                    switch (netType) {
                        case 0:
                            Toast.makeText(this,"正在使用流量播放视频",Toast.LENGTH_SHORT).show();
                            play(mUrl);
                            break;
                        case 1:
                            play(mUrl);
                            break;
                    }
                    break;
                }
            }
        }

    }
}
