/*
 * Runs the app's home screen: a pager of five fragments (message, contacts, work, score and "me")
 * switched by a custom bottom bar, where each tab listener changes the page and resets the header,
 * status bar and checkbox states. onCreate binds views, builds the pager through initView,
 * restores the saved page (work by default) and then starts a set of independent server calls:
 * update and maintenance checks, a QR-code dialog, ranking and reward-task hints, shake and
 * fast-attendance settings. The date-driven hint dialogs keep one-shot flags in several
 * SharedPreferences files, keyed by the user's phone number. Permission results, activity results
 * and the bound attendance service are dispatched here by request code to the camera,
 * screen-capture, scan, location, install and fast-attendance flows.
 */
package com.mivara.app.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.mivara.app.account_mng.activity.CollectionActivity;
import com.mivara.app.account_mng.activity.DialogPhoneActivity;
import com.mivara.app.account_mng.activity.EnterpriseVideoRecyclerActivity;
import com.mivara.app.home.dialog.HomePopup;
import com.mivara.app.home.dialog.JpPopup;
import com.mivara.app.home.dialog.PermissioPopup;
import com.mivara.app.home.part_application.NewScoreFragment;
import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.home.part_contact.NewContactsFragment;
import com.mivara.app.home.part_massage.NewMessageFragment;
import com.mivara.app.home.part_mine.MyFragment;
import com.mivara.app.home.part_work.WorkFragment;
import com.mivara.app.home.tools.DhTools;
import com.mivara.app.home.tools.EmpInfoBean;
import com.mivara.app.home.tools.TicketMessageBean;
import com.mivara.app.part_cz.cz_salary.dialog.QrCodeDialog;
import com.mivara.app.part_oa.oa_attendance.WifiMacUtil;
import com.mivara.app.part_oa.oa_attendance.entity.KqFastSettingVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqHomeVo;
import com.mivara.app.part_oa.oa_attendance.fastAttendance.FastAttendanceService;
import com.mivara.app.part_oa.oa_attendance.fastAttendance.MBaiduMapUtil;
import com.mivara.app.part_oa.oa_task_jk.activity.JkTaskHomeActivity;
import com.mivara.app.part_score.score_rank.activity.RankPeopleActivity;
import com.mivara.app.part_score.score_rank.activity.RankShareActivity;
import com.mivara.app.part_score.score_rank.activity.ScoreRankActivity;
import com.mivara.app.part_score.score_rank.adapter.RankPeopleAdapter;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BaseActivity;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.MFragmentPagerAdapter;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.dhcam.DhCamActivity;
import com.mivara.app.yiqi.dhcam.FloatWindowsService;
import com.mivara.app.yiqi.dhcam.WaterMaskUtil;
import com.mivara.app.yiqi.entity.Description;
import com.mivara.app.yiqi.entity.EmpBean;
import com.mivara.app.yiqi.entity.JKTarget;
import com.mivara.app.yiqi.entity.QrCode;
import com.mivara.app.yiqi.entity.RankResultVo;
import com.mivara.app.yiqi.entity.SwitchTag;
import com.mivara.app.yiqi.entity.UpdateHint;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.SPUtil;
import com.mivara.app.yiqi.utils.StringUtil;
import com.mivara.app.yiqi.utils.VersionUtil;
import com.mivara.app.yiqi.utils.YqBizHelper;
import com.mivara.app.yiqi.utils.YqUpdateUtil;
import com.mivara.app.yiqi.view.DialogAttenCheckPermissionActivity;
import com.mivara.app.yiqi.view.JpCzProjectDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.mivara.app.yiqi.widgets.NoScrollerViewpager;
import com.mivara.app.yiqi.widgets.RapidExperienceDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 类说明：应用首页
 */

