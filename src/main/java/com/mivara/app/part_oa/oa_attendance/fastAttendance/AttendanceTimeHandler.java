/*
 * Runs a check about once a second that compares the current time with the attendance window in
 * fastDate, finishDate and allowEndDate. It then tells FastAttendanceService to start or stop its
 * quick-attendance listener, or to fetch the attendance record. Each tick is an empty message with
 * what 0 that posts itself again after 1000 ms. The branches that start the listener, fetch the
 * record, or find finishDate null post nothing, so ticking stops there until another message
 * arrives.
 */
package com.mivara.app.part_oa.oa_attendance.fastAttendance;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Date;

//handler主要用于处理接收后台分配的考勤时间，每秒判断当前时间与考勤时间距离，判断是否打开快捷考勤或者关闭
public class AttendanceTimeHandler extends Handler {
    /**
     * The listener runs from fastDate to finishDate, and allowEndDate closes the whole window.
     * While finishDate is non-null, allowEndDate must also be non-null, and so must fastDate when
     * allowAtten is true, because the checks below dereference them.
     */
    private Date finishDate,fastDate,allowEndDate;
    private final WeakReference<FastAttendanceService> reference;
    /**
     * When false, the listener is never started and the handler only waits for allowEndDate before
     * fetching the record.
     */
    private boolean allowAtten;
    /**
     * Holds the service only through a WeakReference. The loop stops only when the
     * weak reference has been cleared.
     */
    AttendanceTimeHandler(FastAttendanceService fastAttenService, Date finishDate, Date fastDate, Date allowEndDate, boolean allowAtten) {
        this.reference = new WeakReference<>(fastAttenService);
        this.fastDate = fastDate;
        this.allowEndDate = allowEndDate;
        this.finishDate = finishDate;
        this.allowAtten = allowAtten;
    }
    /**
     * It posts no message itself, so the new window is read only when the next tick or message
     * reaches handleMessage.
     */
    void getRefreshTime(Date finishDate,Date fastDate,Date allowEndDate,boolean allowAtten){
        this.fastDate = fastDate;
        this.finishDate = finishDate;
        this.allowEndDate = allowEndDate;
        this.allowAtten = allowAtten;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Date date = new Date(System.currentTimeMillis());
        // A cleared reference means the service is gone, so all pending ticks are dropped and
        // nothing more runs.
        FastAttendanceService fastAttenService = reference.get();
        if (fastAttenService ==null){
            removeCallbacksAndMessages(null);
            return;
        }
        if (finishDate!=null){
            if (allowAtten) {
                if (fastDate.getTime()<=date.getTime()&&date.getTime()<=allowEndDate.getTime()) {//如果当前时间在考勤开启和关闭之间，则判断是否在一次快捷考勤的抓拍时间域内
                    // Example: with fastDate 8:50, finishDate 9:00 and allowEndDate 9:30, at 8:55
                    // this starts the listener; at 9:10 the next branch stops it and keeps
                    // ticking.
                    if (fastDate.getTime()<=date.getTime()&&date.getTime()<=finishDate.getTime()) {//如果在则打开快捷考勤监听
                        fastAttenService.startFastAttenListener();
                    }else if(date.getTime()>finishDate.getTime()&&date.getTime()<allowEndDate.getTime()){//超过快捷考勤域但是还在考勤时间内，则持续循环判断
                        sendEmptyMessageDelayed(0,1000);
                        fastAttenService.stopFastAttenListener();
                    }else if (date.getTime()==allowEndDate.getTime()){//正好等于考勤关闭，则请求考勤记录
                        removeCallbacksAndMessages(null);
                        fastAttenService.requestAttendanceRecord();
                    }else{//未处于考勤开启时间内，则等待
                        sendEmptyMessageDelayed(0,1000);
                        fastAttenService.stopFastAttenListener();
                    }

                } else {//已过考勤关闭时间则移除所有handle消息，并从服务器获取数据更新本地，否则继续等待
                    // Reached when now is before fastDate or after allowEndDate. From allowEndDate
                    // on, pending ticks are cleared before the record is fetched, so no stale tick
                    // fires afterwards.
                    if(date.getTime()>=allowEndDate.getTime()){
                        removeCallbacksAndMessages(null);
                        fastAttenService.requestAttendanceRecord();
                        fastAttenService.stopFastAttenListener();
                    }else {
                        sendEmptyMessageDelayed(0, 1000);
                        fastAttenService.stopFastAttenListener();
                    }
                }
            }else{
                if (date.getTime()>=allowEndDate.getTime()){
                    removeCallbacksAndMessages(null);
                    fastAttenService.requestAttendanceRecord();
                    return;
                }
                //未到考勤关闭时间，继续等待
                sendEmptyMessageDelayed(0, 1000);
                fastAttenService.stopFastAttenListener();
            }
        }
    }
}
