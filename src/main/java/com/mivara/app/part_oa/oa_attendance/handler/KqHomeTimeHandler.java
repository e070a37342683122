/*
 * Keeps a TextView on the attendance overview showing the current time as HH:mm, re-rendering it
 * once a second so the minute changes within a second of the clock. The view is held weakly; once
 * it is collected, the next tick clears the queue and does not reschedule.
 */
package com.mivara.app.part_oa.oa_attendance.handler;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

//考勤概况时间实时更新
public class KqHomeTimeHandler extends Handler {
    private  final WeakReference<TextView> reference;
    private SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
    public KqHomeTimeHandler(TextView tvTime){
        reference=new WeakReference<>(tvTime);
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

        if(reference.get()!=null){
            reference.get().setText(currTimeStr);
        }

        // 每一秒钟执行一次
        this.sendEmptyMessageDelayed(0, 1000);
    }
}
