/*
 * Shows the current HH:mm:ss time followed by a punch label in a TextView, refreshing once a
 * second. The label comes from the static MapLocationActivity.inKqArea flag and the curState code
 * given at construction. The TextView is held strongly, so until detach is called the loop keeps
 * rescheduling and the view stays referenced.
 */
package com.mivara.app.part_oa.oa_attendance.handler;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_attendance.activity.MapLocationActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeHandler extends Handler {
    private TextView textView;
    private SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
    private String curState;

    public TimeHandler( TextView textView,String curState) {
        this.textView = textView;
        this.curState=curState;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 先取到当前系统时间
        Date currDate = new Date(System.currentTimeMillis());

        // 时间格式化
        String currTimeStr = formatter.format(currDate);

        // Inside the area, curState "0", "1" and "2" each pick a label, and any other code leaves
        // it empty, so "3" shows only the time. Outside the area, curState is ignored.
        String state="";
        //得到状态
        if (MapLocationActivity.inKqArea) {
            if ("0".equals(curState)) {
                state="    正常打卡";
            } else if ("1".equals(curState)) {
                state="    迟到打卡";
            }else if("2".equals(curState)){
                state="    早退打卡";
            }
        } else {
            state="    外勤打卡";
        }

        if (this.textView != null) {
            this.textView.setText(currTimeStr+state);
        }
        // 每一秒钟执行一次
        this.sendEmptyMessageDelayed(0, 1000);
    }
    public void detach(){
        // Removing every queued message ends the loop, because only handleMessage schedules the
        // next tick.
        this.removeCallbacksAndMessages(null);
        textView = null;
    }
}
