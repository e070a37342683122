package com.mivara.app.a.yiqi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.multidex.MultiDexApplication;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.mivara.app.a.contacts.entity.PhoneBean;
import com.mivara.app.a.utils.CrashHandler;
import com.mivara.app.a.yiqi.entity.AppPermission;
import com.mivara.app.a.yiqi.entity.EmployeeInfo;
import com.mivara.app.a.yiqi.entity.EnterpriseInfo;
import com.mivara.app.a.yiqi.entity.SysToken;
import com.mivara.app.a.yiqi.model.BizManager;
import com.mivara.app.a.yiqi.model.DbManager;
import com.mivara.app.a.yiqi.utils.DBHelper;
import com.mivara.app.a.yiqi.utils.SPUtil;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.iflytek.cloud.SpeechUtility;
import com.j256.ormlite.dao.Dao;
import com.mob.MobSDK;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralledor.app.R;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class YqApplication extends MultiDexApplication {

    public SPUtil spUtil;
    public SPUtil spUtilPhone;
    public SPUtil remindSpUtil;
    private static Context mContext;
    private List<PhoneBean> phoneBeen = new ArrayList<PhoneBean>();
    private static YqApplication mInstance;
    public Point screenSize = new Point();
    /**
     * Set true by initToken when a stored token exists, and set false by
     * BaseActivity.clearTokenDb.
     */
    public static boolean hasToken;
    /**
     * 网络是否已连接
     */
    private static boolean isNetConnect;
    /**
     * These start as empty objects rather than null, so the getters return non-null values until a
     * setter is given null.
     */
    private static EmployeeInfo employee = new EmployeeInfo();
    private static EnterpriseInfo enterprise = new EnterpriseInfo();
    private static AppPermission appPermission = new AppPermission();
    private static SysToken token = new SysToken();
    public static String userCookie =null;
    private static String phone;
    private boolean needRefresh = false;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;       //微信分享
    public static Dao<PhoneBean, Integer> mPhoneBeanDao;
    WindowManager.LayoutParams params;
    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * Order matters here. mContext and mInstance are set first so getContext() and getInstance()
     * work for the managers. initDB must run before initToken, because initToken reads mDbHelper.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        mContext = this;
        mInstance = this;
        BizManager.getInstance().setContext(this);
        DbManager.getInstance().setContext(this);

        CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册crashHandler
        crashHandler.init(getApplicationContext());

        // 初始化图片缓存
        initImageLoader();
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        // screenSize is filled only here, once, at startup.
        wm.getDefaultDisplay().getSize(screenSize);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        initDB();
        initToken();
        // 初始化讯飞语音
        SpeechUtility.createUtility(YqApplication.this, "appid= "
                + "YOUR_IFLYTEK_APP_ID");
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
                    // Runs whenever EaseUI needs a profile. The username is upper-cased to match
                    // employeeid, and only the first matching row is used. It returns null when
                    // nothing matches or when a query fails. The result overwrites the shared
                    // phoneBeen list.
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

        // The SPUtil instances are created only at the end of onCreate. Code that runs earlier in
        // onCreate sees them as null.
        spUtil = new SPUtil(YqApplication.this, "net");
        spUtilPhone = new SPUtil(YqApplication.this, "phone");
        remindSpUtil = new SPUtil(YqApplication.this, "remind");
        //微信初始化
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
    }

    //微信收藏
    public void wxCollection() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://mp.weixin.qq.com/s/ccXuwUx2VmPQH3hQB1QjRg";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "wxWebpage";
        req.message = msg;
        // WXSceneFavorite saves the page to WeChat favourites instead of sending it to a chat. The
        // call needs api, which onCreate creates.
        req.scene = SendMessageToWX.Req.WXSceneFavorite; //收藏
        api.sendReq(req);
    }
