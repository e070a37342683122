/*
 * Updates the time label of a KqLaterDialog to the current HH:mm once a second, for as long as the
 * dialog object is still reachable. The dialog is held through a WeakReference so that queued
 * messages do not retain it; after it is collected, the next tick removes every pending message
 * and stops.
 */
package com.mivara.app.part_oa.oa_attendance.handler;

import android.os.Handler;
import android.os.Message;

import com.mivara.app.part_oa.oa_attendance.dialog.KqLaterDialog;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LateDialogTimeHandler extends Handler {
    private  final WeakReference<KqLaterDialog> reference;
    private SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
    public LateDialogTimeHandler(KqLaterDialog dialog){
        reference=new WeakReference<>(dialog);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 先取到当前系统时间
        Date currDate = new Date(System.currentTimeMillis());
        // 时间格式化
        String currTimeStr = formatter.format(currDate);

        if(reference.get()==null){
            this.removeCallbacksAndMessages(null);
            return;
        }

        // A null tvTime only skips the text update, and the loop still reschedules.
        if(reference.get().tvTime != null){

            reference.get().tvTime.setText(currTimeStr);

        }

        // 每一秒钟执行一次
        this.sendEmptyMessageDelayed(0, 1000);
    }
}
