/*
 * Plays a video in a SurfaceView with its own tap-to-show controls, a seek bar and an orientation
 * toggle, and reports viewing time to a server. onCreate sets up the window, init wires the views
 * and a surface callback, Listening attaches the player listeners, and a one-second counter
 * starts. When the surface is created, the player gets the display and the API is asked for the
 * video URL. On success, ifIsNetConnect either plays at once or shows a mobile-data hint whose
 * continue button plays. onStop swaps in a fresh player and sends stay and watch seconds, and
 * completion records a flag in preferences and closes the screen.
 */
package com.mivara.app.a.lrf.activity;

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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.entity.UserLoginInfo;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.j256.ormlite.dao.Dao;
import com.ralledor.app.R;

import java.io.IOException;
import java.util.Formatter;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * One instance handles every control's clicks and the seek bar's changes, switching on view id in
 * onClick.
 */
public class VideoPlayActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private MediaPlayer mediaPlayer;
    private SurfaceView surfaceView;
    private SeekBar seekbar;
    /**
     * Static, so every instance of this activity shares it; updateThread is posted and removed on
     * it.
     */
    protected static Handler handler = new Handler();
    private ImageView changeland;
    private ImageButton amback, amback2;
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    private ImageView play;
    private TextView time_left;
    private TextView time_right;
    private int oldsign;
    private LinearLayout video_head, video_foot;
    /**
     * True while the head, foot and centre play controls are shown; taps toggle it, and the
     * countdown timer's onFinish resets it to false.
     */
    private boolean surfaceViewplay = false;
    private Button continue_play;
    private RelativeLayout wifi_hint, video_lay;
    /**
     * Duration in milliseconds, set in onPrepared and shown as the right-hand time text.
     */
    private int allTime;
    /**
     * Playback position in milliseconds, captured in onStop before the player is released, then
     * sent in whole seconds.
     */
    private int currenttime;
    /**
     * Filled from the server response; while it is null, play() only shows an error toast.
     */
    private String mUrl;
    Dao<UserLoginInfo, Integer> userLoginInfoDao;
    public static VideoPlayActivity videoActivity = null;
    UserLoginInfo userLoginInfo;
    public Handler handlertime = new Handler();
    /**
     * Seconds counted since onCreate by runnable, sent as the stay time in onStop.
     */
    private int recLen = 0;
    Runnable runnable = new Runnable() {

        public void run() {
            // handler自带方法实现定时器
            recLen++;
            // Re-posting itself makes it tick once a second; only onDestroy removes it, so the
            // count keeps growing while the activity is stopped.
            handlertime.postDelayed(this, 1000);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 保持屏幕常亮
         */
        videoActivity = this;
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_play);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // init must run before Listening, because Listening sets listeners on the MediaPlayer that
        // init creates.
        configActionBar();
        init();
        Listening();
        // The first tick comes one second after creation, so recLen counts whole seconds.
        handlertime.postDelayed(runnable, 1000);
    }

    private void init() {
        // Created here so the surface callback can attach its display once the surface exists.
        mediaPlayer = new MediaPlayer();
        surfaceView = (SurfaceView)findViewById(R.id.animation_surfaceView);
        seekbar = (SeekBar)findViewById(R.id.seekbar);
        continue_play = (Button)findViewById(R.id.continue_play);
        amback = (ImageButton)findViewById(R.id.back_btn);
        amback2 = (ImageButton)findViewById(R.id.back_btn2);
        wifi_hint = (RelativeLayout)findViewById(R.id.wifi_hint);
        video_lay = (RelativeLayout)findViewById(R.id.video_lay);
        video_head = (LinearLayout)findViewById(R.id.title_part);
        video_foot = (LinearLayout)findViewById(R.id.video_foot);
        play = (ImageView) findViewById(R.id.center_play_btn);
        changeland = (ImageView)findViewById(R.id.changeland);
        time_left = (TextView) findViewById(R.id.has_played);
        time_right = (TextView) findViewById(R.id.duration);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();
        lp.width = dm.widthPixels;
        // The width is divided before multiplying, so it truncates: a 1080-pixel width gives 1080
        // / 16 = 67, times 9 = 603, slightly under the exact 607.5.
        lp.height = (dm.widthPixels / 16) * 9;
        surfaceView.setLayoutParams(lp);
        oldsign = seekbar.getProgress();
        mFormatBuilder = new StringBuilder();
        // The Formatter appends into mFormatBuilder, which is why toTime clears the builder before
        // each call.
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        changeland.setOnClickListener(this);
        play.setOnClickListener(this);
        amback.setOnClickListener(this);
        amback2.setOnClickListener(this);
        continue_play.setOnClickListener(this);
        video_lay.setOnClickListener(this);
        // Kept disabled until onPrepared sets the maximum, so the user cannot seek before a
        // duration is known.
        seekbar.setEnabled(false);
        seekbar.setOnSeekBarChangeListener(this);
        surfaceView.setOnClickListener(this);
        surfaceView.getHolder().setKeepScreenOn(true);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // This runs on each new surface, including after the activity returns, so the
                // display goes to whatever player the field holds then and the URL is requested
                // again.
                mediaPlayer.setDisplay(holder);
                YqApiClient apiClient = new YqApiClient();
                apiClient.lodingvideo(new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> returnVo, Response response) {
                        // Only a non-null body with non-null data and status code 0 counts as
                        // success; anything else shows the failure toast.
                        if (returnVo != null && returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                            mUrl = returnVo.getData();
                            // The network check decides whether playback starts now or waits for
                            // the user's choice on the hint.
                            ifIsNetConnect();
                            Log.i("VCIDEO", mUrl);
                        } else {
                            Toast.makeText(VideoPlayActivity.this, "获取视频失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(VideoPlayActivity.this, error.getMessage() + "无网络链接", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }
        });
    }

    private void configActionBar() {
        ActionBar actionbar = getSupportActionBar();
        actionbar.hide();
    }

    @Override
    public void onClick(View view) {
        // Taps on the container and on the surface share one toggle for the overlay controls.
        switch (view.getId()) {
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
                finish();
                break;
            case R.id.back_btn2:
                finish();
                break;
            case R.id.center_play_btn:
                // The icon is picked by orientation: the h drawables for landscape and the v
                // drawables for portrait, and it shows the action the next tap will do.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        play.setImageResource(R.drawable.hplay);
                    } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        play.setImageResource(R.drawable.vplay);
                    }
                } else {
                    mediaPlayer.start();
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        play.setImageResource(R.drawable.hpause);
                    } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        play.setImageResource(R.drawable.vpause);
                    }
                }
                break;
            case R.id.changeland:
                // The opposite orientation is requested and the toggle icon switched to match it.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    changeland.setImageResource(R.drawable.vall);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    changeland.setImageResource(R.drawable.hall);
                }
                break;
            case R.id.continue_play:
                // The user has chosen to play over mobile data, so the hint is hidden and playback
                // begins.
                wifi_hint.setVisibility(View.GONE);
                play(mUrl);
                break;
            default:
                break;
        }
    }

    private void play(String uri) {
        if (uri != null) {
            try {
                // reset puts the player back in its idle state so setDataSource is allowed even
                // after earlier use; prepareAsync returns at once and onPrepared starts playback.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(uri);
                mediaPlayer.setDisplay(surfaceView.getHolder());
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                showToast("视频错误");
            }
        } else {
            showToast("视频错误");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The video is resized for the new orientation, and the play icon and seek-bar thumb
        // switch to the matching drawable set.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setVideoParams(mediaPlayer, true);
            if (mediaPlayer.isPlaying()) {
                play.setImageResource(R.drawable.hpause);
            } else {
                play.setImageResource(R.drawable.hplay);
            }
            seekbar.setThumb(getResources().getDrawable(R.drawable.hwh));
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setVideoParams(mediaPlayer, false);
            if (mediaPlayer.isPlaying()) {
                play.setImageResource(R.drawable.vpause);
            } else {
                play.setImageResource(R.drawable.vplay);
            }
            seekbar.setThumb(getResources().getDrawable(R.drawable.vwh));
        }
    }

    public void setVideoParams(MediaPlayer mediaPlayer, boolean isLand) {
        ViewGroup.LayoutParams rl_paramters = video_lay.getLayoutParams();
        ViewGroup.LayoutParams sv_paramters = surfaceView.getLayoutParams();
        float screen_widthPixels = getResources().getDisplayMetrics().widthPixels;
        // In portrait the video area is 16:12 of the width, so a 1080-pixel width gives 810;
        // landscape replaces this with the full screen height and turns on fullscreen.
        float screen_heightPixels = (getResources().getDisplayMetrics().widthPixels) * 12.0f / 16.0f;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (isLand) {
            screen_heightPixels = getResources().getDisplayMetrics().heightPixels;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        rl_paramters.width = (int) screen_widthPixels;
        rl_paramters.height = (int) screen_heightPixels;
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        float screen_por = screen_widthPixels / screen_heightPixels;
        // The ratio is a float quotient, so a 1920x1080 video gives 1.78. Before the video size is
        // known, the screen ratio is used.
        float video_por = videoHeight > 0 ? (float) videoWidth / videoHeight : screen_por;
        // The video is fitted inside the area. A 1920x1080 landscape area (1.78) with a 4:3 video
        // (1.33) takes the first branch: height 1080 and width 1440. A 1080x810 portrait area
        // (1.33) with a 16:9 video (1.78) takes the else branch: width 1080 and height 607.
        if (screen_por > video_por) {
            sv_paramters.height = (int) screen_heightPixels;
            sv_paramters.width = (int) (screen_heightPixels * video_por);

        } else {
            sv_paramters.width = (int) screen_widthPixels;
            sv_paramters.height = (int) (screen_widthPixels / video_por);
        }
        video_lay.setLayoutParams(rl_paramters);
        surfaceView.setLayoutParams(sv_paramters);
    }

    protected Runnable updateThread = new Runnable() {
        public void run() {
            // This reschedules itself every 100 ms while mediaPlayer is non-null. onStop removes it,
            // and onPrepared posts it again.
            if (mediaPlayer != null) {
                // Progress values are milliseconds, because onPrepared set the maximum to the
                // duration; this call also fires onProgressChanged with fromUser false, which
                // refreshes the elapsed-time text.
                seekbar.setProgress(mediaPlayer.getCurrentPosition());
                oldsign = seekbar.getProgress();
                handler.postDelayed(updateThread, 100);
            }
        }
    };

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek the player; programmatic updates from the polling loop just
        // update the left time text.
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

    private void Listening() {
        /** 监听进度条变换 */
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // With the maximum set to the duration, seek-bar progress and seekTo both use
                // milliseconds.
                seekbar.setMax(mediaPlayer.getDuration());
                // Polling starts only once the player is prepared, so getCurrentPosition is never
                // read before a source is loaded.
                handler.post(updateThread);
                seekbar.setEnabled(true);
                mediaPlayer.start();
                // The duration is in milliseconds and is read only after preparing has finished.
                allTime = mediaPlayer.getDuration();
                time_right.setText(toTime(allTime));
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showToast("视频错误");
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener for it.
                return true;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Finishing playback stores true in the "video" preferences under the phone number
                // as a string; through string concatenation a null phone becomes the key "null".
                SharedPreferences sharedPreferences = getSharedPreferences("video", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean(YqApplication.getPhone() + "", true);
                // commit writes synchronously, so the flag is saved before finish() closes the
                // activity.
                edit.commit();
                seekbar.setProgress(0);
                time_right.setText(toTime(0));
                finish();
            }
        });
    }

    /**
     * Reports false when there is no player as well as when it is paused or stopped.
     */
    public Boolean isPlay() {
        if (mediaPlayer == null) {
            return false;
        } else if (mediaPlayer.isPlaying()) {
            return true;
        } else
            return false;
    }

    /**
     * 倒计时
     */
    private CountDownTimer timer = new CountDownTimer(5000, 1000) {

        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            video_head.setVisibility(View.GONE);
            video_foot.setVisibility(View.GONE);
            play.setVisibility(View.GONE);
            surfaceViewplay = false;
        }
    };

    /**
     * 播放时间格式化
     */
    private String toTime(int timeMs) {
        // The value is split into whole units: 3,725,000 ms is 3725 s, which gives 1 hour, 2
        // minutes and 5 seconds, shown as "1:02:05"; 65,000 ms has no hours and shows as "01:05".
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // The position must be read before release, because a released player cannot be queried.
        currenttime = mediaPlayer.getCurrentPosition();
        // Polling is removed before release so updateThread does not call getCurrentPosition on a
        // released player.
        handler.removeCallbacks(updateThread);
        mediaPlayer.release();
        // A fresh player is ready for the surface callback when the screen returns.
        mediaPlayer = new MediaPlayer();
        // The new player needs the listeners again; without them, preparing would not set the seek
        // bar or start playback.
        Listening();
        YqApiClient apiClient = new YqApiClient();
        EnterpriseInfo enterpriseInfo = new EnterpriseInfo();
        // The phone number from the application is used when it is non-empty; otherwise the
        // account of the stored employee info is used.
        if (YqApplication.getPhone() != null && !YqApplication.getPhone().equals("")) {
            enterpriseInfo.setPhone(YqApplication.getPhone());
        } else {
            enterpriseInfo.setPhone(DbManager.getInstance().getEmployeeInfo(true).getAccount());
        }
        enterpriseInfo.setStayTimes(recLen);
        Log.i("Second", (currenttime / 1000) + "+++" + DbManager.getInstance().getEmployeeInfo(true).getAccount());
        // The position is sent in whole seconds: 95,800 ms becomes 95.
        enterpriseInfo.setLookTime((currenttime / 1000));
        apiClient.saveTime(enterpriseInfo, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                // Both outcomes are only logged; a failed save does not affect the activity.
                if (stringReturnVo.getStatusCode() == 0) {
                    Log.i("MESSAGE", stringReturnVo.getMessage());
                } else {
                    Log.i("MESSAGE", stringReturnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                Log.i("MESSAGE", retrofitError.getMessage() + "");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After onStop the field holds the fresh player, so this stops and releases whichever
        // player is current.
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
        // The countdown and the one-second counter are stopped so neither keeps running after the
        // activity is destroyed.
        timer.cancel();
        handlertime.removeCallbacks(runnable);
        finish();
    }

    private void ifIsNetConnect() {
        ConnectivityManager connectivityManager = ((ConnectivityManager) (getSystemService(Context.CONNECTIVITY_SERVICE)));
        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            int netType;
            NetworkInfo.State state;
            // Networks are checked in the order the system returns them, and the first connected
            // one decides the result; if none is connected, nothing happens, with neither playback
            // nor the hint.
            for (int i = 0; i < networkInfos.length; i++) {
                state = networkInfos[i].getState();
                netType = networkInfos[i].getType();
                if (NetworkInfo.State.CONNECTED == state) {
                    // 只处理第一个已连接的网络
                    switch (netType) {
                        // On mobile data, playback waits behind the hint until the user presses
                        // continue.
                        case ConnectivityManager.TYPE_MOBILE:
                            wifi_hint.setVisibility(View.VISIBLE);
                            return;
                        case ConnectivityManager.TYPE_WIFI:
                            play(mUrl);
                            return;
                        // Any other connected type returns without playing or showing the hint.
                        default:
                            return;
                    }
                }
            }
        }
    }
}
