/*
 * Application object that keeps process-wide state in statics: context, instance, session token
 * and cookie, network flag and phone number, read through the static getters. onCreate sets the
 * context, preference helpers and starting network state, then opens the database helper and
 * restores the last saved token. initSdk, called later, starts the push, share, chat and WeChat
 * SDKs and registers a profile lookup that maps chat usernames to phone-bean rows.
 * refreshBadgeCount uses the current cookie and token to fetch the unread total and show it as a
 * badge.
 */
package com.mivara.app.yiqi;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.jpush.android.api.JPushInterface;

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.yiqi.base.ActivityManager;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.table.PhoneBean;
import com.mivara.app.yiqi.table.SysToken;
import com.mivara.app.yiqi.utils.BadgeUtils;
import com.mivara.app.yiqi.utils.DBHelper;
import com.mivara.app.yiqi.utils.SPUtil;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.iflytek.cloud.SpeechUtility;
import com.j256.ormlite.dao.Dao;
import com.mob.MobSDK;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class YqApplication extends Application {

    public SPUtil spUtil;
    public SPUtil spUtilPhone;
    private static Context mContext;
    /**
     * Overwritten by every profile lookup in initSdk, so it only holds the latest query's result.
     */
    private List<PhoneBean> phoneBeen = new ArrayList<PhoneBean>();
    private static YqApplication mInstance;
    public static boolean hasToken;
    /**
     * 网络是否已连接
     */
    private static boolean isNetConnect;
    /**
     * Starts as an empty object rather than null, so getToken().getToken() is safe before login.
     */
    private static SysToken token = new SysToken();
    /**
     * Sent with the token in refreshBadgeCount; null unless assigned elsewhere.
     */
    public static String userCookie =null;
    private static String phone;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;       //微信分享
    public static Dao<PhoneBean, Integer> mPhoneBeanDao;

    /**
     * Order matters here. mContext and mInstance are set first so getContext() and getInstance()
     * work for the managers. initDB must run before initToken, because initToken reads mDbHelper.
     * The third-party SDKs start in initSdk(), once the user has agreed to the policy.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        mContext = this;
        mInstance = this;
        spUtil = new SPUtil(YqApplication.this, "net");
        spUtilPhone = new SPUtil(YqApplication.this, "phone");
        // 启动时的网络状态，之后由网络变化广播更新
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing connectivity service and no active network both count as not connected.
        isNetConnect = info != null && info.isConnected();

        ActivityManager.getInstance().init(this);

        initDB();
        initToken();
    }

    /**
     * 同意隐私政策后初始化第三方 SDK（推送、分享、即时通讯、微信）
     */
    public void initSdk() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        MobSDK.init(mContext, "YOUR_MOB_APP_KEY",
                "YOUR_MOB_APP_SECRET");

        /**
         * initialize EaseUI
         */
        EaseUI.getInstance().init(this, null);

        // set EaseUI options
        EaseAvatarOptions easeAvatarOptions = new EaseAvatarOptions();
        easeAvatarOptions.setAvatarShape(1);
        EaseUI.getInstance().setAvatarOptions(easeAvatarOptions);

        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                EaseUser easeUser = null;
                try {
                    // The username is upper-cased to match employeeid, and only the first
                    // matching row is used. It returns null when nothing matches or when a query
                    // fails.
                    mPhoneBeanDao = mDbHelper.getPhonebeanDao();
                    if (mPhoneBeanDao != null) {
                        phoneBeen = mPhoneBeanDao.queryBuilder()
                                .where()
                                .eq("employeeid", username.toUpperCase())
                                .query();
                        if (phoneBeen.size() > 0) {
                            easeUser = new EaseUser(username);
                            easeUser.setAvatar(phoneBeen.get(0).getImagepath());
                            easeUser.setNick(phoneBeen.get(0).getEmployeename());
                            easeUser.setSex(phoneBeen.get(0).getSex());
                        }
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                return easeUser;
            }
        });

        //微信初始化
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * 初始化讯飞语音
     */
    public static void initSpeech() {
        // Reads the static mContext, so it only works after onCreate has set it.
        SpeechUtility.createUtility(mContext, "appid= "
                + "YOUR_IFLYTEK_APP_ID");
    }

    /**
     * 按服务器的未读总数刷新桌面角标，失败时不处理
     */
    public void refreshBadgeCount() {
        MessageCount messageCount = new MessageCount();
        // The call is asynchronous; the badge changes only when statusCode is 0 and data is
        // present, so any other response leaves the old badge as it was.
        YqApiClient.getAPIService().getMessageCount(userCookie, getToken().getToken(), messageCount,
                new Callback<ReturnVo<MessageCount>>() {
                    @Override
                    public void success(ReturnVo<MessageCount> returnVo, Response response) {
                        if (returnVo.getStatusCode() == 0 && returnVo.getData() != null) {
                            BadgeUtils.showBubble(mContext, null, 0, returnVo.getData().getSumCount());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
    }

    /**
     * 从数据库读取最后保存的token
     */
    private void initToken() {
        // A SQLException is swallowed, leaving the same state as an empty table.
        try {
            Dao<SysToken, Integer> mSysTokenDao = mDbHelper.getSysTokenDao();
            List<SysToken> tokenlist = null;
            tokenlist = mSysTokenDao.queryForAll();
            if (tokenlist != null && !tokenlist.isEmpty()) {
                // The last row from queryForAll wins: with three stored rows, index 2 becomes the
                // token. With no rows, the empty initial token stays and hasToken keeps its
                // default false.
                SysToken token = tokenlist.get(tokenlist.size() - 1);

                YqApplication.setToken(token);
                hasToken = true;

            }
        } catch (SQLException e) {
        }
    }
    /**
     * Null until initDB runs in onCreate; initToken and the profile lookup both read it, so both
     * depend on that call.
     */
    DBHelper mDbHelper;
    private void initDB() {
        mDbHelper = DBHelper.getInstance();
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Returns the instance stored in onCreate, or null if read before it runs.
     */
    public static YqApplication getInstance() {
        return mInstance;
    }

    public static boolean isNetConnect() {
        return isNetConnect;
    }

    public static void setNetConnect(boolean isNetConnect) {
        YqApplication.isNetConnect = isNetConnect;
    }

    public static SysToken getToken() {
        return token;
    }

    /**
     * Replaces the shared token that getToken and refreshBadgeCount use; initToken calls it with
     * the restored row.
     */
    public static void setToken(SysToken token) {
        YqApplication.token = token;
    }

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        YqApplication.phone = phone;
    }
}
