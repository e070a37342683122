/*
 * Android helpers for the home module: SharedPreferences string storage, status-bar icon colour,
 * reverse geocoding of the device location, straight-line distance, photo file paths, a permission
 * hint popup and a department check. The status-bar methods try MIUI reflection, then Meizu
 * reflection, then the platform flag, and each vendor step does nothing when its hidden API is
 * missing. Both startGpsLocation overloads use a cached fix from LocationHelper when one exists
 * and otherwise wait for a fresh one. In both cases they post {lon, lat, ver} to the geocode
 * endpoint and deliver the result through a caller callback.
 */
package com.mivara.app.home.tools;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqConstants;
import com.mivara.app.yiqi.dhcam.WaterMaskUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralledor.app.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 公共工具类
 */
public class DhTools {

    /**
     * Storage permission pair; CamPermissions adds CAMERA in front. The arrays are public and not
     * final, so any caller can replace them or change their contents.
     */
    public static String[] ClpPermissions = new String[]{
            READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE
    };
    public static String[] CamPermissions = new String[]{
            CAMERA,READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE
    };

    public static String[] ReadPermissions = new String[]{
            READ_PHONE_STATE,
    };

    /**
     * Reads from the private "jlbapp" preferences file; dev is returned when the key has never
     * been written.
     */
    public static String getConfigString(Context context, String key, String dev){
        SharedPreferences pref = context.getSharedPreferences("jlbapp", Context.MODE_PRIVATE);
        return pref.getString(key, dev);
    }

    /**
     * commit() writes synchronously and blocks the calling thread until the file is saved, so a
     * read made right after sees the new value.
     */
    public static void setConfigString(Context context, String key, String value){
        SharedPreferences pref = context.getSharedPreferences("jlbapp", Context.MODE_PRIVATE);
        SharedPreferences.Editor et = pref.edit();
        et.putString(key, value);
        et.commit();
    }

