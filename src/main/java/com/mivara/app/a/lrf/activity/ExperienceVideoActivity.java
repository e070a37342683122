/*
 * Plays an introductory video in a 16:9 SurfaceView, with a tap-to-show control overlay, a seek
 * bar, an orientation toggle and action-bar entries for ordering, sharing and calling a hotline.
 * onCreate wires the views and a SurfaceHolder callback, then asks YqApiClient for the video
 * address; on success ifIsNetConnect checks the first connected network and calls play, which
 * prepares the shared MediaPlayer asynchronously. The listeners registered in Listening take over
 * from there: onPrepared enables the seek bar, starts the 100 ms progress refresh and starts the
 * once-per-second watch counter. onPause reports watched seconds and the playback position to the
 * server, onStop pauses, and onDestroy releases the player and stops the timers.
 */
package com.mivara.app.a.lrf.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.mivara.app.a.lrf.pay.PaymentOrderListActivity;
import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.entity.UserLoginInfo;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.mivara.app.a.yiqi.widgets.AlertDialog;
import com.mivara.app.a.yiqi.widgets.HintDialog;
import com.j256.ormlite.dao.Dao;
import com.ralledor.app.R;

import java.io.IOException;
import java.util.Formatter;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Acts as its own click, share-customization and seek-bar listener, so every control's behavior is
 * chosen by view id in onClick.
 */
