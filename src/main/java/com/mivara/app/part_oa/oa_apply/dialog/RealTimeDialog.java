/*
 * Lets the user pick an hour and a minute inside a time window given as start and end "H:M"
 * strings, each with a day-state code. initData turns the window into hour rows, some prefixed to
 * mark the previous or next day. It also builds three minute lists: the first hour's minutes from
 * the start minute, full hours 00–59, and the last hour's minutes up to the end minute. The hour
 * picker's change listener swaps the minute list by row position, and both pickers refresh the
 * title. Confirming sends the displayed hour and minute strings to the registered listener, and
 * setNewTime rebuilds everything when the inputs change.
 */
package com.mivara.app.part_oa.oa_apply.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RealTimeDialog extends Dialog {


    private NumberPickerView mPickerViewH, mPickerViewM;
    private TextView tv_date;
    /**
     * Minute labels for the minute picker: minuteFirstStrs for row 0, minuteMidStrs (00–59, built
     * once and kept) for middle rows, and minuteEndStrs for the last row.
     */
    private String[] minuteFirstStrs, minuteMidStrs, minuteEndStrs;
    /**
     * Hour row labels in time order from the start hour to the end hour; the hour picker's value
     * is an index into this array.
     */
    private String[] hourCurStrs;
    private String curDate = YqDateUtil.currentTime();
    /**
     * Scratch list that initData clears and fills on each call, then copies into hourCurStrs.
     */
    private ArrayList<String> curDayHours = new ArrayList<>();
    private String nextDate, preDate;

    /**
     * Reused across initData calls; startInstance is stepped hour by hour and ends up past the
     * window.
     */
    private Calendar startInstance, endInstance;
    private String startTime, endTime, curTime;
    /**
     * A start state of "2" puts the start on the previous date. An end state of "1" with a start
     * state other than "1" puts the end on the next date. "1" for both prefixes every hour row
     * with "次日".
     */
    private String startState, endState;

    public RealTimeDialog(Context context, String startTime, String endTime, String startState, String endState, String curTime) {
        super(context, R.style.MyDialog);
        this.startTime = startTime;
        this.endTime = endTime;
        this.curTime = curTime;
        this.startState = startState;
        this.endState = endState;
        // The layout must be set before initView, which looks up the pickers and title view in it.
        setContentView(R.layout.dialog_earliest_work_time);
        initView();
    }

    private void initView() {
        TextView cancelTv = findViewById(R.id.dialog_cancel);
        TextView submitTv = findViewById(R.id.dialog_complete);
        tv_date = findViewById(R.id.tv_date);
        tv_date.setText(YqDateUtil.currentDate());
        mPickerViewH = findViewById(R.id.picker_hour);
        mPickerViewM = findViewById(R.id.picker_minute);

        cancelTv.setOnClickListener(v -> RealTimeDialog.this.dismiss());
        // Confirm hands over the displayed strings, so the hour may carry a day prefix such as
        // "次日02", and the minute is always two digits.
        submitTv.setOnClickListener(v -> {
            String hour = mPickerViewH.getContentByCurrValue();
            String minute = mPickerViewM.getContentByCurrValue();
            if (iCommitDateListener != null) iCommitDateListener.commitDate(hour, minute);
            RealTimeDialog.this.dismiss();
        });
        // initData runs before the change listeners are attached, so the initial values it sets
        // cannot reach them.
        initData();
        // The minute list follows the hour row: row 0 uses minuteFirstStrs, the last row uses
        // minuteEndStrs, and other rows use minuteMidStrs. Only moves into or out of row 0 or the
        // last row change the list. With 5 rows, moving 0→1 loads the middle list, 3→4 loads the
        // end list, and 4→2 loads the middle list again.
        mPickerViewH.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Leaving row 0 checks newVal because a jump from the first row can land directly on
            // the last row.
            if (oldVal == 0) {
                mPickerViewM.refreshByNewDisplayedValues(newVal == hourCurStrs.length - 1 ? minuteEndStrs : minuteMidStrs);
            } else if (newVal == 0) {
                mPickerViewM.refreshByNewDisplayedValues(minuteFirstStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteFirstStrs.length - 1);
            } else if (oldVal == hourCurStrs.length - 1) {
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

    private void updateTitle() {
        // Runs later through the view's message queue, so it reads the picker values as they stand
        // after the current change. The guard skips the update when the hour index is outside the
        // current rows.
        tv_date.post(() -> {
            if (mPickerViewH.getValue() < hourCurStrs.length)
                tv_date.setText(dayHour(hourCurStrs[mPickerViewH.getValue()]) + ":" + mPickerViewM.getDisplayedValues()[mPickerViewM.getValue()]);
        });
    }

    /** The hour row as the title shows it: rows without a "前日" or "次日" prefix get "当日". */
    private static String dayHour(String hour) {
        return hour.contains("前日") || hour.contains("次日") ? hour : "当日" + hour;
    }

    private void initData() {
        // Cleared so that a repeat call from setNewTime does not append to the previous rows.
        curDayHours.clear();

        String curH, curM;
        // curTime is the preselected "H:M"; with no minute part curM stays empty, so no minute row
        // is matched.
        if (!TextUtils.isEmpty(curTime)) {
            String curTimes[] = curTime.split(":");
            curH = curTimes[0];
            curM = curTimes.length > 1 ? curTimes[1] : "";
        } else {
            curH = "";
            curM = "";
        }
        // Both strings need an hour and a minute part separated by ":"; each is later joined with
        // a date to form a full date-time string.
        String sTimes[] = startTime.split(":");
        String eTimes[] = endTime.split(":");
        String startHour = sTimes[0];
        String endHour = eTimes[0];
        String startMinute = sTimes[1];
        String endMinute = eTimes[1];

        boolean isPre = false, isNext = false, isNextNit = false;

        if ("2".equals(startState)) {//前一天
            isPre = true;
            preDate = YqDateUtil.preDateStr();
        }
        if (!"1".equals(startState) && "1".equals(endState)) {
            isNext = true;
        }
        if ("1".equals(startState) && "1".equals(endState)) {
            isNextNit = true;
        }

        // Example: startTime "22:30", endTime "02:15", startState "0" and endState "1" set isNext,
        // so the start is the current date at 22:30 and the end is the next date at 02:15.
        String start = (isPre ? preDate : curDate) + " " + startHour + ":" + startMinute;
        if (isNext) {
            nextDate = YqDateUtil.nextDateStr();
        }
        // With isPre the end stays on the current date, so the window runs from the previous day
        // into today.
        String end = (isPre || !isNext ? curDate : nextDate) + " " + endHour + ":" + endMinute;

        Date s = YqDateUtil.getDateFromServiceTimeFormat(start);
        Date e = YqDateUtil.getDateFromServiceTimeFormat(end);

        if (startInstance == null) startInstance = Calendar.getInstance();
        startInstance.setTime(s);
        // The start's day of month and minute are read before the minute is zeroed; the day labels
        // the rows and the minute sizes the first minute list.
        int startD = startInstance.get(Calendar.DATE);
        String startM = startInstance.get(Calendar.MINUTE) + "";
        if (endInstance == null) endInstance = Calendar.getInstance();
        endInstance.setTime(e);
        int endM = endInstance.get(Calendar.MINUTE);
        Date ed = endInstance.getTime();

        // Zeroing the minute makes the loop step on whole hours and still include the end hour
        // when the end minute is above zero.
        startInstance.set(Calendar.MINUTE, 0);
        // Continuing the example, the loop visits 22:00, 23:00, 00:00, 01:00 and 02:00 (02:00 ≤
        // 02:15), giving rows "22", "23", "次日00", "次日01", "次日02".
        while (startInstance.getTime().getTime() <= ed.getTime()) {
            int cd = startInstance.get(Calendar.DATE);
            int hourOfDay = startInstance.get(Calendar.HOUR_OF_DAY);
            // Rows on the start's day get "前日" when the start is on the previous date, or "次日"
            // when both states are "1". Later-day rows get "次日" only when the start is not on the
            // previous date, and dayHour shows unprefixed rows as "当日".
            if (startD == cd) {
                curDayHours.add((isPre ? "前日" : isNextNit ? "次日" : "") + (hourOfDay < 10 ? ("0" + hourOfDay) : hourOfDay));
            } else {
                curDayHours.add((!isPre && (isNext || isNextNit) ? "次日" : "") + (hourOfDay < 10 ? ("0" + hourOfDay) : hourOfDay));
            }
            startInstance.add(Calendar.HOUR_OF_DAY, 1);

        }
        int m = Integer.parseInt(startM);
        // Example: a start minute of 30 gives 30 labels, "30" to "59".
        minuteFirstStrs = new String[60 - m];
        for (int i = 0; i < minuteFirstStrs.length; i++) {
            int s1 = m + i;
            minuteFirstStrs[i] = s1 < 10 ? "0" + s1 : s1 + "";
        }
        if (minuteMidStrs == null) {
            minuteMidStrs = new String[60];
            for (int i = 0; i < 60; i++) {
                minuteMidStrs[i] = i < 10 ? ("0" + i) : i + "";
            }
        }
        // Example: an end minute of 15 gives 16 labels, "00" to "15"; an end minute of 0 gives
        // just "00".
        minuteEndStrs = new String[endM+1];
        if(endM!=0) {
            for (int i = 0; i <=endM; i++) {
                minuteEndStrs[i] = i < 10 ? ("0" + i) : i + "";
            }
        }else {
            minuteEndStrs[0] = "00";
        }
        // Falls back to the full list so that the picker never receives an empty array.
        if (minuteFirstStrs.length == 0) minuteFirstStrs = minuteMidStrs;
        if (minuteEndStrs.length == 0) minuteEndStrs = minuteMidStrs;
        hourCurStrs = new String[curDayHours.size()];
        curDayHours.toArray(hourCurStrs);
        // With no hour rows, the pickers and title keep their previous contents.
        if (hourCurStrs.length != 0) {
            mPickerViewH.refreshByNewDisplayedValues(hourCurStrs);
            mPickerViewH.setMinValue(0);
            mPickerViewH.setMaxValue(hourCurStrs.length - 1);

            //初始化小时
            int curHi = 0;
            // Preselects the hour row whose label equals curH exactly. Without a match, curHi
            // stays 0 and the first-row minute list is used.
            for (int i = 0; i < hourCurStrs.length; i++) {
                if (!TextUtils.isEmpty(curH) && hourCurStrs[i].equals(curH)) {
                    mPickerViewH.setValue(i);
                    curHi = i;
                    break;
                }
            }
            //初始化分钟
            if (curHi == 0) {
                mPickerViewM.refreshByNewDisplayedValues(minuteFirstStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteFirstStrs.length - 1);
                int curMi = 0;
                for (int i = 0; i < minuteFirstStrs.length; i++) {
                    if (!TextUtils.isEmpty(curM) && minuteFirstStrs[i].equals(curM)) {
                        mPickerViewM.setValue(i);
                        curMi = i;
                        break;
                    }
                }
                tv_date.setText(dayHour(hourCurStrs[curHi]) + ":" + minuteFirstStrs[curMi]);
            }
            else if (curHi == hourCurStrs.length - 1) {
                mPickerViewM.refreshByNewDisplayedValues(minuteEndStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteEndStrs.length - 1);
                int curMi = 0;
                for (int i = 0; i < minuteEndStrs.length; i++) {
                    if (!TextUtils.isEmpty(curM) && minuteEndStrs[i].equals(curM)) {
                        mPickerViewM.setValue(i);
                        curMi = i;
                        break;
                    }
                }
                tv_date.setText(dayHour(hourCurStrs[curHi]) + ":" + minuteEndStrs[curMi]);
            }else {
                mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
                int curMi = 0;
                for (int i = 0; i < minuteMidStrs.length; i++) {
                    if (!TextUtils.isEmpty(curM) && minuteMidStrs[i].equals(curM)) {
                        mPickerViewM.setValue(i);
                        curMi = i;
                        break;
                    }
                }
                tv_date.setText(dayHour(hourCurStrs[curHi]) + ":" + minuteMidStrs[curMi]);
            }
        }
    }

    /**
     * Returns early only when all five inputs equal the stored ones and the stored curTime is
     * non-empty. Otherwise it stores the new values and rebuilds the rows and minute lists on the
     * existing pickers.
     */
    public void setNewTime(String startTime, String endTime, String startState, String endState, String curTime) {
        if (this.startTime.equals(startTime) && this.endTime.equals(endTime) && this.startState.equals(startState) &&
        this.endState.equals(endState) && !TextUtils.isEmpty(this.curTime) && this.curTime.equals(curTime) ) return;
        this.startTime = startTime;
        this.curTime = curTime;
        this.endTime = endTime;
        this.startState = startState;
        this.endState = endState;
        initData();
    }

    /**
     * Receives the displayed hour row, with any day prefix, and the minute label.
     */
    public interface ICommitDateListener {
        void commitDate(String hour, String minute);
    }

    private ICommitDateListener iCommitDateListener;

    public void setCommitDateListener(ICommitDateListener commitDateListener) {
        iCommitDateListener = commitDateListener;
    }
}
