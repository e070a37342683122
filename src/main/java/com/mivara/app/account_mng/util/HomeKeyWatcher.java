/*
 * Turns the system close-dialogs broadcast into a home-press callback. setOnHomePressedListener
 * must run before startWatch, because it is what creates the receiver; without it, startWatch
 * registers nothing. stopWatch unregisters from the same Context, which ends delivery.
 */
package com.mivara.app.account_mng.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听 Home 键（系统关闭对话框广播里的 homekey 原因）：startWatch 注册，stopWatch 注销
 */
public class HomeKeyWatcher {

    public interface OnHomePressedListener {
        void onHomePressed();
    }

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    private final Context mContext;
    /**
     * The filter matches only the close-system-dialogs action; the reason check happens in the
     * receiver.
     */
    private final IntentFilter mFilter;
    private OnHomePressedListener mListener;
    private BroadcastReceiver mReceiver;

    public HomeKeyWatcher(Context context) {
        mContext = context;
        mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
        // Each call builds a new receiver and replaces the old reference in mReceiver.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // All three conditions must hold: the action matches, the "reason" extra is
                // exactly "homekey", and a listener is set at the moment the broadcast arrives.
                if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                        && SYSTEM_DIALOG_REASON_HOME_KEY.equals(intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY))
                        && mListener != null) {
                    mListener.onHomePressed();
                }
            }
        };
    }

    public void startWatch() {
        // With no receiver yet, startWatch does nothing.
        if (mReceiver != null) {
            mContext.registerReceiver(mReceiver, mFilter);
        }
    }

    public void stopWatch() {
        if (mReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. Catching it lets stopWatch run twice, or before startWatch, without
            // throwing.
            try {
                mContext.unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException e) {
                // 没注册过
            }
        }
    }
}
