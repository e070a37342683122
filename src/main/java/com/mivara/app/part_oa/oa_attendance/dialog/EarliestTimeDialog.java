/*
 * Picks an hour and minute inside a window from startTime to endTime, each "HH:mm"; a start hour
 * prefixed with "前日" means the window starts on one day and ends on the next. initData turns the
 * window into hour labels, selects the hour and minute matching curTime, and builds three minute
 * lists: from the start minute for the first hour, all 60 for middle hours, and up to just before
 * the end minute for the last hour. The hour listener swaps lists as the selection reaches or
 * leaves either end, both listeners refresh the title, and confirming sends the two strings to the
 * listener.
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

/**
 * 最早时间选择弹框
 */

public class EarliestTimeDialog extends Dialog {

    private NumberPickerView mPickerViewH;
    private NumberPickerView mPickerViewM;
    private TextView tv_date;
    private Calendar startInstance;
    private String[] hourCurStrs;
    private String[] minuteMidStrs;
    private String[] minuteFirstStrs;
    private String[] minuteEndStrs;
    /**
     * Both dates are taken once when the dialog is built, so later setNewTime calls still anchor
     * the window to these days.
     */
    private String curDate = YqDateUtil.currentTime();
    private String nextDate = YqDateUtil.nextDateStr();
    private ArrayList<String> curDayHours = new ArrayList<>();
    private String curTime;
    private String startTime;
    private String endTime;
    private ICommitDateListener iCommitDateListener;


    public interface ICommitDateListener {
        void commitDate(String hour,String minute);
    }

    /**
     *
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param curTime 现在的时间
     */
    public EarliestTimeDialog(Context context, String startTime , String endTime, String curTime) {
        super(context, R.style.MyDialog);
        this.startTime = startTime;
        this.endTime = endTime;
        this.curTime = curTime;
        setContentView(R.layout.dialog_earliest_work_time);
        initView();
    }

