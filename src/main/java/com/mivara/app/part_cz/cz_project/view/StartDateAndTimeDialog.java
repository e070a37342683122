/*
 * Dialog for picking a date on a month calendar and an hour and minute on two number pickers,
 * returning them through CommitDateListener. The date label starts at YqDateUtil.currentTime() and
 * follows calendar changes, and the pickers start at the given time or the current clock. Pressing
 * complete reads the label and the pickers. It may refuse dates before today, then passes the date
 * and a zero-padded HH:mm string to the listener. The dialog is not dismissed on complete.
 */
package com.mivara.app.part_cz.cz_project.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar.MonthCalendar;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

/**
 * 日期和时间选择：月历选日期，下方选小时和分钟；确定时回调 chooseDate("yyyy-MM-dd", "HH:mm")
 */
public class StartDateAndTimeDialog extends Dialog {
    private MonthCalendar monthCalendar;
    private TextView tvDate;
    private View llTime;
    private NumberPickerView mPickerViewH, mPickerViewM;
    private String time;
    private boolean unClickBeforeDate;
    private CommitDateListener commitDateListener;

    public StartDateAndTimeDialog(Context context) {
        this(context, null, false);
    }

    public StartDateAndTimeDialog(Context context, String time) {
        this(context, time, false);
    }

    /**
     * @param time              默认时间 HH:mm，空时为当前时间
     * @param unClickBeforeDate 为 true 时不能选今天之前的日期
     */
    public StartDateAndTimeDialog(Context context, String time, boolean unClickBeforeDate) {
        super(context, R.style.MyDialog);
        // time must contain a colon with numbers on both sides, because initView splits on ':' and
        // parses both parts. A value such as "930" throws while the dialog is being built.
        this.time = TextUtils.isEmpty(time) ? YqDateUtil.currentclock() : time;
        this.unClickBeforeDate = unClickBeforeDate;
        // The views are built in the constructor, so setDefaultDate and setTimeVisibility work
        // right after construction, before show.
        setContentView(initView());
    }

    /**
     * @param unClickBeforeDate 不为空时不能选今天之前的日期
     */
    public StartDateAndTimeDialog(Context context, String time, org.joda.time.DateTime unClickBeforeDate) {
        // Only whether the DateTime is null matters; its value is ignored, and the limit is always
        // today.
        this(context, time, unClickBeforeDate != null);
    }

    private View initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_start_date_time, null);
        monthCalendar = inflate.findViewById(R.id.monthcalendar);
        tvDate = inflate.findViewById(R.id.tv_date);
        llTime = inflate.findViewById(R.id.ll_time);
        mPickerViewH = inflate.findViewById(R.id.picker_hour);
        mPickerViewM = inflate.findViewById(R.id.picker_minute);
        TextView tvCancel = inflate.findViewById(R.id.dialog_cancel);
        TextView tvComplete = inflate.findViewById(R.id.dialog_complete);
        tvDate.setText(YqDateUtil.currentTime());
        // The calendar writes the chosen date into the label, and complete reads it back from
        // there, so the label is the one place the chosen date is held.
        monthCalendar.setOnMonthCalendarChangedListener(dateTime -> tvDate.setText(dateTime.toLocalDate().toString("yyyy-MM-dd")));
        mPickerViewH.setMaxValue(23);
        mPickerViewH.setMinValue(0);
        mPickerViewM.setMaxValue(59);
        mPickerViewM.setMinValue(0);
        // Example: "9:05" splits into "9" and "05", setting the pickers to 9 and 5. trim allows
        // spaces around either part.
        String[] split = time.split(":");
        mPickerViewH.setValue(Integer.parseInt(split[0].trim()));
        mPickerViewM.setValue(Integer.parseInt(split[1].trim()));
        tvCancel.setOnClickListener(v -> dismiss());
        tvComplete.setOnClickListener(v -> {
            String date = tvDate.getText().toString();
            // When YqDateUtil.isDateOneBigger reports today as bigger than the label date, a toast
            // is shown and the listener is not called.
            if (unClickBeforeDate && YqDateUtil.isDateOneBigger(YqDateUtil.currentTime(), date)) {
                Toast.makeText(getContext(), "不能选择今天之前的日期", Toast.LENGTH_SHORT).show();
                return;
            }
            // Both values are zero-padded: hour 7 and minute 3 become "07:03".
            String chooseTime = String.format("%02d:%02d", mPickerViewH.getValue(), mPickerViewM.getValue());
            if (commitDateListener != null) {
                // With no listener set, pressing complete does nothing visible.
                commitDateListener.chooseDate(date, chooseTime);
            }
        });
        return inflate;
    }

    /**
     * 设置默认日期 yyyy-MM-dd
     */
    public void setDefaultDate(String date) {
        // A null or empty date is ignored. Otherwise the calendar and the label both move to the
        // given date.
        if (monthCalendar != null && !TextUtils.isEmpty(date)) {
            monthCalendar.setDate(date);
            tvDate.setText(date);
        }
    }

    /**
     * 只选日期时隐藏时间选择
     */
    public void setTimeVisibility(int visibility) {
        // Hiding the pickers with GONE does not change the callback: complete still passes their
        // current time to the listener.
        llTime.setVisibility(visibility);
    }

    public void setCommitDateListener(CommitDateListener commitDateListener) {
        this.commitDateListener = commitDateListener;
    }

    public interface CommitDateListener {
        void chooseDate(String date, String time);
    }
}
