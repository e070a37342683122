/*
 * Sends player debug, info and error messages to the Android log under one shared tag, so all
 * player output can be filtered together.
 */
package com.mivara.app.yiqi.utils.nicevideoplayer;

import android.util.Log;

/**
 * 播放器日志
 */
public class LogUtil {

    private static final String TAG = "NiceVideoPlayer";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
