/*
 * Identifies the phone maker from Build.MANUFACTURER or Build.BRAND, accepting a case-insensitive
 * match in either field.
 */
package com.mivara.app.part_oa.oa_log_book.widget;

import android.os.Build;

/**
 * 判断手机厂商系统（按 Build.MANUFACTURER / BRAND）
 */
public class RomUtil {

    private static boolean is(String name) {
        // A null field counts as an empty string, so it never matches and never throws.
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String b = Build.BRAND == null ? "" : Build.BRAND;
        return m.equalsIgnoreCase(name) || b.equalsIgnoreCase(name);
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isOppo() {
        return is("oppo");
    }

    public static boolean isMiui() {
        return is("xiaomi");
    }

    public static boolean isEmui() {
        return is("huawei") || is("honor");
    }
}