public class ExperienceVideoActivity extends BaseActivity implements
        View.OnClickListener, ShareContentCustomizeCallback,
        SeekBar.OnSeekBarChangeListener {

    private String url = "http://www.vendor.example/upload/video/intro.mp4";

    private SurfaceView surfaceView;
    private ImageView play, foot_img, changeland;
    private ImageView look_img;
    private ImageView watch;
    private SeekBar seekbar;
    private MediaPlayer mediaPlayer;
    private TextView time_left, time_right, loading_tv;
    /**
     * Static, so one Handler is shared by every instance of this activity; updateThread is posted
     * on it and keeps re-posting itself.
     */
    protected static Handler handler = new Handler();
    /**
     * Mirrors the seek bar's progress in milliseconds; it is set once in init and again after each
     * refresh tick.
     */
    private int oldsign;
    /**
     * True while the head bar, foot bar and center play button are shown; taps on the video flip
     * it, and the countdown timer resets it to false.
     */
    private boolean surfaceViewplay = false;
    /**
     * Playback position in milliseconds, captured in onPause and reported to the server as whole
     * seconds.
     */
    private int currenttime;
    /**
     * Video duration in milliseconds, filled in by onPrepared.
     */
    private int allTime;
    private RelativeLayout video_lay, wifi_hint;
    private LinearLayout video_foot;
    private LinearLayout video_head;
    private Button continue_play;
    private ImageButton amback;
    private ImageButton amback2;
    private HintDialog hintDialog;
    UserLoginInfo userLoginInfo;
    Dao<UserLoginInfo, Integer> userLoginInfoDao;
    /** 格式化时间 */
    private StringBuilder mFormatBuilder;
    /** 格式化时间 */
    private Formatter mFormatter;
    ActionBar actionbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持屏幕常亮
        setContentView(R.layout.activity_experience_video);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        LayoutInflater.from(this).inflate(R.layout.loading_lay, null);

        // init must run before Listening, because Listening registers callbacks on the MediaPlayer
        // that init creates.
        init();
        Listening();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The start overlay is shown again on every resume, so playback restarts only after the
        // user taps it. The action bar is rebuilt here as well, which re-reads the ORDER
        // preference each time.
        foot_img.setVisibility(View.VISIBLE);
        configActionBar();
    }

    /**
     * Video address returned by the server. It stays null until lodingvideo succeeds and is used
     * both for playback and as the shared link.
     */
    private String mUrl;

    private Button btn_open, btn_operation;
    private LinearLayout button_exper;
    private TextView hot_line;

    /**
     * Value of the "phone" extra; it may be null when the extra is absent.
     */
    private String ph = "";

    public static VideoPlayActivity videoActivity;

    private void init() {

        ph = getIntent().getStringExtra("phone");
        Log.i("VCIDEO", ph + "++++");

        btn_open = (Button) findViewById(R.id.btn_open);
        btn_operation = (Button) findViewById(R.id.btn_operation);

        video_lay = (RelativeLayout) findViewById(R.id.video_lay);
        button_exper = (LinearLayout) findViewById(R.id.button_exper);

        hot_line = (TextView) findViewById(R.id.hot_line);

        loading_tv = (TextView) findViewById(R.id.loading_tv);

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

        // Only when the extra equals "1" does the operations button stay visible; null or any
        // other value hides it.
        if (ph != null && ph.equals("1")) {

        } else {
            btn_operation.setVisibility(View.GONE);
        }


        // 调整surfaceView的高度和宽度，使得视频能够完全显示出来（视频居中显示，比较美观）
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = surfaceView.getLayoutParams();
        lp.width = dm.widthPixels;
        // Integer division happens before the multiply: a width of 1080 gives 1080 / 16 = 67, then
        // 67 * 9 = 603, slightly under the exact 607.5.
        lp.height = dm.widthPixels / 16 * 9;
        surfaceView.setLayoutParams(lp);
        oldsign = seekbar.getProgress();

        /** 格式化时间 */
        mFormatBuilder = new StringBuilder();
        /** 格式化时间 */
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

        changeland.setOnClickListener(this);
        play.setOnClickListener(this);
        foot_img.setOnClickListener(this);
        amback.setOnClickListener(this);
        continue_play.setOnClickListener(this);
        video_lay.setOnClickListener(this);
        // Stays disabled until onPrepared, so the user cannot seek before the duration and the
        // seek bar's maximum are known.
        seekbar.setEnabled(false);
        seekbar.setOnSeekBarChangeListener(this);
        surfaceView.setOnClickListener(this);
        // 让SurfaceView也创建一个回调函数
        surfaceView.getHolder().setKeepScreenOn(true);
        // The surface may be created again, for example after the activity comes back to the
        // foreground, so the display is rebound each time.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // 当SurfaceView加载完成后，将holder绑定到MediaPlayer上面
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.setDisplay(holder);
                    } catch (IllegalStateException e) {
                        // The replacement is a fresh player: the listeners set in Listening and
                        // any data source are not carried over to it.
                        mediaPlayer = null;
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDisplay(holder);
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width,
                    int height) {
            }
        });

        final YqApiClient apiClient = new YqApiClient();
        // The callback runs after onCreate returns; playback can only begin from here, via
        // ifIsNetConnect.
        apiClient.lodingvideo(new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                // Playback needs a non-null body, non-null data and status code 0; any other case
                // shows the same failure toast. A duration of 0 is Toast.LENGTH_SHORT.
                if (stringReturnVo != null && stringReturnVo.getData() != null) {

                    if(stringReturnVo.getStatusCode() == 0){
                        mUrl = stringReturnVo.getData();
                        Log.i("VCIDEO", mUrl);
                        ifIsNetConnect();
                    } else {
                        Toast.makeText(ExperienceVideoActivity.this,"获取视频失败",0).show();
                    }

                } else {
                    Toast.makeText(ExperienceVideoActivity.this,"获取视频失败",0).show();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // The toast shows Retrofit's error message followed by a no-network note.
                Toast.makeText(ExperienceVideoActivity.this, retrofitError.getMessage() + "无网络链接", 0).show();
            }
        });
    }

    /**
     * Called from onResume, so actionbar is already set by the time onConfigurationChanged uses it
     * for hide and show.
     */
    private void configActionBar() {
        actionbar = getSupportActionBar();
        // 自定义标题显示View
        actionbar.setDisplayShowCustomEnabled(true);
        // 隐藏图标
        actionbar.setDisplayShowHomeEnabled(false);
        // 隐藏标题
        actionbar.setDisplayShowTitleEnabled(false);

        actionbar.setCustomView(R.layout.action_bar_double);

        TextView tv_title = (TextView) actionbar.getCustomView().findViewById(
                R.id.msgActionBarLabTitle);
        tv_title.setText("模拟体验账号");

        actionbar.getCustomView().findViewById(R.id.msgActionBarOrder)
                .setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack)
                .setOnClickListener(this);
        actionbar.getCustomView().findViewById(R.id.msgActionBarShare)
                .setOnClickListener(this);

        // The ORDER preference drives two things: "2" shows the badge here, and onClick uses "1"
        // to choose the sign-up screen. The empty-string default matches neither value.
        order = YqApplication.getInstance().spUtilPhone.getString(
                "ORDER", "");

        if (order.equals("2")) {
            actionbar.getCustomView().findViewById(R.id.score_msg_number)
                    .setVisibility(View.VISIBLE);
        }

    }

    /**
     * Read in onClick, so it must be set by configActionBar before the order button can be tapped;
     * onResume guarantees this.
     */
    private String order;

    @Override
    public void onClick(View v) {
        // Handles both the layout's views and the action bar's custom views, matching on view id.
        switch (v.getId()) {
            case R.id.video_lay:
            case R.id.animation_surfaceView:
                // Taps toggle the overlay only after foot_img has been hidden, which happens once
                // the user starts playback through it.
                if (foot_img.getVisibility() == View.GONE) {
                    if (surfaceViewplay) {
                        // 如果控制栏显示，则隐藏
                        video_head.setVisibility(View.GONE);
                        video_foot.setVisibility(View.GONE);
                        play.setVisibility(View.GONE);
                        surfaceViewplay = false;
                    } else {
                        // 如果控制栏隐藏，则显示并开始倒计时自动隐藏
                        video_head.setVisibility(View.VISIBLE);
                        video_foot.setVisibility(View.VISIBLE);
                        play.setVisibility(View.VISIBLE);
                        surfaceViewplay = true;
                        // Starts the five-second countdown whose onFinish hides the overlay again
                        // and clears surfaceViewplay.
                        timer.start();
                    }
                }
                break;

            case R.id.back_btn:
            case R.id.back_btn2:
                // Forces portrait and resets the orientation icon to the portrait image.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                changeland.setImageResource(R.drawable.vall);
                break;
            case R.id.center_play_btn:
                // The icon shows the action of the next tap: vplay while paused, vpause while
                // playing.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play.setImageResource(R.drawable.vplay);
                } else {
                    mediaPlayer.start();
                    play.setImageResource(R.drawable.vpause);
                }
                break;
            case R.id.changeland:
                // The request is chosen from the current configuration, so each tap flips between
                // landscape and portrait; amback is visible only in landscape.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    changeland.setImageResource(R.drawable.vall);
                    amback.setVisibility(View.GONE);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    changeland.setImageResource(R.drawable.hall);
                    amback.setVisibility(View.VISIBLE);
                }
                break;
            // Closes the mobile-data notice that ifIsNetConnect showed and starts playback.
            case R.id.continue_play:
                wifi_hint.setVisibility(View.GONE);
                mediaPlayer.start();
                break;
            // The first start of playback. Hiding foot_img is also what lets taps on the video
            // toggle the overlay.
            case R.id.foot_img:
                foot_img.setVisibility(View.GONE);
                mediaPlayer.start();
                break;
            // Both the hotline text and the operations button open the same call dialog and pause
            // a running video.
            case R.id.hot_line:
                show();
                if(mediaPlayer.isPlaying()){
                    mediaPlayer.pause();
                    play.setImageResource(R.drawable.vplay);
                }
                break;
            case R.id.btn_operation:

                show();
                if(mediaPlayer.isPlaying()){
                    mediaPlayer.pause();
                    play.setImageResource(R.drawable.vplay);
                }
                break;
            case R.id.btn_open:
                Intent intent = new Intent(ExperienceVideoActivity.this,
                        CollectionActivity.class);
                startActivity(intent);
                if(mediaPlayer.isPlaying()){
                    mediaPlayer.pause();
                    play.setImageResource(R.drawable.vplay);
                }
                break;
            case R.id.msgActionBarBoxBack:
                // With phone "1" the user must confirm before leaving; otherwise the activity
                // finishes at once. A running video is paused either way.
                if (ph != null && ph.equals("1")) {
                    exitShow();
                } else {
                    finish();
                }

                if(mediaPlayer.isPlaying()){
                    mediaPlayer.pause();
                }

                break;
            case R.id.msgActionBarOrder:
                // "1" opens the sign-up screen; any other value, including the empty default,
                // opens the payment order list.
                if (order.equals("1")) {
                    Intent intent1 = new Intent(ExperienceVideoActivity.this,
                            SignUpActivity.class);
                    startActivity(intent1);
                } else {
                    Intent intent2 = new Intent(ExperienceVideoActivity.this,
                            PaymentOrderListActivity.class);
                    startActivity(intent2);
                }

                if(mediaPlayer.isPlaying()){
                    mediaPlayer.pause();
                    play.setImageResource(R.drawable.vplay);
                }

                break;
            case R.id.msgActionBarShare:
                showShare();
                if(mediaPlayer.isPlaying()){
                    mediaPlayer.pause();
                    play.setImageResource(R.drawable.vplay);
                }
                break;
        }
    }


    /**
     * Builds a ShareSDK one-key share sheet in its classic theme with fixed title, text, image and
     * site. This activity is registered as the customize callback.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 分享标题
        oks.setTitle("团队激励宝");
        // 分享文本
        oks.setText("如何使用积分制轻松解决团队管理难题");
        oks.setImageUrl("http://www.vendor.example/description/banner.jpg");
        // mUrl is null until the server has answered, so a share started before then carries no
        // link.
        oks.setUrl(mUrl);
        // 分享此内容的网站名称
        oks.setSite("团队激励宝");
        // 分享此内容的网站地址
        oks.setSiteUrl("http://www.vendor-site.example/");
        oks.setTitleUrl(mUrl);
        oks.setShareContentCustomizeCallback(this);
        // 启动分享GUI
        oks.show(ExperienceVideoActivity.this);
    }


    /**
     * Leaves every platform's parameters exactly as showShare set them.
     */
    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
    }

    /**
     * Builds a confirm/cancel dialog. Confirm places the call only if isCall reports CALL_PHONE as
     * granted; otherwise it shows a toast asking for that permission.
     */
    public void show() {
        // 提示
        final AlertDialog alertDialog = new AlertDialog(ExperienceVideoActivity.this);
        alertDialog.setTitle("温馨提示");
        alertDialog.setMessage("确定拨打400客服电话吗？");
        alertDialog.setPositiveButton("确定", true,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();

                        // ACTION_CALL dials directly without showing the dialer, which is why the
                        // permission is checked first.
                        if (isCall()) {
                            Intent phoneIntent = new Intent("android.intent.action.CALL",
                                    Uri.parse("tel:" + "4000000000"));
                            //启动
                            startActivity(phoneIntent);
                        } else {
                            Toast.makeText(ExperienceVideoActivity.this,
                                    "需要您打开允许拨打电话权限！", 0).show();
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

    // 按手机系统的返回键时，弹出返回登录界面的确认框
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back skips super.onKeyDown and opens exitShow instead; all other keys keep the default
        // handling.
        boolean result;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exitShow();
                result = false;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * Only the confirm button finishes the activity; cancel just closes the dialog.
     */
    public void exitShow() {

        // 提示
        final AlertDialog alertDialog = new AlertDialog(ExperienceVideoActivity.this);
        alertDialog.setTitle("温馨提示");
        alertDialog.setMessage("确定返回到登录界面？");
        alertDialog.setPositiveButton("确定", true,
                new View.OnClickListener() {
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

    // 使用surfaceView来播放视频
    private void play(String  uri) {
        // The player is null only after onDestroy released it, so a late server reply does nothing
        // then.
        if (mediaPlayer == null) {
            return;
        }
        if (uri != null) {
            // reset returns the player to the idle state, so setDataSource is allowed even if it
            // was used before. prepareAsync returns at once, and playback does not start on
            // preparation; only a later start call, from foot_img, continue_play or the center
            // button, plays it.
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(uri);
                mediaPlayer.setDisplay(surfaceView.getHolder());// 将视频与SurfaceHolder绑定
                mediaPlayer.prepareAsync();// 为播放做准备
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            showToast("视频错误");
        }
    }

    /**
     * Landscape hides the action bar, buttons and hotline and sizes the video to the full screen;
     * portrait restores them. The play icon and the seek-bar thumb are reset to match the current
     * state.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            actionbar.hide();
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
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
            actionbar.show();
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

    // 根据mediaPlayer的宽高等参数，重新设置视频的布局
    public void setVideoParams(MediaPlayer mediaPlayer, boolean isLand) {
        // The display metrics already reflect the new orientation, so the width is the width for
        // that orientation.
        ViewGroup.LayoutParams rl_paramters = video_lay.getLayoutParams();
        ViewGroup.LayoutParams sv_paramters = surfaceView.getLayoutParams();
        float screen_widthPixels = getResources().getDisplayMetrics().widthPixels;// 屏幕的宽度尺寸(横屏和竖屏的宽度是不一样的，格式化为按照宽度竖屏时变化)
        // In portrait the parent is not full screen but a 16:9 band: width 1080 gives 607.5,
        // stored as 607 by the int cast.
        float screen_heightPixels = getResources().getDisplayMetrics().widthPixels * 9f / 16f;// 屏幕的高度尺寸（默认按照16:9的比例）
        // Cleared first so that portrait always leaves full screen; landscape adds the flag back
        // below.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 清除全屏幕标识
        if (isLand) {
            screen_heightPixels = getResources().getDisplayMetrics().heightPixels;// 横屏时，屏幕的高度尺寸
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏幕标识
        }
        rl_paramters.width = (int) screen_widthPixels;
        rl_paramters.height = (int) screen_heightPixels;// 父布局设置为全屏
        int videoWidth = mediaPlayer.getVideoWidth();// 获取视频宽度
        int videoHeight = mediaPlayer.getVideoHeight();// 获取视频高度
        // 视频比例（视频尚未加载时高度为0）
        float video_por = videoHeight == 0 ? 0 : (float) videoWidth / videoHeight;
        float screen_por = screen_widthPixels / screen_heightPixels;// 屏幕比例
        // In a portrait 1080x607.5 band, a 4:3 video (1.333) is narrower than the band's 1.778, so
        // it takes the full 607 px height and 810 px width. A 16:9 video ties and takes the else
        // branch, giving 1080 wide by 607 high.
        if (screen_por > video_por) {
            sv_paramters.height = (int) screen_heightPixels;
            sv_paramters.width = (int) (screen_heightPixels * (video_por > 0 ? video_por : screen_por));
        } else {
            // Both branches fit the surface inside video_lay at the video's ratio. Before the video
            // is loaded video_por is 0 and the surface fills video_lay. Example: a 16:9 video in a
            // 2340x1080 parent gives 1080 high and about 1920 wide.
            sv_paramters.width = (int) screen_widthPixels;
            sv_paramters.height = (int) (screen_widthPixels / video_por);
        }
        video_lay.setLayoutParams(rl_paramters);
        surfaceView.setLayoutParams(sv_paramters);
    }

    /**
     * Progress is in milliseconds because onPrepared sets the maximum to the duration. Only user
     * drags seek the player; refresh ticks only update the elapsed label.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        if (fromUser) {
            if (mediaPlayer != null) {// 当SeekBar的状态为“用户改变”时，使mediaPlayer与其一致
                seekBar.setProgress(progress);
                mediaPlayer.seekTo(progress);
            }
        }
        time_left.setText(toTime(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    // 监听缓冲、准备完成和播放结束
    private void Listening() {
        // Registers every callback on the MediaPlayer created in init; a player replaced later by
        // one of the catch blocks does not get these listeners.
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Shows the loading text while the stream buffers. Returning true marks every info
                // event as handled.
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:// 开始缓冲
                        loading_tv.setVisibility(View.VISIBLE);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END: // 缓冲结束
                        loading_tv.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });
        // 视频准备完成时
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // runnable re-posts itself every second on handlertime until onDestroy removes it.
                handlertime.postDelayed(runnable, 1000);

                loading_tv.setVisibility(View.GONE);
                // Seek bar maximum, seek position and labels all share one unit, milliseconds, so
                // toTime and seekTo can take progress values directly.
                allTime = mediaPlayer.getDuration();
                time_right.setText(toTime(allTime));
                seekbar.setMax(mediaPlayer.getDuration());
                handler.post(updateThread);
                seekbar.setEnabled(true);// 当视频准备完成后，SeekBar可以拖动了
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener for it.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showToast("视频错误");
                return true;
            }
        });

        // Marks the video as watched in the "video" preferences. The key is the phone value
        // concatenated to an empty string, so a null phone becomes the key "null".
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // 记录当前用户已看完视频

                SharedPreferences mPrefs = getSharedPreferences("video",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = mPrefs.edit();
                edit.putBoolean("" + YqApplication.getPhone(), true);
                edit.commit();

                seekbar.setProgress(0);
                // toTime(0) gives "00:00", which replaces the duration label after playback ends.
                time_right.setText(toTime(0));
            }
        });
    }

    /**
     * Asks PackageManager whether this package holds CALL_PHONE and boxes the answer.
     */
    public Boolean isCall() {
        if (getPackageManager().checkPermission(Manifest.permission.CALL_PHONE,
                getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    public Boolean isPlay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return true;
        } else {
            return false;
        }
    }

    // 每隔0.1秒更新一次进度条
    protected Runnable updateThread = new Runnable() {
        // Runs every 100 ms while a player exists. Once onDestroy sets mediaPlayer to null, the
        // next tick stops re-posting and the chain ends.
        public void run() {
            if (mediaPlayer != null) {
                try {
                    seekbar.setProgress(mediaPlayer.getCurrentPosition());
                } catch (IllegalStateException e) {
                    // A fresh player reports position 0, so the seek bar jumps back to the start.
                    mediaPlayer = null;
                    mediaPlayer = new MediaPlayer();
                    seekbar.setProgress(mediaPlayer.getCurrentPosition());
                }

                oldsign = seekbar.getProgress();// 记录之前的播放时间
                handler.postDelayed(updateThread, 100);// 每隔0.1秒发送给handler一次更新UI界面的请求
            }
        }
    };

    /**
     * Converts milliseconds to text: 65,000 gives 65 s and "01:05"; 3,725,000 gives 1 h 2 min 5 s
     * and "1:02:05". Hours are not wrapped.
     */
    private String toTime(int time) {
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // The Formatter appends to the shared builder, so it must be cleared or each result would
        // carry all earlier ones.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds)
                    .toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    public Handler handlertime = new Handler();
    /**
     * Seconds counted while the video was playing. It is never reset, so each onPause reports the
     * running total for this activity instance.
     */
    private int recLen = 0;
    // 每秒统计一次播放时长
    Runnable runnable = new Runnable() {
        // Counts a second only while isPlaying is true, then re-posts itself whether or not it
        // counted.
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                recLen++;
            }
            handlertime.postDelayed(this, 1000);
        }
    };

    /**
     * Runs on every pause, including before another screen opens, so the server can receive
     * several reports for one viewing. The response is ignored.
     */
    @Override
    protected void onPause() {
        super.onPause();

        currenttime = mediaPlayer.getCurrentPosition();
        YqApiClient apiClient = new YqApiClient();
        EnterpriseInfo enterpriseInfo = new EnterpriseInfo();
        enterpriseInfo.setPhone(YqApplication.getInstance().spUtilPhone.getString("PHONE", ""));
        enterpriseInfo.setStayTimes(recLen);
        Log.i("Second", recLen + "+++++" + currenttime / 1000 + "+++" + YqApplication.getInstance().spUtilPhone.getString("PHONE", ""));
        // Integer division truncates: a position of 61,500 ms is reported as 61.
        enterpriseInfo.setLookTime(currenttime / 1000);
        apiClient.saveTime(enterpriseInfo, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                if (stringReturnVo.getStatusCode() == 0) {
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {

            }
        });
        Log.i("MESSAGE", "onStop+++++");
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Pausing rather than stopping keeps the prepared stream, so start can resume it from the
        // same position.
        if (mediaPlayer != null) {
            // 如果视频正在播放则停止
            try {
                if (mediaPlayer.isPlaying()) {
                    // A paused player can be started again directly. In this
                    // class play() is called only from ifIsNetConnect.
                    mediaPlayer.pause();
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
     * Stops and releases the player, then nulls it so updateThread stops re-posting. It also
     * cancels the overlay timer and removes the watch counter so they no longer touch views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mediaPlayer != null) {// 停止播放并释放播放器
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
                mediaPlayer.stop();
            }
            // release frees the decoder and surface resources; the player cannot be used again
            // after this.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        timer.cancel();
        handlertime.removeCallbacks(runnable);

        Log.i("MESSAGE", "onDestroy+++++");
    }

    // 判断wifi网络,是否显示"正在使用非WiFi网络播放视频"
    private void ifIsNetConnect() {

        // Only the first network reported as CONNECTED decides. With no connected network, nothing
        // is played and no message appears.
        ConnectivityManager connManager = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo[] networkInfos = connManager.getAllNetworkInfo();
            for (int i = 0; i < networkInfos.length; i++) {
                NetworkInfo.State state = networkInfos[i].getState();
                int netType = networkInfos[i].getType();
                // Wi-Fi starts preparing directly. Mobile data also prepares, but shows a notice
                // whose continue button starts playback. Any other connected type returns without
                // playing.
                if (NetworkInfo.State.CONNECTED == state) {
                    switch (netType) {
                        case ConnectivityManager.TYPE_WIFI:
                            play(mUrl);
                            break;

                        case ConnectivityManager.TYPE_MOBILE:
                            wifi_hint.setVisibility(View.VISIBLE);
                            play(mUrl);
                            break;
                    }
                    return;
                }
            }
        }
    }

    // 5秒后自动隐藏播放控制栏
    private CountDownTimer timer = new CountDownTimer(5000, 1000) {
        // Counts down 5000 ms with 1000 ms ticks; the ticks are ignored and only completion
        // matters.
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
}
