/*
 * Shows a dialog where the user picks an hour and minute within a window that opens four whole
 * hours before a start time and closes at an end time, then passes the chosen labels to a
 * listener. The constructor stores the three time strings and calls initView, which wires the
 * buttons and picker listeners and runs initData; setNewTime reruns initData only when a string
 * changes. initData fills the hour labels and three minute lists, and the hour listener later
 * swaps between those minute lists. The title is rebuilt from both pickers, keeping a 次日 prefix on
 * next-day hours and otherwise adding 当日.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WorkIndexTimeDialog extends Dialog {
    private TextView dialog_cancel,dialog_complete;
    private TextView tv_date;
    private NumberPickerView mPickerViewH,mPickerViewM;
    private ICommitDateListener iCommitDateListener;
    /**
     * Hour labels in picker order, two-digit and optionally 次日-prefixed; rebuilt by initData and
     * read by index in the listeners and the title.
     */
    private String [] hourCurStrs;
    /**
     * Minute labels for the first hour (start minute to 59), the middle hours (00 to 59) and the
     * last hour (00 to the end minute).
     */
    private String [] minuteFirstStrs,minuteMidStrs,minuteEndStrs;
    /**
     * Times as hour:minute strings whose hour part may carry the 次日 prefix.
     */
    private String startTime,endTime,curTime;
    /**
     * curDate and nextDate are computed once when the dialog is constructed, so every later
     * initData builds dates from those same two days.
     */
    private String startDateTime,endDateTime,curDate=YqDateUtil.currentTime(),nextDate=YqDateUtil.nextDateStr();
    private boolean hasUserChangeHour;
    /**
     * isPreDate means the start is on the current day and the end on the next; isDoblePreDate
     * means both are on the next day.
     */
    private boolean isPreDate,isDoblePreDate;
    private String curMinute;
    /**
     * Reused across initData calls, and each call resets it from the start time.
     */
    private Calendar startInstance;

    public WorkIndexTimeDialog(Context context, String startTime, String endTime,String curTime) {
        super(context, R.style.MyDialog);
        this.startTime=startTime;
        this.endTime=endTime;
        this.curTime = curTime;
        setContentView(R.layout.dialog_earliest_work_time);
        initView();
    }

    /**
     * Rebuilds only when at least one string differs from the stored value, so calling again with
     * the same times keeps the user's current selection.
     */
    public void setNewTime(String startTime, String endTime, String curTime){
        if(!this.startTime.equals(startTime) || !this.endTime.equals(endTime) || !this.curTime.equals(curTime)) {
            this.startTime=startTime;
            this.endTime=endTime;
            this.curTime = curTime;
            initData();
        }
    }

    private void initView(){
        dialog_cancel = (TextView) findViewById(R.id.dialog_cancel);
        dialog_complete = (TextView) findViewById(R.id.dialog_complete);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_date.setText(YqDateUtil.currentDate());

        mPickerViewH = (NumberPickerView) findViewById(R.id.picker_hour);
        mPickerViewM = (NumberPickerView) findViewById(R.id.picker_minute);

        dialog_cancel.setOnClickListener(v -> dismiss());

        // Reports the displayed labels, so the hour may include the 次日 prefix; the dialog closes
        // even when no listener is set.
        dialog_complete.setOnClickListener(v -> {
            String hour = mPickerViewH.getContentByCurrValue();
            String minute = mPickerViewM.getContentByCurrValue();
            if(iCommitDateListener!=null){
                iCommitDateListener.commitDate(hour,minute);
            }
            dismiss();
        });
        initData();
        // Swaps the minute list only when the hour moves onto or off the first or last index;
        // moves between middle hours keep it. For a ten-entry list, moving from 0 to 9 loads
        // minuteEndStrs, and from 9 to 4 loads minuteMidStrs.
        mPickerViewH.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (oldVal == 0) {
                mPickerViewM.refreshByNewDisplayedValues(newVal == hourCurStrs.length - 1? minuteEndStrs : minuteMidStrs);
            }
            else if (newVal == 0) {
                mPickerViewM.refreshByNewDisplayedValues(minuteFirstStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteFirstStrs.length - 1);
            }else if (oldVal ==hourCurStrs.length -1){
                mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
            } else if (newVal == hourCurStrs.length - 1) {
                mPickerViewM.refreshByNewDisplayedValues(minuteEndStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteEndStrs.length - 1);
            }
            updateTitle();
        });
        mPickerViewM.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateTitle();
        });
    }

    private void updateTitle(){
        // Posted, so the pickers are read when the task runs rather than inside the change
        // callback; returns early when initData produced no hours.
        tv_date.post(()->{
            if(hourCurStrs.length==0){
                return;
            }
            // Example: hour label 09 with minute 30 gives 当日09:30, while 次日01 with minute 05 gives
            // 次日01:05.
            tv_date.setText((hourCurStrs[mPickerViewH.getValue()].contains("次日") ? hourCurStrs[mPickerViewH.getValue()] : "当日" + hourCurStrs[mPickerViewH.getValue()]) + ":" + mPickerViewM.getDisplayedValues()[mPickerViewM.getValue()]);
        });
    }

    /**
     * Working list that initData fills and copies into hourCurStrs; cleared first so a rerun
     * starts empty.
     */
    private ArrayList<String> curDayHours = new ArrayList<>();
    private void initData(){
        curDayHours.clear();
        // Start and end must have a minute part after the colon that parses as an integer; a
        // current time without a minute leaves curMinute empty, so no minute label matches it.
        String[] curTimes = curTime.split(":");
        String curHour = curTimes[0];
        curMinute = "";
        if(curTimes.length>1){
            curMinute = curTimes[1];
        }
        String[] startTimes = startTime.split(":");
        String[] endTimes = endTime.split(":");
        String startHour = startTimes[0];
        String endHour = endTimes[0];
        // Strips the 次日 prefix so the hour can go into a date string; the next-day information is
        // kept in the flags below.
        if(startHour.contains("次日")){
            startHour = startHour.split("次日")[1];
        }
        if(endHour.contains("次日")){
            endHour = endHour.split("次日")[1];
        }
        String startMinute = startTimes[1];
        String endMinute = endTimes[1];
        int endMinuteY = Integer.parseInt(endMinute);

        isPreDate = !startTime.contains("次日") && endTime.contains("次日");
        isDoblePreDate = startTime.contains("次日") && endTime.contains("次日");

        // The start keeps only its hour, on the current date; the end uses the next date only when
        // the end alone is next-day, and when both are next-day both use the current date.
        startDateTime = curDate+" "+startHour+":00";
        endDateTime = (isPreDate? nextDate:curDate) +" "+endHour+":"+endMinute;

            Date start = YqDateUtil.getDateFromServiceTimeFormat(startDateTime);
            if (startInstance==null)
                startInstance = Calendar.getInstance();
            startInstance.setTime(start);
            int sd = startInstance.get(Calendar.DAY_OF_MONTH);
            // The window opens four hours before the start hour, while sd keeps the start's day of
            // month for labelling.
            startInstance.add(Calendar.HOUR_OF_DAY, -4);

            Date end = YqDateUtil.getDateFromServiceTimeFormat(endDateTime);
            int day=0;
            int hour=0;
            int hourCount =0;
            // Minute zero makes the walk step through whole hours; for start 09:30 and end 18:00
            // on one day it begins at 05:00 and stops after ten labels, 05 to 14.
            startInstance.set(Calendar.MINUTE,0);
            // lists at most 10 whole hours, beginning four hours before the start time
            while (startInstance.getTime().getTime()<=end.getTime()){
                hourCount++;
                day = startInstance.get(Calendar.DAY_OF_MONTH);
                hour = startInstance.get(Calendar.HOUR_OF_DAY);
                // Only the day of month is compared with the start hour's day. Hours on the day before
                // it get no prefix. Hours past
                // midnight get the 次日 prefix when the end, or both ends, fall on the next day. For
                // example, start 22:00 and end 次日06:00 list 18 to 23, then 次日00 to 次日03.
                if(sd==day){
                    curDayHours.add((isDoblePreDate? "次日":"")+(hour<10 ? "0"+hour : hour)) ;
                }else if(startInstance.getTime().before(start)){
                    curDayHours.add(""+(hour<10 ? "0"+hour : hour)) ;
                }else{
                    curDayHours.add(((isPreDate || isDoblePreDate)? "次日":"")+(hour<10 ? "0"+hour : hour)) ;
                }
                startInstance.add(Calendar.HOUR_OF_DAY, 1);
                if(hourCount==10){
                    break;
                }
            }

            // Start minute 45 gives 45 to 59; a start minute of 60 leaves this array empty, which
            // is handled below.
            int startMinuteY = Integer.parseInt(startMinute);
            minuteFirstStrs = new String[60-startMinuteY];
            for (int i=0;i<minuteFirstStrs.length; i++){
                int minute = i+startMinuteY;
                minuteFirstStrs[i] = minute<10 ?"0"+minute : minute+"";
            }
        // The middle list never changes, so it is built only on the first call.
        if(minuteMidStrs==null) {
            minuteMidStrs = new String[60];
            for (int i = 0; i < 60; i++) {
                minuteMidStrs[i] = i < 10 ? "0" + i : i + "";
            }
        }
        // End minute 15 gives 00 to 15.
        minuteEndStrs = new String[endMinuteY+1];
        for (int i=0;i<=endMinuteY; i++){
            minuteEndStrs[i] = i<10 ?"0"+i : i+"";
        }
        // An empty first or last list falls back to the full 00 to 59 list, so the minute picker
        // still has entries.
        if(minuteFirstStrs.length==0){
            minuteFirstStrs = minuteMidStrs;
        }
        if(minuteEndStrs.length==0){
            minuteEndStrs = minuteMidStrs;
        }
        hourCurStrs = new String[curDayHours.size()];
        curDayHours.toArray(hourCurStrs);
        // With no hours in the window the pickers are left as they were.
        if(hourCurStrs.length==0){
            return;
        }else{
            mPickerViewH.refreshByNewDisplayedValues(hourCurStrs);
            mPickerViewH.setMinValue(0);
            mPickerViewH.setMaxValue(hourCurStrs.length-1);
            // Resets to the first hour so an index from an earlier list is not kept when the
            // current hour has no label.
            mPickerViewH.setValue(0);
            int curHourIndex=0;
            // Only an identical label matches, so curTime must use the same two-digit and 次日 form;
            // with no match the first hour stays selected.
            for (int i=0;i<hourCurStrs.length;i++){
                if(hourCurStrs[i].equals(curHour)){
                    curHourIndex = i;
                    mPickerViewH.setValue(i);
                    hasUserChangeHour =true;
                    break;
                }
            }
            // The minute list follows the selected hour's position, as in the hour listener; the
            // current minute is selected when present, otherwise the first entry, and the title is
            // then set directly.
            if(curHourIndex==0){
                mPickerViewM.refreshByNewDisplayedValues(minuteFirstStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteFirstStrs.length - 1);
                mPickerViewM.setValue(0);
                int curMinuteIndex=0;
                for (int i=0;i<minuteFirstStrs.length;i++){
                    if(minuteFirstStrs[i].equals(curMinute)){
                        curMinuteIndex = i;
                        mPickerViewM.setValue(i);
                        break;
                    }
                }
                tv_date.setText((hourCurStrs[curHourIndex].contains("次日") ? hourCurStrs[curHourIndex] : "当日" + hourCurStrs[curHourIndex]) + ":" + minuteFirstStrs[curMinuteIndex]);
            }else if(curHourIndex == hourCurStrs.length - 1){
                mPickerViewM.refreshByNewDisplayedValues(minuteEndStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteEndStrs.length - 1);
                mPickerViewM.setValue(0);
                int curMinuteIndex=0;
                for (int i=0;i<minuteEndStrs.length;i++){
                    if(minuteEndStrs[i].equals(curMinute)){
                        curMinuteIndex = i;
                        mPickerViewM.setValue(i);
                        break;
                    }
                }
                tv_date.setText((hourCurStrs[curHourIndex].contains("次日") ? hourCurStrs[curHourIndex] : "当日" + hourCurStrs[curHourIndex]) + ":" + minuteEndStrs[curMinuteIndex]);
            }else{
                mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
                mPickerViewM.setValue(0);
                int curMinuteIndex=0;
                for (int i=0;i<minuteMidStrs.length;i++){
                    if(minuteMidStrs[i].equals(curMinute)){
                        curMinuteIndex = i;
                        mPickerViewM.setValue(i);
                        break;
                    }
                }
                tv_date.setText((hourCurStrs[curHourIndex].contains("次日") ? hourCurStrs[curHourIndex] : "当日" + hourCurStrs[curHourIndex]) + ":" + minuteMidStrs[curMinuteIndex]);
            }
        }

    }

    /**
     * Receives the hour label, possibly 次日-prefixed, and the two-digit minute label chosen when
     * the complete button is pressed.
     */
    public interface ICommitDateListener{
        void commitDate(String hour,String minute);
    }

    /**
     * Replaces any earlier listener, so only the last one set receives the selection.
     */
    public void setCommitDateListener(ICommitDateListener iCommitDateListener){
        this.iCommitDateListener = iCommitDateListener;
    }
}
