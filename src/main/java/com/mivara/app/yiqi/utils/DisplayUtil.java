/*
 * Static helpers for dp/px conversion, screen size, navigation bar detection, one-decimal rounding
 * and great-circle distance. Each call reads the current display metrics from the given context,
 * so results follow the resources in effect at that moment.
 */
package com.mivara.app.yiqi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕尺寸、单位换算、距离计算
 */
public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, plus 0.5 gives 28 instead of 27.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float dp2pxF(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 27 px at density 2.75 is about 9.82, plus 0.5 truncates to
        // 10.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 导航栏占用屏幕时返回其高度，否则 0
     */
    public static int getNavigationBarHeightIfRoom(Context context) {
        // The system dimension is looked up only when hasNavBar is true; a resource id of 0 also
        // yields 0.
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return res.getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }

    /**
     * 屏幕真实高度大于可用高度时认为有导航栏
     */
    public static boolean hasNavBar(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return false;
        }
        Display display = wm.getDefaultDisplay();
        Point realSize = new Point();
        Point size = new Point();
        display.getRealSize(realSize);
        display.getSize(size);
        // getRealSize includes the area that getSize leaves out, so a gap on either axis counts as
        // a bar; checking both axes covers a bar at the bottom or at the side.
        return realSize.y > size.y || realSize.x > size.x;
    }

    /**
     * 四舍五入保留一位小数，非数字按 0
     */
    public static Float formatFloat(float floatNum) {
        if (Float.isNaN(floatNum)) {
            floatNum = 0;
        }
        // Multiplies by 10, rounds and divides by 10: 3.46 becomes 34.6, rounds to 35 and gives
        // 3.5. The float cast happens before the division, so the decimal is kept instead of lost
        // to integer division.
        return (float) Math.round(floatNum * 10) / 10;
    }

    /**
     * 两点间距离（米），参数为 纬度、经度、纬度、经度
     */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lon1) - Math.toRadians(lon2);
        // Haversine form, with a and b as the latitude and longitude differences in radians and s
        // as the central angle. For example, 0.001 degrees of latitude gives s ≈ 1.745e-5, and
        // multiplying by 6378137 m gives about 111 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * 6378137.0;
    }

    public static double getDistance(String lat1, String lon1, double lat2, double lon2) {
        // Parses the first pair with Double.parseDouble, so null throws NullPointerException and
        // non-numeric text throws NumberFormatException.
        return getDistance(Double.parseDouble(lat1), Double.parseDouble(lon1), lat2, lon2);
    }
}
