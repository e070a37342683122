/*
 * Static logging helpers that write every message under one fixed tag, running String.format only
 * when arguments are given.
 */
package com.mivara.app.yiqi.widgets.galleryfinal.utils;

import android.util.Log;

/**
 * 相册模块日志
 */
public class ILogger {

    private static final String TAG = "GalleryFinal";

    public static void d(String message, Object... args) {
        // With no arguments the message is logged as it stands, so a literal '%' needs no
        // escaping.
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, args.length == 0 ? message : String.format(message, args));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }
}