    /**
     * 设置状态栏为亮色模式（深色字体图标）
     *
     * @param activity 需要设置的activity
     */
    public static void setLightMode(Activity activity) {
        // 小米
        setMIUIStatusBarDarkIcon(activity, true);
        // 魅族
        setMeizuStatusBarDarkIcon(activity, true);
        // android6.0+系统
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces the whole flag set. LIGHT_STATUS_BAR makes the icons
            // dark, and setDarkMode clears it by writing only LAYOUT_FULLSCREEN.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 设置状态栏为深色模式（浅色字体图标）
     *
     * @param activity
     */
    public static void setDarkMode(Activity activity) {
        // 小米
        setMIUIStatusBarDarkIcon(activity, false);
        // 魅族
        setMeizuStatusBarDarkIcon(activity, false);
        // android6.0+系统
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any other system UI flags set earlier are cleared here as well.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 设置小米状态栏深色字体
     *
     * @param activity
     * @param dark
     */
    private static void setMIUIStatusBarDarkIcon(Activity activity, boolean dark) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            // Looks up the MIUI-only constant by name; on other systems this throws, and the catch
            // below turns the call into a no-op.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            // setExtraFlags(value, mask): the mask selects the dark-mode bit, and the value either
            // sets it (dark) or clears it (0).
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (dark) { //状态条字体设置为深色
                extraFlagField.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);//状态条字体设置为深色
            } else {
                extraFlagField.invoke(activity.getWindow(), 0, darkModeFlag);
            }
        } catch (Exception e) {//目标设备非小米
        }
    }

    /**
     * 设置魅族状态栏深色字体
     *
     * @param activity
     * @param dark
     */
    private static void setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Both fields are vendor additions to WindowManager.LayoutParams; when either is
            // missing the lookup throws and the call does nothing.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag constant is static, hence getInt(null); the flags field belongs to each
            // instance and is read from lp.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;//状态条字体设置为深色
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The changed attributes take effect only once they are written back to the window.
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {//目标设备非魅族
        }
    }

    public interface ICallBack {
        void onResult(String result);
    }

    /**
     * Delivers the formatted address string, or "" when the geocode request fails. A reply with a
     * non-zero status, or a failed location fix, never calls the callback, so it may not run at
     * all.
     */
    public static void startGpsLocation(Context context, final ICallBack iCallBack) {
        LocationHelper mLocationHelper = new LocationHelper(context);
        // A cached fix avoids waiting for a new one; a fresh location is requested only when none
        // exists.
        Location cachedLocation = mLocationHelper.getLastKnownLocation();

        if (cachedLocation != null) {
            JsonObject params = new JsonObject();
            params.addProperty("lon", cachedLocation.getLongitude());
            params.addProperty("lat", cachedLocation.getLatitude());
            // The request body is {"lon":..,"lat":..,"ver":1}, passed as a JSON string together
            // with the "geocode" type and TDT_KEY.
            params.addProperty("ver", 1);
            String toJson = new Gson().toJson(params);
            YqApiClient client = new YqApiClient();
            client.getGpsGeocode(toJson, "geocode", YqConstants.TDT_KEY, new Callback<GpsReturnVo<GpsAddress>>() {
                @Override
                public void success(GpsReturnVo<GpsAddress> gpsReturnVo, Response response) {
                    Log.e("TAG_gps", "success: " + new Gson().toJson(gpsReturnVo.getData()));
                    if (gpsReturnVo.getStatus() == 0) {
                        GpsAddress data = gpsReturnVo.getData();
                        iCallBack.onResult(data.getFormatted_address());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    Log.e("TAG_gps", "failure: " + error.getLocalizedMessage());
                    iCallBack.onResult("");
                }
            });
            // Runs as soon as the request is queued, not when its reply arrives.
            mLocationHelper.stopLocationUpdates();
        } else {
            mLocationHelper.getCurrentLocation(new LocationHelper.LocationCallback() {
                @Override
                public void onLocationReceived(Location location) {
                    JsonObject params = new JsonObject();
                    params.addProperty("lon", location.getLongitude());
                    params.addProperty("lat", location.getLatitude());
                    params.addProperty("ver", 1);
                    String toJson = new Gson().toJson(params);
                    YqApiClient client = new YqApiClient();
                    client.getGpsGeocode(toJson, "geocode", YqConstants.TDT_KEY, new Callback<GpsReturnVo<GpsAddress>>() {
                        @Override
                        public void success(GpsReturnVo<GpsAddress> gpsReturnVo, Response response) {
                            if (gpsReturnVo.getStatus() == 0) {
                                GpsAddress data = gpsReturnVo.getData();
                                iCallBack.onResult(data.getFormatted_address());
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            iCallBack.onResult("");
                        }
                    });
                }

                @Override
                public void onLocationFailed(String error) {
                    // Only logged; iCallBack is not called on this path.
                    Log.e("TAG_gps", "Location failed: " + error);
                }
            });
        }
    }

    public interface GpsCallBack {
        void onResult(GpsAddress gpsAddress);
    }

    /**
     * Same flow as the String overload, but it passes the whole GpsAddress, or null when the
     * request fails. A non-zero status or a failed fix again produces no callback.
     */
    public static void startGpsLocation(Context context, final GpsCallBack iCallBack) {
        LocationHelper mLocationHelper = new LocationHelper(context);
        Location cachedLocation = mLocationHelper.getLastKnownLocation();
        if (cachedLocation != null) {
            Log.e("TAG_gps111", "success: sss ");
            JsonObject params = new JsonObject();
            params.addProperty("lon", cachedLocation.getLongitude());
            params.addProperty("lat", cachedLocation.getLatitude());
            params.addProperty("ver", 1);
            String toJson = new Gson().toJson(params);
            YqApiClient client = new YqApiClient();
            client.getGpsGeocode(toJson, "geocode", YqConstants.TDT_KEY, new Callback<GpsReturnVo<GpsAddress>>() {
                @Override
                public void success(GpsReturnVo<GpsAddress> gpsReturnVo, Response response) {
                    Log.e("TAG_gps111", "success: " + gpsReturnVo.getStatus() + ":" + new Gson().toJson(gpsReturnVo.getData()));
                    if (gpsReturnVo.getStatus() == 0) {
                        GpsAddress data = gpsReturnVo.getData();
                        iCallBack.onResult(data);
                    }
                    // On the cached path, stopLocationUpdates is called here and also directly
                    // after the request is queued.
                    mLocationHelper.stopLocationUpdates();
                }

                @Override
                public void failure(RetrofitError error) {
                    Log.e("TAG_gps", "failure: " + error.getLocalizedMessage());
                    iCallBack.onResult(null);
                }
            });
            mLocationHelper.stopLocationUpdates();
        } else {
            mLocationHelper.getCurrentLocation(new LocationHelper.LocationCallback() {
                @Override
                public void onLocationReceived(Location location) {
                    JsonObject params = new JsonObject();
                    params.addProperty("lon", location.getLongitude());
                    params.addProperty("lat", location.getLatitude());
                    params.addProperty("ver", 1);
                    String toJson = new Gson().toJson(params);
                    YqApiClient client = new YqApiClient();
                    client.getGpsGeocode(toJson, "geocode", YqConstants.TDT_KEY, new Callback<GpsReturnVo<GpsAddress>>() {
                        @Override
                        public void success(GpsReturnVo<GpsAddress> gpsReturnVo, Response response) {
                            if (gpsReturnVo.getStatus() == 0) {
                                GpsAddress data = gpsReturnVo.getData();
                                iCallBack.onResult(data);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            iCallBack.onResult(null);
                        }
                    });
                }

                @Override
                public void onLocationFailed(String error) {
                    Log.e("TAG_gps", "Location failed: " + error);
                }
            });
        }
    }


    /**
     * Converts degrees to radians; for example, 180 becomes π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * 求两个地图坐标的距离
     *
     * @param loLong   longitude, 经度
     * @param loLat    latitude, 纬度
     * @param baLong   主要位置的经度
     * @param baLat    对应的纬度
     * @return 距离，单位米
     */
    public static long getDistance(double loLong, double loLat, double baLong, double baLat) {

        // 按经纬度距离计算出长度，公里
        final double EARTH_RADIUS = 6378.137;

        double radLat1 = rad(loLat);
        double radLat2 = rad(baLat);
        double a = radLat1 - radLat2;
        double b = rad(loLong) - rad(baLong);
        // Haversine great-circle formula: a and b are the latitude and longitude differences in
        // radians, and s becomes the central angle, which is multiplied by EARTH_RADIUS in km
        // below. Arguments take longitude before latitude, unlike CoordTransformUtil.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));

        // km
        s = s * EARTH_RADIUS;

        // km，保留4位小数
        long round = Math.round(s * 10000);
        // Rounds the km value to 4 decimals (0.1 m) before converting; for example, 1.23456 km →
        // 12346 → 1.2346 km → 1234.6 m → 1235 returned.
        s = round / 10000.0;

        // -> m
        s = s * 1000;

        return Math.round(s);
    }


    /**
     * Builds a timestamped path under DCIM/GalleryFinal on external storage; only the folder is
     * created, not the file. Two calls in the same millisecond return the same name.
     */
    public static File getTakeFile() {
        //存放照片的文件夹
        File mGalleryFolder = new File(Environment.getExternalStorageDirectory(), "/DCIM/GalleryFinal/");
        if (!mGalleryFolder.exists()) {
            // mkdir creates only the last folder level, and its result is not checked.
            mGalleryFolder.mkdir();
        }
        //照相后的临时存放路径 和最后存放的路径
        return new File(mGalleryFolder, "IMG_waterMask_take_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Uses the same folder as getTakeFile, with "clp" instead of "take" in the name, so files from
     * the two methods never share a name.
     */
    public static File getClpFile() {
        //存放照片的文件夹
        File mGalleryFolder = new File(Environment.getExternalStorageDirectory(), "/DCIM/GalleryFinal/");
        if (!mGalleryFolder.exists()) {
            mGalleryFolder.mkdir();
        }
        //照相后的临时存放路径 和最后存放的路径
        return new File(mGalleryFolder, "IMG_waterMask_clp_" + System.currentTimeMillis() + ".jpg");
    }


    /**
     * 申请权限提示框
     *
     * @param text
     * @return
     */
    public static PopupWindow showPermissionDialog(Activity mActivity, String title, String text) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View mFragmentView = inflater.inflate(R.layout.permissio_dialog, null);
        // Focusable popup that wraps its content; its width is narrowed below only on wide
        // screens.
        final PopupWindow mPopWindow = new PopupWindow(mFragmentView, RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT, true);
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.heightPixels = metrics.heightPixels * 1;
        //宽度
        if (metrics.widthPixels > 1300) {
            // Leaves 1300 px of the screen width outside the popup; for example, a 1440 px wide
            // screen gives a 140 px popup. At 1300 px or less the popup keeps WRAP_CONTENT.
            mPopWindow.setWidth(metrics.widthPixels - 1300);
        }
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setContentView(mFragmentView);
        // Shown at top centre, shifted 40 px left and 53 dp down, before the texts are filled in;
        // the caller gets the popup back so it can dismiss it.
        mPopWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, -40, WaterMaskUtil.dp2px(mActivity, 53));
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopWindow.dismiss();
            }
        });
        TextView title_view = mFragmentView.findViewById(R.id.title_view);
        TextView text_view = mFragmentView.findViewById(R.id.text_view);
        title_view.setText(title);
        text_view.setText(text);

        return mPopWindow;
    }


    public static boolean isNotPmAccount() {
        // The result of getEmployeeInfo(true) is dereferenced directly, so it must return an
        // employee.
        String departmentname = DbManager.getInstance().getEmployeeInfo(true).getDepartmentname();
        // A null or empty department gives false, the same as any name that does not match.
        if (departmentname == null || departmentname.isEmpty()) {
            return false;
        } else {
            // True only for these two department names, compared exactly and case-sensitively.
            if (departmentname.equals("企业负责人") || departmentname.equals("执行部")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 文本信息点击事件监听接口
     */
    public interface ICoallBack {
        void onClickButton(String mVal);
    }


    public interface IGpsCallBack {
        void onStart();
    }


    /**
     * Values repeat across names; for example, MM_WXCZ and MM_JKSQ are both 3, so a switch on
     * these values cannot tell such pairs apart.
     */
    public static final int MM_CZMB = 0;
    public static final int MM_CZSB = 1;
    public static final int MM_CZXD = 2;
    public static final int MM_WXCZ = 3;
    public static final int MM_JKSQ = 3;
    public static final int MM_DKKH = 4;
    public static final int MM_JKXD = 4;
    public static final int MM_DMJK = 1;
    public static final int MM_JKSZ = 2;
    public static final int MM_XJ = 5;
    public static final int MM_SM = 6;

}
