/*
 * Static helpers shared by the player and its controller. They find the hosting Activity through
 * wrapped contexts and show or hide the support action bar without animation. They also read
 * screen size, convert dp to px and format milliseconds as clock text. Per-video progress is kept
 * in two private preference files keyed by the video address: one holds the last position in
 * milliseconds, the other the highest percentage reached.
 */
package com.mivara.app.yiqi.utils.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import java.util.Formatter;
import java.util.Locale;

/**
 * 播放器工具：时间格式、播放进度记录、Activity 查找
 */
public class NiceUtil {

    /**
     * These strings name files already written on the device; changing either makes previously
     * saved values unreachable.
     */
    private static final String SP_NAME = "NICE_VIDEO_PALYER_PLAY_POSITION";
    private static final String SP_MAX_NAME = "NICE_VIDEO_PALYER_PLAY_MAX";

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found; returns null for a
     * null context or for a chain ending in a non-Activity base such as the application context.
     */
    public static Activity scanForActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Same unwrapping, but only through appcompat ContextThemeWrapper layers, so a context wrapped
     * by another ContextWrapper type yields null and the action bar calls do nothing.
     */
    private static AppCompatActivity getAppCompActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return getAppCompActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

    public static void showActionBar(Context context) {
        AppCompatActivity activity = getAppCompActivity(context);
        if (activity != null) {
            ActionBar ab = activity.getSupportActionBar();
            if (ab != null) {
                ab.setShowHideAnimationEnabled(false);
                ab.show();
            }
        }
    }

    public static void hideActionBar(Context context) {
        AppCompatActivity activity = getAppCompActivity(context);
        if (activity != null) {
            ActionBar ab = activity.getSupportActionBar();
            if (ab != null) {
                ab.setShowHideAnimationEnabled(false);
                ab.hide();
            }
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 毫秒转成 00:00 或 00:00:00
     */
    public static String formatTime(long milliseconds) {
        // Zero, negative values and values of a full day or more all give 00:00. Example: 3725000
        // ms is 3725 s, so hours 1, minutes 2 and seconds 5 give 1:02:05; 65000 ms gives 01:05.
        if (milliseconds <= 0 || milliseconds >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = milliseconds / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        StringBuilder stringBuilder = new StringBuilder();
        // Each call builds its own builder and Formatter, so calls share no text; the default
        // locale decides how digits are written.
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * 记录某个视频的播放位置（毫秒）
     */
    public static void savePlayPosition(Context context, String url, long position) {
        // Overwrites any earlier position for the same address; apply commits in the background,
        // so the caller does not wait on disk.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putLong(url, position).apply();
    }

    public static long getSavedPlayPosition(Context context, String url) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getLong(url, 0);
    }

    /**
     * 记录某个视频看到过的最大进度（百分比）
     */
    public static void savePlayMax(Context context, String url, long progress) {
        if (url == null) {
            return;
        }
        android.content.SharedPreferences sp = context.getSharedPreferences(SP_MAX_NAME, Context.MODE_PRIVATE);
        // Stores increases only, except that 100 is always written. Example: with 40 stored, 30 is
        // ignored, 70 replaces it, and 100 is written again even if 100 is already stored.
        if (progress == 100 || progress > sp.getLong(url, 0)) {
            sp.edit().putLong(url, progress).apply();
        }
    }

    public static long getSavedPlayMaxPosition(Context context, String url) {
        // A null address never has an entry, so 0 is returned without reading the file.
        if (url == null) {
            return 0;
        }
        return context.getSharedPreferences(SP_MAX_NAME, Context.MODE_PRIVATE).getLong(url, 0);
    }
}
