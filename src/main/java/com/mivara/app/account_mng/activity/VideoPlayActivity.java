/*
 * Plays one video in a SurfaceView and reports viewing time when the screen stops. When the
 * surface is created, the server is asked for the video address. On success, the first connected
 * network decides what happens next: on Wi-Fi playback starts at once, and on mobile data a hint
 * with a continue button is shown. Preparation is asynchronous, and onPrepared starts playback,
 * sizes the seek bar in milliseconds and starts a 100 ms progress loop. Taps show the controls,
 * which a five-second countdown hides again. onStop swaps in a fresh player and sends the seconds
 * spent on the screen and the playback position.
 */
package com.mivara.app.account_mng.activity;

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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.ralledor.app.R;

import java.io.IOException;
import java.util.Formatter;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class VideoPlayActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    private SurfaceView surfaceView;
    private MediaPlayer mediaPlayer;
    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this instance, so a
     * later instance is not cleared by an older one.
     */
    public static VideoPlayActivity videoActivity;
    private LinearLayout video_foot, video_head;
    private RelativeLayout video_lay, wifi_hint;
    private ImageView  play, changeland;
    private TextView time_left, time_right;
    private ImageButton amback, amback2;
    private Button continue_play;
    private String mUrl;
    /**
     * Tracks whether the head, foot and centre play button are visible, not whether the video is
     * playing.
     */
    private boolean surfaceViewplay = false;
    /**
     * Duration in milliseconds, set in onPrepared.
     */
    private int allTime;
    /**
     * Static, so it is shared by all instances; it drives updateThread, which onStop removes from
     * it.
     */
    protected static Handler handler = new Handler();
    private int oldsign;
    /**
     * The builder is cleared at the start of each toTime call, so both fields are reused for every
     * label.
     */
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;
    private SeekBar seekbar;
    public Handler handlertime = new Handler();
    /**
     * Seconds since onCreate, counted by runnable and sent as the stay time in onStop; it is never
     * reset, so each report carries the running total.
     */
    private int  recLen=0;
    /**
     * Playback position in milliseconds, captured in onStop just before the player is released.
     */
    private int currenttime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoActivity = this;
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_play);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        init();
        Listening();
        // The counter keeps running while the screen is stopped; only onDestroy removes it.
        handlertime.postDelayed(runnable, 1000);//每1秒执行一次runnable.
    }

    /**
     * Reposts itself every second, so recLen grows by one per second until the callback is
     * removed.
     */
    Runnable   runnable   =   new   Runnable()   {
        @Override
        public   void   run()   {
            // handler自带方法实现定时器
            recLen++;
            handlertime.postDelayed(this, 1000);
        }
    };

    private void init() {
        mediaPlayer = new MediaPlayer();
        amback = (ImageButton) findViewById(R.id.back_btn);
        amback2 = (ImageButton) findViewById(R.id.back_btn2);
        surfaceView = (SurfaceView) findViewById(R.id.animation_surfaceView);
        seekbar = (SeekBar) findViewById(R.id.seekbar);
        continue_play=(Button) findViewById(R.id.continue_play);
        wifi_hint = (RelativeLayout) findViewById(R.id.wifi_hint);
        video_lay = (RelativeLayout) findViewById(R.id.video_lay);
        video_head = (LinearLayout) findViewById(R.id.title_part);
        video_foot = (LinearLayout) findViewById(R.id.video_foot);
        play = (ImageView) findViewById(R.id.center_play_btn);
        changeland = (ImageView) findViewById(R.id.changeland);
        time_left = (TextView) findViewById(R.id.has_played);
        time_right = (TextView) findViewById(R.id.duration);

        // Fits the surface to the full screen width with a 16:9 height. Integer division runs
        // first, so a 1000 px width gives 1000/16 = 62, then 62*9 = 558 px, not 562.
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = this.surfaceView.getLayoutParams();
        lp.width = dm.widthPixels;
        lp.height = lp.width / 16 * 9;
        this.surfaceView.setLayoutParams(lp);

        oldsign = seekbar.getProgress();
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        changeland.setOnClickListener(this);
        play.setOnClickListener(this);
        amback.setOnClickListener(this);
        amback2.setOnClickListener(this);
        continue_play.setOnClickListener(this);
        video_lay.setOnClickListener(this);
        // Stays disabled until onPrepared sets the maximum to the duration, so no seek can happen
        // before the length is known.
        seekbar.setEnabled(false);

        seekbar.setOnSeekBarChangeListener(this);
        surfaceView.setOnClickListener(this);
        surfaceView.getHolder().setKeepScreenOn(true);
        // The surface is created again when the screen returns after onStop. The new player from
        // onStop then gets the display, and the address is fetched again.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                mediaPlayer.setDisplay(surfaceHolder);

                YqApiClient api = new YqApiClient();
                api.lodingvideo(new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> stringReturnVo, Response response) {

                        // Accepted only when the body and its data are non-null and the status
                        // code is 0; anything else only shows a toast.
                        if(stringReturnVo !=null&&stringReturnVo.getData() !=null&&stringReturnVo.getStatusCode() == 0)
                        {
                            mUrl = stringReturnVo.getData();
                            // Playback is not started here; ifIsNetConnect chooses between playing
                            // and showing the mobile-data hint.
                            ifIsNetConnect();
                            Log.i("VCIDEO",mUrl);
                        }else {
                            Toast.makeText(VideoPlayActivity.this,"获取视频失败",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(VideoPlayActivity.this,error.getMessage()+"无网络链接",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_lay:
            case R.id.animation_surfaceView:

                // Each tap flips the controls. Showing them starts the 5 s timer, whose onFinish
                // hides them again. Hiding them by tap does not cancel the timer, whose onFinish
                // then sets the same hidden state.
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
                // The icon shows the next action (play after pausing, pause after starting), with
                // separate drawables for landscape and portrait.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        play.setImageResource(R.drawable.hplay);
                    } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        play.setImageResource(R.drawable.vplay);
                    }
                } else {
                    mediaPlayer.start();
                    if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        play.setImageResource(R.drawable.hpause);
                    } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        play.setImageResource(R.drawable.vpause);
                    }
                }
                break;
            // Requests the opposite orientation. Resizing and icon updates follow in
            // onConfigurationChanged when the new configuration is delivered.
            case R.id.changeland:
                if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    changeland.setImageResource(R.drawable.vall);
                } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    changeland.setImageResource(R.drawable.hall);
                }
                break;
            // The user agrees to play over mobile data, so the hint is hidden and the stored
            // address is played.
            case R.id.continue_play:
                wifi_hint.setVisibility(View.GONE);
                play(mUrl);
                break;
            default:
                break;
        }
    }
    /**
     * reset() returns the player to the idle state, which setDataSource() requires; this also lets
     * the same player be reused after earlier playback. prepareAsync() returns at once; playback
     * starts and the duration in milliseconds is shown in onPrepared(). A null URL only shows a
     * toast.
     */
    private void play(String mUrl) {
        if (mUrl != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(mUrl);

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
    /**
     * The container takes the screen width, and its height is 3/4 of that width (or the full
     * screen height when full screen). The video is then fitted inside it, keeping its aspect
     * ratio. Example: portrait width 1080 gives 810 px height and a ratio of 1.33; a 1920x1080
     * video has ratio 1.78, so the else branch sets 1080 x 607.
     */
    public void setVideoParams(MediaPlayer mp, boolean isFullScreen) {
        //1.布局和surfaceview的布局参数
        ViewGroup.LayoutParams lp = this.video_lay.getLayoutParams();
        ViewGroup.LayoutParams lp1 = this.surfaceView.getLayoutParams();

        //2.布局宽度
        float lpWidth = this.getResources().getDisplayMetrics().widthPixels;
        //3.布局高度
        float lpHeight = this.getResources().getDisplayMetrics().widthPixels  * 12.0f / 16.0f;

        // Cleared first so that returning to portrait leaves full screen; the landscape branch
        // adds the flag back.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if(isFullScreen){
            lpHeight = this.getResources().getDisplayMetrics().heightPixels;
            //设置全屏显示
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        //给上面设置的参数赋值

        lp.width= (int) lpWidth;
        lp.height= (int) lpHeight;

        //4.获取视屏的宽度
        float videoWidth = mp.getVideoWidth();
        //5.获取视频的高度
        float videoHeight = mp.getVideoHeight();

        //视频宽高比
        float videoRatio = videoHeight > 0 ? videoWidth / videoHeight : lpWidth / lpHeight;
        //布局宽高比
        float lpRatio = lpWidth/lpHeight;

        //判断,哪个大按哪个适配
        if (lpRatio > videoRatio) {

            // The container is relatively wider than the video, so the height is filled. Example:
            // landscape 2340x1080 has ratio 2.17 > 1.78, giving 1920 x 1080.
            lp1.height = (int) lpHeight;
            lp1.width = (int) ((lpHeight)*videoRatio);
        } else {

            lp1.width = (int) lpWidth;
            lp1.height = (int) (lpWidth/videoRatio);
        }


        //7.设置布局参数
        this.video_lay.setLayoutParams(lp);
        this.surfaceView.setLayoutParams(lp1);

    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

        // Only user drags seek; progress is in milliseconds because the maximum is the duration.
        // Changes made by updateThread arrive with b false and only refresh the left label.
        if (b && mediaPlayer != null) {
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
     * Listeners belong to one MediaPlayer object, so this must run for every new player; onStop
     * calls it again after creating the replacement.
     */
    private void Listening() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The maximum equals the duration in milliseconds, so seek bar progress maps
                // directly onto seekTo and getCurrentPosition values.
                seekbar.setMax(mediaPlayer.getDuration());
                mediaPlayer.start();
                allTime = mediaPlayer.getDuration();
                time_right.setText(toTime(allTime));
                // Starts the 100 ms progress loop; onStop removes it before the player is
                // released.
                handler.post(updateThread);
                seekbar.setEnabled(true);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showToast("视频错误");
                // Returning true marks the error as handled, so the completion listener is not
                // called and the screen stays open.
                return true;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Stores a true flag in the "video" preferences, keyed by the phone value as a
                // string. Concatenation turns a null phone into the key "null". The activity then
                // closes.
                SharedPreferences video = getSharedPreferences("video", MODE_PRIVATE);
                SharedPreferences.Editor editor = video.edit();
                editor.putBoolean(YqApplication.getPhone()+"",true);
                editor.commit();
                seekbar.setProgress(0);
                time_right.setText(toTime(0));
                finish();
            }
        });
    }

    /**
     * Repeats every 100 ms while mediaPlayer is non-null. onStop() removes it, and onPrepared()
     * posts it again.
     */
    protected Runnable updateThread = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                // Setting progress calls onProgressChanged with b false, which refreshes the
                // elapsed-time label.
                seekbar.setProgress(mediaPlayer.getCurrentPosition());
                oldsign = seekbar.getProgress();
                handler.postDelayed(updateThread, 100);
            }
        }
    };
    /**
     * False both when the player is null and when it is not playing.
     */
    public Boolean isPlay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Formats milliseconds as mm:ss, or h:mm:ss once an hour is reached. Examples: 65000 gives
     * "01:05", and 3725000 gives 3725 s, shown as "1:02:05". The shared formatter makes calls
     * non-reentrant, but the returned String is independent of later calls.
     */
    private String toTime(int time) {

        int totalSeconds = time / 1000;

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
        // Read before release, because a released player can no longer be queried.
        currenttime =mediaPlayer.getCurrentPosition();
        handler.removeCallbacks(updateThread);
        mediaPlayer.release();
        // A fresh player is ready for the surface callback when the screen returns.
        mediaPlayer = new MediaPlayer();
        // The replacement player has the listeners set again, so onPrepared and onCompletion still
        // work after the screen returns.
        Listening();

        YqApiClient api = new YqApiClient();
        EnterpriseInfo info = new EnterpriseInfo();
        // Uses the application phone when it is non-empty, otherwise the account of the stored
        // employee record.
        if(YqApplication.getPhone() !=null &&! YqApplication.getPhone().equals("")) {
            info.setPhone(YqApplication.getPhone());
        }else{
            info.setPhone(DbManager.getInstance().getEmployeeInfo(true).getAccount());
        }
        info.setStayTimes(recLen);
        Log.i("Second",""+currenttime/1000+"+++"+DbManager.getInstance().getEmployeeInfo(true).getAccount());
        // Sent in whole seconds, so 95400 ms is reported as 95.
        info.setLookTime(currenttime/1000);
        // The response is only logged; failure does not affect the screen.
        api.saveTime(info, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                if(stringReturnVo.getStatusCode() == 0){
                    Log.i("MESSAGE",stringReturnVo.getMessage());
                }else {
                    Log.i("MESSAGE",stringReturnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Log.i("MESSAGE",error.getMessage()+"");
            }
        });
    }

    /**
     * onStop() has left a fresh, unprepared player, so stop() can fail here; the failure is only
     * logged and release() below releases that player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                Log.w("MESSAGE", "stop failed", e);
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Cancelled so onFinish cannot touch the views after the activity is destroyed.
        timer.cancel();
        handlertime.removeCallbacks(runnable);
        if (videoActivity == this) {
            videoActivity = null;
        }
        finish();
    }

    /**
     * Runs 5 s with ignored ticks; onFinish hides the controls and resets surfaceViewplay so the
     * next tap shows them.
     */
    private CountDownTimer timer = new CountDownTimer(5000, 1000) {

        @Override
        public void onTick(long l) {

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
     * Only the first connected network in the returned order decides, because the loop breaks
     * after it. Mobile shows the hint and waits for the continue button, Wi-Fi plays at once, and
     * any other type does nothing. With no connected network, or no connectivity service, nothing
     * plays.
     */
    private void ifIsNetConnect() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return;
        }

        NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
        for (int i = 0; i < networkInfo.length; i++) {

            NetworkInfo.State state = networkInfo[i].getState();
            int type = networkInfo[i].getType();

            if (NetworkInfo.State.CONNECTED == state) {

                switch (type) {
                    case ConnectivityManager.TYPE_MOBILE:
                        wifi_hint.setVisibility(View.VISIBLE);

                        break;

                    case ConnectivityManager.TYPE_WIFI:

                        play(mUrl);

                        break;

                }

                break;

            }

        }

    }

}
