/*
 * A shared base activity that subclasses extend to get common screen setup and helpers. At
 * creation it lays the window under a transparent status bar and into display cutouts, records a
 * header inset for notched screens, arms a shake detector and warns when there is no network. A
 * shake that passes every filter in the listener opens a dialog, plays a sound and vibrates; the
 * dialog's buttons open a help topic chosen from the top activity's package, the help center home
 * or feedback, or disable shaking through a server call. A second flow shows a thumbnail of a
 * captured image in an overlay window: it slides in, counts down through mHandler, then slides out
 * and reports the path to the DhTools callback, unless a tap opens the image viewer, whose result
 * comes back through onActivityResult. Alongside these are warning and loading dialogs, keyboard
 * helpers, network-error mapping and clearing of the stored login data.
 */
package com.mivara.app.yiqi.base;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.mivara.app.help_center.activity.HelpCenterHomeActivity;
import com.mivara.app.help_center.activity.HelpContentActivity;
import com.mivara.app.help_center.dialog.CloseShakeDialog;
import com.mivara.app.help_center.dialog.ShakeDialog;
import com.mivara.app.home.part_mine.activity.SettingFeedbackActivity;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.part_login.LoginActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.dhcam.FloatWindowsService;
import com.mivara.app.yiqi.dhcam.ShowImgViewActivity;
import com.mivara.app.yiqi.dhcam.WaterMaskUtil;
import com.mivara.app.yiqi.utils.DBHelper;
import com.mivara.app.yiqi.utils.SPUtil;
import com.mivara.app.yiqi.utils.ShakeUtils;
import com.mivara.app.yiqi.utils.SwitchFullScreenUtils;
import com.mivara.app.yiqi.utils.nicevideoplayer.NiceVideoPlayerManager;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.HintDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.mivara.app.yiqi.widgets.WarningDialog;
import com.j256.ormlite.dao.Dao;
import com.ralledor.app.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 基类Activity
 */
public class BaseActivityNew extends AppCompatActivity {
    /**
     * Built on the first showCloseDialog call and reused afterwards; its "是" handler also
     * dismisses shakeDialog.
     */
    private CloseShakeDialog closeDialog;

    /**
     * Set once in switchModle during onCreate; public so subclasses can read it after
     * super.onCreate returns.
     */
    public boolean hasNotchScreen;

    /**
     * Top inset in pixels for notched screens, taken from SwitchFullScreenUtils.getHeight; it
     * stays 0 without a notch, and 0 makes isFullScreen and isFullScreenLL return without changing
     * anything.
     */
    public int headHeight = 0;
    /**
     * Stored by startTopView and run by startService once overlay permission is known to be
     * present.
     */
    IcallBack icallBack;
    /**
     * Stays null for the two activities excluded in initShake, which is why onStart and onStop
     * check it before use.
     */
    private ShakeUtils mShakeUtils;
    private ShakeDialog shakeDialog;
    private Vibrator mVibrator = null;
    /**
     * Released before each new create in toShake, so repeated shakes do not leave earlier players
     * holding audio resources.
     */
    private MediaPlayer mediaPlayer;
    private GestureDetector mGestureDetector;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;
    /**
     * Receives the image path either when the overlay slides out on its own (animateOut(true)) or
     * when the viewer opened by a tap returns code 990.
     */
    private DhTools.ICallBack dhiCallBack;
    private int mScreenDensity;
    /**
     * Filled in showClpWindows; the width is the starting offset animateIn uses to place the
     * overlay fully off the left edge.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Path from the latest showClpWindows call, reported to dhiCallBack when the overlay is
     * dismissed by the countdown.
     */
    private String clpImgPath = "";
    private HintDialog hintDialog;
    /**
     * The overlay view currently added to mWindowManager; each showClpWindows call removes the
     * previous one and inflates a new one.
     */
    private View mFloatView;
    /**
     * Seconds left before the overlay dismisses itself; animateIn resets it to 5 when its slide
     * finishes.
     */
    private int timeout = 5;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so these messages may touch views. Message 0 is the countdown tick and message 1
     * makes the overlay visible.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Trace after animateIn posts the first tick at 100 ms: ticks at 100, 1100, 2100
                // and 3100 ms take timeout from 5 down to 1 and each repost another tick 1 s
                // later; the tick at 4100 ms takes it to 0 and starts the slide-out.
                case 0:
                    //每隔一段时间执行行为
                    if (timeout > 0) {
                        timeout--;
                        if (timeout > 0) {
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        } else {
                            // Drops any queued make-visible message so it cannot show the view
                            // again while it slides out and is removed.
                            mHandler.removeMessages(1);
                            // Passing true makes the slide-out report clpImgPath to dhiCallBack
                            // after the view is removed.
                            animateOut(true);
                        }
                    } else {
                        // Covers a tick that arrives when timeout is already 0 or below: it
                        // dismisses at once instead of counting further.
                        mHandler.removeMessages(1);
                        animateOut(true);
                    }
                    break;
                case 1:
                    mFloatView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * One dialog shared by all four showWarning overloads, so whichever overload creates it fixes
     * its title, and a warning requested while one is showing is dropped.
     */
    private WarningDialog warningDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the window exists before its flags and attributes are
        // changed here.
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_FULLSCREEN lets content draw under the status bar and LAYOUT_STABLE keeps the
            // insets steady as bars change, which is why title views need the headHeight margin
            // from isFullScreen.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        //竖直状态下，延伸到刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // SHORT_EDGES lets the window extend into a cutout on the short edges of the screen,
            // the top edge in portrait.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // Runs during super.onCreate of a subclass, so headHeight is already set when the subclass
        // calls isFullScreen after inflating its layout.
        switchModle();
        initShake();

