/*
 * Shows an intro video in a SurfaceView, framed as a 16:9 box in portrait and as the full screen
 * in landscape, around buttons that open other screens, share the video or call a hotline. init
 * wires the views and asks the server for the video URL, and play resets and prepares the
 * MediaPlayer once that URL arrives. The listeners set in Listening then run playback: they set
 * the seek bar length and duration label, start a loop that counts playing seconds and one that
 * moves the seek bar, and record completion in SharedPreferences. onPause reports the counted
 * seconds and the current position to the server, onStop pauses, and onDestroy stops and releases
 * the player and cancels the timers.
 */
package com.mivara.app.account_mng.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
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

import androidx.core.app.ActivityCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.mivara.app.account_mng.pay.PaymentOrderListActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.ralledor.app.R;

import java.io.IOException;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Serves as the click listener for every button and for the video area, as the share customizing
 * callback, and as the seek bar listener, so each of these events arrives here.
 */
public class ExperienceVideoActivity extends BaseActivity implements View.OnClickListener, ShareContentCustomizeCallback, SeekBar.OnSeekBarChangeListener {

    private Button btn_open;
    private Button btn_operation;
    private RelativeLayout video_lay;
    private LinearLayout button_exper;
    private TextView hot_line;

    private ImageButton amback;
    private ImageButton amback2;
    private ImageView changeland;
    private Button continue_play;
    private SurfaceView surfaceView;
    private MediaPlayer mediaPlayer;
    private ImageView play;//中间的播放
    private ImageView foot_img, look_img;
    private ImageView watch;
    //进度条
    private SeekBar seekbar;
    private LinearLayout video_foot;
    private LinearLayout video_head;
    //已播放时间和总时长
    private TextView time_left, time_right;
    //网络判断
    private RelativeLayout wifi_hint;
    private View rlTitle;

    /**
     * Holds the seek bar's last progress, copied in init and again on each 100 ms updateThread
     * tick.
     */
    private int oldsign;

    /**
     * Holds the "ORDER" value read in configActionBar on each resume, so it is set before any
     * click can reach the order case in onClick.
     */
    private String order;

