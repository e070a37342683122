/*
 * Shows a month calendar inside a dialog and returns the chosen day as a yyyy-MM-dd string. Each
 * calendar change writes the new date into the tv_date text view. The complete button then reads
 * that text back as the selection, passes it to the optional listener and dismisses. With
 * limitTime on, a click is refused with a toast when YqDateUtil.isDateOneBigger compares the shown
 * date with YqDateUtil.currentTime() and returns true.
 */
package com.mivara.app.yiqi.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

public class DateDialog extends Dialog {
    private OnDateSelectListener listener;
    private MonthCalendar monthCalendar;
    private String selectDate;
    /**
     * Stays false when the one-argument constructor is used, so the complete button never checks
     * the date.
     */
    private boolean limitTime;

    public DateDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(initView());
    }

    public DateDialog(Context context, boolean limitTime) {
        super(context, R.style.MyDialog);
        this.limitTime = limitTime;
        setContentView(initView());
    }

    private View initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_select, null);
        monthCalendar = inflate.findViewById(R.id.monthcalendar);
        TextView tv_date = inflate.findViewById(R.id.tv_date);
        TextView tv_cancel = inflate.findViewById(R.id.dialog_cancel);
        TextView tv_complete = inflate.findViewById(R.id.dialog_complete);
        // The text view is the only place the selection lives until completion; the complete
        // handler reads it back from here.
        monthCalendar.setOnMonthCalendarChangedListener(dateTime -> tv_date.setText(dateTime.toLocalDate().toString("yyyy-MM-dd")));
        tv_cancel.setOnClickListener(v -> dismiss());
        tv_complete.setOnClickListener(v -> {
            // The check runs at click time, so it uses whatever text the calendar last wrote and
            // the current time at that moment.
            if (limitTime && YqDateUtil.isDateOneBigger(tv_date.getText().toString(), YqDateUtil.currentTime())) {
                Toast.makeText(getContext(), R.string.txt_xzridydqrr, Toast.LENGTH_SHORT).show();
                return;
            }
            selectDate = tv_date.getText().toString();
            if (listener != null) {
                listener.onSelectDate(selectDate);
            }
            dismiss();
        });

        return inflate;
    }

    /**
     * 设置默认日期
     */
    public void setDefaultDate(String date) {
        // The calendar is assigned by initView during construction, so on a constructed dialog
        // this forwards the date straight to the calendar.
        if (monthCalendar != null) {
            monthCalendar.setDate(date);
        }
    }

    /**
     * A null listener is allowed; complete then only stores the date and dismisses.
     */
    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        this.listener = onDateSelectListener;
    }

    public interface OnDateSelectListener {
        void onSelectDate(String date);
    }
}