private WindowManager.LayoutParams wmParams=new WindowManager.LayoutParams();
    public WindowManager.LayoutParams getMywmParams(){
        return wmParams;
    }
    /**
     * 从数据库读取最后保存的token
     */
    private void initToken() {
        try {
            Dao<SysToken, Integer> mSysTokenDao = mDbHelper.getSysTokenDao();
            List<SysToken> tokenlist = null;
            tokenlist = mSysTokenDao.queryForAll();
            if (tokenlist != null && !tokenlist.isEmpty()) {
                SysToken token = tokenlist.get(tokenlist.size() - 1);

                YqApplication.setToken(token);
                hasToken = true;

            }
        } catch (SQLException e) {
        }
    }
DBHelper mDbHelper;
    Dao<EmployeeInfo, Integer> mEmployeeInfoDao;
    private void initDB() {
        mDbHelper = DBHelper.getInstance();
    }
    /**
     * 初始化ImageLoader
     */
    private void initImageLoader() {
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888 and keeps no alpha. A 480x800
        // image costs 768,000 bytes instead of 1,536,000. Each load waits 100 ms before starting.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.no_photo) // 设置图片下载期间显示的图片

                .showImageForEmptyUri(R.drawable.no_photo) // 设置图片Uri为空或是错误的时候显示的图片

                .showImageOnFail(R.drawable.no_photo) // 设置图片加载或解码过程中发生错误显示的图片

                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中

                .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中

                .imageScaleType(ImageScaleType.NONE) // 设置图片以如何的编码方式显示

                .bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型//

                .delayBeforeLoading(100)// 下载前的延迟时间（毫秒）

                .build();

        File cacheDir = StorageUtils.getOwnCacheDirectory(
                getApplicationContext(), "imageloader/Cache");

        // The memory cache holds 5 * 1024 * 1024 = 5,242,880 bytes, and discCacheSize is 50 * 1024
        // * 1024 = 52,428,800 bytes. LIFO loads the most recently requested image first. The
        // downloader allows 5,000 ms to connect and 30,000 ms to read.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())

                .memoryCacheExtraOptions(480, 800) // max width, max height，即保存的每个缓存文件的最大长宽

                .threadPoolSize(3)
                // 线程池内加载的数量

                .threadPriority(Thread.NORM_PRIORITY - 2) // 线程优先级
                .denyCacheImageMultipleSizesInMemory()
                // 拒绝缓存多个图片。

                .memoryCache(new LruMemoryCache(5 * 1024 * 1024))
                // 能缓存的最大字节大小

                .memoryCacheSize(5 * 1024 * 1024)

                .discCacheSize(50 * 1024 * 1024) // 能缓存的最大文件大小50Mb

                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                // 设置缓存文件的名字

                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCacheFileCount(100) //缓存的文件数量

                .discCache(new UnlimitedDiscCache(cacheDir))// 自定义缓存路径

                .defaultDisplayImageOptions(defaultOptions)

                .imageDownloader(
                        new BaseImageDownloader(getApplicationContext(), 5 * 1000,
                                30 * 1000)) // connectTimeout (5 s), readTimeout
                // (30 s)超时时间

                .writeDebugLogs()

                .build(); // 开始构建

        ImageLoader.getInstance().init(config);
    }

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return mContext;
    }

    public static YqApplication getInstance() {
        return mInstance;
    }

    public static boolean isNetConnect() {
        return isNetConnect;
    }

    public static void setNetConnect(boolean isNetConnect) {
        YqApplication.isNetConnect = isNetConnect;
    }

    public static EmployeeInfo getEmployee() {
        return employee;
    }

    public static void setEmployee(EmployeeInfo employee) {
        YqApplication.employee = employee;
    }


    public static AppPermission getAppPermission() {
        return appPermission;
    }

    public static void setAppPermission(AppPermission appPermission) {
        YqApplication.appPermission = appPermission;
    }

    public static SysToken getToken() {
        return token;
    }

    public static void setToken(SysToken token) {
        YqApplication.token = token;
    }

    public static EnterpriseInfo getEnterprise() {
        return enterprise;
    }

    public static void setEnterprise(EnterpriseInfo enterprise) {
        YqApplication.enterprise = enterprise;
    }

    public static String getPhone() {
        return phone;
    }

    public static void setPhone(String phone) {
        YqApplication.phone = phone;
    }
}
