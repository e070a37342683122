/*
 * Offers submission end times as one picker of 15-minute slots running from one to sixteen hours
 * after a given start time, each slot tagged by whether it falls on the start day or the next.
 * initView builds the layout and wires the confirm and cancel buttons before calling initData,
 * which computes the slots into timesStr and preselects the one matching selectTime. Confirm hands
 * the full label, prefix included, to TimesListener. setNewData rebuilds the list only when either
 * input changes.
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

/**
 *   结束时间选择
 */
public class CommitStopTimeDialog extends Dialog {

    private NumberPickerView mScorePinner;

    /**
     * Captured once when the dialog is created; every later rebuild anchors startTime to this same
     * date.
     */
    private String curDate = YqDateUtil.currentTime();

    public interface TimesListener {
        void confirmTimes(String time);
    }

    private String selectTime;

    private String startTime;


    private String[] timesStr;

    private TimesListener listener;

    public CommitStopTimeDialog(Context context, String selectTime, String startTime) {
        super(context, R.style.MyDialog);
        this.selectTime = selectTime;
        this.startTime = startTime;
        setContentView(initView());
    }

    private View initView() {
        View view = View.inflate(getContext(), R.layout.dialog_month_stop_picker, null);
        mScorePinner = (NumberPickerView) view.findViewById(R.id.np_days);
        TextView cancel = (TextView) view.findViewById(R.id.datePicCancel);
        TextView top = (TextView) view.findViewById(R.id.datePicTitle);
        TextView confim = (TextView) view.findViewById(R.id.datePicConfirm);
        top.setText("日志提交截止时间");
        confim.setOnClickListener(
                v -> {
                    if (listener != null) {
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

        Calendar c = Calendar.getInstance();

        Date et = YqDateUtil.getDateFromServiceTimeFormat(curDate.concat(" ").concat(startTime));
        c.setTime(et);
        // Day of year of the start, compared with each slot's day to choose the prefix; a year
        // boundary also counts as a different day.
        int start = c.get(Calendar.DAY_OF_YEAR);//1-365

        c.add(Calendar.HOUR_OF_DAY, 16);//16小时
        Date lastTime = c.getTime();

        // Rewinds to the start so the first slot is one hour after it; with lastTime at start plus
        // 16 hours, inclusive, the loop yields 61 slots.
        c.setTime(et);
        c.add(Calendar.HOUR_OF_DAY, 1);
        int curIndex = 0;
        List<String> list = new ArrayList<>();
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
            // For start 20:00 the slots run 21:00 to 23:45 as 指定日 and 00:00 to 12:00 as 次日.
            if (start == end) {
                list.add("指定日" + str);
            } else {
                list.add("次日" + str);
            }

            // selectTime is bare HH:mm and the 15-hour span repeats no HH:mm, so at most one slot
            // matches; with none, the first slot is preselected.
            if (str.equals(selectTime)) {
                curIndex = (list.size() - 1);
            }

            c.add(Calendar.MINUTE, 15);
        }
        timesStr = new String[list.size()];
        list.toArray(timesStr);
        mScorePinner.setDisplayedValues(timesStr, true);
        mScorePinner.setMaxValue(timesStr.length - 1);
        mScorePinner.setMinValue(0);
        mScorePinner.setValue(curIndex);
    }


    public void setNewData(String selectTime, String startTime) {
        // Assumes the stored selectTime and startTime are non-null; identical inputs keep the
        // current list and selection.
        if (this.selectTime.equals(selectTime) && this.startTime.equals(startTime)) {
            return;
        }

        this.selectTime = selectTime;
        this.startTime = startTime;
        initData();
    }

    public void setListener(TimesListener listener) {
        this.listener = listener;
    }
}