    private void initView() {
        TextView cancel = findViewById(R.id.dialog_cancel);
        TextView complete = findViewById(R.id.dialog_complete);
        tv_date = findViewById(R.id.tv_date);
        mPickerViewH = findViewById(R.id.picker_hour);
        mPickerViewM = findViewById(R.id.picker_minute);
        cancel.setOnClickListener(v -> {
            dismiss();
        });
        complete.setOnClickListener(v -> {
            //小时
            String hour = mPickerViewH.getContentByCurrValue();
            //分钟
            String minute = mPickerViewM.getContentByCurrValue();
            if (iCommitDateListener != null) {
                iCommitDateListener.commitDate(hour,minute);
            }
            // The listener runs before the dialog closes.
            dismiss();
        });

        initData();

        mPickerViewH.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (oldVal == 0){//表示第一个
                // Leaving the first hour: the last hour gets the shortened end list, any other
                // hour the full 60-minute list.
                if (newVal == hourCurStrs.length-1){//如果选择最后一个需要将分钟数根据规则缩减
                    mPickerViewM.refreshByNewDisplayedValues(minuteEndStrs);

                } else{
                    mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                }
            }else {//非第一个
                // Returning to the first hour always restores the list that begins at the start
                // minute.
                if (newVal == 0){//变成第一个
                    mPickerViewM.refreshByNewDisplayedValues(minuteFirstStrs);
                }else {//可能是中间过的
                    // Moving off the last hour to a middle one needs the full list back; moving
                    // between two middle hours leaves the list unchanged.
                    if (oldVal == hourCurStrs.length-1){//中间过的过渡
                        mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                    }else if (newVal == hourCurStrs.length-1){//变成最后一个
                        mPickerViewM.refreshByNewDisplayedValues(minuteEndStrs);
                    }
                }
            }
            updateTitle();
        });
        mPickerViewM.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateTitle();
        });
    }

    /**
     * 更新标题
     */
    private void updateTitle() {
        // Posting defers the read to a later pass of the UI message queue instead of running
        // inside the picker callback; the title is the raw hour label and minute, e.g. "前日23:45".
        tv_date.post(() -> tv_date.setText(mPickerViewH.getDisplayedValues()[mPickerViewH.getValue()] + ":" +  mPickerViewM.getDisplayedValues()[mPickerViewM.getValue()]));
    }

     /**
     * 根据时间数据生成初始化值
     */
    private void initData() {
        curDayHours.clear();
        String[] startHour = startTime.split(":");
        String[] curHour = curTime.split(":");
        String[] endHour = endTime.split(":");
        String startHourHour = startHour[0];
        // Strips the prefix so only the numeric hour remains, e.g. "前日22" becomes "22".
        if (startHourHour.contains("前日")) {
            startHourHour = startHourHour.split("前日")[1];
        }
        String startHourMinute = startHour[1];
        String curHourHour = curHour[0];
        String curHourMinute = curHour[1];
        String endHourHour = endHour[0];
        String endHourMinute = endHour[1];
        int endHourMinuteInt = Integer.parseInt(endHourMinute);
        boolean isPreDayStart = startTime.contains("前日");
        // With start "前日22:30" and end "02:00" the window runs from curDate 22:30 to nextDate
        // 02:00; without the prefix both ends fall on curDate.
        String startDate = curDate + " " + (isPreDayStart ? startHourHour + ":" + startHourMinute : startTime);
        String endDate = (isPreDayStart ? nextDate : curDate) + " " + endTime;
        Date hourStart =YqDateUtil.getDateFromServiceTimeFormat(startDate);
        Date hourEnd =YqDateUtil.getDateFromServiceTimeFormat(endDate);
        if (startInstance == null) {
             startInstance = Calendar.getInstance();
        }
        startInstance.setTime(hourStart);
        // Holds the start's day of month, used below to tell first-day hours from next-day ones.
        int startHours = startInstance.get(Calendar.DAY_OF_MONTH);
        // Truncating to the hour makes the loop emit the start hour even when the start minute is
        // past zero.
        startInstance.set(Calendar.MINUTE, 0);
        // Inclusive bound: start 08:15 and end 18:30 yield "08" through "18", eleven labels.
        while (startInstance.getTime().getTime() <= hourEnd.getTime()) {
            int nowDay = startInstance.get(Calendar.DAY_OF_MONTH);
            int nowHour = startInstance.get(Calendar.HOUR_OF_DAY);
            if (startHours == nowDay) {
                // First-day labels carry the 前日 prefix when the window crosses midnight, so
                // curTime's hour must use the same form to be found.
                curDayHours.add((isPreDayStart ? "前日" : "") + (nowHour < 10 ? ("0" + nowHour) : nowHour));
            } else {
                curDayHours.add(nowHour < 10 ? ("0" + nowHour) : (nowHour + ""));
            }
            // Calendar.add rolls into the next day, which is how labels continue past 23.
            startInstance.add(Calendar.HOUR_OF_DAY, 1);
        }
        // An end on the full hour offers no minute in that hour, so its label is dropped: end
        // 18:00 leaves "08" to "17", and that last hour then gets all 60 minutes because the empty
        // minuteEndStrs is replaced below.
        if (endHourMinuteInt == 0) {
            if (curDayHours.size() > 0) {
                curDayHours.remove(curDayHours.size() - 1);
            }
        }
        hourCurStrs = new String[curDayHours.size()];
        curDayHours.toArray(hourCurStrs);
        String hourSet = "";//给定的小时中的 或者是取到的时间的小时
        // Stays 0, and hourSet stays empty, when curTime's hour is not in the list, so the
        // first-hour minute list is used.
        int position = 0;
        if (hourCurStrs.length != 0) {
            mPickerViewH.setValue(0);
            for (int i = 0; i < hourCurStrs.length; i++) {
                mPickerViewH.refreshByNewDisplayedValues(hourCurStrs);
                mPickerViewH.setMinValue(0);
                mPickerViewH.setMaxValue(hourCurStrs.length - 1);
                if (curHourHour.equals(hourCurStrs[i])) {
                    mPickerViewH.setValue(i);
                    hourSet = hourCurStrs[i];
                    position = i;
                    break;
                }
            }
        }
        //配置首、中、末三种位置的分钟
        int startHourMinuteInt = Integer.parseInt(startHourMinute);
        // Start minute 15 gives 45 entries, "15" to "59".
        minuteFirstStrs = new String[60 - startHourMinuteInt];
        for (int i = 0; i < minuteFirstStrs.length; i++) {
            int hour = startHourMinuteInt + i;
            minuteFirstStrs[i] = (hour < 10 ? ("0" + hour) : (hour + ""));
        }
        // Built only on the first call and reused afterwards.
        if (minuteMidStrs == null) {
            minuteMidStrs = new String[60];
            for (int i = 0; i < 60; i++) {
                minuteMidStrs[i] = (i < 10 ? ("0" + i) : (i + ""));
            }
        }
        // End minute 30 gives "00" to "29"; the end minute itself is not offered.
        minuteEndStrs = new String[endHourMinuteInt];
        for (int i = 0; i < endHourMinuteInt; i++) {
            minuteEndStrs[i] = i < 10 ? ("0" + i) : (i + "");
        }
        // An empty list is replaced by the full 60 minutes so the picker never gets zero entries.
        if (minuteFirstStrs.length == 0) {
            minuteFirstStrs = minuteMidStrs;
        }
        if (minuteEndStrs.length == 0) {
            minuteEndStrs = minuteMidStrs;
        }
        boolean isHaveMin = false;
        String hourTitle = hourSet;
        //获取分钟
        if (position == 0) {//第一个
            mPickerViewM.refreshByNewDisplayedValues(minuteFirstStrs);
            mPickerViewM.setMinValue(0);
            mPickerViewM.setMaxValue(minuteFirstStrs.length - 1);
            for (int i = 0; i < minuteFirstStrs.length; i++) {
                if (minuteFirstStrs[i].equals(curHourMinute)) {
                    isHaveMin = true;
                    mPickerViewM.setValue(i);
                    hourTitle = hourSet + ":" + curHourMinute;
                    break;
                }
            }
        } else if (position == hourCurStrs.length - 1) {//最后一个
            mPickerViewM.refreshByNewDisplayedValues(minuteEndStrs);
            mPickerViewM.setMinValue(0);
            mPickerViewM.setMaxValue(minuteEndStrs.length - 1);
            for (int i = 0; i < minuteEndStrs.length; i++) {
                if (minuteEndStrs[i].equals(curHourMinute)) {
                    isHaveMin = true;
                    mPickerViewM.setValue(i);
                    hourTitle = hourSet + ":" + curHourMinute;
                    break;
                }
            }
        } else {//中间的数据
            mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
            mPickerViewM.setMinValue(0);
            mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
            for (int i = 0; i < minuteMidStrs.length; i++) {
                if (minuteMidStrs[i].equals(curHourMinute)) {
                    isHaveMin = true;
                    mPickerViewM.setValue(i);
                    hourTitle = hourSet + ":" + curHourMinute;
                    break;
                }
            }
        }
        //防止没有进if 的情况
        if (!isHaveMin) {
            // When curHourMinute is not in the list, the title falls back to the minute the
            // minute picker currently shows.
            hourTitle = hourSet + ":" + mPickerViewM.getContentByCurrValue();
        }
        tv_date.setText(hourTitle);
    }


    /**
     *  数据变更
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param curTime 现在的时间
     */
    public void setNewTime(String startTime, String endTime, String curTime) {
        // Returns without rebuilding when all three strings are unchanged.
        if ((this.startTime.equals(startTime) && (this.endTime.equals(endTime)) && (curTime.equals(this.curTime)))) {//没有变更
            return;
        }
        this.startTime = startTime;
        this.endTime = endTime;
        this.curTime = curTime;
        // Rebuilds every list; curDate and nextDate are not recomputed here.
        initData();
    }

    /**
     *  监听
     * @param iCommitDateListener
     */
    public void setCommitDateListener(ICommitDateListener iCommitDateListener) {
        this.iCommitDateListener = iCommitDateListener;
    }
}