    /**
     * Comes from the intent and defaults to false; when true the back key pauses and finishes at
     * once, otherwise it asks first through exitShow.
     */
    private boolean isToMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_experience_video);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        init();
        Listening();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings back the overlay image on each resume; while it is visible, taps on the video
        // area do not toggle the controls.
        foot_img.setVisibility(View.VISIBLE);
        configActionBar();
    }

    private String url = "https://www.app-site.example/upload/video/intro.mp4";
    /**
     * True while the header, footer and center play button are shown; a tap toggles it, and the
     * five-second timer sets it back to false.
     */
    private boolean surfaceViewplay = false;
    /**
     * Holds the "phone" intent extra; only the value "1" keeps btn_operation visible and sends the
     * title back button to the exit dialog.
     */
    private String ph = "";


    private void init() {
        // getStringExtra gives null when the extra is absent, which is why every test on ph checks
        // for null first.
        ph = getIntent().getStringExtra("phone");
        isToMain = getIntent().getBooleanExtra("isToMain", false);
        btn_open = (Button) findViewById(R.id.btn_open);
        btn_operation = (Button) findViewById(R.id.btn_operation);
        video_lay = (RelativeLayout) findViewById(R.id.video_lay);
        button_exper = (LinearLayout) findViewById(R.id.button_exper);
        hot_line = (TextView) findViewById(R.id.hot_line);
        loading_tv = (TextView) findViewById(R.id.loading_tv);
        isFullScreen(video_lay);
        btn_open.setOnClickListener(this);
        btn_operation.setOnClickListener(this);
        hot_line.setOnClickListener(this);
        mediaPlayer = new MediaPlayer();
        surfaceView = (SurfaceView) findViewById(R.id.animation_surfaceView);
        seekbar = (SeekBar) findViewById(R.id.seekbar);
        continue_play = (Button) findViewById(R.id.continue_play);
        amback = (ImageButton) findViewById(R.id.back_btn);
        wifi_hint = (RelativeLayout) findViewById(R.id.wifi_hint);

        video_head = (LinearLayout) findViewById(R.id.title_part);
        video_foot = (LinearLayout) findViewById(R.id.video_foot);
        play = (ImageView) findViewById(R.id.center_play_btn);
        changeland = (ImageView) findViewById(R.id.changeland);
        foot_img = (ImageView) findViewById(R.id.foot_img);
        time_left = (TextView) findViewById(R.id.has_played);
        time_right = (TextView) findViewById(R.id.duration);

        // A null ph or any value other than "1" hides the operation button.
        if(!(ph!=null && ph.equals("1"))){
            btn_operation.setVisibility(View.GONE);
        }
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        params.width = metrics.widthPixels;
        // The division is integer, so the height is rounded down before it is multiplied: a
        // 1080-pixel width gives 1080 / 16 = 67, and 67 * 9 = 603.
        params.height = metrics.widthPixels / 16 * 9;
        surfaceView.setLayoutParams(params);
        oldsign = seekbar.getProgress();
        // The Formatter writes into mFormatBuilder, which toTime empties on every call, so the two
        // are reused for each time label.
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        changeland.setOnClickListener(this);
        play.setOnClickListener(this);
        foot_img.setOnClickListener(this);
        amback.setOnClickListener(this);
        continue_play.setOnClickListener(this);
        video_lay.setOnClickListener(this);
        seekbar.setEnabled(false);//视频准备好之前禁止拖动进度条
        seekbar.setOnSeekBarChangeListener(this);
        surfaceView.setOnClickListener(this);
        surfaceView.getHolder().setKeepScreenOn(true);
        // If the player rejects setDisplay with IllegalStateException, it is swapped for a new
        // MediaPlayer and the holder is attached to that one.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.setDisplay(holder);
                    } catch (IllegalStateException e) {
                        mediaPlayer = null;
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDisplay(holder);
                    }
                }

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
        YqApiClient client = new YqApiClient();
        // Playback starts only when the reply has data and status code 0; any other reply, or a
        // failed request, ends in a toast and nothing is played. Retrofit delivers this callback
        // later on the main thread, so Listening has already attached the listeners.
        client.lodingvideo(new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo != null && returnVo.getData() != null && returnVo.getStatusCode() == 0) {
                    mUrl = returnVo.getData();
                    Log.i("VCIDEO", mUrl);
                    ifIsNetConnect();
                } else {
                    Toast.makeText(ExperienceVideoActivity.this, "获取视频失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(ExperienceVideoActivity.this, error.getMessage() + "无网络链接", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Set by the video request's success callback, then used by play and as the share link; it
     * stays null until that request succeeds.
     */
    private String mUrl;

    /**
     * Shown while the player reports buffering, and hidden when buffering ends or the player is
     * prepared.
     */
    private TextView loading_tv;

    /**
     * Runs on every resume, so an "ORDER" value changed on another screen is picked up on return.
     */
    private  void configActionBar() {
        TextView tv_zw = (TextView) findViewById(R.id.msgActionBarLabTitle);
        rlTitle = findViewById(R.id.rl_title);
        isFullScreen(rlTitle);
        tv_zw.setText(R.string.title_mmtyzh);
        findViewById(R.id.msgActionBarOrder).setOnClickListener(this);
        findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
        findViewById(R.id.msgActionBarShare).setOnClickListener(this);
        order = YqApplication.getInstance().spUtilPhone.getString("ORDER", "");
        // Only "2" shows the badge, and nothing here hides it again once it is shown.
        if (order.equals("2")) {
            findViewById(R.id.score_msg_number).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The cases that open a screen, a dialog or the share sheet also pause the player, so the
        // video does not keep playing behind them.
        switch (v.getId()) {
            case R.id.msgActionBarOrder:
                // An order value of "1" opens sign-up, and any other value, including the empty
                // default, opens the order list.
                if (order.equals("1")) {
                    startActivity(new Intent(this, SignUpActivity.class));
                } else {
                    startActivity(new Intent(this, PaymentOrderListActivity.class));
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play.setImageResource(R.drawable.vplay);
                }
                break;
            case R.id.msgActionBarBoxBack:
                if(ph!=null && ph.equals("1")){
                    exitShow();
                }else{
                    finish();
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                break;
            case R.id.msgActionBarShare:
                showShare();
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play.setImageResource(R.drawable.vplay);
                }
                break;
            case R.id.back_btn2:
            case R.id.back_btn:
                // Forces portrait; the layout change happens in onConfigurationChanged.
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                changeland.setImageResource(R.drawable.vall);
                break;
            case R.id.video_lay:
            case R.id.animation_surfaceView:
                // Taps toggle the controls only after the overlay image has been dismissed.
                // Showing them starts the timer, which hides them again after five seconds.
                if (foot_img.getVisibility() == View.GONE) {
                    //显示下面的暂停与进度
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
                }
                break;
            case R.id.continue_play:
                wifi_hint.setVisibility(View.GONE);
                mediaPlayer.start();
                break;
            case R.id.changeland:
                // Asks for the other orientation and swaps the button icon, while the views are
                // rearranged in onConfigurationChanged.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    changeland.setImageResource(R.drawable.vall);
                    amback.setVisibility(View.GONE);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    changeland.setImageResource(R.drawable.hall);
                    amback.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.center_play_btn:
                // Toggles playback; the icon shows vplay while paused and vpause while playing.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play.setImageResource(R.drawable.vplay);
                } else {
                    //播放
                    mediaPlayer.start();
                    play.setImageResource(R.drawable.vpause);
                }
                break;
            case R.id.foot_img:
                // Dismissing the overlay also starts playback, and it stays hidden until the next
                // onResume.
                foot_img.setVisibility(View.GONE);
                mediaPlayer.start();
                break;
            case R.id.btn_open:
                startActivity(new Intent(this, CollectionActivity.class));
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play.setImageResource(R.drawable.vplay);
                }
                break;
            case R.id.btn_operation:
                // The operation button and the hotline text both open the same call dialog.
                show();
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play.setImageResource(R.drawable.vplay);
                }
                break;
            case R.id.hot_line:
                show();
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play.setImageResource(R.drawable.vplay);
                }
                break;
        }
    }

    /**
     * 分享
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();
        oks.setTitle("激励宝");
        oks.setText("如何使用积分制轻松解决团队管理难题");
        // The current time in milliseconds is added as a query value, so each share uses a
        // different image URL.
        oks.setImageUrl("http://www.app-site.example/description/banner.jpg?timestamp=" + String.valueOf(new Date().getTime()));
        // Both the link and the title link are mUrl, which is null if the video URL has not
        // arrived yet.
        oks.setUrl(mUrl);
        oks.setSite("激励宝");
        oks.setSiteUrl("https://www.app-site.example/");
        oks.setTitleUrl(mUrl);
        oks.setShareContentCustomizeCallback(this);
        oks.show(this);
    }

    /**
     * Left empty, so every platform gets the same content as set in showShare.
     */
    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

    }

    public void show() {
        // Confirming closes the dialog and places the call only if CALL_PHONE is already granted.
        // Without that permission it shows a toast, and no runtime request is made here.
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("温馨提示");
        alertDialog.setMessage("确定拨打400客服电话吗？");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (isCall()) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                    if (ActivityCompat.checkSelfPermission(ExperienceVideoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
                } else {
                    Toast.makeText(ExperienceVideoActivity.this, "需要您打开允许拨打电话权限！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        alertDialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 监听回退方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this returns false without calling super, so the default back handling
        // never runs, and the screen closes only through finish, either here or from the exit
        // dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isToMain) {
                exitShow();
            } else {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exitShow() {
        // Confirming finishes the activity and cancelling just closes the dialog. The player is
        // not paused here, because onStop pauses it as the screen goes away.
        final AlertDialog alertDialog = new AlertDialog(this);
        alertDialog.setTitle("温馨提示");
        alertDialog.setMessage("确定返回到登录界面？");
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });
        alertDialog.setNegativeButton("取消", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    private void play(String videoUri) {
        if (videoUri != null) {
            if (mediaPlayer != null) {
                try {
                    // reset puts the player back to idle, which setDataSource needs if a source
                    // was set before; the display is then attached again.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(videoUri);
                    mediaPlayer.setDisplay(surfaceView.getHolder());
                    // prepareAsync returns at once; the duration is read in onPrepared. An
                    // IOException logs and shows an error message.
                    mediaPlayer.prepareAsync();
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
     * 横竖屏幕切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the title bar, the buttons and the hotline and fills the screen with the
        // video; portrait brings them back in the 16:9 box. In both cases the play icon follows
        // isPlaying and the seek bar thumb is swapped.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rlTitle.setVisibility(View.GONE);
            button_exper.setVisibility(View.GONE);
            hot_line.setVisibility(View.GONE);
            setVideoParams(mediaPlayer, true);
            if (mediaPlayer.isPlaying()) {
                play.setImageResource(R.drawable.vpause);
            } else {
                play.setImageResource(R.drawable.vplay);
            }
            changeland.setImageResource(R.drawable.hall);
            seekbar.setThumb(getResources().getDrawable(R.drawable.hwh));
            amback.setVisibility(View.VISIBLE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            rlTitle.setVisibility(View.VISIBLE);
            button_exper.setVisibility(View.VISIBLE);
            hot_line.setVisibility(View.VISIBLE);
            setVideoParams(mediaPlayer, false);
            if (mediaPlayer.isPlaying()) {
                play.setImageResource(R.drawable.vpause);
            } else {
                play.setImageResource(R.drawable.vplay);
            }
            changeland.setImageResource(R.drawable.vall);
            seekbar.setThumb(getResources().getDrawable(R.drawable.vwh));
            amback.setVisibility(View.GONE);
        }
    }

    /***
     * true: fill screen
     * false: 16:9 box at screen width
     */
    public void setVideoParams(MediaPlayer player, boolean fullScreen) {
        ViewGroup.LayoutParams params1 = video_lay.getLayoutParams();
        ViewGroup.LayoutParams params2 = surfaceView.getLayoutParams();
        float widthPixel = this.getResources().getDisplayMetrics().widthPixels;
        // Computed in float, so a 1080-pixel width gives 607.5 here, unlike the integer sizing in
        // init.
        float heightPixel = this.getResources().getDisplayMetrics().widthPixels * 9.0f / 16.0f;
        // The fullscreen flag is cleared first and added back only for full screen, so portrait
        // always leaves full screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (fullScreen) {
            heightPixel = this.getResources().getDisplayMetrics().heightPixels;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        params1.width = (int) widthPixel;
        params1.height = (int) heightPixel;
        // Holds the video's width over height, or 0 while the video size is not yet known.
        float widthRadio = player.getVideoHeight() == 0 ? 0 : (float) player.getVideoWidth() / player.getVideoHeight();
        // This is the box's own width over height, about 1.78 for the 16:9 box. The surface fits
        // inside the box at the video's ratio; before the video is loaded it fills the box.
        float heightRadio = widthPixel / (heightPixel * 1.0f);
        // Example box 1080 by 607.5 (ratio 1.78): a 4:3 video (1.33) takes the first branch, with
        // height 607 and width 1.33 * 607.5, about 810. A 2:1 video takes the second, with width
        // 1080 and height 540. In landscape at 2340 by 1080 (2.17), a 16:9 video becomes 1920 by
        // 1080.
        if (heightRadio > widthRadio) {
            params2.height = (int) heightPixel;
            params2.width = (int) ((widthRadio > 0 ? widthRadio : heightRadio) * heightPixel);
        } else {
            params2.width = (int) widthPixel;
            params2.height = (int) (widthPixel / widthRadio);
        }
        video_lay.setLayoutParams(params1);
        surfaceView.setLayoutParams(params2);
    }

    private String toTime(int time) {
        // Turns milliseconds into "mm:ss", or "h:mm:ss" from one hour on: 65000 gives 01:05 and
        // 3725000 gives 1:02:05. It reuses the shared builder, so it is called only from the main
        // thread.
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        mFormatBuilder.setLength(0);
        return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : mFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The seek bar's maximum is the duration, so progress is in milliseconds and a drag seeks
        // straight to it. Changes made by updateThread are not from the user and only move the
        // label.
        if (fromUser && mediaPlayer != null) {
            seekBar.setProgress(progress);
            mediaPlayer.seekTo(progress);
        }
        time_left.setText(toTime(progress));
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void Listening() {
        // Returning true marks the buffering info as handled; the loading label follows the
        // buffering start and end events.
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        loading_tv.setVisibility(View.VISIBLE);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        loading_tv.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });
        // Preparation starts the one-second counting loop and the 100 ms seek bar loop, sets the
        // bar length to the duration in milliseconds, and enables dragging. It does not start
        // playback; that waits for the overlay image or the play button.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //开启定时器
                handlertime.postDelayed(runnable, 1000);
                //缓冲消失
                loading_tv.setVisibility(View.GONE);
                //设置进度条长度
                seekbar.setMax(mediaPlayer.getDuration());
                allTime = mediaPlayer.getDuration();
                time_right.setText(toTime(allTime));
                handler.post(updateThread);
                seekbar.setEnabled(true);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showToast("视频错误");
                return true;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Marks the video as watched under the phone value in the "video" preferences, and
                // commit writes it synchronously.
                SharedPreferences.Editor spVideos = getSharedPreferences("video", MODE_PRIVATE).edit();
                spVideos.putBoolean("" + YqApplication.getPhone(), true);
                spVideos.commit();
                // After completion the bar goes back to the start and the elapsed label shows
                // 00:00.
                seekbar.setProgress(0);
                time_left.setText(toTime(0));
            }
        });
    }

    /**
     * 播放获取到的视频地址
     */
    private void ifIsNetConnect() {
        // Only hands mUrl to play.
        play(mUrl);
    }

    /**
     * 调用是否有拨打电话权限
     */
    public Boolean isCall() {
        boolean result = false;
        // Checks CALL_PHONE for this package through the PackageManager, so it reports only
        // whether the permission is granted.
        if (getPackageManager().checkPermission("android.permission.CALL_PHONE", getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            result = true;
        }
        return result;
    }

    /**
     * 是否在播放
     */
    public Boolean isPlay() {
        // Returns false when there is no player.
        Boolean result = false;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                result = true;
            }
        }
        return result;
    }


    /**
     * 记录播放视频的一些参数
     */
    private int allTime;
    /**
     * Counts seconds in which the player was playing. It is never reset, so each onPause reports
     * the total since the activity was created.
     */
    private int recLen = 0;

    //设置一个自增长的数
    public Handler handlertime = new Handler();
    /**
     * Reposts itself every second whether or not the video plays, adding one only on ticks that
     * find it playing, so the count is in whole ticks. onDestroy removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //每隔一秒判断视频是否播放，如果播放就进入即value++
            if (mediaPlayer.isPlaying()) {
                recLen++;
            }
            handlertime.postDelayed(this, 1000);
        }
    };
    /**
     * Runs for five seconds with unused ticks, then hides the controls and clears surfaceViewplay.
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
     * The handler is static and shared by all instances. updateThread reposts every 100 ms while a
     * player exists, and the null set by onDestroy ends the loop at its next run.
     */
    protected static Handler handler = new Handler();
    protected Runnable updateThread = new Runnable() {
        public void run() {
            if (mediaPlayer != null) {
                try {
                    // Moves the bar to the position in milliseconds, which matches the bar length
                    // set from the duration.
                    seekbar.setProgress(mediaPlayer.getCurrentPosition());
                } catch (IllegalStateException e) {
                    // The position cannot be read in this state; the bar keeps its last value.
                }
                oldsign = seekbar.getProgress();
                handler.postDelayed(updateThread, 100);
            }
        }
    };
    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;

    /**
     * Holds the playback position in milliseconds, read at pause.
     */
    private int currenttime;

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause sends the phone value from spUtilPhone, the running recLen and the position
        // in whole seconds, so 125400 ms is sent as 125. The reply and any failure are ignored.
        currenttime = mediaPlayer.getCurrentPosition();
        YqApiClient client = new YqApiClient();
        EnterpriseInfo info = new EnterpriseInfo();
        info.setPhone(YqApplication.getInstance().spUtilPhone.getString("PHONE", ""));
        info.setStayTimes(recLen);
        Log.i("Second", recLen + "+++++" + currenttime / 1000 + "+++" + YqApplication.getInstance().spUtilPhone.getString("PHONE", ""));
        info.setLookTime(currenttime / 1000);
        client.saveTime(info, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                stringReturnVo.getStatusCode();
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
        Log.i("MESSAGE", "onStop+++++");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses on leaving the screen. If the player throws IllegalStateException, it is replaced
        // by a new one that is idle and not playing.
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play.setImageResource(R.drawable.vplay);
                }
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            }
        }
    }

    /**
     * 销毁资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop can throw when the player never reached a state that allows it; the error is logged
        // and release still runs. Clearing the field then ends the updateThread loop.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                Log.w("MESSAGE", "stop failed", e);
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        timer.cancel();
        handlertime.removeCallbacks(runnable);

        Log.i("MESSAGE", "onDestroy+++++");
    }
}
