/*
 * Base activity for the app's screens, with helpers that subclasses call directly. onCreate
 * flattens the action bar on API 21 and up and caches the input method service. The helpers cover
 * up-navigation, network and running-service checks, toasts, keyboard handling, and labels for
 * stored remind and repeat codes. clearTokenDb and setNotWork handle logging out: the first
 * deletes the stored session rows and resets the login flag and cookie, and the second shows a
 * dialog whose button opens the login screen and closes this activity.
 */
package com.mivara.app.a.std;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.a.lrf.activity.LoginActivity;
import com.mivara.app.a.yiqi.YqApplication;
import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.widgets.MyDialog;
import com.j256.ormlite.dao.Dao;
import com.ralledor.app.R;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.List;

/**
 * Activity基类
 */
public class BaseActivity extends ActionBarActivity {
    /**
     * Cached in onCreate; hideKeyboard reads it, so that method only works after onCreate has run.
     */
    private InputMethodManager inputMethodManager;


    public Intent service;
    public Intent remindService;
    public final int KEY_PAGE_SIZE = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 5.0 系统以上，不显示阴影
        if (Build.VERSION.SDK_INT >= 21) {
            getSupportActionBar().setElevation(0);
        }

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 判断输入法对编辑框是否处于活跃状态
     *
     * @param et_note
     *            编辑文本框
     * @return 输入法对该编辑框活跃时返回true
     */
    private boolean hideKeyboard(EditText et_note) {
        // Only reports whether the input method is currently active for et_note; nothing on screen
        // changes.
        return inputMethodManager.isActive(et_note);
    }

    /**
     * 激活返回/上行功能
     */
    public void enableBackBehavior() {
        // 放置在操作栏显示向上按钮/向上导航
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }


    /**
     * Handles only the home (up) item, by finishing the activity and returning true; any other
     * item returns false without consulting super, so it can be handled elsewhere.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;

        switch (item.getItemId()) {
            // 返回按钮
            case android.R.id.home:
                finish();
                break;

            default:

                retValue = false;
                break;
        }

        return retValue;
    }

    /**
     * 判断网络是否已连接
     *
     * @return 只有当网络可用，返回true，否则返回false。
     */
    public boolean isConnectedNetwork() {
        ConnectivityManager connectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectionManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null) {
            // Uses isAvailable rather than isConnected, so a network that is available but still
            // connecting counts as true; no active network gives false.
            return activeNetworkInfo.isAvailable();
        }

