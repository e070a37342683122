/*
 * Runs a once-per-second waiting timer. Each handled message measures the time from the
 * server-format start time to now, writes it into the attached TextView, and posts another empty
 * message one second later, so one initial message keeps it ticking. setTextView retargets the
 * view and start time without restarting the loop, and detach stops the loop.
 */
package com.mivara.app.part_oa.oa_apply.handler;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.mivara.app.yiqi.utils.YqDateUtil;

import java.util.Date;

/**
 *@desc 计时
 */
public class CheckTimeHandler extends Handler {
     private TextView textView;
     private String startTime;
     public CheckTimeHandler(TextView textView,String startTime){
         this.textView=textView;
         this.startTime=startTime;
     }

    public void setTextView(TextView textViewt,String st) {
        this.textView = textViewt;
        this.startTime=st;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Date now=new Date();
        // Indexes 0 to 3 of the returned array are read as days, hours, minutes and seconds.
        long[] interval= YqDateUtil.dateDiff(YqDateUtil.getDateFromServiceTimeFormat(startTime),now);
        long day=interval[0];
        long hour=interval[1];
        long minute=interval[2];
        long second=interval[3];

        String dh="",dm="",ds="";
        if(day!=0){
            dh=day+"天";
        }
        if(hour!=0){
            dh=dh+hour+"小时";
        }
        // Days and hours are dropped when zero, but minutes and seconds are always padded to two
        // digits. For example, 0 days, 1 hour, 5 minutes and 7 seconds gives 1小时05分07秒.
        if(minute<10){
            dm="0"+ minute +"分";
        }else{
            dm=minute+"分";
        }
        if(second<10){
            ds="0"+second+"秒";
        }else {
            ds=second+"秒";
        }

        String timeString=dh+dm+ds;
        if(textView!=null){
            textView.setText("已等待"+timeString);
        }
        // The message is re-posted even when textView is null, so only detach ends the loop.
        sendEmptyMessageDelayed(0,1000);
    }
    public void detach(){
         // A null token removes every pending message and callback of this handler.
         removeCallbacksAndMessages(null);
         textView=null;
    }
}
