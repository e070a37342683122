/*
 * Reports whether the device's location service is on, counting either the GPS provider or the
 * network provider.
 */
package com.mivara.app.part_oa.oa_attendance;

import android.content.Context;
import android.location.LocationManager;

/**
 * 考勤定位、Wi-Fi 打卡用的工具方法。
 */
public class WifiMacUtil {

    /**
     * 手机的定位服务（GPS 或网络定位）是否已打开
     */
    public static boolean isLocServiceEnable(Context context) {
        // getSystemService may return null, for example when the service is not available; the
        // check below then reports false instead of throwing.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        // Both providers are queried, and either one being enabled is enough for a true result.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }
}