        return false;
    }

    public void showToast(String message) {
        // Show Toast notification only if data is not null/empty
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
    public String removeAllSpace(String str) {
        // Removes only the ASCII space character; tabs, line breaks and full-width spaces stay,
        // and a null str throws NullPointerException.
        String tmpstr = str.replace(" ", "");
        return tmpstr;

    }
    /***
     * 判断某个服务是否正在运行的方法
     *
     * @param mContext
     * @param className
     *            是判断的服务名
     * @return true 在运行 false 不在运行
     */
    public static boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most 30 running services, so a matching service outside the returned 30 is
        // reported as not running.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(30);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className) == true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * Turns a day count into a remaining percentage out of 10 days: appDaycount*100/10 is rounded
     * half up, then subtracted from 100. For 3: 300/10 = 30, giving "70"; for 12 the result is
     * "-20", since nothing clamps it.
     */
    public String getrewardtask(int appDaycount) {
        BigDecimal appDayBd = new BigDecimal(appDaycount * 100);
        BigDecimal totalDayBd = new BigDecimal(10);
        BigDecimal per = appDayBd.divide(totalDayBd, 0, BigDecimal.ROUND_HALF_UP);
        String remainDay = new BigDecimal(100).subtract(per).toString();
       return remainDay;
    }

    /**
     * 正在加载和正在刷新进行区分
     */
    enum LoadingType {
        LOADING_TYPE_REFRESHING, LOADING_TYPE_MORE
    }

    ;

    public void showToast(int resourceId) {
        // Resolves the string resource and reuses the text overload, so an empty resource string
        // shows no toast.
        showToast(getString(resourceId));
    }

    /**
     * Deletes the token, employee, enterprise and permission rows in that order, each through its
     * own DAO, then clears the login flag and cookie. All steps share one try, so a SQLException
     * at any step skips the rest, including the flag reset, and is only printed.
     */
    public void clearTokenDb() {

        DBHelper dbHelper = DBHelper.getInstance();
        // 获取来自SysToken DAO一个实例
        Dao<SysToken, Integer> mSystemoDao;
        try {
            mSystemoDao = dbHelper.getSysTokenDao();
            //清空token表
            mSystemoDao.delete(YqApplication.getToken());

            Dao<EmployeeInfo, Integer> mEmployeeInfoDao = dbHelper.getEmployeeInfoDao();
            //清空员工信息表
            mEmployeeInfoDao.delete(DbManager.getInstance().getEmployeeInfo(true));

            Dao<EnterpriseInfo, Integer> mEnterpriseInfoDao = dbHelper.getEnterpriseInfoDao();
            //清空员工企业信息表
            mEnterpriseInfoDao.delete(YqApplication.getEnterprise());

            Dao<AppPermission, Integer> mAppPermissionDao = dbHelper.getAppPermissionDao();
            //清空员工权限功能表
            mAppPermissionDao.delete(DbManager.getInstance().getPermission(true));

            //登录指定权值变为false
            YqApplication.hasToken = false;
            YqApplication.userCookie = null;
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 未登录提示
     */
    public void setNotWork(String delete_hint, final Activity context) {
        View view = LayoutInflater.from(this).inflate(R.layout.not_working_hint, null);
        TextView video_now = (TextView) view.findViewById(R.id.video_now);
        TextView not_hint = (TextView) view.findViewById(R.id.not_hint);
        not_hint.setText(delete_hint);
        final MyDialog dialog = new MyDialog(this, R.style.MyDialog, view);
        video_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The intent is built from the passed context but started from this activity;
                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing login screen, and
                // this activity finishes itself as well.
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                BaseActivity.this.finish();
            }
        });
        dialog.show();
    }

    /**
     * 显示键盘
     */
    public void showKeyboard(EditText et_search) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_search, 0);
    }

    /**
     * 关闭键盘
     */
    public void closeKeyboard() {

        // peekDecorView returns null before the window's decor exists; then there is no window
        // token and nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {//如果这个View存在
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);//隐藏
        }


    }
    /**
     * 提醒
     */
    public String getRemind(String str,String allday) {
        // For codes 2 to 4, allday "0" picks the day-based labels at 9:00 and any other value
        // picks minute offsets: ("3","0") gives the 2-days-before label, ("3","1") the 15-minutes
        // one. Codes outside 0 to 6 return null, and a null str throws from the switch.
        String remind = null;
        switch(str) {
            case "0":
                remind = "不提醒";
                break;
            case "1":
                remind = "日程开始时";
                break;
            case "2":
                if (allday.equals("0")) {
                    remind = "1天前 （9:00）";
                } else {
                    remind = "提前5分钟";
                }
                break;
            case "3":
                if (allday.equals("0")) {
                    remind = "2天前 （9:00）";
                } else {
                    remind = "提前15分钟";
                }
                break;
            case "4":
                if (allday.equals("0")) {
                    remind = "1周前 （9:00）";
                } else {
                    remind = "提前30分钟";
                }
                break;
            case "5":
                remind = "提前1小时";
                break;
            case "6":
                remind = "提前1天";
                break;
        }

        return remind;
    }
    /**
     * 重复
     */
    public String getRepeat(String str) {
        // Codes "0" to "5" map to no repeat, daily, weekly, every two weeks, monthly and yearly;
        // other codes return null, and a null str throws from the switch.
        String repeat = null;
        switch(str) {
            case "0":
                repeat = "不重复";
                break;
            case "1":
                repeat = "每天";
                break;
            case "2":
                repeat = "每周";
                break;
            case "3":
                repeat = "每两周";
                break;
            case "4":
                repeat = "每月";
                break;
            case "5":
                repeat = "每年";
                break;
        }
        return repeat;
    }
}
