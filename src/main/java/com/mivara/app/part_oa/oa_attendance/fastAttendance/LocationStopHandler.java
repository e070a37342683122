/*
 * On any message, asks the FastAttendanceService to release its map resources if that service is
 * still reachable, then clears everything else queued on this handler.
 */
package com.mivara.app.part_oa.oa_attendance.fastAttendance;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 打卡成功后延时停止定位（释放快速打卡服务的定位资源）。
 */
public class LocationStopHandler extends Handler {
    /**
     * Held weakly so that a pending message does not keep the service alive.
     */
    private WeakReference<FastAttendanceService> weakReference;

    LocationStopHandler(FastAttendanceService service) {
        this.weakReference = new WeakReference<>(service);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        FastAttendanceService service = weakReference.get();
        if (service != null) {
            service.releaseMapResource();
        }
        // Removing all pending messages and callbacks here means several stop requests already
        // queued produce a single release call rather than one each.
        removeCallbacksAndMessages(null);
    }
}
