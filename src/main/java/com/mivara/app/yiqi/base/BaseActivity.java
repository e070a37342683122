/*
 * Base activity that gives each screen an edge-to-edge window, a notch-aware top margin, a
 * shake-to-help feature, shared warning and loading dialogs, and a floating screenshot preview.
 * onCreate sets up the window, measures the notch, registers the shake listener and checks the
 * network. On a shake, the screen's package selects a help-center topic. The floating preview
 * slides in, counts down on mHandler, then slides out and passes the image path to a callback.
 * Overlay permission is requested first through startTopView, with request codes 1, 991 and 990
 * routing the results back. The static handler always points at the most recently created
 * instance.
 */
package com.mivara.app.yiqi.base;

import android.animation.Animator;
import android.app.Activity;
import android.app.Service;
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
 * 所有Activity的基类
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * True when SwitchFullScreenUtils reports a notch; set once in switchModle during onCreate.
     */
    public boolean hasNotchScreen;
    /**
     * One WarningDialog per activity, shared by every showWarning overload and created on first
     * use with that call's title and message.
     */
    private WarningDialog warningDialog;
    /**晃动对话框*/
    private ShakeDialog shakeDialog;
    /**
     * Built lazily by showCloseDialog and reused for later shakes.
     */
    private CloseShakeDialog closeDialog;
    /**晃动工具类*/
    private ShakeUtils mShakeUtils;
    /**
     * Created by the first showLoading call that finds the network connected.
     */
    private HintDialog hintDialog;
    /**
     * Sound of the latest shake; replaced on each shake and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Top margin in pixels applied by isFullScreen and isFullScreenLL; 0 means no height is known
     * yet, which makes those methods compute a fallback.
     */
    public int headHeight = 0;
    private Vibrator mVibrator = null;

    /**
     * Overwritten in every onCreate, so it refers to the mHandler of the most recently created
     * BaseActivity, which need not be the visible one.
     */
    public static Handler handler;

    /**
     * Window setup runs before anything else so the layout flags are in place before subclasses
     * inflate content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏透明，布局延伸到状态栏及刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the now transparent
            // status bar, so subclasses must push their header down with isFullScreen or
            // isFullScreenLL.
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // From API 28 the window also extends into the short-edge cutout area; below that, only
        // the status bar overlap applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // Publishes this instance's handler before the rest of setup, so getHandler returns the
        // newest activity's handler.
        handler =mHandler;
        //判断刘海屏
        switchModle();


        // Must run before subclasses call isFullScreen, because it fills headHeight for notched
        // screens.
        initShake();

        // Runs last in onCreate, so the warning dialog appears over the window that was just set
        // up.
        checkNetWork();
    }

    private void checkNetWork() {
        // The splash and service-protocol screens are exempt and are matched by exact class name,
        // so moving or renaming either class removes its exemption.
        if(!getClass().getName().equals("com.mivara.app.part_login.SplashActivity")&& !getClass().getName().equals("com.mivara.app.home.part_mine.activity.ServiceProtocolActivity")){
            if(!YqApplication.isNetConnect()){
                // Shown once per onCreate; later changes in connectivity are not tracked here.
                showWarning(YqConstants.NET_ERROR_UN_NET,Gravity.CENTER_HORIZONTAL);
            }
        }
    }

    /**
     * 摇一摇功能
     */
    private void initShake() {
        // The same two screens get no ShakeUtils and no ShakeDialog, which leaves mShakeUtils null
        // so onStart and onStop skip it.
        if(getClass().getName().equals("com.mivara.app.part_login.SplashActivity")||getClass().getName().equals("com.mivara.app.home.part_mine.activity.ServiceProtocolActivity")){
            //不摇，不加载
        }else{
            mShakeUtils = new ShakeUtils(this);
            mShakeUtils.setOnShakeListener(new ShakeUtils.OnShakeListener() {
                @Override
                public void onShake() {
                    //用户登录了才有权限摇，并且只有在当前页面才有摇的权限
                    if(!isFinishing()){
                        // Requires a login token and that this instance's class equals the top
                        // activity's class. Every BaseActivity on the stack registers its own
                        // listener, so this test keeps background screens from reacting.
                        if(YqApplication.hasToken&&BaseActivity.this.getClass().getName().equals(ActivityManager.getInstance().getTopActivity().getClass().getName())){

                            // The switch lives in the "canShake" preferences; a missing value
                            // reads as "0", so shaking stays off until something stores "1".
                            if("1".equals(new SPUtil(BaseActivity.this,"canShake").getString("switchTag","0"))){
                                // Shaking inside any help-center screen is ignored, which keeps
                                // the dialog from stacking on top of the help pages it opens.
                                if(!ActivityManager.getInstance().getTopActivity().getClass().getName().contains("com.mivara.app.help_center")){
                                    // A second shake while the dialog is open does nothing, so the
                                    // sound and vibration do not repeat.
                                    if(!shakeDialog.isShowing()){
                                        toShake();

                                    }

                                }
                            }

                        }
                    }


                }
            });
            // The dialog's four actions route to topic help, the help home, feedback, or the
            // confirmation for turning shake off.
            if (shakeDialog == null){
                shakeDialog = new ShakeDialog(this);
                shakeDialog.setListener(new ShakeDialog.OnShakeClickListener() {
                    @Override
                    public void onThisPartClick() {
                        // Picks a topic from the current top activity rather than from this
                        // instance's class.
                        toPartHelpeCenter();
                    }

                    @Override
                    public void onHelpCenter() {
                        Intent intent=new Intent(BaseActivity.this, HelpCenterHomeActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onFeedBack() {
                        Intent intent=new Intent(BaseActivity.this, SettingFeedbackActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onCloseShake() {
                        showCloseDialog();
                    }
                });
            }
        }

    }

    /**
     * 摇动设备，震动，弹出对话框
     */
    public void toShake() {
        // Shows the dialog, plays the shake sound and vibrates once.
        shakeDialog.show();
        // The previous MediaPlayer is released before a new one is created on each shake.
        if (mediaPlayer != null) {
            // Without this release each shake would keep another MediaPlayer holding native
            // resources.
            mediaPlayer.release();
        }
        // MediaPlayer.create prepares the player synchronously, so start can follow at once.
        mediaPlayer = MediaPlayer.create(this, R.raw.yaoyao);
        mediaPlayer.start();
        //震动的模式
        mVibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);
        // Pattern {10, 1000} means wait 10 ms and then vibrate for 1000 ms; a repeat index of -1
        // plays the pattern once.
        long[] pattern = {10, 1000};
        mVibrator.vibrate(pattern, -1);

    }

    /**
     * 是否确认关闭摇一摇
     */
    private void showCloseDialog() {
        // Button handlers are attached only when the dialog is first built. "否" just closes it;
        // "是" closes both dialogs and asks the server to turn shaking off.
        if (closeDialog == null) {
            closeDialog = new CloseShakeDialog(this);
            closeDialog.setNegativeButton("否", true, v -> closeDialog.dismiss());
            closeDialog.setPositiveButton("是", true, v -> {
                closeDialog.dismiss();
                shakeDialog.dismiss();
                closeShake();
            });
        }
        // The message is set again on every show, so it always appears even after the dialog has
        // been reused.
        closeDialog.setMessage("停用摇一摇功能后，再次摇动手机不会出现帮助中心快捷页面，如需查看帮助文档，需到帮助中心查找，也可在【我的】>【设置】>【用户配置】中重新开启，确定关闭该功能吗？");
        closeDialog.show();
    }

    /**
     * 关闭摇一功能
     */
    private void closeShake() {
        // The local "canShake" switch becomes "0" only after the server returns statusCode 0. On a
        // non-zero status the server message is shown, and on a transport failure the text goes to
        // getNetError; in both cases shaking stays enabled.
        YqApiClient.getAPIService().closeShake(YqApplication.getToken().getToken(),new HashMap<>(),new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if(returnVo.getStatusCode()==0){
                    new SPUtil(BaseActivity.this,"canShake").putString("switchTag","0");
                }else {
                    showWarning(returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }

    /**
     * 跳转当前模块帮助中心 yaoyao
     */
    private void toPartHelpeCenter() {
        // Every lookup here reads ActivityManager's top activity, which is the screen the user
        // shook.
        Log.e("TAGsss", "toPartHelpeCenter: 当前模块:"+ActivityManager.getInstance().getTopActivity().getClass().getName());
        Intent intent=new Intent(this, HelpContentActivity.class);
        // For the banner detail screen, the "helpDK" config picks topic 40, 41 or 42 and returns.
        // Any other value falls through to the switch, where
        // "com.mivara.app.home.activity.BannerDetailActivity" splits to "com.mivara.app.home",
        // matches no case, and lands in default.
        if(ActivityManager.getInstance().getTopActivity().getClass().getName().equals("com.mivara.app.home.activity.BannerDetailActivity")){
            String helpDK = DhTools.getConfigString(this, "helpDK", "0");
            if("1".equals(helpDK)){
                intent.putExtra("helptype","40");
                intent.putExtra("title","打卡考核");
                intent.putExtra("parentId","jx");
                startActivity(intent);
                return;
            }else if("2".equals(helpDK)){
                intent.putExtra("helptype","41");
                intent.putExtra("title","扫码奖扣");
                intent.putExtra("parentId","jf");
                startActivity(intent);
                return;
            }else if("3".equals(helpDK)){
                intent.putExtra("helptype","42");
                intent.putExtra("title","奖票管理");
                intent.putExtra("parentId","oa");
                startActivity(intent);
                return;
            }
        }
        // Key is the top activity's class name cut at the first ".activity". For example
        // "com.mivara.app.part_score.score_rank.activity.XActivity" becomes
        // "com.mivara.app.part_score.score_rank". The match is case-sensitive, so a class outside an
        // ".activity" package keeps its full name. That is why some cases list full class names
        // such as WagesHomeActivity.
        switch (ActivityManager.getInstance().getTopActivity().getClass().getName().split("\\.activity")[0]){
            // Salary screens pick their topic from the "helpType" preference: "23" opens topic 23
            // and "22" opens topic 22. Any other value, including the default "0", opens the help
            // home instead of the topic page.
            case "com.mivara.app.part_cz.cz_salary":
                intent.putExtra("parentId","jx");
                if("23".equals(new SPUtil(this,"helpCenter").getString("helpType","0"))) {
                    intent.putExtra("helptype", "23");
                    intent.putExtra("title","安心工资条");
                    startActivity(intent);
                }else if("22".equals(new SPUtil(this,"helpCenter").getString("helpType","0"))){
                    intent.putExtra("helptype", "22");
                    intent.putExtra("title","工资绩效");
                    startActivity(intent);
                }else {
                    startActivity(new Intent(this,HelpCenterHomeActivity.class));

                }
                break;
            // A fixed topic with no preference lookup: the case supplies parentId, helptype and
            // title as extras for HelpContentActivity.
            case "com.mivara.app.part_score.score_rank":
                intent.putExtra("parentId","jf");
                intent.putExtra("helptype", "2");
                intent.putExtra("title","积分排名");
                startActivity(intent);
                break;
            case "com.mivara.app.part_score.score_standard":
                intent.putExtra("parentId","jf");
                intent.putExtra("helptype", "8");
                intent.putExtra("title","奖扣标准");
                startActivity(intent);
                break;
            // Like the salary case, the "helpType" preference chooses between topics 1 and 26,
            // with the help home as the fallback.
            case "com.mivara.app.part_score.score_search":
                intent.putExtra("parentId","jf");
                if("1".equals(new SPUtil(this,"helpCenter").getString("helpType","0"))){
                    intent.putExtra("helptype", "1");
                    intent.putExtra("title","我的积分");
                    startActivity(intent);
                }else if("26".equals(new SPUtil(this,"helpCenter").getString("helpType","0"))){
                    intent.putExtra("helptype", "26");
                    intent.putExtra("title","积分查询");
                    startActivity(intent);
                }else {
                    startActivity(new Intent(this,HelpCenterHomeActivity.class));
                }
                break;
            case "com.mivara.app.part_oa.oa_schedule":
                intent.putExtra("parentId","oa");
                intent.putExtra("helptype", "16");
                intent.putExtra("title","日程代办");
                startActivity(intent);
                break;
            case "com.mivara.app.part_oa.oa_log_book":
                intent.putExtra("parentId","oa");
                intent.putExtra("helptype", "15");
                intent.putExtra("title","工作日志");
                startActivity(intent);
                break;
            case "com.mivara.app.part_oa.oa_task_execute":
                intent.putExtra("parentId","oa");
                intent.putExtra("helptype", "9");
                intent.putExtra("title","任务执行");
                startActivity(intent);
                break;
            case "com.mivara.app.part_oa.oa_apply":
                intent.putExtra("parentId","oa");
                intent.putExtra("helptype", "10");
                intent.putExtra("title","申请审批");
                startActivity(intent);
                break;
            // This score-package module files its help under parentId "oa", unlike the other
            // part_score cases, which use "jf".
            case "com.mivara.app.part_score.score_duty":
                intent.putExtra("parentId","oa");
                intent.putExtra("helptype", "4");
                intent.putExtra("title","责任量化");
                startActivity(intent);
                break;
            case "com.mivara.app.part_score.score_static":
                intent.putExtra("parentId","oa");
                intent.putExtra("helptype", "38");
                intent.putExtra("title","能力量化");
                startActivity(intent);
                break;
            case "com.mivara.app.part_score.score_audit":
                intent.putExtra("helptype", "7");
                intent.putExtra("title","奖扣大厅");
                intent.putExtra("parentId","jf");
                startActivity(intent);
                break;
            // The contacts topic uses the same "12"/"联系人" pair that default offers when the
            // preference holds "12".
            case "com.mivara.app.home.part_contact":
                intent.putExtra("parentId","jf");
                intent.putExtra("helptype", "12");
                intent.putExtra("title","联系人");
                startActivity(intent);
                break;
            case "com.mivara.app.part_oa.oa_task_jk":
                intent.putExtra("parentId","oa");
                intent.putExtra("helptype", "3");
                intent.putExtra("title","奖扣任务");
                startActivity(intent);
                break;
            case "com.mivara.app.part_oa.oa_attendance":
                intent.putExtra("parentId","oa");
                intent.putExtra("helptype", "14");
                intent.putExtra("title","考勤打卡");
                startActivity(intent);
                break;

            // Reached only for WagesHomeActivity itself, whose package has no ".activity" segment.
            // It always opens topic 22 and ignores the "helpType" preference that the package case
            // reads.
            case "com.mivara.app.part_cz.cz_salary.WagesHomeActivity":
                intent.putExtra("parentId","jx");
                intent.putExtra("helptype", "22");
                intent.putExtra("title","工资绩效");
                startActivity(intent);
                break;
            case "com.mivara.app.part_cz.cz_standard":
                intent.putExtra("parentId","jx");
                intent.putExtra("helptype", "24");
                intent.putExtra("title","产值标准");
                startActivity(intent);
                break;
            case "com.mivara.app.part_cz.cz_audit":
                intent.putExtra("parentId","jx");
                intent.putExtra("helptype", "20");
                intent.putExtra("title","产值审批");
                startActivity(intent);
                break;
            case "com.mivara.app.part_cz.cz_project":
                intent.putExtra("parentId","jx");
                intent.putExtra("helptype", "21");
                intent.putExtra("title","产值项目");
                startActivity(intent);
                break;
            case "com.mivara.app.part_cz.cz_invalid":
                intent.putExtra("parentId","jx");
                intent.putExtra("helptype", "25");
                intent.putExtra("title","包干产值");
                startActivity(intent);
                break;
            // Chooses between topics 17 and 18 from the "helpType" preference and falls back to
            // the help home.
            case "com.mivara.app.part_cz.cz_mine":
                intent.putExtra("parentId","jx");
                if("17".equals(new SPUtil(this,"helpCenter").getString("helpType","0"))) {
                    intent.putExtra("helptype", "17");
                    intent.putExtra("title","我的产值");
                    startActivity(intent);
                }else if("18".equals(new SPUtil(this,"helpCenter").getString("helpType","0"))){
                    intent.putExtra("helptype", "18");
                    intent.putExtra("title","产值查询");
                    startActivity(intent);
                }else {
                    startActivity(new Intent(this,HelpCenterHomeActivity.class));

                }
                break;
            case "com.mivara.app.part_cz.cz_rank":
                intent.putExtra("parentId","jx");
                intent.putExtra("helptype", "19");
                intent.putExtra("title","产值排名");
                Log.e("TAGsss", "toPartHelpeCenter: 产值排名 yaoyao");
                startActivity(intent);
                break;
            // Covers ProductionRankActivity placed directly in the cz_rank package. It opens the
            // same topic 19 as the package case above.
            case "com.mivara.app.part_cz.cz_rank.ProductionRankActivity":
                intent.putExtra("parentId","jx");
                intent.putExtra("helptype", "19");
                intent.putExtra("title","产值排名");
                Log.e("TAGss", "toPartHelpeCenter: 产值排名 yaoyao");
                startActivity(intent);
                break;
            // Any unmatched screen opens the contacts topic when the "helpType" preference is
            // "12", and the help home otherwise.
            default:
                if("12".equals(new SPUtil(this,"helpCenter").getString("helpType","0"))){
                    intent.putExtra("parentId","jf");
                    intent.putExtra("helptype", "12");
                    intent.putExtra("title","联系人");
                    startActivity(intent);
                }else {
                    startActivity(new Intent(this,HelpCenterHomeActivity.class));
                }
                break;
        }

    }


    /**
     * headHeight changes only when a notch is found; otherwise it stays 0 and the isFullScreen
     * methods compute their own fallback later.
     */
    private void switchModle() {

        hasNotchScreen = SwitchFullScreenUtils.hasNotchScreen(this);
        Log.e("TAGzzxxx", "isFullScreen: "+hasNotchScreen );
        if (hasNotchScreen){
            Log.e("TAGzzxxx", "isFullScreen: "+headHeight );
            headHeight = SwitchFullScreenUtils.getHeight(this);
        }
    }

    /**
     * 调整全面屏 头部界面
     */
    protected void isFullScreen(View mRoot) {

            // Without a notch height, the margin falls back to the navigation bar height plus 5
            // px; for example, 126 px gives 131. If the system dimen is missing the result is 5,
            // so a margin is always applied. The value is cached in headHeight, and mRoot's parent
            // must be a RelativeLayout or the cast throws.
            if (headHeight == 0){
                headHeight =getNavBarHeight()+5;
            }
        if (headHeight != 0){
            if (mRoot!= null){
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRoot.getLayoutParams();
                //顶部外边距设为头部高度
                params.topMargin=headHeight;
                mRoot.setLayoutParams(params);
            }

        }

    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        // Looks up the framework "status_bar_height" dimen by name and returns 0 when the resource
        // is absent.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取虚拟按键栏高度
     */
    private int getNavBarHeight() {
        // Same lookup for "navigation_bar_height"; returns 0 when the resource does not exist.
        int result = 0;
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * LinearLayout variant without the +5 padding. It applies no margin if the navigation-bar
     * lookup returns 0, and it reuses whatever headHeight isFullScreen already cached.
     */
    protected void isFullScreenLL(View llRoot) {

        if (headHeight == 0){
            headHeight=getNavBarHeight();
        }
        if (headHeight != 0){
            if (llRoot!= null){
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llRoot.getLayoutParams();
                //顶部外边距设为头部高度
                params.topMargin=headHeight;
                llRoot.setLayoutParams(params);
            }

        }

    }

    /**
     * The toolbar up button finishes the screen. Other items return false so that subclass
     * handling decides them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * 显示Toast
     * @param text 要显示的文本
     */
    public void showToast(String text) {
        // Null or empty text is ignored, so callers can pass server messages without checking
        // them.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示Toast
     * @param res 文本的Id
     */
    public void showToast(int res) {
        // Resolves the id through this activity, so the lookup goes through the getResources
        // override below.
        String text = getString(res);
        showToast(text);
    }

    /**
     * 删除登录信息
     */
    @SuppressWarnings("unchecked")
    public void clearTokenDb() {
        // Removes every stored token row and the current employee, enterprise and permission
        // records, then clears the in-memory login state. If a delete throws SQLException, the
        // remaining steps are skipped, including resetting hasToken.
        DBHelper helper = DBHelper.getInstance();
        try {
            Dao sysTokenDao = helper.getSysTokenDao();
            sysTokenDao.delete(sysTokenDao.queryForAll());
            helper.getEmployeeInfoDao().delete(DbManager.getInstance().getEmployeeInfo(true));
            helper.getEnterpriseInfoDao().delete(DbManager.getInstance().getEnterpriseInfo(true));
            //清除权限控制
            helper.getAppPermissionDao().delete(DbManager.getInstance().getPermission(true));
            YqApplication.hasToken = false;
            //清除Cookie
            YqApplication.userCookie = null;

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置未工作界面
     */
    public void setNotWork(String msg, final Activity activity){
        // Inflates the not-working hint into a custom dialog. Its button dismisses the dialog,
        // resets the push alias, opens login and finishes this screen.
        LayoutInflater factory = LayoutInflater.from(this);
        final View myView = factory.inflate(R.layout.not_working_hint, null);
        TextView video_now = (TextView)myView.findViewById(R.id.video_now);
        TextView not_hint=(TextView)myView.findViewById(R.id.not_hint);
        not_hint.setText(msg);
        final MyDialog dialog = new MyDialog(this,R.style.MyDialog,myView);
        video_now.setOnClickListener(v->{
            dialog.dismiss();
            //清除极光别名，并切换到登录页面
            JPushInterface.setAlias(this,"",(i, s, set)->{});
            // The passed activity serves only as the Intent's context; this activity starts it and
            // finishes afterwards.
            Intent intent = new Intent(activity, LoginActivity.class);

            // CLEAR_TOP removes the activities above an existing LoginActivity in the task instead
            // of stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            finish();
        });
        dialog.show();
    }

    /**
     * Flag 0 requests the keyboard without forcing it; the field normally needs focus for the
     * request to take effect.
     */
    public void showKeyboard(EditText et_search){
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);        //显示键盘
        imm.showSoftInput(et_search, 0);
    }

    /**
     * Pass-through kept as an override point; touch events are dispatched unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * peekDecorView returns null before the window exists, in which case there is no keyboard to
     * hide and nothing happens.
     */
    public void closeKeyboard(){

        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * 显示下拉提示框(在数据没有加载完成后，调用)
     */
    public void showLoading() {
        // When offline nothing is shown, so dismissLoading has to tolerate a dialog that was never
        // created or shown, which it does.
        if(!YqApplication.isNetConnect()){
            return;
        }
        if(hintDialog == null){
            hintDialog = new HintDialog(this);
        }
        hintDialog.show();


    }

    /**
     * 隐藏加载的提示框
     */
    public void dismissLoading(){
        // Safe to call any number of times, or before any showLoading.
        if(hintDialog != null &&  hintDialog.isShowing()){

            hintDialog.dismiss();
        }

    }

    /**
     * Shake detection starts here and stops in onStop, so it listens only while the screen is
     * visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(mShakeUtils!=null){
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
    protected void onStop() {
        super.onStop();
        if(mShakeUtils!=null){
            mShakeUtils.stop();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Releases the last shake sound; a null reference means no shake happened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The video player gets the back press first; when it consumes it, the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;

        super.onBackPressed();

    }

    /**
     * 显示警告对话框
     */
    public void showWarning(String msg) {
        // While a warning is visible, new messages are dropped rather than queued. Left gravity is
        // set only when the dialog is first built, so a gravity set earlier by another overload
        // stays in force.
        if(warningDialog == null){
            warningDialog = new WarningDialog(this, "提示", msg);
            warningDialog.setTextGravity(Gravity.LEFT);
        }

        if(warningDialog.isShowing()){
            return;
        }
        warningDialog.setMessage(msg);
        warningDialog.show();
    }

    /**
     * The gravity changes even if a warning is already showing, which can re-align the text
     * currently displayed.
     */
    public void showWarning(String msg,int textGravity) {
        if(warningDialog == null)
            warningDialog = new WarningDialog(this, "提示", msg);
        warningDialog.setTextGravity(textGravity);
        if(warningDialog.isShowing()){
            return;
        }

        warningDialog.setMessage(msg);
        warningDialog.show();
    }



    /**
     * 显示警告对话框
     */
    public void showWarning(String msg,int gravity, WarningDialog.ICommitListener listener) {
        // The listener is set only when the dialog is shown. It stays attached to the shared
        // dialog for later shows, because no overload resets it.
        if(warningDialog == null)
            warningDialog = new WarningDialog(this, "提示", msg);
        warningDialog.setTextGravity(gravity);
        if(warningDialog.isShowing()){
            return;
        }
        warningDialog.setOnCommitListener(listener);

        warningDialog.setMessage(msg);
        warningDialog.show();
    }

    /**
     * 显示警告对话框
     */
    public void showWarning(String msg, String title,int gravity) {
        // The title takes effect only when this call creates the dialog; if an earlier call built
        // it, that dialog's title "提示" remains.
        if(warningDialog == null)
            warningDialog = new WarningDialog(this, title, msg);
        warningDialog.setTextGravity(gravity);
        if(warningDialog.isShowing()){
            return;
        }

        warningDialog.setMessage(msg);
        warningDialog.show();
    }

    /**
     * The keyboard is hidden while the window still exists, before super.finish begins tearing the
     * activity down.
     */
    @Override
    public void finish() {
        closeKeyboard();
        super.finish();
    }

    /**
     * 限制字体放大，以免影响到界面排版
     */
    @Override
    public Resources getResources() {
        // Pins fontScale to 1 so sp sizes ignore the system font setting. For example, a user
        // scale of 1.3 renders 14sp text as if the scale were 1.0. The configuration is rewritten
        // on any call that sees a different scale.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * 处理报错的问题
     * @param retrofitError
     */
    public void getNetError(String retrofitError) {

        // Matches substrings in a fixed order, and the first hit wins. A connect failure that also
        // mentions a timeout shows the no-network text, and any "404" or "500" anywhere in the
        // message, such as inside a URL, triggers those branches. "unreachable" deliberately shows
        // nothing; null or empty input gets the unknown-error toast.
        if(!TextUtils.isEmpty(retrofitError)) {
            if (retrofitError.contains("failed to connect") || retrofitError.contains("Failed to connect"))
                showWarning(YqConstants.NET_ERROR_UN_NET,Gravity.CENTER_HORIZONTAL);
            else if (retrofitError.contains("Connection refused")) {
                showWarning(YqConstants.NET_ERROR_REFUSED_NET,Gravity.CENTER_HORIZONTAL);
            } else if (retrofitError.contains("404")) {
                showWarning(YqConstants.NET_ERROR_UN_NET_404,Gravity.CENTER_HORIZONTAL);
            }else if(retrofitError.contains("500")){
                showWarning(YqConstants.NET_ERROR_UN_NET_500,Gravity.CENTER_HORIZONTAL);
            } else if (retrofitError.contains("timed out") || retrofitError.contains("timedout") || retrofitError.contains("timeout"))
                showWarning(YqConstants.NET_ERROR_UN_NET_TIME_OUT,Gravity.CENTER_HORIZONTAL);
            else if (retrofitError.contains("unreachable")) {
            } else
                Toast.makeText(this, YqConstants.NET_ERROR_UN_KNOW, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, YqConstants.NET_ERROR_UN_KNOW, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Window manager and layout for the floating screenshot preview; both are set fresh by each
     * showClpWindows call.
     */
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;
    /**
     * Non-null only while the preview is attached to the window manager; each removal path sets it
     * back to null.
     */
    private View mFloatView;
    private GestureDetector mGestureDetector;

    /**
     * Width used by animateIn as the off-screen starting offset.
     */
    private int mScreenWidth;

    private int mScreenHeight;
    private int mScreenDensity;

    /**
     * Receives the final image path, either when the countdown expires or from the viewer's
     * result.
     */
    private DhTools.ICallBack dhiCallBack;

    /**
     * Called with "ok" once overlay permission is known to be available.
     */
    public  interface IcallBack{
        void onRest(String message);
    }

    IcallBack icallBack;

    /**
     * The callback may fire synchronously, when permission is already granted, or later from
     * onActivityResult or onRequestPermissionsResult.
     */
    public void startTopView(IcallBack icallBack) {
       this.icallBack=icallBack;
        RequestOverlayPermission(this);
    }

    /**
     * Stops FloatWindowsService using the application context.
     */
    public void closeTopView(){

        stopService(new Intent(getApplicationContext(), FloatWindowsService.class));
    }

    /**
     * Despite its name, this only notifies icallBack; starting any service is left to that
     * callback.
     */
    private void startService() {
        if(icallBack!=null){
            icallBack.onRest("ok");
        }
    }
    /**
     * On denial, the same settings dialog as RequestOverlayPermission is shown, leading to the
     * overlay settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The overlay settings screen opened below answers under code 991. grantResults is
        // empty when the request is cancelled, which counts as a denial.
        if (requestCode==1){/*如果请求被取消，则result数组为空。*/
            if (grantResults.length> 0&& grantResults[0]==PackageManager.PERMISSION_GRANTED){
                startService();
            }else {
                final AlertDialog dialog = new AlertDialog(this);
                dialog.setMessage("应用需要悬浮窗权限，以展示水印截图浮标");
                dialog.setTitle("悬浮窗权限未授权");
                dialog.setOnMClickListener(new AlertDialog.IClickListner() {
                    @Override
                    public void onPositive() {
                        dialog.dismiss();
                        // The "package:" URI opens this app's own overlay page directly instead of
                        // the list of all apps.
                        Intent intent= new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent,991);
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
     * From Android 6.0 the permission is checked at runtime. When it is missing, the user is
     * guided to settings, and the outcome returns through onActivityResult under 991; negative
     * just closes the dialog without notifying.
     */
    private void RequestOverlayPermission(Activity Instatnce) {
        // Below Android 6.0 the overlay permission is granted at install, so icallBack is called
        // at once.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            //先判断有没有悬浮窗权限，没有就弹框引导去设置页开启
            if (!Settings.canDrawOverlays(Instatnce)){
                // Declining the dialog leaves icallBack uncalled, so callers get no signal for a
                // refusal.
                final AlertDialog dialog = new AlertDialog(this);
                dialog.setMessage("应用需要悬浮窗权限，以展示水印截图浮标");
                dialog.setTitle("悬浮窗权限未授权");
                dialog.setOnMClickListener(new AlertDialog.IClickListner() {
                    @Override
                    public void onPositive() {
                        dialog.dismiss();
                        Intent intent= new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent,991);
                    }

                    @Override
                    public void onNegative() {
                        dialog.dismiss();

                    }
                });
                dialog.show();
            }else {/*已有悬浮窗权限*/
                startService();
            }
        }else {
            startService();
        }

    }


    /**
     * Returns the handler of the most recently created BaseActivity, or null before any onCreate.
     */
    public static Handler getHandler(){

        return handler;
    }
    /**
     * Path reported to dhiCallBack when the preview times out.
     */
    private String clpImgPath = "";
    /**
     * Seconds left before the preview slides away; animateIn resets it to 5.
     */
    private int timeout = 5;
    /**
     * Message 0 is a one-second tick: with timeout 5, the ticks leave 4, 3, 2, 1 and 0, and the
     * fifth tick, about five seconds after the slide-in, calls animateOut(true). Message 1 cancels
     * pending ticks and removes the preview at once, with no animation and no callback.
     */
    private Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:{
                    if(timeout > 0){
                        timeout--;
                        if(timeout > 0){
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        }else{
                            animateOut(true);
                        }
                    }else{
                        animateOut(true);
                    }

                    break;
                }
                case 1:{
                    if(mWindowManager != null && mFloatView != null){
                        mHandler.removeMessages(0);
                        mWindowManager.removeView(mFloatView);
                        mFloatView = null;
                    }
                    break;
                }
            }

        }
    };

    /**
     * 显示截图浮窗，倒计时结束后自动收起
     */
    public void showClpWindows(String path, int type, DhTools.ICallBack iCallBack) {
        // Removes any preview already attached so at most one exists. Its view is detached here,
        // so a later animation end finds it null.
        if(mFloatView != null) {
            mFloatView.setVisibility(View.GONE);
            mWindowManager.removeView(mFloatView);
            mFloatView = null;
        }
        // Callback and path are stored before the view is built, because the later timeout and
        // viewer result both read them.
        dhiCallBack = iCallBack;
        clpImgPath = path;
        mLayoutParams = new WindowManager.LayoutParams();
        // Screen metrics are read again on each call so the slide-in offset matches the current
        // width.
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        mScreenDensity = metrics.densityDpi;
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;

        // Overlay windows need TYPE_APPLICATION_OVERLAY from Android 8.0; older versions use
        // TYPE_SYSTEM_ALERT. Both require the overlay permission requested through startTopView.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            mLayoutParams.type=WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        mLayoutParams.format = PixelFormat.RGBA_8888;
        // NOT_FOCUSABLE keeps keyboard input with the app. NOT_TOUCH_MODAL lets touches outside
        // the preview reach the windows behind it.
        mLayoutParams.flags =WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // With left-bottom gravity, x and y are offsets from the bottom-left corner: 70 px in and
        // 80 dp up, for a 180 by 230 dp window.
        mLayoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        mLayoutParams.x = 70;
        mLayoutParams.y =WaterMaskUtil.dp2px(this.getApplicationContext(),80);;
        mLayoutParams.width = WaterMaskUtil.dp2px(this.getApplicationContext(),180);
        mLayoutParams.height =WaterMaskUtil.dp2px(this.getApplicationContext(),230);
        mFloatView =  LayoutInflater.from(this).inflate(R.layout.marker_imgview, null);

        ImageView imageView=(ImageView) mFloatView.findViewById(R.id.image_view);

        // Loads through the application context, so the request is not tied to this activity's
        // lifecycle; no_photo appears while loading and on failure.
        Glide.with(this.getApplicationContext()).load(path).centerCrop()
                .placeholder(R.drawable.no_photo)
                .dontAnimate()
                .error(R.drawable.no_photo)
                .into(imageView);
        // The view must be attached before animateIn, which animates its translation.
        mWindowManager.addView(mFloatView,mLayoutParams);
        List<String> localStrs = new ArrayList<>();

        localStrs.add(path);
        //动画
        animateIn();
        // A tap opens the full viewer under request 990 and stops the countdown. It slides out
        // with istimeout false, so the path comes back through onActivityResult instead of the
        // timeout branch.
        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(getApplicationContext(), ShowImgViewActivity.class);

                intent.putExtra("url",path);
                intent.putExtra("type",type);
                startActivityForResult(intent,990);
                mHandler.removeMessages(0);
                animateOut(false);
            }
        });


    }

    /**
     * Code 990 delivers the viewer's "url" extra to dhiCallBack, and a null data Intent is
     * ignored. Code 991 returns from the overlay settings page and notifies icallBack only if the
     * permission is now granted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==990&&data!=null){
            Log.e("TAGxxx", "onActivityResult: "+data.getStringExtra("url"));
            if(dhiCallBack!=null){
                dhiCallBack.onResult(data.getStringExtra("url"));
            }
        }else if(requestCode==991&&Build.VERSION.SDK_INT>=Build.VERSION_CODES.M&&Settings.canDrawOverlays(this)){
            startService();
        }
    }

    /**
     * 打开
     */
    private void animateIn() {
        //设置控件
        mFloatView.setTranslationX(-mScreenWidth);
        // Starts a full screen width off to the left and slides to 0 over 500 ms. When the
        // animation ends, timeout is set to 5 and the first tick is posted, starting the
        // countdown.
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
                        if(mFloatView != null) {
                            mFloatView.setVisibility(View.VISIBLE);
                        }
                        timeout = 5;
                        mHandler.sendEmptyMessageDelayed(0, 1000);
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
     * 关闭
     */
    private void animateOut(boolean istimeout) {
        //设置控件的移动动画，时间500ms相对自己的位置移动他的宽度
        mFloatView.animate()
                .translationX(-mFloatView.getWidth())
                .setDuration(500)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    // animateOut slides the preview left by its own width over 500 ms, then
                    // detaches it. mFloatView must be non-null when it is called. Only a timeout
                    // (istimeout true) hands clpImgPath to dhiCallBack; a tap leaves the result to
                    // the viewer.
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if(mWindowManager != null && mFloatView != null) {
                            mWindowManager.removeView(mFloatView);
                            mFloatView = null;
                        }
                        if(dhiCallBack != null && istimeout){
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

}
