/*
 * Ticks once per second to show the current HH:mm:ss time in a RoundTimeButton and to send a
 * refresh broadcast when the current time matches a refresh moment that the button supplies. The
 * button is held weakly; once it has been collected, the next tick clears all queued messages and
 * the loop stops. Ticking begins only after something sends the first message, and each tick
 * queues exactly one more, so a second starting message runs a second chain alongside the first.
 */
package com.mivara.app.part_oa.oa_attendance.handler;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_attendance.widget.RoundTimeButton;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CurrentTimeHandler extends Handler {
    private final WeakReference<RoundTimeButton> reference;
    private SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");

    public CurrentTimeHandler(RoundTimeButton button) {
        reference = new WeakReference<>(button);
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

        if(reference.get().tvTime != null){
            reference.get().tvTime.setText(currTimeStr);

            //比较当前时间和刷新时间
            String startTime=reference.get().getCurDate();
            String endTime = reference.get().getRefreshTime();
            String timeState = reference.get().getRefreshTimeState();

            // All three of the button's values must be non-empty. timeState "0" joins endTime to
            // the getCurDate value, and "1" joins it to the date that
            // YqDateUtil.nextDateFormTimeStr derives from that value.
            if (!TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(timeState) && !TextUtils.isEmpty(startTime)) {
                Date refreshTime=null;
                String refreTimeStr="";

                if("0".equals(timeState)){
                    refreTimeStr=startTime+" "+endTime;
                }else if("1".equals(timeState)){
                    refreTimeStr=YqDateUtil.nextDateFormTimeStr(startTime)+" "+endTime;
                }

                refreshTime=YqDateUtil.getDateFromServiceTimeFormat(refreTimeStr);

                String nowTimeDay = TimeUtil.getDF19Date(currDate);
                String refreshDay = TimeUtil.getDF19Date(refreshTime);

                // The comparison runs on every tick, so the broadcast goes out on each tick for
                // which both TimeUtil.getDF19Date strings are equal.
                if (nowTimeDay.equals(refreshDay)) {
                    reference.get().getContext().sendBroadcast(new Intent("RefreshBroadercastReciver"));
                }
            }
        }

        // 每一秒钟执行一次
        this.sendEmptyMessageDelayed(0, 1000);
    }
}
