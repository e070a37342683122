/*
 * Forwards every message it receives, whatever its contents, to setRestTime on
 * CreateDailyLogActivity. The activity is held only weakly, so queued messages do not keep it
 * alive, and messages arriving after it is collected are dropped.
 */
package com.mivara.app.part_oa.oa_log_book;

import android.os.Handler;
import android.os.Message;

import com.mivara.app.part_oa.oa_log_book.activity.CreateDailyLogActivity;

import java.lang.ref.WeakReference;

public class TimmerHandler extends Handler {

    WeakReference<CreateDailyLogActivity> mWeakReference;

    public TimmerHandler(CreateDailyLogActivity mActivity) {
        mWeakReference = new WeakReference<>(mActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        CreateDailyLogActivity activity = mWeakReference.get();

        if (activity != null) {
            activity.setRestTime();
        }
    }

}