@SuppressLint("WrongConstant")
public class NewMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shows the enterprise short name, or the full name, or a fixed default; only the work tab
     * makes it visible.
     */
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.mainChkBoxWork)
    CheckBox mainChkBoxWork;
    @BindView(R.id.mainBtnWork)
    RelativeLayout mainBtnWork;
    /**
     * Pager for the five fragments. Page indexes 0 to 4 are shared by the tab listeners, the
     * restore switch in onCreate and onSaveInstanceState, so they must stay in step with the list
     * order in initView.
     */
    @BindView(R.id.vp_home)
    NoScrollerViewpager vpHome;
    @BindView(R.id.iv_test_user)
    ImageView ivTestUser;
    private View shadowView;
    private View coordinator;
    /**
     * Static handle set in onCreate and set back to null in onDestroy, so any code that reads it
     * must check for null.
     */
    public static NewMainActivity  mainActivity;
    /**
     * 底栏CheckBox按钮
     */
    private CheckBox mainChkBoxMessage, mainChkBoxMy, mainChkBoxScore, mainChkBoxTask;
    /**
     * 底栏未读数量角标
     */
    private TextView mainBubMessage, mainBubMy, mainBubScore, mainBubTask;
    /**返回键时间计时器**/
    private long mExitTime;
    /**
     * Kept so the contacts tab can reload its data on selection and refreshDeparement can mark it
     * for refresh.
     */
    private NewContactsFragment departmentContactsFragment;
    private WorkFragment workFragment;
    private NewScoreFragment newScoreFragment;
    private MyFragment myFragment;
    /**
     * Static copy of the instance handler, published through getMhandler so code outside this
     * activity can post message 1 to open the reward-ticket dialog.
     */
    private static Handler mhandler;
    /**底栏各页切换事件**/
    private View.OnClickListener workListener;
    private View.OnClickListener scoreListener;
    private View.OnClickListener contactListener;
    private View.OnClickListener messageListener;
    private View.OnClickListener myListener;
    /**
     * @time 当前几号几月
     **/
    private Calendar calendar;
    /**
     * Day of the month, stored by setPop. jkCompleteSorce reuses it to decide which month the
     * finished period belongs to.
     */
    private int date;
    /**
     * Last reward and deduction target from the server. The jk* dialog builders read it, so it
     * must be assigned before any of them runs.
     */
    private JKTarget jkTarget;
    private AlertDialog mSetUpdateDialog;// 提示更新对话框
    /**版本描述类**/
    private Description desc;
    /**
     * Public dialog slots that onDestroy only sets to null.
     */
    public MyDialog confernceDialog;
    public MyDialog scheduleDialog;
    public MyDialog nopassDialog;
    public MyDialog meetDialog;
    public JpCzProjectDialog czProjectDialog;
    public com.mivara.app.yiqi.widgets.AlertDialog unScoreDialog;
    /**标题文字**/
    private TextView labTitle;
    private TextView hint_tv;
    private TextView hot_hint;
    private TextView hint_progress;
    private TextView hint_watch;
    private AppPermission appPermission;
    /**
     * Maintenance or version notice returned by isMaintain and passed on to hint.
     */
    private UpdateHint updateHint;
    /**
     * Per-phone flag in the "pormote" file. It becomes true once the new-department promote dialog
     * has shown, and while it is true setPop skips every date hint.
     */
    private SPUtil spUtil;
    /**
     * These three flags stop the score hint from showing twice within one window: days 1-5, 11-15
     * and 21-25. Each is cleared when the next window opens.
     */
    private SPUtil spUtilFirst;
    private SPUtil spUtilTwo;
    private SPUtil spUtilThree;
    /**
     * Matching one-shot flags for the performance hint in days 6-10, 16-20 and 26-31, with the
     * same rotating clear.
     */
    private SPUtil spUtilFirstcur;
    private SPUtil spUtilTwocur;
    private SPUtil spUtilThreecur;
    /**
     * Stores the last maintenance version name shown and a per-phone "already shown" flag for
     * hint.
     */
    private SPUtil spUtilUpdate;
    /**
     * Latest ranking result. It is also passed as an extra to the share and people screens opened
     * from the ranking dialog.
     */
    private RankResultVo rankResultVo;
    public com.mivara.app.yiqi.widgets.AlertDialog voucherDialog;
    private QrCodeDialog qrCodeDialog;
    /**定位获取的地址**/
    private String marketAdd;
    private boolean isLoaction = false;

    /**
     * Returns the handler registered by the most recent onCreate, or null before any activity
     * instance has been created.
     */
    public static Handler getMhandler() {
        return mhandler;
    }

    /**
     * 收到消息后弹出奖票提示
     **/
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Only message code 1 is handled; it starts a fresh ticket request rather than using data
        // carried in the message.
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                showJpDialog();
            }
        }
    };

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_main_new);
        ButterKnife.bind(this);//绑定初始化
        // headHeight comes from the base class. When it is non-zero, the root layout is padded
        // down by that amount, because the tab listeners lay content out behind the status bar
        // with the fullscreen flags.
        rlRoot = findViewById(R.id.rl_root);
        if(headHeight!=0){
            rlRoot.setPadding(0,headHeight,0,0);
        }
        // Both statics point at this instance from here until onDestroy clears mainActivity.
        mainActivity = this;
        mhandler = handler;
        calendar = Calendar.getInstance();
        // Each SPUtil wraps its own preferences file. The date-hint flags in setPop rely on these
        // being separate files so that clearing one window does not touch the others.
        spUtilFirst = new SPUtil(this, "firstten");
        spUtilTwo = new SPUtil(this, "twoten");
        spUtilThree = new SPUtil(this, "threeten");
        spUtilFirstcur = new SPUtil(this, "curfirstten");
        spUtilTwocur = new SPUtil(this, "curtwoten");
        spUtilThreecur = new SPUtil(this, "curthreeten");
        spUtil = new SPUtil(this, "pormote");
        spUtilUpdate = new SPUtil(this, "update");
        // initView has to run before the tab switch below, because it creates the listeners and
        // the bottom-sheet behaviour that they use.
        initView();
        // Restores the page saved by onSaveInstanceState. Without saved state, page 2 (work) is
        // opened; a saved value outside 0-4 matches no case and no tab listener runs.
        final int flagIndex;
        if (arg0 != null) {
            flagIndex = arg0.getInt("viewPagerCurrentPage", 2);
        } else {
            flagIndex = 2;
        }
        //主页导航切换
        switch (flagIndex) {
            case 0:
                messageListener.onClick(null);//消息
                break;
            case 1:
                contactListener.onClick(null);//联系人
                break;
            case 2:
                workListener.onClick(null);//协作
                break;
            case 3:
                scoreListener.onClick(null);//积分
                break;
            case 4:
                myListener.onClick(null);//我的
                break;

        }

        //设置jpush的ALIAS，取员工ID为ALIAS
        try {
            // Registers the employee id as the push alias with sequence 2. Any exception from
            // reading the employee record or from the push SDK is printed and ignored, so startup
            // carries on.
            JPushInterface.setAlias(getApplicationContext(), 2, DbManager.getInstance().getEmployeeInfo(true).getEmployeeid());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //检查版本
        checkUpdate();
        // Each call below sends its own asynchronous request. Their dialogs can appear in any
        // order, depending on which response arrives first.
        getQrCode();
        // The permission record must be loaded before setPop, which shows its score and
        // performance hints only when both reward-task flags on this record are true.
        appPermission = DbManager.getInstance().getPermission(true);
        setPop();
        //下载打卡参数
        checkFastAttenPower();
        //系统维护
        isMaintain();
        //获取排行榜
        getRanking();
        //设置极光提醒
        setJPushVoiceMove(this);
        //申请读取手机状态权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            // "isOneQx" becomes "1" after either button of the explanation popup is pressed, so
            // the phone-state explanation is offered only once per install.
            String no = DhTools.getConfigString(getApplicationContext(), "isOneQx", "0");
            if (no.equals("1")) return;
            // The popup only explains the request; the system permission dialog opens when the
            // user confirms.
            HomePopup homePopup = new HomePopup(this);
            homePopup.setIcallBack(new HomePopup.ICoallBack() {
                @Override
                public void onClickButton(String type) {

                    DhTools.setConfigString(getApplicationContext(), "isOneQx", "1");
                    permissioPopup = new PermissioPopup(NewMainActivity.this);
                    permissioPopup.setsConfirm(getResources().getString(R.string.perm_phone_title), getResources().getString(R.string.perm_phone_text)).show();
                    // No dedicated branch in onRequestPermissionsResult handles code 1234, so the
                    // only effect of the result is the dismissal of the explanation popup there.
                    ActivityCompat.requestPermissions(NewMainActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1234);

                }

                @Override
                public void onExitButton() {
                    // Declining still sets the flag, so the explanation popup is not offered
                    // again.
                    DhTools.setConfigString(getApplicationContext(), "isOneQx", "1");
                }

            });
            homePopup.show();

        }
        //获取shake开关标签，处理摇一摇,通过tag判断
        requestShakeTag();


    }

    /**
     * Both location permissions must already be granted before GPS starts. Otherwise an
     * explanation popup is shown and the request goes out with code 988, and
     * onRequestPermissionsResult starts the same location lookup when it is granted.
     */
    private void initLoaction() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            DhTools.startGpsLocation(getApplicationContext(), new DhTools.ICallBack() {
                @Override
                public void onResult(String data) {
                    Log.e("TAG_gps", "onResult: " + data);
                    // The address is cached in marketAdd for the screen-capture service and also
                    // saved to config under "address".
                    marketAdd = data;
                    DhTools.setConfigString(NewMainActivity.this, "address", marketAdd);
                }
            });
        } else {
            permissioPopup = new PermissioPopup(this);
            permissioPopup.setsConfirm(getResources().getString(R.string.perm_wz_title), getResources().getString(R.string.perm_wz_text)).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 988);
        }
    }

    /**
     * @request摇一摇请求
     */
    private void requestShakeTag() {
        // Fetches the shake switch and stores it under "switchTag" in the "canShake" preferences
        // for other screens to read. A non-zero status shows the server message, and a transport
        // failure goes to getNetError.
        YqApiClient.getAPIService().requestShakeTag(YqApplication.getToken().getToken(), new HashMap<>(), new Callback<ReturnVo<SwitchTag>>() {

            @Override
            public void success(ReturnVo<SwitchTag> vo, retrofit.client.Response arg1) {
                if (vo.getStatusCode() == 0) {
                    SPUtil spUtilsShake = new SPUtil(NewMainActivity.this, "canShake");
                    spUtilsShake.putString("switchTag", vo.getData().getSwitchTag());// 1为摇一摇开
                } else {
                    showWarning(vo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }

    /**
     * 获取首页二维码
     */
    private void getQrCode() {
        // Shows the home QR dialog only when the server returns status 0 with a non-empty URL. On
        // any other status the server message is shown as a toast, and network failures are
        // ignored.
        YqApiClient client = new YqApiClient();
        client.getMainQrCode(new Callback<ReturnVo<QrCode>>() {
            @Override
            public void success(ReturnVo<QrCode> returnVo, retrofit.client.Response response) {
                if (returnVo.getStatusCode() == 0) {
                    if (returnVo.getData() != null) {
                        if (!TextUtils.isEmpty(returnVo.getData().getUrl())) {
                            // The literal 1 and the server's close-button flag and download URL
                            // are passed straight to QrCodeDialog; the dialog's save action is
                            // wired to toClose.
                            qrCodeDialog = new QrCodeDialog(NewMainActivity.this, returnVo.getData().getUrl(), returnVo.getData().getTitle(),
                                    returnVo.getData().getShowCloseBtn(), 1, returnVo.getData().getDown_url());
                            qrCodeDialog.setEditListener(new QrCodeDialog.IEditListener() {
                                @Override
                                public void onSaveClick() {
                                    toClose();
                                }
                            });
                            qrCodeDialog.show();
                        }
                    }
                } else {
                    Toast.makeText(NewMainActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * 关闭二维码
     */
    private void toClose() {
        // Tells the server the QR code was closed. The dialog is dismissed only when the server
        // replies with status 0, so on an error the dialog stays up and the message is shown.
        YqApiClient client = new YqApiClient();
        client.getCloseQrCode(new Callback<ReturnVo<QrCode>>() {
            @Override
            public void success(ReturnVo<QrCode> returnVo, retrofit.client.Response response) {
                if (returnVo.getStatusCode() == 0) {
                    qrCodeDialog.dismiss();
                } else {
                    Toast.makeText(NewMainActivity.this, returnVo.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                getNetError(error.toString());
            }
        });
    }

    /**
     * @Resume:生命周期Resume的调用
     */
    @Override
    protected void onResume() {
        // appPermission is reloaded here only when the first read in onCreate returned null.
        super.onResume();
        JPushInterface.onResume(this);
        if (appPermission == null) {
            appPermission = DbManager.getInstance().getPermission(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-press to exit. mExitTime starts at 0, so the first press always shows the toast.
        // For example, presses at 10000 ms and 11500 ms are 1500 ms apart, which is at most 2000,
        // so the app exits; a second press at 12500 ms would only show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();

            } else {
                // The floating screenshot service is stopped before the process is killed with
                // System.exit, so it is not left running.
                stopService(new Intent(getApplicationContext(), FloatWindowsService.class));
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * @按日期弹出奖扣任务提示
     */
    private void setPop() {
        // The calendar was created in onCreate just before this runs, so DATE is today's day of
        // the month. setTimeInMillis then refreshes the time before the hour is read.
        date = calendar.get(Calendar.DATE);
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.HOUR is the 12-hour field (0 to 11), so "hour <= 1" below is true from 0:00 to
        // 1:59 and also from 12:00 to 13:59.
        int hour = calendar.get(Calendar.HOUR);//时
        // Once the promote flag is set for this phone, none of the date-based hints below run.
        if (!spUtil.getBoolean(YqApplication.getPhone() + "", false)) {
            // For a new department, the promote dialog is shown once and its flag is set, instead
            // of any date hint.
            if (DbManager.getInstance().getEmployeeInfo(true).getNewdep() == 1) {
                setPromoteHintdialog();
                spUtil.putBoolean(YqApplication.getPhone() + "", true);

            } else {
                // The nested tests pick the score-hint window: days 1-5, 11-15 or 21-25, each only
                // when hour > 1. For example, day 12 at 3 o'clock fails the first test, passes the
                // second and lands in the 11-15 branch.
                if (date < 1 || date > 5 || (hour <= 1)) {
                    if (date < 11 || date > 15 || (hour <= 1)) {
                        if (date < 21 || date > 25 || (hour <= 1)) {

                        } else {
                            // The hint is shown, and the flag set, only when both reward-task
                            // permissions are true; otherwise the window is checked again on the
                            // next launch.
                            if (!spUtilThree.getBoolean(YqApplication.getPhone() + "", false)) {
                                if (appPermission != null) {
                                    if (appPermission.isScore_rewardTaskkt() && appPermission.isScore_rewardTask()) {
                                        setScoreHintdialog();
                                        spUtilThree.putBoolean(YqApplication.getPhone() + "", true);
                                    }
                                }

                            }
                            // Entering the 21-25 window clears the 11-15 flags, so next month's
                            // 11-15 hint can appear again. Each window clears the previous one in
                            // the same way.
                            spUtilTwo.clear();
                        }
                    } else {
                        if (!spUtilTwo.getBoolean(YqApplication.getPhone() + "", false)) {
                            if (appPermission != null) {
                                if (appPermission.isScore_rewardTaskkt() && appPermission.isScore_rewardTask()) {
                                    setScoreHintdialog();
                                    spUtilTwo.putBoolean(YqApplication.getPhone() + "", true);
                                }
                            }

                        }
                        // Entering the 11-15 window resets the 1-5 flags for the next cycle.
                        spUtilFirst.clear();
                    }

                } else {
                    if (!spUtilFirst.getBoolean(YqApplication.getPhone() + "", false)) {
                        if (appPermission != null) {
                            if (appPermission.isScore_rewardTaskkt() && appPermission.isScore_rewardTask()) {
                                setScoreHintdialog();
                                spUtilFirst.putBoolean(YqApplication.getPhone() + "", true);
                            }
                        }

                    }
                    // Entering the 1-5 window resets the 21-25 flags left from the previous month.
                    spUtilThree.clear();
                }

                // Second cascade for the performance hint, with windows 6-10, 16-20 and 26-31 and
                // no hour limit. For example, day 18 fails the first test, passes the second and
                // uses the spUtilTwocur flag.
                if (date < 6 || date > 10) {
                    if (date < 16 || date > 20) {
                        if (date < 26 || date > 31) {
                        } else {
                            if (!spUtilThreecur.getBoolean(YqApplication.getPhone() + "", false)) {
                                if (appPermission != null) {
                                    if (appPermission.isScore_rewardTaskkt() && appPermission.isScore_rewardTask()) {
                                        setHintdialog();
                                        spUtilThreecur.putBoolean(YqApplication.getPhone() + "", true);

                                    }
                                }

                            }
                            // Same rotation as above: the 26-31 window clears the 16-20 flags.
                            spUtilTwocur.clear();
                        }

                    } else {
                        if (!spUtilTwocur.getBoolean(YqApplication.getPhone() + "", false)) {
                            if (appPermission != null) {
                                if (appPermission.isScore_rewardTaskkt() && appPermission.isScore_rewardTask()) {
                                    setHintdialog();
                                    spUtilTwocur.putBoolean(YqApplication.getPhone() + "", true);

                                }
                            }

                        }
                        // The 16-20 window clears the 6-10 flags.
                        spUtilFirstcur.clear();
                    }
                } else {
                    if (!spUtilFirstcur.getBoolean(YqApplication.getPhone() + "", false)) {
                        if (appPermission != null) {
                            if (appPermission.isScore_rewardTaskkt() && appPermission.isScore_rewardTask()) {
                                setHintdialog();
                                spUtilFirstcur.putBoolean(YqApplication.getPhone() + "", true);

                            }
                        }
                    }
                    // The 6-10 window clears the 26-31 flags from the previous month.
                    spUtilThreecur.clear();
                }
            }
        }

    }


    /**
     * Skipped when WorkFragment reports no network. The ranking dialog opens only for status 0
     * with a non-empty result list, and failures are ignored.
     */
    private void getRanking() {
        if (!WorkFragment.HAVE_NET) return;
        YqApiClient client = new YqApiClient();
        client.getRanking(new Callback<ReturnVo<RankResultVo>>() {
            @Override
            public void success(ReturnVo<RankResultVo> result, retrofit.client.Response response) {
                if (result != null && result.getData() != null) {
                    if (result.getStatusCode() == 0) {
                        rankResultVo = result.getData();
                        // With an empty or missing result list there is nothing to show, so no
                        // dialog appears.
                        if (rankResultVo.getPage().getResults() == null || rankResultVo.getPage().getResults().size() <= 0)
                            return;
                        setRankingHintdialog(rankResultVo);
                    }
                }


            }

            @Override
            public void failure(RetrofitError error) {

            }
        });

    }


    /**
     * Builds the ranking popup from the result. The summary line and the horizontal avatar list
     * both come from the same results list.
     */
    private void setRankingHintdialog(final RankResultVo rankResultVo) {
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.dialog_rank, null);
        TextView textScore = viewDialog.findViewById(R.id.rank_score);
        TextView textJishen = viewDialog.findViewById(R.id.rank_exceed);
        TextView textAll = viewDialog.findViewById(R.id.rank_all);
        RecyclerView recyclerView = viewDialog.findViewById(R.id.recycler_rank);
        ImageView more = viewDialog.findViewById(R.id.more_right);
        ImageView share = viewDialog.findViewById(R.id.rank_share);
        RelativeLayout people = viewDialog.findViewById(R.id.rank_people);


        final MyDialog pointDialog = new MyDialog(NewMainActivity.this, R.style.MyDialog, viewDialog);
        // The number of colleagues passed is the size of the results list. For example, 7 results
        // give the text "超越7位" and make the "more" arrow visible.
        int rankSum = rankResultVo.getPage().getResults().size();

        textScore.setText(rankResultVo.getMyrank().getCoutFen());
        textJishen.setText("您的部门积分排名新超越" + rankSum + "位同事");
        // The arrow appears only when there are more than five entries.
        if (rankSum > 5) {
            more.setVisibility(View.VISIBLE);
        } else {
            more.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // With stackFromEnd, the horizontal list starts laid out from its last item.
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        RankPeopleAdapter adapter = new RankPeopleAdapter(rankResultVo.getPage().getResults(), this, 1);
        recyclerView.setAdapter(adapter);


        // "All" opens the full ranking screen; the people and share entries below carry the whole
        // result object as an extra.
        textAll.setOnClickListener(view -> {
            Intent intent = new Intent(NewMainActivity.this, ScoreRankActivity.class);
            startActivity(intent);
        });

        people.setOnClickListener(view -> {
            Intent peopleIntent = new Intent(NewMainActivity.this, RankPeopleActivity.class);
            peopleIntent.putExtra("ResultVo", rankResultVo);
            startActivity(peopleIntent);

        });

        share.setOnClickListener(view -> {
            Intent intent = new Intent(NewMainActivity.this, RankShareActivity.class);
            intent.putExtra("rankResultVo", rankResultVo);
            startActivity(intent);
        });


        // Touching outside the dialog closes it.
        pointDialog.setCanceledOnTouchOutside(true);
        pointDialog.show();


    }


    /**
     * Fetches the current reward and deduction score for the employee, and then shows the period
     * summary through jkCompleteSorce. This happens only when the response has data and status 0.
     */
    private void setScoreHintdialog() {
        if (!WorkFragment.HAVE_NET) return;
        YqApiClient client = new YqApiClient();
        client.getSorce(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid(), new Callback<ReturnVo<JKTarget>>() {
            @Override
            public void success(ReturnVo<JKTarget> vo, retrofit.client.Response response) {
                if (vo != null) {
                    if (vo != null && vo.getData() != null) {
                        if (vo.getStatusCode() != 0) return;
                        // jkCompleteSorce reads this field, so the assignment must come first.
                        jkTarget = vo.getData();
                        jkCompleteSorce();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });

    }

    /**
     * @系统维护检查
     */
    private void isMaintain() {
        // Status 999 asks the user to log in again. Status 0 with data goes to hint. Status 1999
        // clears the stored token, installs an empty token and shows the maintenance dialog.
        if (!WorkFragment.HAVE_NET) return;
        YqApiClient client = new YqApiClient();
        client.updatehint(new Callback<ReturnVo<UpdateHint>>() {
            @Override
            public void success(ReturnVo<UpdateHint> vo, retrofit.client.Response response) {
                if (vo.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(NewMainActivity.this, vo.getMessage());
                } else {
                    if (vo.getData() != null && vo.getStatusCode() == 0) {
                        updateHint = vo.getData();
                        hint(updateHint);
                    } else if (vo.getStatusCode() == 1999) {
                        // The token table and the in-memory token are both reset, so later
                        // requests in this session send the empty token.
                        clearTokenDb();
                        YqApplication.setToken(new SysToken());
                        setNotWork(vo.getMessage(), NewMainActivity.this);//服务器维护中，用Dialog提示
                    }
                }

            }

            @Override
            public void failure(RetrofitError error) {
            }
        });

    }

    /**
     * @系统维护升级内部处理函数
     */
    private void hint(UpdateHint updateHint) {
        // Shows the platform-2 notice only when its version name differs from the last one stored
        // and the per-phone flag is not yet set. Both values are written after showing, so the
        // dialog appears once.
        String versionname = spUtilUpdate.getString("versionname", "");
        if (updateHint.getPlatform() == 2 && !versionname.equals(updateHint.getVersionname()) && !spUtilUpdate.getBoolean(YqApplication.getPhone() + "", false)) {
            View viewDialog = LayoutInflater.from(this).inflate(R.layout.not_work_hint, null);
            TextView textWatch = viewDialog.findViewById(R.id.video_now);
            TextView textAppoint = viewDialog.findViewById(R.id.not_hint);
            // The three tabs indent the first line of the description.
            textAppoint.setText("\t\t\t" + updateHint.getDescription());
            final MyDialog pormoteDialog = new MyDialog(this, R.style.MyDialog, viewDialog);

            textWatch.setOnClickListener(v -> {
                pormoteDialog.dismiss();
            });
            pormoteDialog.show();
            spUtilUpdate.putString("versionname", updateHint.getVersionname());
            spUtilUpdate.putBoolean(YqApplication.getPhone() + "", true);
        }
    }


    /**
     * @设置绩效提示点击事件
     */
    private void setHintdialog() {
        // Fetches the employee's completion status and picks a layout. Status 1 goes to
        // jkComplete, status 2 to jkUndone, and any other value to jkZero.
        if (!WorkFragment.HAVE_NET) return;
        YqApiClient client = new YqApiClient();
        client.getcomplete(DbManager.getInstance().getEmployeeInfo(true).getEmployeeid(), new Callback<ReturnVo<JKTarget>>() {
            @Override
            public void success(ReturnVo<JKTarget> vo, retrofit.client.Response response) {
                if (vo != null) {
                    if (vo != null && vo.getData() != null) {
                        if (vo.getStatusCode() != 0) return;
                        // Every builder reads this field, so it is assigned before the builder is
                        // chosen.
                        jkTarget = vo.getData();
                        LayoutInflater from = LayoutInflater.from(NewMainActivity.this);
                        if (jkTarget.getStatus() == 1) {
                            View viewDialog = from.inflate(R.layout.dilog_jkcomplete, null);
                            jkComplete(viewDialog);
                        } else if (jkTarget.getStatus() == 2) {
                            View viewDialog = from.inflate(R.layout.dilog_jkundone, null);
                            jkUndone(viewDialog);
                        } else {
                            View viewDialog = from.inflate(R.layout.dilog_jkzero, null);
                            jkZero(viewDialog);
                        }
                    }
                }
            }

            @Override
            public void failure(retrofit.RetrofitError error) {


            }
        });

    }

    /**
     * @Pormote推广宣传
     */
    private void setPromoteHintdialog() {
        // Promote dialog for a new department. "Progress" opens the task home screen and closes
        // the dialog; "watch" only closes it.
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.dilog_promote, null);
        hint_progress = viewDialog.findViewById(R.id.hint_progress);
        hint_watch = viewDialog.findViewById(R.id.hint_watch);
        final MyDialog pormoteDialog = new MyDialog(this, R.style.MyDialog, viewDialog);

        //**设置Pormote推广的点击事件**//
        hint_progress.setOnClickListener(v -> {
            Intent intent = new Intent(NewMainActivity.this, JkTaskHomeActivity.class);
            startActivity(intent);
            pormoteDialog.dismiss();
        });
        hint_watch.setOnClickListener(v -> pormoteDialog.dismiss());
        pormoteDialog.show();
    }

    /**
     * @绩效未完成
     */
    private void jkUndone(View viewDialog) {
        // Performance dialog for a period that is not finished. It lists four counts for the cycle
        // (coloured green) and four counts outside the cycle (coloured red) in a template string.
        hint_tv = viewDialog.findViewById(R.id.hint_tv);
        hot_hint = viewDialog.findViewById(R.id.hot_hint);
        hint_progress = viewDialog.findViewById(R.id.hint_progress);
        hint_watch = viewDialog.findViewById(R.id.hint_watch);
        // When the department-name check below passes, this image gets a different background.
        ImageView viewById = viewDialog.findViewById(R.id.undone_yun);//获取图片使用代码给图片设置背景
        final MyDialog jkUndoneDialog = new MyDialog(this, R.style.MyDialog, viewDialog);
        //**点击事件**//
        hint_progress.setOnClickListener(view -> {
            Intent intent = new Intent(NewMainActivity.this, JkTaskHomeActivity.class);
            startActivity(intent);
            jkUndoneDialog.dismiss();
        });

        hint_watch.setOnClickListener(view -> jkUndoneDialog.dismiss());


        // Every count is turned into a string first, so its character length can be used for the
        // span offsets.
        String st = DbManager.getInstance().getEmployeeInfo(true).getEmployeename();
        String cyjf = String.valueOf(jkTarget.getCyclejfbCont());
        String cykf = String.valueOf(jkTarget.getCyclekfbCont());
        String cyjc = String.valueOf(jkTarget.getCyclejfrciCont());
        String cykc = String.valueOf(jkTarget.getCyclekfrciCont());
        String nojf = String.valueOf(jkTarget.getNocyclejfbCont());
        String nokf = String.valueOf(jkTarget.getNocyclekfbCont());
        String nojc = String.valueOf(jkTarget.getNocyclejfrciCont());
        String nokc = String.valueOf(jkTarget.getNocyclekfrciCont());
        // Running end offsets. Each one adds the next value's length to the previous one, so every
        // span moves along with the text before it. For example, a name of length 2 and cyjf "15"
        // give stint 2 and cyjfint 4, and the first span covers 22 to 24.
        int stint = st.length();
        int cyjfint = stint + cyjf.length();
        int cykfint = cyjfint + cykf.length();
        int cyjcint = cykfint + cyjc.length();
        int cykcint = cyjcint + cykc.length();
        int nojfint = cykcint + nojf.length();
        int nokfint = nojfint + nokf.length();
        int nojcint = nokfint + nojc.length();
        int nokcint = nojcint + nokc.length();
        String string = "";

        // The department-name comparison chooses both the background image and the string
        // template; the two templates take the same nine arguments.
        if (DbManager.getInstance().getEmployeeInfo(true).getDepartmentname().equals("企业负责人")) {
            viewById.setBackgroundResource(R.drawable.jk_hint_undone_boss);
            string = String.format(getResources().getString(R.string.jk_undone_boss), st, cyjf, cykf, cyjc, cykc, nojf, nokf, nojc, nokc);//为xml文件中的字符串传递参数方法
        } else {
            string = String.format(getResources().getString(R.string.jk_undone), st, cyjf, cykf, cyjc, cykc, nojf, nokf, nojc, nokc);
        }
        // The three tabs are added before the converted text, and the fixed offsets in the spans
        // include them.
        SpannableStringBuilder ssb1 = new SpannableStringBuilder("\t\t\t");
        // ToDBC replaces each character with exactly one other, so the lengths measured above
        // still match the converted text.
        ssb1.append(ToDBC(string)); //组合文本
        //设置字体颜色，偏移量为模板中数值前的固定文字长度
        ssb1.setSpan(new ForegroundColorSpan(Color.GREEN), stint + 20, cyjfint + 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(new ForegroundColorSpan(Color.GREEN), cyjfint + 24, cykfint + 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(new ForegroundColorSpan(Color.GREEN), cykfint + 30, cyjcint + 30, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(new ForegroundColorSpan(Color.GREEN), cyjcint + 36, cykcint + 36, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The red spans use larger fixed gaps, because the non-cycle values come later in the
        // template.
        ssb1.setSpan(new ForegroundColorSpan(Color.RED), cykcint + 52, nojfint + 52, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(new ForegroundColorSpan(Color.RED), nojfint + 56, nokfint + 56, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(new ForegroundColorSpan(Color.RED), nokfint + 63, nojcint + 63, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(new ForegroundColorSpan(Color.RED), nojcint + 69, nokcint + 69, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        hint_tv.setText(ssb1);

        SpannableStringBuilder ssb2 = new SpannableStringBuilder("温馨提示：");
        // "温馨提示：" is five characters, so spans 0 to 5 make it bold italic at 16sp, and the text
        // appended after it is set to 15sp.
        ssb2.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb2.setSpan(new AbsoluteSizeSpan(16, true), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb2.append("如当旬结束仍未完成任何一项考评项最低下限，系统将会自动扣分！");//详细温馨提示
        ssb2.setSpan(new AbsoluteSizeSpan(15, true), 5, ssb2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        hot_hint.setText(ssb2);
        jkUndoneDialog.show();
    }

    /**
     * @绩效为零
     */

    private void jkZero(View viewDialog) {
        // Dialog for zero progress. Only the four non-cycle counts are placed in the template, and
        // all of them are coloured red.
        hint_tv = viewDialog.findViewById(R.id.hint_tv);
        hot_hint = viewDialog.findViewById(R.id.hot_hint);
        hint_progress = viewDialog.findViewById(R.id.hint_progress);
        hint_watch = viewDialog.findViewById(R.id.hint_watch);
        ImageView viewById = viewDialog.findViewById(R.id.zero_yun);//获取图片使用代码给图片设置背景
        final MyDialog jkZeroDialog = new MyDialog(this, R.style.MyDialog, viewDialog);
        //**点击事件**//
        hint_progress.setOnClickListener(view -> {
            Intent intent = new Intent(NewMainActivity.this, JkTaskHomeActivity.class);
            startActivity(intent);
            jkZeroDialog.dismiss();
        });

        hint_watch.setOnClickListener(view -> jkZeroDialog.dismiss());

        String st = DbManager.getInstance().getEmployeeInfo(true).getEmployeename();
        String nojf = String.valueOf(jkTarget.getNocyclejfbCont());
        String nokf = String.valueOf(jkTarget.getNocyclekfbCont());
        String nojc = String.valueOf(jkTarget.getNocyclejfrciCont());
        String nokc = String.valueOf(jkTarget.getNocyclekfrciCont());
        int stint = st.length();
        int nojfint = stint + nojf.length();
        int nokfint = nojfint + nokf.length();
        int nojcint = nokfint + nojc.length();
        int nokcint = nojcint + nokc.length();
        String string = "";

        String hint = "";
        // For the department-name match, a different template, background and closing hint are
        // used.
        if (DbManager.getInstance().getEmployeeInfo(true).getDepartmentname().equals("企业负责人")) {
            viewById.setBackgroundResource(R.drawable.jk_hint_zero_boss);
            string = String.format(getResources().getString(R.string.jk_zero_boss), st, nojf, nokf, nojc, nokc);
            hint = "用奖分换取管理干部好的心态、好的行为、好的结果，用扣分抑制坏习惯是落地积分制管理的核心关键！";
        } else {
            string = String.format(getResources().getString(R.string.jk_zero), st, nojf, nokf, nojc, nokc);
            hint = "如当旬结束仍未完成任何一项考评项最低下限，系统将会自动扣分！";
        }
        // Same prefix and same character-for-character conversion as in jkUndone, so the offsets
        // below work the same way.
        SpannableStringBuilder ssb1 = new SpannableStringBuilder("\t\t\t");
        ssb1.append(ToDBC(string)); //组合文本
        //设置字体颜色，偏移量为模板中数值前的固定文字长度
        ssb1.setSpan(new ForegroundColorSpan(Color.RED), stint + 30, nojfint + 30, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(new ForegroundColorSpan(Color.RED), nojfint + 34, nokfint + 34, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(new ForegroundColorSpan(Color.RED), nokfint + 40, nojcint + 40, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(new ForegroundColorSpan(Color.RED), nojcint + 46, nokcint + 46, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        hint_tv.setText(ssb1);


        SpannableStringBuilder ssb2 = new SpannableStringBuilder("温馨提示：");
        ssb2.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb2.setSpan(new AbsoluteSizeSpan(16, true), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb2.append(hint);//详细温馨提示
        ssb2.setSpan(new AbsoluteSizeSpan(15, true), 5, ssb2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        hot_hint.setText(ssb2);
        jkZeroDialog.show();
    }

    /**
     * @绩效完成内部处理内部函数
     */

    private void jkComplete(View viewDialog) {
        // Dialog for a completed period. The four cycle counts are shown in green, and no closing
        // hint is added.
        hint_tv = viewDialog.findViewById(R.id.hint_tv);
        hint_progress = viewDialog.findViewById(R.id.hint_progress);
        hint_watch = viewDialog.findViewById(R.id.hint_watch);
        ImageView viewById = viewDialog.findViewById(R.id.complete_yun);//获取图片使用代码给图片设置背景
        final MyDialog jkCompleteDialog = new MyDialog(this, R.style.MyDialog, viewDialog);
        //**点击事件**//
        hint_progress.setOnClickListener(view -> {
            Intent intent = new Intent(NewMainActivity.this, JkTaskHomeActivity.class);
            startActivity(intent);
            jkCompleteDialog.dismiss();
        });

        hint_watch.setOnClickListener(view -> jkCompleteDialog.dismiss());

        String st = DbManager.getInstance().getEmployeeInfo(true).getEmployeename();
        String cyjf = String.valueOf(jkTarget.getCyclejfbCont());
        String cykf = String.valueOf(jkTarget.getCyclekfbCont());
        String cyjc = String.valueOf(jkTarget.getCyclejfrciCont());
        String cykc = String.valueOf(jkTarget.getCyclekfrciCont());

        int stint = st.length();
        int cyjfint = stint + cyjf.length();
        int cykfint = cyjfint + cykf.length();
        int cyjcint = cykfint + cyjc.length();
        int cykcint = cyjcint + cykc.length();
        String string = "";

        // The department-name check picks the template and background image, as in the other two
        // builders.
        if (DbManager.getInstance().getEmployeeInfo(true).getDepartmentname().equals("企业负责人")) {
            viewById.setBackgroundResource(R.drawable.jk_hint_complete_boss);
            string = String.format(getResources().getString(R.string.jk_complete_boss), st, cyjf, cykf, cyjc, cykc);
        } else {
            string = String.format(getResources().getString(R.string.jk_complete), st, cyjf, cykf, cyjc, cykc);
        }
        SpannableStringBuilder ssb1 = new SpannableStringBuilder("\t\t\t");
        ssb1.append(ToDBC(string)); //组合文本

        //设置字体颜色，偏移量为模板中数值前的固定文字长度
        ssb1.setSpan(new ForegroundColorSpan(Color.GREEN), stint + 20, cyjfint + 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(new ForegroundColorSpan(Color.GREEN), cyjfint + 24, cykfint + 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(new ForegroundColorSpan(Color.GREEN), cykfint + 30, cyjcint + 30, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb1.setSpan(new ForegroundColorSpan(Color.GREEN), cyjcint + 36, cykcint + 36, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        hint_tv.setText(ssb1);


        jkCompleteDialog.show();
    }


    /**
     * @奖扣任务得分提示
     */

    private void jkCompleteSorce() {
        // Period summary dialog showing the four counts and the total score. Unlike the other hint
        // dialogs, its progress button opens the task page without dismissing the dialog.
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.dilog_jkfinish, null);
        TextView textTime = viewDialog.findViewById(R.id.finish_time);
        TextView textScore = viewDialog.findViewById(R.id.finish_award_points);
        TextView textSc = viewDialog.findViewById(R.id.finish_award_points_num);
        TextView textPoints = viewDialog.findViewById(R.id.finish_points);
        TextView textTimes = viewDialog.findViewById(R.id.finish_points_num);
        TextView textNum = viewDialog.findViewById(R.id.finish_num);
        TextView textWords = viewDialog.findViewById(R.id.finish_hint);
        ImageView viewById = viewDialog.findViewById(R.id.finish_yun);//获取图片使用代码给图片设置背景
        // For the department-name match, the image background and the closing text are replaced.
        if (DbManager.getInstance().getEmployeeInfo(true).getDepartmentname().equals("企业负责人")) {
            viewById.setBackgroundResource(R.drawable.finish_yun);
            textWords.setText("负责人越是重视奖扣任务的完成，给到干部奖分扣分的信号就越多，管理层干部工作习惯、职能履行就越好，管理就越轻松!");
        }
        final MyDialog jkCompleteDialog = new MyDialog(this, R.style.MyDialog, viewDialog);
        //**点击事件**//
        hint_progress = viewDialog.findViewById(R.id.hint_progress);
        hint_watch = viewDialog.findViewById(R.id.hint_watch);
        hint_progress.setOnClickListener(view -> {
            Intent intent = new Intent(NewMainActivity.this, JkTaskHomeActivity.class);
            startActivity(intent);
        });
        hint_watch.setOnClickListener(view -> jkCompleteDialog.dismiss());


        String st = DbManager.getInstance().getEmployeeInfo(true).getEmployeename();
        String cyjf = String.valueOf(jkTarget.getCyclejfbCont());
        String cykf = String.valueOf(jkTarget.getCyclekfbCont());
        String cyjc = String.valueOf(jkTarget.getCyclejfrciCont());
        String cykc = String.valueOf(jkTarget.getCyclekfrciCont());
        String allCore = String.valueOf(jkTarget.getScore());

        String str1 = "";
        // Calendar.MONTH counts from 0, so in days 1-5 the raw value, read as a month number,
        // names the previous month. For example, in March MONTH is 2 and the text shows month 2.
        // In January MONTH is 0, which becomes month 12 of the previous year.
        if (date >= 1 && date <= 5) {
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            if (month == 0) {
                year = year - 1;
                month = 12;
            }

            str1 = year + "年" + month + "月";
        } else {
            // Outside days 1-5, the current month is shown, with 1 added to the zero-based value.
            str1 = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";
        }

        textTime.setText(str1 + jkTarget.getCreatxun() + "奖扣任务完成情况：");
        String str2 = "奖励分数：" + cyjf + "分";
        String str3 = "扣分分数：" + cykf + "分";
        String str4 = "奖励人次：" + cyjc + "人";
        String str5 = "扣分人次：" + cykc + "人";
        String str6 = st + jkTarget.getCreatxun() + "奖扣任务得分：" + allCore + "分";
        SpannableStringBuilder ssb1 = new SpannableStringBuilder(str2);
        // Each label such as "奖励分数：" is five characters, so the number starts at index 5. For
        // example, "15" is coloured from 5 to 7.
        ssb1.setSpan(new ForegroundColorSpan(Color.GREEN), 5, cyjf.length() + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textScore.setText(ssb1);

        SpannableStringBuilder ssb2 = new SpannableStringBuilder(str3);
        ssb2.setSpan(new ForegroundColorSpan(Color.GREEN), 5, cykf.length() + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textPoints.setText(ssb2);

        SpannableStringBuilder ssb3 = new SpannableStringBuilder(str4);
        ssb3.setSpan(new ForegroundColorSpan(Color.GREEN), 5, cyjc.length() + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textSc.setText(ssb3);

        SpannableStringBuilder ssb4 = new SpannableStringBuilder(str5);
        ssb4.setSpan(new ForegroundColorSpan(Color.GREEN), 5, cykc.length() + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textTimes.setText(ssb4);

        SpannableStringBuilder ssb5 = new SpannableStringBuilder(str6);
        // A negative total is shown in red; zero or more is shown in green.
        if (jkTarget.getScore() >= 0) {
            // Offset 9 is the seven characters of "奖扣任务得分：" plus two more. The colour lands
            // exactly on the score only when getCreatxun produces a two-character text.
            ssb5.setSpan(new ForegroundColorSpan(Color.GREEN), st.length() + 9, st.length() + 9 + allCore.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ssb5.setSpan(new ForegroundColorSpan(Color.RED), st.length() + 9, st.length() + 9 + allCore.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        textNum.setText(ssb5);


        jkCompleteDialog.show();
    }


    /**
     * 半角转全角
     *
     * @param input String.
     * @return 全角字符串
     */
    public String ToDBC(String input) {
        // Converts to full-width forms. A space (32) becomes the ideographic space 12288, and any
        // other character below 127 is shifted by 65248; for example 'A' (65) becomes 65313 and
        // '1' (49) becomes 65297. Each character stays one character, so the string length does
        // not change.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                c[i] = (char) 12288;
                continue;
            }
            if (c[i] < 127)
                c[i] = (char) (c[i] + 65248);
        }
        return new String(c);
    }

    /**
     * @展示更新窗体
     */

    @SuppressLint("SetTextI18n")
    private void showSetUpdateDialog() {
        // show() comes before setContentView on the window, so the custom layout replaces the
        // default content that the alert dialog builds when it is shown.
        mSetUpdateDialog = new AlertDialog.Builder(this).create();
        mSetUpdateDialog.show();
        Window window = mSetUpdateDialog.getWindow();
        // If there is no window, the dialog stays shown without the custom layout or listeners.
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_setting_update);
        window.setBackgroundDrawableResource(com.huawei.hms.scankit.R.color.transparent);
        // Back and outside touches cannot close it; only the buttons dismiss it.
        mSetUpdateDialog.setCanceledOnTouchOutside(false);
        mSetUpdateDialog.setCancelable(false);

        final TextView labVersion = window.findViewById(R.id.setUsLabVersion);
        TextView labContent = window.findViewById(R.id.setUsLabIntroduction);
        View btnCancel = window.findViewById(R.id.setUpdateBtnCancel);
        View view_xian = window.findViewById(R.id.line_update);

        // For a forced update, the cancel button and its divider are hidden, so the user can only
        // upgrade.
        if ("1".equals(desc.getForceUpdate())) {//升级方式：1强制升级
            view_xian.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        }

        if (StringUtil.isNotEmpty(desc.getVersionname())) {
            labVersion.setText("版本升级到" + desc.getVersionname());
        }

        if (StringUtil.isNotEmpty(desc.getDescription())) {
            StringBuilder sb = new StringBuilder();
            // The pattern "\\|" matches a literal pipe, so each "|" separated part goes on its own
            // line. For example, "a|b" becomes "a\r\nb\r\n".
            for (String dr : desc.getDescription().split("\\" + "|")) {
                sb.append(dr);
                sb.append("\r\n");
            }
            labContent.setText(sb.toString());
        }
        // Cancelling also shows the experience-account notice when the employee type is "1".
        btnCancel.setOnClickListener(view -> {
            mSetUpdateDialog.dismiss();
            if (DbManager.getInstance().getEmployeeInfo(true).getType() != null && DbManager.getInstance().getEmployeeInfo(true).getType().equals("1")) {
                showDialog();//展示用户体验
            }
        });
        // A force update keeps the dialog up while the new version downloads.
        window.findViewById(R.id.setUpdateBtnSubmit).setOnClickListener(view -> {
            if (!"1".equals(desc.getForceUpdate())) mSetUpdateDialog.dismiss();
            checkIsAndroidO();
        });

        // The dialog width is set to 85% of the screen, for example 918 px on a 1080 px wide
        // screen.
        WindowManager.LayoutParams p = mSetUpdateDialog.getWindow().getAttributes();
        p.width = (int) (DisplayUtil.getScreenWidth(this) * 0.85);
        mSetUpdateDialog.getWindow().setAttributes(p);
    }

    /**
     * From API 26, installing the downloaded file needs the unknown-sources permission. If it is
     * missing, the request goes out with code 10010; on older versions the download starts at
     * once. desc must already be set by checkUpdate.
     */
    private void checkIsAndroidO() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                YqUpdateUtil wu = new YqUpdateUtil(desc, NewMainActivity.this);
                wu.downloadApk();
            } else {
                //请求安装未知应用来源的权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 10010);

            }
        } else {
            YqUpdateUtil wu = new YqUpdateUtil(desc, NewMainActivity.this);
            wu.downloadApk();
        }
    }

    //权限申请结果处理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any explanation popup left from an earlier request is closed first, whatever the request
        // code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissioPopup != null) permissioPopup.dismiss();
        //启动相机
        if (requestCode == 10256) {
            // Codes 10256, 10257 and 10258 restart the camera, screen-capture and scan actions
            // that asked for the permission; a refusal only shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startTake();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
        //启动截屏
        if (requestCode == 10257) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startClp();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
        //启动扫码
        if (requestCode == 10258) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSC();
            } else {
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
        //启动定位
        if (requestCode == 988) {
            // When location is granted, the same GPS lookup as in initLoaction runs and caches the
            // address.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DhTools.startGpsLocation(getApplicationContext(), new DhTools.ICallBack() {
                    @Override
                    public void onResult(String data) {
                        marketAdd = data;
                        DhTools.setConfigString(NewMainActivity.this, "address", marketAdd);
                        Log.e("TAG_gps", "onResult: " + data);
                    }
                });
            } else {
                showWarning("获取位置权限失败，请手动开启", 1);
            }
        }

        // The codes from here on form one else-if chain. Codes 1 and 1111 pass the results to the
        // "me" fragment's camera handlers when that fragment exists.
        if (requestCode == 1) {
            //开启相机调用
            if (myFragment != null) myFragment.takePhotoByCamera(grantResults);

        } else if (requestCode == 199) {//启动快速打卡
            // Fast attendance: when permission is granted and the service is bound, the WiFi check
            // runs if location services are on, and otherwise the user is sent to turn GPS on.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (fastAttendanceService != null) {
                    boolean locServiceEnable = WifiMacUtil.isLocServiceEnable(this);
                    if (locServiceEnable) {
                        if (fastAttendanceService.getmWifiManager() != null)
                            fastAttendanceService.getmWifiManager().checkPermission();
                    } else {//没有开启定位服务
                        showOpenGps();
                    }
                }
            } else {
                showWarning("极速打卡获取权限失败，请手动开启", 1);
            }
        } else if (requestCode == 999) {
            // Code 999 starts the map location of the bound attendance service once permission is
            // granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (fastAttendanceService != null) {
                    MBaiduMapUtil baiduMapUtil = fastAttendanceService.getmBaiduMapUtil();
                    if (baiduMapUtil != null)
                        baiduMapUtil.initLocationOption();
                }
            } else {
                showWarning("极速打卡获取权限失败，请手动开启", 1);
            }
        } else if (requestCode == 1111) {
            if (myFragment != null) myFragment.takePhotoByCamera2(grantResults);
        } else if (requestCode == 10010) {
            // Install permission (10010): when granted the download starts; when refused, the
            // system unknown-sources settings page for this package opens, and onActivityResult
            // checks again under 10012.
            Uri packageURI ;
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                YqUpdateUtil wu = new YqUpdateUtil(desc, NewMainActivity.this);
                wu.downloadApk();
            }else{
                packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, 10012);
            }
        }


    }

    /**
     * Holds the explanation popup that is open at the moment; onRequestPermissionsResult dismisses
     * it whatever the outcome.
     */
    private PermissioPopup permissioPopup;

    /**
     * @界面元素及界面初始化
     */
    private void initView() {
        // The bottom sheet is set up first, because every tab listener built below reads
        // mBottomSheetBehavior.
        initTestUser();
        EnterpriseInfo enterpriseInfo = DbManager.getInstance().getEnterpriseInfo(true);
        // Falls back from the short name to the full name and then to a fixed default when both
        // are empty.
        tvPlatform.setText(!TextUtils.isEmpty(enterpriseInfo.getEnterprisenameshort())
                ? enterpriseInfo.getEnterprisenameshort() :
                (!TextUtils.isEmpty(enterpriseInfo.getEnterprisename()) ?
                        enterpriseInfo.getEnterprisename() : "示例公司"));
        // The order of this list fixes the page indexes: 0 message, 1 contacts, 2 work, 3 score, 4
        // me.
        ArrayList<Fragment> list = new ArrayList<Fragment>();
        NewMessageFragment messageFragment = new NewMessageFragment();
        departmentContactsFragment = new NewContactsFragment();
        workFragment = new WorkFragment();
        newScoreFragment = new NewScoreFragment();
        myFragment = new MyFragment();

        list.add(messageFragment);
        list.add(departmentContactsFragment);
        list.add(workFragment);
        list.add(newScoreFragment);
        list.add(myFragment);


        MFragmentPagerAdapter adapter = new MFragmentPagerAdapter(getSupportFragmentManager(), NewMainActivity.this, list);
        vpHome.setAdapter(adapter);
        // A limit of 5 keeps all five fragments alive off screen, so switching tabs does not
        // recreate them.
        vpHome.setOffscreenPageLimit(5);
        vpHome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Leaving the work page refreshes the work icons, and selecting page 3 starts the
                // score fragment's first load. setCurrentItem calls from the tab listeners also
                // fire this when the page changes.
                if (arg0 != 2) {
                    workFragment.updateIcon();
                    if (arg0 == 3) {
                        newScoreFragment.firstInitData();
                    }


                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        //底栏layout五个按钮
        final ViewGroup mainBtnScore = findViewById(R.id.mainBtnScore);
        final ViewGroup mainBtnTask = findViewById(R.id.mainBtnTask);
        final ViewGroup mainBtnMessage = findViewById(R.id.mainBtnMessage);
        final ViewGroup mainBtnMy = findViewById(R.id.mainBtnMy);
        final ViewGroup mainBtnWork = findViewById(R.id.mainBtnWork);

        //底栏CheckBox四个按钮
        mainChkBoxScore = findViewById(R.id.mainChkBoxScore);
        mainChkBoxTask = findViewById(R.id.mainChkBoxTask);
        mainChkBoxMessage = findViewById(R.id.mainChkBoxMessage);
        mainChkBoxMy = findViewById(R.id.mainChkBoxMy);

        //底栏未读icon显示数量
        mainBubScore = findViewById(R.id.mainBubScore);
        mainBubTask = findViewById(R.id.mainBubTask);
        mainBubMessage = findViewById(R.id.mainBubMessage);
        mainBubMy = findViewById(R.id.mainBubMy);

        //标题
        labTitle = findViewById(R.id.msgActionBarLabTitle);

        // Work tab: this is the only tab that shows the platform name and scan button, uses a
        // light status bar and gives the root a white background.
        workListener = new View.OnClickListener() {//协作事件
            @Override
            public void onClick(View v) {
                // Every tab writes a help type to the "helpCenter" preferences: "12" for contacts
                // and "0" for the others.
                new SPUtil(NewMainActivity.this, "helpCenter").putString("helpType", "0");
                // Collapses the bottom sheet if it is open, so it does not stay over the new page.
                if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                }

                tvPlatform.setVisibility(View.VISIBLE);
                rlScan.setVisibility(View.VISIBLE);
                labTitle.setVisibility(View.INVISIBLE);
                ivScan.setSelected(true);
                mainChkBoxWork.setChecked(true);
                tvWork.setSelected(true);
                vpHome.setCurrentItem(2, false);
                // The light-status-bar flag gives dark status icons on the white background; the
                // other tabs drop it.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                rlRoot.setBackgroundColor(getResources().getColor(R.color.white));
                rlScan.setVisibility(View.VISIBLE);
                mainChkBoxTask.setChecked(false);
                mainChkBoxMessage.setChecked(false);
                mainChkBoxMy.setChecked(false);
                mainChkBoxScore.setChecked(false);
                // The selected tab's checkbox is disabled and the others are enabled, so tapping
                // the current tab again cannot uncheck it.
                mainChkBoxWork.setEnabled(false);
                mainChkBoxScore.setEnabled(true);
                mainChkBoxTask.setEnabled(true);
                mainChkBoxMessage.setEnabled(true);
                mainChkBoxMy.setEnabled(true);
            }
        };
        //工作按钮设置监听器
        mainChkBoxWork.setOnClickListener(workListener);
        mainBtnWork.setOnClickListener(workListener);

        // Score tab (page 3), titled "应用". Selecting it also hides its unread bubble.
        scoreListener = new View.OnClickListener() {//积分事件
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                new SPUtil(NewMainActivity.this, "helpCenter").putString("helpType", "0");
                if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                }
                vpHome.setCurrentItem(3, false);
                rlScan.setVisibility(View.GONE);
                tvPlatform.setVisibility(View.GONE);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                rlRoot.setBackgroundColor(getResources().getColor(R.color.themcolor));
                labTitle.setVisibility(View.VISIBLE);
                labTitle.setText("应用");
                mainChkBoxScore.setChecked(true);
                mainBubScore.setVisibility(View.INVISIBLE);
                mainChkBoxTask.setChecked(false);
                mainChkBoxMessage.setChecked(false);
                mainChkBoxMy.setChecked(false);
                mainChkBoxScore.setEnabled(false);
                mainChkBoxTask.setEnabled(true);
                mainChkBoxWork.setChecked(false);
                tvWork.setSelected(false);
                mainChkBoxMessage.setEnabled(true);
                mainChkBoxMy.setEnabled(true);
                mainChkBoxWork.setEnabled(true);


            }
        };
        mainChkBoxScore.setOnClickListener(scoreListener);
        mainBtnScore.setOnClickListener(scoreListener);

        //联系人按钮设置监听器
        contactListener = new View.OnClickListener() {//联系人事件
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // The contacts tab is the only one that sets help type "12".
                new SPUtil(NewMainActivity.this, "helpCenter").putString("helpType", "12");
                if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                }
                // The contacts list reloads each time this tab is selected.
                departmentContactsFragment.onLoadData(); //刷新联系人
                tvPlatform.setVisibility(View.GONE);
                rlRoot.setBackgroundColor(getResources().getColor(R.color.themcolor));
                rlScan.setVisibility(View.GONE);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                vpHome.setCurrentItem(1, false);
                labTitle.setText("联系人");
                labTitle.setVisibility(View.VISIBLE);
                // The task checkbox and bubble belong to the contacts tab in this bar.
                mainChkBoxTask.setChecked(true);
                mainBubTask.setVisibility(View.INVISIBLE);
                mainChkBoxScore.setChecked(false);
                mainChkBoxMessage.setChecked(false);
                mainChkBoxWork.setChecked(false);
                tvWork.setSelected(false);
                tvWork.setSelected(false);
                mainChkBoxMy.setChecked(false);
                mainChkBoxScore.setEnabled(true);
                mainChkBoxTask.setEnabled(false);
                mainChkBoxMessage.setEnabled(true);
                mainChkBoxMy.setEnabled(true);
                mainChkBoxWork.setEnabled(true);

            }
        };

        mainChkBoxTask.setOnClickListener(contactListener);
        mainBtnTask.setOnClickListener(contactListener);

        //消息按钮设置监听器
        messageListener = new View.OnClickListener() {//消息事件
            // Message tab (page 0). Its unread bubble is left alone here; setMessageCount controls
            // it.
            @Override
            public void onClick(View v) {
                new SPUtil(NewMainActivity.this, "helpCenter").putString("helpType", "0");
                if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                rlScan.setVisibility(View.GONE);
                tvPlatform.setVisibility(View.GONE);
                rlRoot.setBackgroundColor(getResources().getColor(R.color.themcolor));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                vpHome.setCurrentItem(0, false);
                labTitle.setText("消息");
                labTitle.setVisibility(View.VISIBLE);

                mainChkBoxTask.setChecked(false);
                mainChkBoxScore.setChecked(false);
                mainChkBoxWork.setChecked(false);
                tvWork.setSelected(false);
                mainChkBoxMessage.setChecked(true);
                mainChkBoxMy.setChecked(false);
                mainChkBoxScore.setEnabled(true);
                mainChkBoxTask.setEnabled(true);
                mainChkBoxMessage.setEnabled(false);
                mainChkBoxMy.setEnabled(true);
                mainChkBoxWork.setEnabled(true);

            }
        };
        mainChkBoxMessage.setOnClickListener(messageListener);
        mainBtnMessage.setOnClickListener(messageListener);

        myListener = new View.OnClickListener() {//我的事件
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // "Me" tab (page 4). Selecting it hides its unread bubble.
                new SPUtil(NewMainActivity.this, "helpCenter").putString("helpType", "0");
                if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                rlScan.setVisibility(View.GONE);
                tvPlatform.setVisibility(View.GONE);
                rlRoot.setBackgroundColor(getResources().getColor(R.color.themcolor));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                vpHome.setCurrentItem(4, false);
                labTitle.setText("我");
                labTitle.setVisibility(View.VISIBLE);
                mainBubMy.setVisibility(View.INVISIBLE);
                mainChkBoxTask.setChecked(false);
                mainChkBoxScore.setChecked(false);
                mainChkBoxMessage.setChecked(false);
                mainChkBoxWork.setChecked(false);
                tvWork.setSelected(false);
                mainChkBoxMy.setChecked(true);
                mainChkBoxScore.setEnabled(true);
                mainChkBoxTask.setEnabled(true);
                mainChkBoxMessage.setEnabled(true);
                mainChkBoxMy.setEnabled(false);
                mainChkBoxWork.setEnabled(true);

            }
        };
        mainChkBoxMy.setOnClickListener(myListener);
        mainBtnMy.setOnClickListener(myListener);

        // The scan button opens the camera, scan and screenshot menu and also starts a location
        // lookup.
        rlScan.setOnClickListener(v -> {
            showPopupWindow();

        });
        // Caches the organisation name, location, frame, theme colour and two numbered settings
        // for the camera and screenshot features.
        getOrgInfo();   //获取用户公司或学校名，主题色

      // The ticket dialog request is delayed 2 seconds after the views are set up.
      new Handler().postDelayed(  new Runnable() {
        @Override
        public void run() {
            showJpDialog();
        }
    }, 2000);

    }

    /**
     * Builds the ticket detail page URL: token, app source, version, phone and server URL as query
     * parameters, plus a page path whose "data" parameter is the JSON of activity type and record
     * id.
     */
    private void showJpInfoPage(TicketMessageBean messageBean) {
        String token = YqApplication.getToken().getToken();
        String appSource = "android";
        String appVersion = VersionUtil.getAppVersion();
        String phone = String.valueOf(YqApplication.getPhone());
        Map<String, Object> param = new HashMap<>();
        param.put("activityType", messageBean.getActivityType());
        param.put("recordId", messageBean.getRecordId());
        // Gson writes the map as a JSON object, for example {"activityType":1,"recordId":5}, which
        // is appended as it is.
        String page = "/pages/PrizeInvestment/PrizeInvestment?data=" + new Gson().toJson(param);
        Intent intent = new Intent(getApplicationContext(), BannerDetailActivity.class);
        String data = YqConstants.getDK_Server_URL() + "?token=" + token + "&appSource=" + appSource + "&appVersion="
                + appVersion + "&phone=" + phone + "&url=" + YqConstants.getSERVER() + "/app" + "&page=" + page
                + "&title=";
        Log.e("switchDialog", "success: page: " + page);
        intent.putExtra("urlPic", data);
        intent.putExtra("type", 1);
        intent.putExtra("title", "我的奖票");
        intent.putExtra("remark", "");
        startActivity(intent);
    }

    // 获取奖票信息，弹出奖票dialog
    public void showJpDialog() {
        HashMap<String, Object> map = new HashMap<>();
        // Shows the ticket popup only for status 0 with non-null data; a failure is only logged.
        YqApiClient.getAPIService().getTicketMessage(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<TicketMessageBean>>() {
            @Override
            public void success(ReturnVo<TicketMessageBean> vo, Response response) {
                if (vo.getStatusCode() == 0) {
                    TicketMessageBean ticketMessageBean = vo.getData();
                    if (ticketMessageBean == null) return;
                    // OK confirms with status 2 and close with status 1, and both open the detail
                    // page; info opens it without sending a confirmation.
                    JpPopup jpPopup = new JpPopup(NewMainActivity.this) {
                        @Override
                        public void okClick() {
                            super.okClick();
                            setTickerMessage(ticketMessageBean, 2);
                            showJpInfoPage(ticketMessageBean);
                        }

                        @Override
                        public void closeClick() {
                            super.closeClick();
                            showJpInfoPage(ticketMessageBean);
                            setTickerMessage(ticketMessageBean, 1);
                        }

                        @Override
                        public void infoClick() {
                            super.infoClick();
                            showJpInfoPage(ticketMessageBean);
                        }
                    };
                    jpPopup.setPopupGravity(Gravity.CENTER);
                    jpPopup.setData(ticketMessageBean);
                    jpPopup.showPopupWindow();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e("switchDialog: ", "failure: " + error.getMessage());
            }
        });
    }

    /**
     * Sends the user's response to a ticket with its record id and single quantity. The loading
     * indicator is dismissed on both success and failure, and a non-zero status shows the server
     * message.
     */
    private void setTickerMessage(TicketMessageBean messageBean, int confirmStatus) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("confirmStatus", confirmStatus);
        map.put("recordId", messageBean.getRecordId());
        map.put("quantity", messageBean.getSingleQuantity());
        showLoading();
        YqApiClient.getAPIService().setTicketMessage(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> vo, Response response) {
                Log.e("switchDialog: ", "success: " + vo.getStatusCode());
                dismissLoading();
                if (vo.getStatusCode() != 0) {
                    showWarning(vo.getMessage(), 1);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissLoading();
            }
        });
    }

    /**
     * 弹出扫码、相机、截屏PopupWindow
     **/
    private void showPopupWindow() {
        // The location lookup starts each time the menu opens, so the screenshot service can be
        // given a current address.
        initLoaction();//唤醒获取地址消息
        ivScan.setImageDrawable(getResources().getDrawable(R.drawable.home_top_right_2));
        View showPopView = LayoutInflater.from(this).inflate(R.layout.home_popup_window, null);//获取视图参数
        // The menu is a fixed 120 by 130 dp, converted to pixels.
        PopupWindow popupWindow = new PopupWindow(showPopView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setWidth(WaterMaskUtil.dp2px(this, 120));
        popupWindow.setHeight(WaterMaskUtil.dp2px(this, 130));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(showPopView);
        int[] location = new int[2];
        rlScan.getLocationInWindow(location);
        // Anchored to the top right of the window, 20 px from the right edge, with its top 40 px
        // above the bottom of the scan button.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 20, location[1] + rlScan.getHeight() - 40);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        View srcCode = showPopView.findViewById(R.id.src_code);//扫一扫
        View syTake = showPopView.findViewById(R.id.sy_take);//拍照
        View syMask = showPopView.findViewById(R.id.sy_mask);//截屏
        View syOcr = showPopView.findViewById(R.id.ocr);//识OCR
        srcCode.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Scanning needs camera, read-storage and write-storage permissions; if any is
            // missing, all are requested with code 10258 and an explanation popup is shown.
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                startSC();
            } else {
                ActivityCompat.requestPermissions(this, DhTools.CamPermissions, 10258);
                //弹出开启窗体
                permissioPopup = new PermissioPopup(this);
                permissioPopup.setsConfirm(getResources().getString(R.string.perm_src_title), getResources().getString(R.string.perm_src_text)).show();

            }
        });
        //启动相机
        syTake.setOnClickListener(v -> {
            popupWindow.dismiss();
            // The watermark camera needs the same three permissions and uses code 10256.
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                startTake();
            } else {
                ActivityCompat.requestPermissions(this, DhTools.CamPermissions, 10256);
                //弹出开启窗体
                permissioPopup = new PermissioPopup(this);
                permissioPopup.setsConfirm(getResources().getString(R.string.perm_xj_title), getResources().getString(R.string.perm_xj_text)).show();

            }
        });
        //启动截屏
        syMask.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Screenshots need only the two storage permissions and use code 10257.
            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                startClp();
            } else {
                ActivityCompat.requestPermissions(this, DhTools.ClpPermissions, 10257);
                //弹出开启窗体
                permissioPopup = new PermissioPopup(this);
                permissioPopup.setsConfirm(getResources().getString(R.string.perm_xc_title), getResources().getString(R.string.perm_xc_text)).show();

            }


        });
        //待开
        syOcr.setOnClickListener(v -> {
            // The OCR entry only closes the menu and shows a notice.
            popupWindow.dismiss();
            showWarning("『文字识别』-扫描图片识别提取文字，复制粘贴即可录入信息，即将上线，敬请期待！", 1);

        });

    }

    /**
     * 开始扫描
     */
    private void startSC() {
        Intent scIntent = new Intent(this, ScanCodeActivity.class);
        startActivity(scIntent);
    }

    /**
     * 启动水印相机
     */
    private void startTake() {

        // "ismain" tells the camera screen it was opened from here. The organisation name comes
        // from the cached config, with a fixed fallback when getOrgInfo has not stored one yet.
        Intent dhIntent = new Intent(this, DhCamActivity.class);
        dhIntent.putExtra("ismain", true);

        String orgName = DhTools.getConfigString(getApplicationContext(), "orgName", "示例公司");
        dhIntent.putExtra("comp", orgName);
        dhIntent.putExtra("userName", DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
        startActivity(dhIntent);
    }

    /**
     * 启动截屏
     */
    private void startClp() {
        // After the inherited startTopView callback, the system screen-capture consent screen
        // opens; its result comes back in onActivityResult under 1898.
        startTopView(new IcallBack() {
            @Override
            public void onRest(String data) {
                MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
                Intent captureIntent = manager.createScreenCaptureIntent();
                startActivityForResult(captureIntent, 1898);
            }
        });


    }


    /**
     * @获取组织信息
     */
    private void getOrgInfo() {
        // Two independent requests. Each writes its fields to config only for status 0 with
        // non-null data, and failures are only logged.
        YqApiClient yi = new YqApiClient();
        EmpBean empBean = new EmpBean();
        yi.getEmpInfo(empBean, new Callback<ReturnVo<EmpInfoBean>>() {
            @Override
            public void success(ReturnVo<EmpInfoBean> vo, retrofit.client.Response response) {
                if (vo.getStatusCode() == 0) {
                    EmpInfoBean data1 = vo.getData();
                    if (data1 == null) return;
                    // startTake and the screenshot flow read "orgName" later.
                    DhTools.setConfigString(getApplicationContext(), "orgName", data1.getOrgName());
                    DhTools.setConfigString(getApplicationContext(), "location", data1.getLocation());
                    DhTools.setConfigString(getApplicationContext(), "frame", data1.getFrame());
                    DhTools.setConfigString(getApplicationContext(), "themecolor", data1.getThemeColor());
                    Log.e("TAGxxx", "success: " + data1.getOrgName() + " " + data1.getThemeColor() + "  f:" + data1.getFrame());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e("TAGxxx", "failure: " + error.getMessage());
            }
        });
        // The two numbered settings are stored as "cd35" and "cd36".
        yi.getEmpVar(new EmpBean(), new Callback<ReturnVo<EmpInfoBean>>() {
            @Override
            public void success(ReturnVo<EmpInfoBean> vo, retrofit.client.Response response) {
                if (vo.getStatusCode() == 0) {
                    EmpInfoBean data1 = vo.getData();
                    if (data1 == null) return;
                    DhTools.setConfigString(getApplicationContext(), "cd35", data1.getCDSZ_35());
                    DhTools.setConfigString(getApplicationContext(), "cd36", data1.getCDSZ_36());
                    Log.e("TAGxxx", "success: " + data1.getCDSZ_35() + " " + data1.getCDSZ_36());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Log.e("TAGxxx", "failure: " + error.getMessage());
            }
        });

    }

    /**
     * @消息未读数量角标
     */
    public void setMessageCount(int count) {
        // A count of 0 hides the badge, 1 to 99 shows the number, and anything larger shows "99+".
        // For example, 150 gives "99+". Nothing happens before the badge view is bound.
        if (mainBubMessage != null) {
            if (count == 0) {
                mainBubMessage.setText("");
                mainBubMessage.setVisibility(View.GONE);
            } else if (count < 100) {
                mainBubMessage.setText(String.valueOf(count));
                mainBubMessage.setVisibility(View.VISIBLE);
            } else {
                mainBubMessage.setText("99+");
                mainBubMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * @隐藏应用页加载框
     */
    public void hindScoreFragmentLoading() {
        // Both forwarding methods do nothing when the score fragment has not been created.
        if (newScoreFragment == null) return;
        newScoreFragment.dismissLoading();
    }

    /**
     * @刷新应用页消息角标
     */
    public void refreshScoreFragmentMsg(MessageCount vo) {
        if (newScoreFragment == null) return;
        newScoreFragment.refreshIconMessage(vo);
    }

    /**
     * Behaviour of the bottom sheet found in initTestUser. Every tab listener uses it to collapse
     * the sheet.
     */
    private BottomSheetBehavior mBottomSheetBehavior;//底部滑出框处理类
    /**
     * Remembers that the sheet reached fully expanded, so a later slide down can hide the shadow.
     */
    private boolean top;
    /**
     * Root layout. onCreate pads it by the header height, and the tab listeners change its
     * background colour.
     */
    RelativeLayout rlRoot;

    /**
     * Wires the bottom sheet, its shadow and the three shortcut rows. The rows use this activity's
     * onClick.
     */
    private void initTestUser() {
        View bottomSheet = findViewById(com.hyphenate.easeui.R.id.rl_bottom);
        shadowView = findViewById(R.id.shadow_view);
        coordinator = findViewById(com.jaeger.library.R.id.coordinator);
        // Tapping the shadow collapses the sheet and hides the shadow and the coordinator view.
        shadowView.setOnClickListener(v -> {
            shadowView.setVisibility(View.GONE);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            coordinator.setVisibility(View.GONE);
        });
        View reCall = findViewById(R.id.rl_test_call);
        View reClass = findViewById(R.id.rl_test_class);
        View reJLB = findViewById(R.id.rl_test_jlb);
        reCall.setOnClickListener(this);
        reClass.setOnClickListener(this);
        reJLB.setOnClickListener(this);
        // The sheet cannot be hidden completely; it stays between collapsed and expanded.
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        mBottomSheetBehavior.setHideable(false);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View arg0, int state) {
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    shadowView.setVisibility(View.GONE);
                    coordinator.setVisibility(View.GONE);
                }
            }


            @Override
            public void onSlide(View arg0, float arg1) {
                // The slide offset is 1 when fully expanded and 0 when collapsed. After reaching
                // the top, an offset of 0.2 or less hides the shadow early; for example, a drag
                // down to 0.15 hides it before the sheet settles.
                if (arg1 == 1) {
                    top = true;
                } else if (arg1 == 0) {
                    top = false;
                }
                if (top && arg1 <= 0.2) { //滑到下部时隐藏。
                    shadowView.setVisibility(View.GONE);
                    coordinator.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * @检查更新
     */
    private void checkUpdate() {
        // desc is set only here. The update dialog, checkIsAndroidO and the install-permission
        // results all read it, so they depend on this request having succeeded.
        if (!WorkFragment.HAVE_NET) return;
        YqApiClient client = new YqApiClient();
        client.queryDescription(new Callback<ReturnVo<Description>>() {
            @Override
            public void success(ReturnVo<Description> s, retrofit.client.Response response) {
                if (s.getStatusCode() == 999) {
                    YqBizHelper.loginAgainDialog(NewMainActivity.this, s.getMessage());
                } else {
                    if (s.getStatusCode() == 0 && s.getData() != null) {
                        // If the local version code is equal or higher, no update is offered and
                        // the experience notice is shown for type "1" accounts; a lower local code
                        // opens the update dialog.
                        desc = s.getData();
                        //比较本地版本号

                        if (VersionUtil.getVersionCode() >= desc.getVersioncode()) {
                            if (DbManager.getInstance().getEmployeeInfo(true).getType() != null && DbManager.getInstance().getEmployeeInfo(true).getType().equals("1")) {//类型为体验账号时提示
                                showDialog();
                            }


                        } else {
                            showSetUpdateDialog();
                        }

                    }
                }

            }

            @Override
            public void failure(retrofit.RetrofitError retrofitError) {

            }
        });
    }

    /**
     * @展示体验账号提示
     */
    private void showDialog() {
        // Sets the experience-account dialog's title, colours, message and buttons; both buttons
        // dismiss it.
        alertDialog = new RapidExperienceDialog(this);
        alertDialog.setTitle("模拟体验账号");
        alertDialog.setTitleColor(R.color.themcolor, R.color.white);
        alertDialog.setMessage("该账号显示的是模拟内容，希望可以有助于您了解示例积分制管理平台。" +
                "您可以查看数据，互动体验。" + "如需延长体验时间或增加体验账号，请及时提交体验申请，以免不能添加更多员工账号或体验到期后无法登录。");

        alertDialog.setPositiveButton("我知道了", true, v -> alertDialog.dismiss());
        alertDialog.setNegativeButton("取消", false, v -> alertDialog.dismiss());

    }

    private RapidExperienceDialog alertDialog;/**快速体验窗体*/


    /**
     * @底栏及底部弹出框点击事件
     */
    @Override
    public void onClick(View arg0) {
        // Routes bar buttons to the same tab listeners and opens the three shortcut screens. Each
        // shortcut collapses the bottom sheet after starting its screen.
        switch (arg0.getId()) {
            case R.id.mainBtnTask:
                contactListener.onClick(null);
                break;
            case R.id.mainBtnScore:
                scoreListener.onClick(null);
                break;
            case R.id.mainBtnMy:
                myListener.onClick(null);
                break;
            case R.id.mainBtnMessage:
                messageListener.onClick(null);
                break;

            case R.id.rl_test_class:
                Intent intent1 = new Intent(this, CollectionActivity.class);
                startActivity(intent1);
                //关闭底部弹出
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;

            case R.id.rl_test_call:
                Intent intent = new Intent(this, DialogPhoneActivity.class);
                startActivity(intent);
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;

            case R.id.rl_test_jlb:
                Intent intent3 = new Intent(this, EnterpriseVideoRecyclerActivity.class);
                // "isToMain" is passed to the video list as true.
                intent3.putExtra("isToMain", true);
                startActivity(intent3);
                //关闭底部弹出
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screen-capture consent. Only an OK result with data starts the floating service, after
        // the static setters have given it the projection result, address, company and user name.
        if (requestCode == 1898) {
            if (resultCode == RESULT_OK && data != null) {
                Log.e("TAGxxx", "onActivityResult: 1898");
                FloatWindowsService.setResultData(data);
                FloatWindowsService.setAddress(marketAdd);
                FloatWindowsService.setComp(DhTools.getConfigString(getApplicationContext(), "orgName", "示例公司"));
                FloatWindowsService.setUsername(DbManager.getInstance().getEmployeeInfo(true).getEmployeename());
                startService(new Intent(getApplicationContext(), FloatWindowsService.class));
                // The callback only logs the saved file path and opens the screenshot window.
                FloatWindowsService.setCallback(new FloatWindowsService.ICoallBack() {
                    @Override
                    public void onResut(String filepath) {
                        Log.e("TAGxxx", "onResut: OK " + filepath);
                        showClpWindows(filepath, 1, new DhTools.ICallBack() {
                            @Override
                            public void onResult(String data) {
                                Log.e("TAGxxx", "onResult: " + data);
                            }
                        });

                    }
                });
            }
        }


        // Code 1001 results go to the fifth fragment held by the fragment manager.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // get(4) reads the fifth fragment in the manager's list and throws
            // IndexOutOfBoundsException if the list is shorter.
            Fragment myFragment = getSupportFragmentManager().getFragments().get(4);
            if (myFragment != null)
                myFragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 10012) {


            // Back from the unknown-sources settings: the download starts if installing is now
            // allowed, and otherwise a warning explains the setting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (b) {
                    YqUpdateUtil wu = new YqUpdateUtil(desc, NewMainActivity.this);
                    wu.downloadApk();
                }else{
                    showWarning("升级新版本安装应用需要打开未知来源权限，请去设置中开启权限");
                }
            }

        } else if (requestCode == 888) {//系统权限弹窗返回
            // Back from the system permission screen: the attendance map location restarts if the
            // service and its map helper exist.
            if(fastAttendanceService!=null){
                MBaiduMapUtil baiduMapUtil = fastAttendanceService.getmBaiduMapUtil();
                if(baiduMapUtil!=null)
                    baiduMapUtil.initLocationOption();

            }
        } else if (requestCode == 777 && resultCode == 777) {//定位服务开启页返回
            // Both the request code and the result code must be 777, and the "requestGPS" extra
            // must be true, before the WiFi permission check runs again.
            if (data.getBooleanExtra("requestGPS", false)) {
                if (fastAttendanceService != null && fastAttendanceService.getmWifiManager() != null)
                    fastAttendanceService.getmWifiManager().checkPermission();
            }
        } else if (requestCode==101){
            // From API 23, code 101 checks the write-settings permission and then continues to the
            // install-permission check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean hasPermission = Settings.System.canWrite(getApplicationContext());
                if(hasPermission){
                    checkIsAndroidO();
                }else{
                    showWarning("您拒绝了权限");
                }
            }
        }
    }

    /**
     * @Instance状态保存
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the current page for the restore switch in onCreate.
        outState.putInt("viewPagerCurrentPage", vpHome.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    /**
     * @Pause暂停
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with JPushInterface.onResume in onResume.
        JPushInterface.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("TAGxxx", "onStop: ");
    }

    /**
     * @Destroy销毁
     */
    @Override
    protected void onDestroy() {
        // Clears the static instance, unbinds the attendance service and stops the floating
        // screenshot service; the dialog fields are only set to null.
        super.onDestroy();
        mainActivity = null;
        unBindAttendanceService();
        if (scheduleDialog != null)
            scheduleDialog = null;
        if (confernceDialog != null)
            confernceDialog = null;
        if (nopassDialog != null)
            nopassDialog = null;
        if (meetDialog != null)
            meetDialog = null;
        if (czProjectDialog != null)
            czProjectDialog = null;
        if (unScoreDialog != null)
            unScoreDialog = null;
        if (voucherDialog != null)
            voucherDialog = null;
        stopService(new Intent(getApplicationContext(), FloatWindowsService.class));
    }

    /**
     * Marks the contacts fragment for refresh.
     */
    public void refreshDeparement() {

        if (departmentContactsFragment != null) {
            departmentContactsFragment.setRefresh(true);
        }

    }


    /**
     * Request code for insertDummyContactWrapper's combined request.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    private String[] permissionsO = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Collects ungranted permissions from a fixed list of five and requests the missing ones
     * together with code 124.
     */
    private void insertDummyContactWrapper() {
        List<String> permissionsNeeded = new ArrayList<String>();

        final List<String> permissionsList = new ArrayList<String>();
        if (!addPermission(permissionsList, Manifest.permission.CAMERA))
            permissionsNeeded.add("Camera");
        if (!addPermission(permissionsList, Manifest.permission.RECORD_AUDIO))
            permissionsNeeded.add("Record Audio");
        if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
            permissionsNeeded.add("Read Contacts");
        if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Write Contacts");
        if (!addPermission(permissionsList, Manifest.permission.CALL_PHONE))
            permissionsNeeded.add("CALL PHONE");

        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
                return;
            }
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            return;
        }
    }

    /**
     * Adds the permission when it is not granted and returns whether the system suggests showing a
     * rationale. It returns true when the permission is already granted.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            return shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }


    /**
     * @检查快速打卡功能及打卡设置参数
     */
    public void checkFastAttenPower() {


        // Two-step fetch. The attendance home settings decide whether fast check-in is on, and
        // only then are the fast settings requested; every outcome that reaches the service passes
        // either the settings or null.
        HashMap<String, String> map = new HashMap<>();
        YqApiClient.getAPIService().requestKqHomePerson(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<KqHomeVo>>() {
            @Override
            public void success(ReturnVo<KqHomeVo> returnVo, Response response) {
                if (returnVo.getStatusCode() == 0) {
                    final KqHomeVo data = returnVo.getData();
                    // Only "1" means fast check-in is enabled; any other value starts the service
                    // with null settings.
                    String credit = data.getShortcut_card();//1 快速打卡2关闭
                    if ("1".equals(credit)) {

                        YqApiClient.getAPIService().requestFastAttenSetting(YqApplication.getToken().getToken(), new HashMap<>(), new Callback<ReturnVo<KqFastSettingVo>>() {
                            @Override
                            public void success(ReturnVo<KqFastSettingVo> returnVo, Response response) {
                                if (returnVo.getStatusCode() == 0) {
                                    //1开启2关闭
                                    KqFastSettingVo settingVo = returnVo.getData();
                                    // When both the clock-off and clock-on flags are "2", the
                                    // service gets null, the same as when the feature is off.
                                    if ("2".equals(settingVo.getShortcutCardEmpOff()) && "2".equals(settingVo.getShortcutCardEmpOn())) {
                                        startAttendanceService(null);
                                    } else {
                                        startAttendanceService(settingVo);
                                    }


                                }

                            }

                            @Override
                            public void failure(RetrofitError retrofitError) {

                            }
                        });
                    } else {
                        startAttendanceService(null);
                    }


                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
            }
        });
    }


    /**
     * The connection is created once and kept, so the service is bound at most once during the
     * activity's life and unbound in onDestroy.
     */
    private ServiceConnection serviceConnection;
    private FastAttendanceService fastAttendanceService;

    /**
     * The first call binds the service, and the settings captured then are applied in
     * onServiceConnected. Later calls, once the service is connected, refresh its settings
     * directly.
     */
    private void startAttendanceService(KqFastSettingVo vo) {
        if (serviceConnection == null) {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    FastAttendanceService.AttdendanceBinder binder = (FastAttendanceService.AttdendanceBinder) service;
                    fastAttendanceService = binder.getService();
                    // The service keeps this activity as its context. Its GPS listener calls
                    // showOpenGps.
                    fastAttendanceService.setContextAndFastSetting(NewMainActivity.this, vo);
                    fastAttendanceService.setListener(() -> showOpenGps());
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            };

            Intent intent = new Intent(this, FastAttendanceService.class);
            bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        }

        // On the first call the binding is still pending and the field is null, so only the
        // connection callback applies the settings.
        if (fastAttendanceService != null) {
            fastAttendanceService.refreshContextAndFastSetting(this, vo);
        }
    }


    /**
     * Forwards the fast-attendance warning flag to the work fragment, if it exists.
     */
    public void showFastAttenWaring(boolean show) {
        if (workFragment != null)
            workFragment.showFastAttenWaring(show);
    }

    private void unBindAttendanceService() {
        if (serviceConnection != null) unbindService(serviceConnection);

    }


    /**
     * Opens the location-permission screen for a result under code 777.
     */
    public void showOpenGps() {
        Intent intent = new Intent(this, DialogAttenCheckPermissionActivity.class);
        startActivityForResult(intent, 777);

    }

    /**
     * 设置极光提醒
     *
     * @param context
     */
    public void setJPushVoiceMove(Context context) {

        // Lights are always on. Vibration and sound are added unless "MOVE_ON" or "VOICE_ON" in
        // "yiqisharedata" is false, and both default to on; for example, with MOVE_ON false the
        // result is lights plus sound.
        SharedPreferences sharedPreferences = context.getSharedPreferences("yiqisharedata", Context.MODE_PRIVATE);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        int newNotificationDefaults = Notification.DEFAULT_LIGHTS;
        if (sharedPreferences.getBoolean("MOVE_ON", true)) {
            newNotificationDefaults = newNotificationDefaults | Notification.DEFAULT_VIBRATE;
        }
        if (sharedPreferences.getBoolean("VOICE_ON", true)) {
            newNotificationDefaults = newNotificationDefaults | Notification.DEFAULT_SOUND;
        }
        builder.notificationDefaults = newNotificationDefaults;
        // The builder is registered under id 2 in the push SDK.
        JPushInterface.setPushNotificationBuilder(2, builder);

    }


}
