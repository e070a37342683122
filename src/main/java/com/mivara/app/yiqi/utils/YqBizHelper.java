/*
 * Holds helper methods for business activities: building the images folder path, keeping the
 * session cookie from an HTTP response, and reacting to server status codes. The codes 999 and
 * 1999 both delete the stored token, employee, enterprise and permission rows and then send the
 * user to LoginActivity. For 999 this happens after a confirm dialog, which also logs out of the
 * Hyphenate chat client. For 1999 it happens at once, followed by a hint dialog. The shared state
 * is YqApplication's static token, hasToken flag and userCookie, which these methods reset.
 */
package com.mivara.app.yiqi.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.part_login.LoginActivity;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.widgets.AlertDialog;
import com.mivara.app.yiqi.widgets.MyDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.j256.ormlite.dao.Dao;
import com.ralledor.app.R;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

import retrofit.client.Header;
import retrofit.client.Response;

/**
 * 各个业务Activity的工具方法
 */
public class YqBizHelper {

    public static String getObjectsImgFolderPath() {
        String folderPath = null;
        // Returns null when DeviceUtil reports no external storage directory; otherwise it returns
        // whatever DeviceUtil.getFolderPath gives for the images folder under the app's visible
        // path.
        String sdCard = DeviceUtil.getExternalStorageDirectory();
        if (sdCard != null) {
            File imgFolder = new File(sdCard + File.separator + YqConstants.APP_VISIBLE_PATH
                    + File.separator + "images");
            folderPath = DeviceUtil.getFolderPath(imgFolder);
        }
        return folderPath;
    }

    /**
     * 持久保存用户Cookies, 省略每次头域的Cookie
     *
     *
     */
    public static void setCookie(Response resp) {
        // Stores the first non-empty Set-Cookie value in the static YqApplication.userCookie and
        // stops there. Header names are compared ignoring case, because HTTP header names are
        // case-insensitive. With no such header, the previously stored cookie is kept.
        if(resp != null) {
            List<Header> headers = resp.getHeaders();
            for(Header header : headers){
                if(header.getName() != null && header.getName().equalsIgnoreCase("set-cookie")){
                    String cookie = header.getValue();
                    if(StringUtil.isNotEmpty(cookie)){
                        YqApplication.userCookie = cookie;
                        break;
                    }
                }
            }
        }
    }

    /**
     * 重新登录弹框
     *
     *
     */
    public static void loginAgainDialog(final Activity activity, String message) {
        // Only the positive button clears the session; the negative button's listener does
        // nothing.
        final AlertDialog alertDialog = new AlertDialog(activity);
        alertDialog.setTitle("提示");
        alertDialog.setTitleColor(R.color.themcolor, R.color.white);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("确定", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        DBHelper dbHelper = DBHelper.getInstance();
                        try
                        {
                            Dao<SysToken, Integer> mSystemoDao = dbHelper.getSysTokenDao();
                            // The token row is deleted through YqApplication.getToken() before the
                            // empty SysToken replaces it, so this order must stay. Each getX(true)
                            // call from DbManager supplies the row to delete.
                            mSystemoDao.delete(YqApplication.getToken());
                            Dao<EmployeeInfo, Integer> mEmployeeInfoDao = dbHelper.getEmployeeInfoDao();
                            mEmployeeInfoDao.delete(DbManager.getInstance().getEmployeeInfo(true));
                            Dao<EnterpriseInfo, Integer> mEnterpriseInfoDao = dbHelper.getEnterpriseInfoDao();
                            mEnterpriseInfoDao.delete(DbManager.getInstance().getEnterpriseInfo(true));
                            Dao<AppPermission, Integer> mAppPermissionDao = dbHelper.getAppPermissionDao();
                            mAppPermissionDao.delete(DbManager.getInstance().getPermission(true));

                            // An empty token, not null, is installed in place of the cleared
                            // session.
                            YqApplication.setToken(new SysToken());
                            YqApplication.hasToken = false;
                            YqApplication.userCookie = null;
                        }catch (SQLException e){
                            e.printStackTrace();
                        }
                        // The chat logout is asynchronous and its callbacks only log, so the login
                        // screen opens without waiting for it.
                        EMClient.getInstance().logout(true, new EMCallBack() {

                            @Override
                            public void onSuccess() {
                                Log.i("Dou", "退出登录成功");
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }

                            @Override
                            public void onError(int i, String s) {
                                Log.i("Dou", "退出登录失败" + s.toString());
                            }
                        });
                        Intent intent = new Intent(activity, LoginActivity.class);
                        // CLEAR_TOP closes any activities above an existing LoginActivity in the
                        // task, and finish() also closes the calling activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                });
        alertDialog.setNegativeButton("取消", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public static void code(ReturnVo<Object> vo, Activity activity) {
        // 999 asks the user before clearing the session, while 1999 clears it at once and shows
        // the not-working hint. Any other status code is ignored here.
        if (vo.getStatusCode() == 999) {
            YqBizHelper.loginAgainDialog(activity, vo.getMessage());
        }  else if (vo.getStatusCode() == 1999) {
            // clearTokenDb must run before setToken, because it deletes the row of the token that
            // YqApplication currently holds.
            clearTokenDb();
            YqApplication.setToken(new SysToken());
            setNotWork(vo.getMessage(), activity);
        }
    }

    /**
     * Deletes the same rows as the re-login dialog but leaves the in-memory token untouched. hasToken and the cookie are cleared only if
     * every delete succeeds.
     */
    public static void clearTokenDb() {
        DBHelper dbHelper = DBHelper.getInstance();
        try
        {
            Dao<SysToken, Integer> mSystemoDao = dbHelper.getSysTokenDao();
            mSystemoDao.delete(YqApplication.getToken());
            Dao<EmployeeInfo, Integer> mEmployeeInfoDao = dbHelper.getEmployeeInfoDao();
            mEmployeeInfoDao.delete(DbManager.getInstance().getEmployeeInfo(true));
            Dao<EnterpriseInfo, Integer> mEnterpriseInfoDao = dbHelper.getEnterpriseInfoDao();
            mEnterpriseInfoDao.delete(DbManager.getInstance().getEnterpriseInfo(true));
            Dao<AppPermission, Integer> mAppPermissionDao = dbHelper.getAppPermissionDao();
            mAppPermissionDao.delete(DbManager.getInstance().getPermission(true));

            YqApplication.hasToken = false;
            YqApplication.userCookie = null;
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

    public static void setNotWork(String hint, final Activity context) {
        // Inflates the hint layout without a parent view. Tapping the video_now view dismisses the
        // dialog and opens LoginActivity with the same flags as the re-login dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.not_working_hint, null);
        TextView content = (TextView) view.findViewById(R.id.video_now);
        TextView hint_not = (TextView) view.findViewById(R.id.not_hint);
        hint_not.setText(hint);
        final MyDialog dialog = new MyDialog(context, R.style.MyDialog, view);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                context.finish();
            }
        });
        dialog.show();
    }
}
