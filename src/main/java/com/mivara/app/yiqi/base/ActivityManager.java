/*
 * Singleton that remembers the most recently created or resumed activity by registering itself for
 * activity lifecycle callbacks; init must run with the Application before getTopActivity can
 * return anything but null.
 */
package com.mivara.app.yiqi.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * 记录当前在前台的页面（摇一摇只让前台页面响应）
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityManager instance = new ActivityManager();
    /**
     * The reference is weak, so the manager never keeps an activity alive; getTopActivity returns
     * null once that activity has been collected.
     */
    private WeakReference<Activity> topActivity;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return instance;
    }

    /**
     * 在 Application.onCreate 中注册
     */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getTopActivity() {
        return topActivity == null ? null : topActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming an activity makes it current, as creating one does; pausing, stopping or
        // destroying it leaves the reference unchanged.
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
