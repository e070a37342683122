/*
 * Shows an hour and minute picker limited to times from 30 minutes after a start time up to an end
 * time, either of which may carry the "次日" next-day prefix. initData parses the "HH:mm" inputs and
 * steps a Calendar hour by hour to build the hour labels. It also builds three minute lists: the
 * first hour starts at start+30, middle hours run 00..59, and the last hour stops at the end
 * minute. The hour listener swaps between those lists as the selection crosses the first or last
 * hour, and updateTitle writes the chosen time into the header. setNewTime rebuilds only when an
 * input changes, and confirm passes the displayed hour and minute strings to the listener.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class LastDurationTimeDialog extends Dialog {
    private TextView dialog_cancel;
    private TextView dialog_complete;
    private NumberPickerView mPickerViewH;
    private NumberPickerView mPickerViewM;
    /**
     * Both dates are captured once when the dialog is created and serve as the date parts of the
     * start and end date-times in initData.
     */
    private String curDate = YqDateUtil.currentTime();
    private String nextDate = YqDateUtil.nextDateStr();
    /**
     * Hour labels, cleared and refilled on every initData call.
     */
    private ArrayList<String> curDayHours = new ArrayList<>();
    private String startTime;
    private String endTime;
    private String curTime;
    private TextView tv_date;
    /**
     * Set when only the end carries "次日", so the end date-time uses nextDate.
     */
    private boolean isPreDate;
    /**
     * Set when both ends carry "次日". Every hour label then gets the prefix, though the arithmetic
     * runs on curDate.
     */
    private boolean isDoblePreDate;
    private String startDateTime;
    private String endDateTime;
    private Calendar startInstance;
    private String[] minuteFirstStrs;
    private String[] hourCurStrs;
    private boolean hasContainEnd;
    private String[] minuteEndStrs;
    private String[] minuteMidStrs;
    private String curMinute;
    private boolean hasUserChangeHour;

    public LastDurationTimeDialog(Context context, String startTime, String endTime, String curTime, boolean hasContainEnd) {
        super(context, R.style.MyDialog);

        this.startTime = startTime;
        this.endTime = endTime;
        this.curTime = curTime;
        // When true, the end minute itself can be selected.
        this.hasContainEnd = hasContainEnd;
        // The layout must be set before initView, because initView finds its views in it.
        setContentView(R.layout.dialog_earliest_work_time);

        initView();

    }


    private void initView() {
        dialog_cancel = findViewById(R.id.dialog_cancel);
        dialog_complete = findViewById(R.id.dialog_complete);
        tv_date = findViewById(R.id.tv_date);
        tv_date.setText(YqDateUtil.currentDate());
        mPickerViewH = findViewById(R.id.picker_hour);
        mPickerViewM = findViewById(R.id.picker_minute);
        dialog_cancel.setOnClickListener(v -> {
            dismiss();

        });

        dialog_complete.setOnClickListener(v -> {
            // The hour string may still carry "次日", for example "次日01", and the listener receives
            // it that way.
            String hour = mPickerViewH.getContentByCurrValue();
            String minute = mPickerViewM.getContentByCurrValue();
            if (iCommitDateListener != null) {
                iCommitDateListener.commitDate(hour, minute);
            }
            dismiss();

        });

        // initData creates hourCurStrs and the minute arrays that both listeners and updateTitle
        // read.
        initData();
        mPickerViewH.setOnValueChangedListener((picker, oldVal, newVal) -> {

            // Leaving the first hour: the last index gets the end-minute list and any other index
            // gets the full 00..59 list.
            if (oldVal == 0) {
                String[] curMinute;
                if (newVal == hourCurStrs.length - 1) {
                    curMinute = minuteEndStrs;
                } else {
                    curMinute = minuteMidStrs;
                }
                mPickerViewM.refreshByNewDisplayedValues(curMinute);
            } else {
                // Returning to the first hour restores the list that starts at start+30.
                if (newVal == 0) {
                    mPickerViewM.refreshByNewDisplayedValues(minuteFirstStrs);
                    mPickerViewM.setMinValue(0);
                    mPickerViewM.setMaxValue(minuteFirstStrs.length - 1);
                } else {
                    // Leaving the last hour for a middle hour needs the full list again.
                    if (oldVal == hourCurStrs.length - 1) {
                        mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                        mPickerViewM.setMinValue(0);
                        mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
                    } else {
                        // Moving from one middle hour to the last one loads the end list. Moving
                        // between two middle hours keeps the current full list. For hours
                        // [09,10,11,12], 1→3 loads the end list, 3→1 loads the full list, and 1→2
                        // changes nothing.
                        if (newVal == hourCurStrs.length - 1) {
                            mPickerViewM.refreshByNewDisplayedValues(minuteEndStrs);
                            mPickerViewM.setMinValue(0);
                            mPickerViewM.setMaxValue(minuteEndStrs.length - 1);
                        }
                    }
                }
            }
            updateTitle();
        });
        mPickerViewM.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateTitle();
        });

    }

    private void updateTitle() {
        // Posting defers the read until the listener returns, so it sees the picker state after
        // any list swap.
        tv_date.post(() -> {
            // With no hour labels there is nothing to index, so the title is left alone.
            if (hourCurStrs.length == 0) {
                return;
            }
            // Labels without "次日" get "当日", giving titles such as "当日09:45" or "次日01:05".
            tv_date.setText((hourCurStrs[mPickerViewH.getValue()].contains("次日") ? hourCurStrs[mPickerViewH.getValue()] : "当日" + hourCurStrs[mPickerViewH.getValue()]) + ":" + mPickerViewM.getDisplayedValues()[mPickerViewM.getValue()]);
        });
    }

    private void initData() {
        curDayHours.clear();
        // curTime is expected as "HH:mm". Without a minute part curMinute stays empty and no
        // minute is preselected.
        String[] split1 = curTime.split(":");
        String[] sTimes = startTime.split(":");
        String[] eTimes = endTime.split(":");

        String curHour = split1[0];
        curMinute = "";
        if (split1.length > 1) {
            curMinute = split1[1];
        }
        String stHour = sTimes[0];
        // Strips the prefix so "次日02" becomes "02" for date parsing.
        if (stHour.contains("次日")) {
            stHour = stHour.split("次日")[1];
        }
        String edHour = eTimes[0];
        if (edHour.contains("次日")) {
            edHour = edHour.split("次日")[1];
        }
        // Start and end must both contain a colon, or this index is out of range.
        String stMin = sTimes[1];
        String edMin = eTimes[1];

        // Number of minutes offered in the last hour. End "18:30" gives 30 entries (00..29), or 31
        // entries (00..30) when hasContainEnd is true.
        int oldEdMin = 0;
        if (hasContainEnd) {
            oldEdMin = Integer.parseInt(edMin) + 1;
        } else {
            oldEdMin = Integer.parseInt(edMin);
        }

        isPreDate = false;
        if (!startTime.contains("次日") && endTime.contains("次日")) {
            isPreDate = true;
        }

        isDoblePreDate = false;
        if (startTime.contains("次日") && endTime.contains("次日")) {
            isDoblePreDate = true;
        }

        startDateTime = curDate + " " + stHour + ":" + stMin;
        // Only the end date switches to nextDate, and only in the one-sided next-day case. When
        // both sides are next-day, both stay on curDate and the prefix is added back to the
        // labels.
        endDateTime = (isPreDate ? nextDate : curDate) + " " + edHour + ":" + edMin;


        Date startDates = YqDateUtil.getDateFromServiceTimeFormat(startDateTime);
        Date endDates = YqDateUtil.getDateFromServiceTimeFormat(endDateTime);


        // The Calendar is reused across initData calls, and setTime fully resets it.
        if (startInstance == null) startInstance = Calendar.getInstance();
        startInstance.setTime(startDates);

        //起始日
        int firstDay = startInstance.get(Calendar.DAY_OF_MONTH);
        //基于起始时间加半个小时
        startInstance.add(Calendar.MINUTE, 30);
        //起始日的第一分钟
        String detailFirstMinuteStr = String.valueOf(startInstance.get(Calendar.MINUTE));

        // Truncating to the hour makes the loop step whole hours. Start 08:40 becomes 09:10, so
        // the first minute is "10", and the loop then starts at 09:00.
        startInstance.set(Calendar.MINUTE, 0);

        // The comparison is inclusive, so end 18:00 still yields hour 18. That hour is dropped
        // later when it has no minutes.
        while (startInstance.getTime().getTime() <= endDates.getTime()) {
            int day = startInstance.get(Calendar.DAY_OF_MONTH);
            int hour = startInstance.get(Calendar.HOUR_OF_DAY);


            // Hours on the start day get "次日" only when both ends are next-day. Hours past
            // midnight get it when the end or both ends are. Start 22:00 with end "次日01:00" yields
            // 22, 23, 次日00, 次日01.
            if (firstDay == day) {
                curDayHours.add((isDoblePreDate ? "次日" : "") + (hour < 10 ? ("0" + hour) : hour));
            } else {
                curDayHours.add(((isPreDate ||isDoblePreDate) ? "次日" : "") + (hour < 10 ? ("0" + hour) : hour));
            }

            startInstance.add(Calendar.HOUR_OF_DAY, 1);
        }

        int detailFirstMinute = Integer.parseInt(detailFirstMinuteStr);
        // Runs from the first minute up to 59. A first minute of 40 gives 20 entries, "40".."59".
        // A first minute of 59 gives the single entry "59".
        minuteFirstStrs = new String[60 - detailFirstMinute];
        for (int i = 0; i < minuteFirstStrs.length; i++) {
            int startMinute = detailFirstMinute + i;
            minuteFirstStrs[i] = startMinute < 10 ? "0" + startMinute + "" : startMinute + "";
        }

        // The full 00..59 list never changes, so it is built once and kept across initData calls.
        if (minuteMidStrs == null) {
            minuteMidStrs = new String[60];
            for (int i = 0; i < minuteMidStrs.length; i++) {
                if (i < 10) {
                    minuteMidStrs[i] = "0" + i;
                } else {
                    minuteMidStrs[i] = i + "";
                }
            }
        }

        // Two-digit labels from 00 up to oldEdMin - 1.
        minuteEndStrs = new String[oldEdMin];
        for (int i = 0; i < minuteEndStrs.length; i++) {
            if (i < 10) {
                minuteEndStrs[i] = "0" + i;
            } else {
                minuteEndStrs[i] = i + "";
            }
        }

        if (minuteFirstStrs.length == 0) {
            minuteFirstStrs = minuteMidStrs;
        }

        // When oldEdMin is 0 the end list would be empty, so it falls back to the full hour.
        if (minuteEndStrs.length == 0) {
            minuteEndStrs = minuteMidStrs;
        }

        // An exclusive end such as 18:00 leaves hour 18 with no minutes, so that label is removed.
        // The previous hour becomes the last one and uses the full-hour fallback above.
        if (oldEdMin == 0) {
            if (curDayHours.size() > 0) {
                curDayHours.remove(curDayHours.size() - 1);
            }
        }

        // With one hour, the first and last hours coincide. Start 08:40 (first minute 10) and
        // exclusive end 09:45 give hours [09] and the list 10..44 (45 - 10 = 35 entries).
        if (curDayHours.size() == 1 && oldEdMin > detailFirstMinute) {
            minuteFirstStrs = Arrays.copyOf(minuteFirstStrs, oldEdMin - detailFirstMinute);
        }


        // This array is what both listeners and updateTitle index into, so it must match the hour
        // picker's labels.
        hourCurStrs = new String[curDayHours.size()];
        curDayHours.toArray(hourCurStrs);

        // With no hours, both pickers and the title keep their current contents.
        if (hourCurStrs.length == 0) {


        } else {

            mPickerViewH.refreshByNewDisplayedValues(hourCurStrs);
            mPickerViewH.setMinValue(0);
            mPickerViewH.setMaxValue(hourCurStrs.length - 1);
            mPickerViewH.setValue(0);
            int curHourIndex = 0;
            // Plain string match against curHour, so a "次日" label matches only a curHour carrying
            // the same prefix.
            for (int i = 0; i < hourCurStrs.length; i++) {

                if (hourCurStrs[i].equals(curHour)) {
                    curHourIndex = i;
                    mPickerViewH.setValue(curHourIndex);//默认选中
                    hasUserChangeHour = true;
                    break;
                }

            }

            // Index 0 takes the first-hour list even when it is also the last hour. For a single-hour
            // range that list is cut at the end minute above.
            if (curHourIndex == 0) {

                mPickerViewM.refreshByNewDisplayedValues(minuteFirstStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteFirstStrs.length - 1);
                mPickerViewM.setValue(0);
                int curMinIndex = 0;
                for (int i = 0; i < minuteFirstStrs.length; i++) {

                    if (minuteFirstStrs[i].equals(curMinute)) {
                        curMinIndex = i;
                        mPickerViewM.setValue(curMinIndex);//默认选中
                        break;
                    }

                }

                tv_date.setText((hourCurStrs[curHourIndex].contains("次日") ? hourCurStrs[curHourIndex] : "当日" + hourCurStrs[curHourIndex]) + ":" + minuteFirstStrs[curMinIndex]);
            } else {
                // A preselected last hour uses the end-minute list.
                if (curHourIndex == hourCurStrs.length - 1) {

                    mPickerViewM.refreshByNewDisplayedValues(minuteEndStrs);
                    mPickerViewM.setMinValue(0);
                    mPickerViewM.setMaxValue(minuteEndStrs.length - 1);
                    mPickerViewM.setValue(0);
                    int curMinIndex = 0;
                    for (int i = 0; i < minuteEndStrs.length; i++) {

                        if (minuteEndStrs[i].equals(curMinute)) {
                            curMinIndex = i;
                            mPickerViewM.setValue(curMinIndex);//默认选中
                            break;
                        }

                    }
                    tv_date.setText((hourCurStrs[curHourIndex].contains("次日") ? hourCurStrs[curHourIndex] : "当日" + hourCurStrs[curHourIndex]) + ":" + minuteEndStrs[curMinIndex]);
                } else {

                    // Any other hour offers the full 00..59 list.
                    mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                    mPickerViewM.setMinValue(0);
                    mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
                    mPickerViewM.setValue(0);
                    int curMinIndex = 0;
                    for (int i = 0; i < minuteMidStrs.length; i++) {

                        if (minuteMidStrs[i].equals(curMinute)) {
                            curMinIndex = i;
                            mPickerViewM.setValue(curMinIndex);//默认选中
                            break;
                        }

                    }
                    tv_date.setText((hourCurStrs[curHourIndex].contains("次日") ? hourCurStrs[curHourIndex] : "当日" + hourCurStrs[curHourIndex]) + ":" + minuteMidStrs[curMinIndex]);
                }

            }

        }
    }

    public void setNewTime(String startTime, String endTime, String curTime) {

        // Rebuilds only when an input differs. curDate and nextDate keep their values from
        // construction.
        if (!this.startTime.equals(startTime) || !this.endTime.equals(endTime) || !this.curTime.equals(curTime)) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.curTime = curTime;
            initData();
        }


    }

    /**
     * Optional listener. With none set, confirm only dismisses the dialog.
     */
    private ICommitDateListener iCommitDateListener;

    public void setCommitDateListener(ICommitDateListener iCommitDateListener) {
        this.iCommitDateListener = iCommitDateListener;
    }

    /**
     * hour may carry the "次日" prefix, and minute is always a two-digit label.
     */
    public interface ICommitDateListener {
        void commitDate(String hour, String minute);
    }
}
