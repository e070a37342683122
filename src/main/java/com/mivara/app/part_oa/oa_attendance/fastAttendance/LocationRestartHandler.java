/*
 * On any message, asks the MBaiduMapUtil it holds for its Handler and, if there is one, posts what
 * 0 to it after one second. It then clears every pending message and callback of its own.
 */
package com.mivara.app.part_oa.oa_attendance.fastAttendance;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class LocationRestartHandler extends Handler {
    /**
     * Held weakly so that queued messages do not keep the MBaiduMapUtil reachable.
     */
    private WeakReference<MBaiduMapUtil> weakReference;

    LocationRestartHandler(MBaiduMapUtil mBaiduMapUtil) {
        this.weakReference = new WeakReference<>(mBaiduMapUtil);
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        MBaiduMapUtil mBaiduMapUtil = weakReference.get();
        Handler handler = mBaiduMapUtil != null ? mBaiduMapUtil.getHandler() : null;
        if(handler!=null){
            handler.sendEmptyMessageDelayed(0,1000);
        }
        removeCallbacksAndMessages(null);
    }
}