        //网络检测
        checkNetWork();
    }

    /**
     * Skips the splash and service-protocol screens by exact class name; any other activity shows
     * the offline warning centred if YqApplication reports no connection. Moving or renaming those
     * two classes ends their exclusion.
     */
    private void checkNetWork() {
        if (!getClass().getName().equals("com.mivara.app.part_login.SplashActivity") && !getClass().getName().equals("com.mivara.app.home.part_mine.activity.ServiceProtocolActivity"))
            if (!YqApplication.isNetConnect())
                showWarning(YqConstants.NET_ERROR_UN_NET, Gravity.CENTER_HORIZONTAL);
    }


    private void initShake() {
        // Same exact-name exclusion as checkNetWork; for these two screens mShakeUtils and
        // shakeDialog stay null and no shake handling exists.
        if (getClass().getName().equals("com.mivara.app.part_login.SplashActivity") || getClass().getName().equals("com.mivara.app.home.part_mine.activity.ServiceProtocolActivity"))
            return;

        //判断是否可用摇一摇
        mShakeUtils = new ShakeUtils(this);
        // Filters run in order and the first that fails ignores the shake; only when all pass is
        // toShake called.
        mShakeUtils.setOnShakeListener(new ShakeUtils.OnShakeListener() {
            @Override
            public void onShake() {
                // A finishing activity must not open a dialog.
                if (isFinishing()) {
                    return;
                }
                // Shakes do nothing until a login has set the token flag; clearTokenDb clears it
                // again.
                if (!YqApplication.hasToken) {
                    return;
                }
                // Every started activity has its own detector, so only the one whose class matches
                // the top activity reacts; otherwise several could open dialogs for one shake.
                if (!BaseActivityNew.this.getClass().getName().equals(ActivityManager.getInstance().getTopActivity().getClass().getName())) {
                    return;
                }
                // The feature is off unless preference file "canShake" holds "1" under
                // "switchTag"; a missing value reads as "0".
                if (!"1".equals(new SPUtil(BaseActivityNew.this, "canShake").getString("switchTag", "0"))) {
                    return;
                }
                // Activities anywhere under the help center package never open the shake dialog.
                if (ActivityManager.getInstance().getTopActivity().getClass().getName().contains("com.mivara.app.help_center")) {
                    return;
                }
                // Prevents a second shake from replaying the sound and vibration while the dialog
                // is already open.
                if (shakeDialog.isShowing()) {
                    return;
                }
                toShake();
            }
        });
        // initShake runs once per activity from onCreate, so the dialog and its four button
        // handlers are made once and reused for every shake.
        if (shakeDialog == null) {
            shakeDialog = new ShakeDialog(this);
            shakeDialog.setListener(new ShakeDialog.OnShakeClickListener() {
                @Override
                public void onThisPartClick() {
                    // Opens the help topic that matches the top activity, or the help center home
                    // when none matches.
                    toPartHelpeCenter();
                }

                @Override
                public void onHelpCenter() {
                    Intent intent = new Intent(BaseActivityNew.this, HelpCenterHomeActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onFeedBack() {
                    Intent intent = new Intent(BaseActivityNew.this, SettingFeedbackActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onCloseShake() {
                    // Disabling goes through a confirmation dialog before any server call is made.
                    showCloseDialog();
                }
            });
        }

    }

    /**
     * Public, so subclasses can open the shake dialog without a shake; it relies on shakeDialog
     * existing, which initShake ensures except for the two excluded screens.
     */
    public void toShake() {
        shakeDialog.show();
        // Frees the previous player before a new one is created for this shake.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(BaseActivityNew.this, R.raw.yaoyao);//重新设置要播放的音频
        mediaPlayer.start();//开始播放
        mVibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // With vibrate(pattern, -1) the first value is a 10 ms delay and the second a 1000 ms
        // vibration; -1 means the pattern plays once with no repeat.
        long[] pattern = {10, 1000};
        mVibrator.vibrate(pattern, -1);
    }

    /**
     * The dialog is built once, but the message is set again on every show.
     */
    private void showCloseDialog() {
        if (closeDialog == null) {
            closeDialog = new CloseShakeDialog(this);
            closeDialog.setNegativeButton("否", true, view -> {
                closeDialog.dismiss();
            });
            closeDialog.setPositiveButton("是", true, view -> {
                // Both dialogs close before the request is sent; the local switch is changed only
                // if the server reports success.
                closeDialog.dismiss();
                shakeDialog.dismiss();
                closeShake();
            });
        }
        closeDialog.setMessage("停用摇一摇功能后，再次摇动手机不会出现帮助中心快捷页面，如需查看帮助文档，需到帮助中心查找，也可在【我的】>【设置】>【用户配置】中重新开启，确定关闭该功能吗？");
        closeDialog.show();
    }

    private void closeShake() {
        // Sends the current token with an empty parameter map and waits for the asynchronous
        // Retrofit callback.
        YqApiClient.getAPIService().closeShake(YqApplication.getToken().getToken(),
                new HashMap<>(),
                new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> data, Response response) {
                        // Status code 0 writes "0" to "switchTag", which makes the filter in
                        // onShake ignore later shakes; any other code shows the server's message
                        // in the shared warning dialog.
                        if (data.getStatusCode() == 0) {
                            new SPUtil(BaseActivityNew.this,"canShake").putString("switchTag", "0");
                        } else {
                            showWarning(data.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Transport failures are turned into a user message by the substring
                        // matching in getNetError.
                        getNetError(error.toString());
                    }
                });
    }


    /**
     * All matches fill the same HelpContentActivity intent with parentId, helptype and title
     * extras; a few entries instead read the "helpType" value in preference file "helpCenter" to
     * choose between two topics.
     */
    private void toPartHelpeCenter() {
        Intent intent = new Intent(this, HelpContentActivity.class);

        // The key is the class name up to its first ".activity". For example,
        // "com.mivara.app.part_score.score_rank.activity.X" becomes
        // "com.mivara.app.part_score.score_rank". A class outside an ".activity" subpackage keeps
        // its full name and falls to default, so moving a package changes which help page opens.
        String activityName = ActivityManager.getInstance().getTopActivity().getClass().getName().split("\\.activity")[0];
        // A switch on a String compares with equals, so only an exact package key matches;
        // anything else lands in default.
        switch (activityName) {
            case "com.mivara.app.part_score.score_rank":
                intent.putExtra("parentId", "jf");
                intent.putExtra("helptype", "2");
                intent.putExtra("title", "积分排名");
                startActivity(intent);
                break;
            case "com.mivara.app.part_score.score_duty":
                intent.putExtra("parentId", "jf");
                intent.putExtra("helptype", "4");
                intent.putExtra("title", "责任积分");
                startActivity(intent);
                break;
            case "com.mivara.app.part_score.score_audit":
                intent.putExtra("helptype", "7");
                intent.putExtra("title", "奖扣大厅");
                intent.putExtra("parentId", "jf");
                startActivity(intent);
                break;
            case "com.mivara.app.part_score.score_standard":
                intent.putExtra("parentId", "jf");
                intent.putExtra("helptype", "8");
                intent.putExtra("title", "奖扣标准");
                startActivity(intent);
                break;
            case "com.mivara.app.part_score.score_static":
                intent.putExtra("parentId", "jf");
                intent.putExtra("helptype", "38");
                intent.putExtra("title", "固定积分");
                startActivity(intent);
                break;
            case "com.mivara.app.part_score.score_search":
                intent.putExtra("parentId", "jf");
                // "1" opens the first topic and "26" the second; any other value, including the
                // default "0", opens the help center home instead.
                if ("1".equals(new SPUtil(this, "helpCenter").getString("helpType", "0"))) {
                    intent.putExtra("helptype", "1");
                    intent.putExtra("title", "我的积分");
                    startActivity(intent);

                } else if ("26".equals(new SPUtil(this, "helpCenter").getString("helpType", "0"))) {
                    intent.putExtra("helptype", "26");
                    intent.putExtra("title", "积分查询");
                    startActivity(intent);

                } else {
                    startActivity(new Intent(this, HelpCenterHomeActivity.class));

                }
                break;
            case "com.mivara.app.home.part_contact":
                intent.putExtra("parentId", "jf");
                intent.putExtra("helptype", "12");
                intent.putExtra("title", "联系人");
                startActivity(intent);
                break;
            case "com.mivara.app.part_cz.cz_salary":
                intent.putExtra("parentId", "jx");
                // "23" and "22" choose between the two salary topics; any other stored value opens
                // the help center home.
                if ("23".equals(new SPUtil(this, "helpCenter").getString("helpType", "0"))) {
                    intent.putExtra("helptype", "23");
                    intent.putExtra("title", "安心工资条");
                    startActivity(intent);

                } else if ("22".equals(new SPUtil(this, "helpCenter").getString("helpType", "0"))) {
                    intent.putExtra("helptype", "22");
                    intent.putExtra("title", "工资绩效");
                    startActivity(intent);

                } else {
                    startActivity(new Intent(this, HelpCenterHomeActivity.class));

                }
                break;
            case "com.mivara.app.part_cz.cz_project":
                intent.putExtra("parentId", "jx");
                intent.putExtra("helptype", "21");
                intent.putExtra("title", "产值项目");
                startActivity(intent);
                break;
            case "com.mivara.app.part_cz.cz_standard":
                intent.putExtra("parentId", "jx");
                intent.putExtra("helptype", "24");
                intent.putExtra("title", "产值标准");
                startActivity(intent);
                break;
            case "com.mivara.app.part_cz.cz_audit":
                intent.putExtra("parentId", "jx");
                intent.putExtra("helptype", "20");
                intent.putExtra("title", "产值审批");
                startActivity(intent);
                break;
            case "com.mivara.app.part_cz.cz_mine":
                intent.putExtra("parentId", "jx");
                // "17" and "18" choose between the two topics here; any other stored value opens
                // the help center home.
                if ("17".equals(new SPUtil(this, "helpCenter").getString("helpType", "0"))) {
                    intent.putExtra("helptype", "17");
                    intent.putExtra("title", "我的产值");
                    startActivity(intent);

                } else if ("18".equals(new SPUtil(this, "helpCenter").getString("helpType", "0"))) {
                    intent.putExtra("helptype", "18");
                    intent.putExtra("title", "产值查询");
                    startActivity(intent);

                } else {
                    startActivity(new Intent(this, HelpCenterHomeActivity.class));

                }
                break;
            case "com.mivara.app.part_cz.cz_rank":
                intent.putExtra("parentId", "jx");
                intent.putExtra("helptype", "19");
                intent.putExtra("title", "产值排名");
                startActivity(intent);
                break;
            case "com.mivara.app.part_cz.cz_invalid":
                intent.putExtra("parentId", "jx");
                intent.putExtra("helptype", "25");
                intent.putExtra("title", "包干产值");
                startActivity(intent);
                break;
            case "com.mivara.app.part_oa.oa_log_book":
                intent.putExtra("parentId", "oa");
                intent.putExtra("helptype", "15");
                intent.putExtra("title", "工作日志");
                startActivity(intent);
                break;
            case "com.mivara.app.part_oa.oa_attendance":
                intent.putExtra("parentId", "oa");
                intent.putExtra("helptype", "14");
                intent.putExtra("title", "考勤打卡");
                startActivity(intent);
                break;
            case "com.mivara.app.part_oa.oa_task_execute":
                intent.putExtra("parentId", "oa");
                intent.putExtra("helptype", "9");
                intent.putExtra("title", "任务执行");
                startActivity(intent);
                break;
            case "com.mivara.app.part_oa.oa_task_jk":
                intent.putExtra("parentId", "oa");
                intent.putExtra("helptype", "3");
                intent.putExtra("title", "奖扣任务");
                startActivity(intent);
                break;
            case "com.mivara.app.part_oa.oa_schedule":
                intent.putExtra("parentId", "oa");
                intent.putExtra("helptype", "16");
                intent.putExtra("title", "日程代办");
                startActivity(intent);
                break;
            case "com.mivara.app.part_oa.oa_apply":
                intent.putExtra("parentId", "oa");
                intent.putExtra("helptype", "10");
                intent.putExtra("title", "申请审批");
                startActivity(intent);
                break;
            default:
                // For keys with no case, only a stored "helpType" of "12" opens the contact topic;
                // everything else opens the help center home.
                if ("12".equals(new SPUtil(this, "helpCenter").getString("helpType", "0"))) {
                    intent.putExtra("parentId", "jf");
                    intent.putExtra("helptype", "12");
                    intent.putExtra("title", "联系人");
                    startActivity(intent);

                } else {
                    startActivity(new Intent(this, HelpCenterHomeActivity.class));

                }
                break;
        }


    }

    /**
     * Called from onCreate; headHeight is read only when a notch is detected and otherwise keeps
     * its initial 0.
     */
    private void switchModle() {
        hasNotchScreen = SwitchFullScreenUtils.hasNotchScreen(this);
        if (hasNotchScreen) {
            headHeight = SwitchFullScreenUtils.getHeight(this);
        }
    }

    /**
     * 是否开启全屏
     */
    protected void isFullScreen(View titleView) {
        // Pushes a title view below the cutout by giving it a top margin equal to headHeight; with
        // no notch, or with a null view, nothing changes.
        if (headHeight == 0)//没有刘海屏、水滴屏、挖孔屏
            return;
        if (titleView == null) {
            return;
        }
        // The cast requires the view's parent to be a RelativeLayout; otherwise a
        // ClassCastException is thrown. Any earlier top margin is replaced, so with headHeight 80
        // the margin becomes 80 px whatever it was.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        params.topMargin = headHeight;
        titleView.setLayoutParams(params);
    }

    /**
     * 是否开启全屏
     */
    protected void isFullScreenLL(View titleView) {
        if (headHeight == 0)
            return;
        if (titleView == null) {
            return;
        }
        // Same as isFullScreen, for a view whose parent is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        params.topMargin = headHeight;
        titleView.setLayoutParams(params);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the toolbar's home button is handled here, and it closes the activity; every
            // other item returns false and is left to other handlers.
            case android.R.id.home:   //左上角图标是16908332
                //结束该Activity
                finish();
                return true;
            default:
                break;
        }
        return false;
    }

    public void showToast(String message) {
        // Empty or null messages are ignored, so callers can pass possibly empty server text
        // without showing a blank toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        // Resolves the resource to a string and goes through the empty check, so an empty string
        // resource shows nothing.
        showToast(getString(resId));
    }

    /**
     * Deletes every stored token row, then the employee, enterprise and permission records
     * returned by DbManager, and only then clears the in-memory login flags.
     */
    public void clearTokenDb() {
        DBHelper dbHelper = DBHelper.getInstance();
        try {
            Dao sysTokenDao = dbHelper.getSysTokenDao();
            List sysTokens = sysTokenDao.queryForAll();
            sysTokenDao.delete(sysTokens);

            dbHelper.getEmployeeInfoDao().delete(DbManager.getInstance().getEmployeeInfo(true));

            dbHelper.getEnterpriseInfoDao().delete(DbManager.getInstance().getEnterpriseInfo(true));

            dbHelper.getAppPermissionDao().delete(DbManager.getInstance().getPermission(true));

            // These are reached only if every delete succeeded; an SQLException skips them and
            // leaves hasToken as it was.
            YqApplication.hasToken = false;
            YqApplication.userCookie = null;

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void setNotWork(String content, Activity aa) {
        // Inflated with a null parent because the view becomes the content of MyDialog.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.not_working_hint, null);
        TextView video_now = (TextView) view.findViewById(R.id.video_now);
        TextView tvHint = (TextView) view.findViewById(R.id.not_hint);
        tvHint.setText(content);
        //使用自定义布局窗体
        final MyDialog dialog = new MyDialog(this,
                R.style.MyDialog, view);
        video_now.setOnClickListener(v -> {
            dialog.dismiss();
            // Updates the JPush alias without waiting for the result, since the callback is empty.
            JPushInterface.setAlias(this, "", (i, s, set) -> {
            });
            // aa supplies the context for the login intent; FLAG_ACTIVITY_CLEAR_TOP clears the
            // activities above LoginActivity if it is already in the task, and this activity then
            // finishes.
            Intent intent = new Intent(aa, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
        dialog.show();
    }


    /**
     * 显示键盘
     */
    public void showKeyboard(EditText et_search) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Flag 0 requests the soft keyboard with no extra show options.
        inputMethodManager.showSoftInput(et_search, 0);
    }

    /**
     * 关闭键盘事件
     */
    public void closeKeyboard() {
        // peekDecorView returns null before the decor view exists, and in that case there is no
        // window token and no keyboard to hide.
        View view = BaseActivityNew.this.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showLoading() {
        // Does nothing while offline, so no spinner appears; the dialog is created once and then
        // reused.
        if (!YqApplication.isNetConnect())
            return;
        if (hintDialog == null) {
            hintDialog = new HintDialog(this);
        }
        hintDialog.show();
    }

    public void dismissLoading() {
        // May be called when no dialog exists or none is showing.
        if (hintDialog != null && hintDialog.isShowing()) {
            hintDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Detection runs only between onStart and onStop, so activities in the background do not
        // react to shakes.
        if (mShakeUtils != null) {
            mShakeUtils.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the detector when the activity is no longer visible, pairing with the start in
        // onStart.
        if (mShakeUtils != null) {
            mShakeUtils.stop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onBackPressed() {
        // When the shared video player manager reports it handled back, the activity stays open
        // and super is not called.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    public void showWarning(String value) {
        // Gravity is set to LEFT only when this overload creates the dialog; if another overload
        // changed it before, it stays as that overload left it.
        if (warningDialog == null) {
            warningDialog = new WarningDialog(BaseActivityNew.this, "提示", value);
            warningDialog.setTextGravity(Gravity.LEFT);
        }
        if (warningDialog.isShowing()) {
            return;
        }
        warningDialog.setMessage(value);
        warningDialog.show();
    }

    public void showWarning(String value, int gravity) {
        if (warningDialog == null) {
            warningDialog = new WarningDialog(BaseActivityNew.this, "提示", value);
        }
        // Gravity is applied even when the dialog is already showing, while the new message is
        // then dropped.
        warningDialog.setTextGravity(gravity);
        if (warningDialog.isShowing()) {
            return;
        }
        warningDialog.setMessage(value);
        warningDialog.show();
    }

    public void showWarning(String value, int gravity, WarningDialog.ICommitListener listener) {
        if (warningDialog == null) {
            warningDialog = new WarningDialog(BaseActivityNew.this, "提示", value);
        }
        warningDialog.setTextGravity(gravity);
        if (warningDialog.isShowing()) {
            return;
        }
        // The listener is attached only when this call actually shows the dialog and replaces any
        // earlier one on the shared instance.
        warningDialog.setOnCommitListener(listener);
        warningDialog.setMessage(value);
        warningDialog.show();
    }

    public void showWarning(String value, String title, int gravity) {
        if (warningDialog == null) {
            // The title is used only when the shared dialog is first created; if it already
            // exists, its original title is kept.
            warningDialog = new WarningDialog(BaseActivityNew.this, title, value);
        }
        warningDialog.setTextGravity(gravity);
        if (warningDialog.isShowing()) {
            return;
        }
        warningDialog.setMessage(value);
        warningDialog.show();
    }

    @Override
    public void finish() {
        // Hides the soft keyboard before the window goes away, for every subclass that calls
        // finish.
        closeKeyboard();
        super.finish();
    }

    /**
     * 禁止app随着字体变化而变化
     *
     * @return Resources
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Forces fontScale back to 1 on every lookup, so a system font size of 1.3 still renders
        // text at its designed size.
        if (config.fontScale != 1) {//非默认值
            config.fontScale = 1;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    public void getNetError(String data) {
        // Checks run in this order and the first match wins; a message with both "500" and
        // "timeout" shows the server-error warning, not the timeout one.
        if (!TextUtils.isEmpty(data)) {
            if (data.contains("failed to connect") || data.contains("Failed to connect")) {
                showWarning(YqConstants.NET_ERROR_UN_NET, Gravity.CENTER_HORIZONTAL);
            } else if (data.contains("Connection refused")) {
                showWarning(YqConstants.NET_ERROR_REFUSED_NET, Gravity.CENTER_HORIZONTAL);
            } else if (data.contains("404")) {
                showWarning(YqConstants.NET_ERROR_UN_NET_404, Gravity.CENTER_HORIZONTAL);
            } else if (data.contains("500")) {
                showWarning(YqConstants.NET_ERROR_UN_NET_500, Gravity.CENTER_HORIZONTAL);
            } else if (data.contains("timed out") || data.contains("timedout") || data.contains("timeout")) {
                showWarning(YqConstants.NET_ERROR_UN_NET_TIME_OUT, Gravity.CENTER_HORIZONTAL);
            } else if (data.contains("unreachable")) {
                // 网络不可达时不提示
            } else {
                // Any unmatched message, and below an empty or null one, ends in the same short
                // unknown-error toast.
                Toast.makeText(this, YqConstants.NET_ERROR_UN_KNOW, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, YqConstants.NET_ERROR_UN_KNOW, Toast.LENGTH_SHORT).show();
        }
    }


    public void startTopView(IcallBack iCallBack) {
        // The callback is stored before the permission check because the check may call
        // startService right away.
        icallBack = iCallBack;
        RequestOverlayPermission(this);
    }

    public void closeTopView() {
        // Stops the floating window service through an explicit intent.
        stopService(new Intent(getApplicationContext(), FloatWindowsService.class));
    }

    private void startService() {
        // Only runs the callback stored by startTopView with "ok"; it starts nothing itself.
        if (icallBack != null)
            icallBack.onRest("ok");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled: a grant runs the stored callback, and a denial or empty
        // result explains why the permission is needed and offers the system overlay settings.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startService();
            } else {
                AlertDialog dialog = new AlertDialog(BaseActivityNew.this);
                dialog.setMessage("应用需要悬浮窗权限，以展示水印截图浮标");
                dialog.setTitle("悬浮窗权限未授权");
                dialog.setOnMClickListener(new AlertDialog.IClickListner() {
                    @Override
                    public void onPositive() {
                        dialog.dismiss();
                        // Opens the overlay permission screen for this package; the callback is
                        // not run on this path.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 1);
                    }

                    @Override
                    public void onNegative() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }

    }

    /**
     * 申请悬浮窗权限
     */
    private void RequestOverlayPermission(final Activity Instatnce) {
        // Below Android M overlay permission is granted at install, so the callback stored by
        // startTopView is called at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the permission, the dialog offers the overlay settings screen and the stored
            // callback is not run; with it, the callback runs at once.
            if (!Settings.canDrawOverlays(Instatnce)) {
                AlertDialog dialog = new AlertDialog(BaseActivityNew.this);
                dialog.setMessage("应用需要悬浮窗权限，以展示水印截图浮标");
                dialog.setTitle("悬浮窗权限未授权");
                dialog.setOnMClickListener(new AlertDialog.IClickListner() {
                    @Override
                    public void onPositive() {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 1);
                    }

                    @Override
                    public void onNegative() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                startService();
            }
        } else {
            startService();
        }
    }

    /**
     * Adding an overlay window needs the overlay permission that startTopView checks. Screen
     * metrics are refreshed on every call, before the previous overlay is replaced.
     */
    public void showClpWindows(String path, final int type, DhTools.ICallBack iCallBack) {
        dhiCallBack = iCallBack;
        clpImgPath = path;
        mLayoutParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        mScreenDensity = metrics.densityDpi;
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        //8.0新特性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 apps must use TYPE_APPLICATION_OVERLAY for overlays; older versions use
            // TYPE_SYSTEM_ALERT.
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE keeps input with the activity and NOT_TOUCH_MODAL passes touches outside
        // the thumbnail to the windows below.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // With LEFT|BOTTOM gravity, x is 70 px from the left edge and y is 80 dp measured up from
        // the bottom; the window is 180 by 230 dp.
        mLayoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        mLayoutParams.x = 70;
        mLayoutParams.y = WaterMaskUtil.dp2px(getApplicationContext(), 80);
        mLayoutParams.width = WaterMaskUtil.dp2px(getApplicationContext(), 180);
        mLayoutParams.height = WaterMaskUtil.dp2px(getApplicationContext(), 230);

        // An overlay that is still attached is replaced: its countdown stops, and its animation
        // listener is cleared before cancel so the old end callback can neither remove the view a
        // second time nor report a path.
        if (mFloatView != null && mFloatView.isAttachedToWindow()) {
            mHandler.removeMessages(0);
            mFloatView.animate().setListener(null).cancel();
            mWindowManager.removeView(mFloatView);
        }
        mFloatView = LayoutInflater.from(this).inflate(R.layout.marker_imgview, null);
        ImageView imgView = mFloatView.findViewById(R.id.image_view);
        // Glide loads the image from the path into the thumbnail and shows the no_photo drawable
        // while loading and on failure.
        Glide.with(getApplicationContext())
                .load(path)
                .centerCrop()
                .placeholder(R.drawable.no_photo)
                .dontAnimate()
                .error(R.drawable.no_photo)
                .into(imgView);

        mWindowManager.addView(mFloatView, mLayoutParams);
        List<String> urls = new ArrayList<>();
        urls.add(path);
        // animateIn starts the slide and, when it ends, starts the countdown.
        animateIn();

        //跳转操作
        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the viewer with the path and type under request code 990, stops the
                // countdown and slides out with false, so the path is reported only through
                // onActivityResult.
                Intent intent = new Intent(getApplicationContext(), ShowImgViewActivity.class);
                intent.putExtra("url", path);
                intent.putExtra("type", type);
                startActivityForResult(intent, 990);
                mHandler.removeMessages(0);
                animateOut(false);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on code 990 with result data; returning from the viewer without data reports
        // nothing to dhiCallBack.
        if (requestCode == 990 && data != null) {
            Log.e("TAGxxx", "onActivityResult: " + data.getStringExtra("url"));
            if (dhiCallBack != null) {
                dhiCallBack.onResult(data.getStringExtra("url"));
            }
        }
    }

    /**
     * 进入的动画
     */
    private void animateIn() {
        // Starts one screen width off the left edge (-1080 on a 1080 px screen) and slides to 0
        // over 500 ms; the end listener makes the view visible and starts the countdown.
        mFloatView.setTranslationX(-mScreenWidth);
        mFloatView.animate()
                .translationX(0)
                .setDuration(500)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mFloatView.setVisibility(View.VISIBLE);
                        // Resetting here means every slide-in gets the full five ticks, whatever
                        // an earlier overlay left in timeout.
                        timeout = 5;
                        mHandler.sendEmptyMessageDelayed(0, 100);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    /**
     * 消失的动画
     */
    private void animateOut(boolean t) {
        // Slides left by the view's own width over 500 ms; at the end it hides the view, removes
        // it from the window manager and reports clpImgPath only when t is true.
        mFloatView.animate()
                .translationX(-mFloatView.getWidth())
                .setDuration(500)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mFloatView.setVisibility(View.GONE);
                        if (mWindowManager != null) {
                            mWindowManager.removeView(mFloatView);
                        }
                        if (dhiCallBack != null && t) {
                            dhiCallBack.onResult(clpImgPath);
                        }


                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }


    /**
     * Callback for startTopView; startService passes it the string "ok".
     */
    public interface IcallBack {
        void onRest(String data);
    }
}
