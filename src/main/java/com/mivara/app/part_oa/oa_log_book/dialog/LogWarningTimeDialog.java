/*
 * Builds a picker of 15-minute warning times. The window ends 30 minutes before the submission
 * stop time and starts three hours before it, or at the earliest start time if that is later.
 * initView wires the buttons and calls initData, which parses stopTime and earlyStartTime into
 * dates and walks the window with the Calendar c. It labels each slot relative to the stop day and
 * preselects the slot matching selectTime. Confirm passes the full label to LogScoreListener;
 * setNewData rebuilds only when one of its four inputs differs.
 */
package com.mivara.app.part_oa.oa_log_book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LogWarningTimeDialog extends Dialog {

    private NumberPickerView mScorePinner;

    /**
     * Fixed when the dialog is created; stopTime, and earlyStartTime when curDayType is false, are
     * anchored to this date on every rebuild.
     */
    private String curDate = YqDateUtil.currentTime();

    public interface LogScoreListener {
        void confirmTimes(String time);
    }

    private LogScoreListener listener;


    private String selectTime;// HH:mm
    private String stopTime;//提交截止时间
    private Date stopDate;
    private String earlyStartTime;//最早开始时间 HH:mm;
    /**
     * Selects which date earlyStartTime is anchored to, and swaps the labels used for each day.
     */
    private boolean curDayType;
    private Calendar c;
    private String[] timesStr;

    private String title;

    public LogWarningTimeDialog(Context context, String title, String selectTime, String stopTime, boolean curDayType, String earlyStartTime) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.selectTime = selectTime;
        this.stopTime = stopTime;
        this.curDayType = curDayType;
        this.earlyStartTime = earlyStartTime;
        setContentView(initView());
    }

    private View initView() {
        View view = View.inflate(getContext(), R.layout.dialog_month_stop_picker, null);
        mScorePinner = (NumberPickerView) view.findViewById(R.id.np_days);
        TextView cancel = (TextView) view.findViewById(R.id.datePicCancel);
        TextView top = (TextView) view.findViewById(R.id.datePicTitle);
        TextView confim = (TextView) view.findViewById(R.id.datePicConfirm);
        top.setText(title);
        confim.setOnClickListener(
                v -> {
                    // The length check keeps an empty window from indexing timesStr; confirm then
                    // just closes the dialog.
                    if (listener != null && timesStr.length > 0) {
                        listener.confirmTimes(timesStr[mScorePinner.getValue()]);
                    }
                    dismiss();
                }
        );
        cancel.setOnClickListener(
                v -> dismiss()
        );
        initData();
        return view;
    }

    private void initData() {
        c = Calendar.getInstance();
        stopDate = YqDateUtil.getDateFromServiceTimeFormat(curDate.concat(" ").concat(stopTime));

        Date et;

        if (curDayType) {
            // When curDayType is set, the earliest start is anchored to the date string from
            // preDateStr() instead of curDate.
            et = YqDateUtil.getDateFromServiceTimeFormat(YqDateUtil.preDateStr().concat(" ").concat(earlyStartTime));
        } else {
            et = YqDateUtil.getDateFromServiceTimeFormat(curDate.concat(" ").concat(earlyStartTime));
        }
        c.setTime(stopDate);
        // Day of year of the stop time; each slot on this day gets one prefix and a slot on any
        // other day gets the other.
        int start = c.get(Calendar.DAY_OF_YEAR);//1-365

        c.add(Calendar.MINUTE, -30);
        Date lastTime = c.getTime();

        c.setTime(stopDate);
        // Begins three hours before the stop unless the earliest start is later. With stop 18:00
        // and earliest start 09:00 on the same date, slots run 15:00 to 17:30, 11 in all; with
        // earliest start 16:20 they are 16:20, 16:35, 16:50, 17:05 and 17:20.
        c.add(Calendar.HOUR_OF_DAY, -3);
        if (et.getTime() > c.getTime().getTime()) {
            c.setTime(et);
        }
        int curIndex = 0;
        List<String> list = new ArrayList<>();
        // If the start lies after lastTime, for example earliest start 17:40 with stop 18:00, the
        // loop never runs and timesStr is empty.
        while (c.getTime().getTime() <= lastTime.getTime()) {
            int h = c.get(Calendar.HOUR_OF_DAY);
            int m = c.get(Calendar.MINUTE);
            int end = c.get(Calendar.DAY_OF_YEAR);//1-365
            String hour;
            String minute;
            if (h >= 10) {
                hour = h + "";
            } else {
                hour = "0" + h;
            }
            if (m >= 10) {
                minute = m + "";
            } else {
                minute = "0" + m;
            }
            String str = hour + ":" +minute;
            // On the stop day the label is 次日 with curDayType and 指定日 without; on the other day it
            // is 指定日 and 昨日 respectively.
            if (start == end) {
                if (curDayType) {
                    list.add("次日" + str);
                } else {
                    list.add("指定日" + str);
                }
            } else {
                if (curDayType) {
                    list.add("指定日" + str);
                } else {
                    list.add("昨日" + str);
                }
            }

            // selectTime is bare HH:mm and the window spans at most 2.5 hours, so at most one slot
            // matches; with none, the first slot is preselected.
            if (str.equals(selectTime)) {
                curIndex = (list.size() - 1);
            }

            c.add(Calendar.MINUTE, 15);
        }
        timesStr = new String[list.size()];
        list.toArray(timesStr);
        mScorePinner.refreshByNewDisplayedValues(timesStr);
        mScorePinner.setMinValue(0);
        mScorePinner.setMaxValue(timesStr.length - 1);
        mScorePinner.setValue(curIndex);
    }


    public void setNewData(String selectTime, String stopTime, boolean curDayType, String earlyStartTime) {
        // Assumes the stored strings are non-null; identical inputs keep the current list and
        // selection.
        if (this.selectTime.equals(selectTime) && this.stopTime.equals(stopTime)
                && this.curDayType == curDayType && this.earlyStartTime.equals(earlyStartTime)) {
            return;
        }

        this.selectTime = selectTime;
        this.stopTime = stopTime;
        this.curDayType = curDayType;
        this.earlyStartTime = earlyStartTime;
        initData();
    }

    public void setListener(LogScoreListener listener) {
        this.listener = listener;
    }
}
