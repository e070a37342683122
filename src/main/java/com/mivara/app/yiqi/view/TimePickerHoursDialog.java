/*
 * Shows an hour-and-minute picker whose two spinners hold indexes into the label arrays
 * R.array.hours and R.array.minutes. setCurrentDate preselects by matching labels, and confirm
 * hands the chosen labels to DatePicListener inside a WeekHoursBean.
 */
package com.mivara.app.yiqi.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_salary.entity.WeekHoursBean;
import com.ralledor.app.R;

/**
 * 功能：时间选择器
 */
public class TimePickerHoursDialog extends Dialog implements View.OnClickListener {

    private NumberPickerView mHoursSpinner;
    private NumberPickerView mMinutesSpinner;

    /**
     * These initializers run after super(...) has returned, so getContext() is usable here; the
     * arrays supply the labels that confirm reads by index.
     */
    private String[] hoursArrys = getContext().getResources().getStringArray(R.array.hours);
    private String[] minutesArrys = getContext().getResources().getStringArray(R.array.minutes);

    private DatePicListener listener;

    public TimePickerHoursDialog(Context context) {
        super(context, R.style.MyDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(View.inflate(context, R.layout.dialog_hours_picker, null));
        mHoursSpinner = (NumberPickerView) findViewById(R.id.np_hours);
        mMinutesSpinner = (NumberPickerView) findViewById(R.id.np_minute);
        // The range 0..length - 1 keeps every spinner value a valid index into its array when
        // confirm reads it.
        mHoursSpinner.setMaxValue(hoursArrys.length - 1);
        mHoursSpinner.setMinValue(0);
        mMinutesSpinner.setMaxValue(minutesArrys.length - 1);
        mMinutesSpinner.setMinValue(0);
        ((TextView) findViewById(R.id.datePicCancel)).setOnClickListener(this);
        ((TextView) findViewById(R.id.datePicConfirm)).setOnClickListener(this);
    }

    /**
     * If either argument is null, nothing changes. Matching uses exact string equality, and a
     * label not found leaves that spinner where it was.
     */
    public void setCurrentDate(String currentHours, String currentMinute) {
        if (currentHours == null || currentMinute == null) {
            return;
        }

        for (int i = 0; i < hoursArrys.length; i++) {
            if (hoursArrys[i].equals(currentHours)) {
                mHoursSpinner.setValue(i);
                break;
            }
        }

        for (int j = 0; j < minutesArrys.length; j++) {
            if (minutesArrys[j].equals(currentMinute)) {
                mMinutesSpinner.setValue(j);
                break;
            }
        }
    }

    public void setOnDatePicListener(DatePicListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.datePicCancel:
                dismiss();
                break;
            case R.id.datePicConfirm:
                // The dialog is dismissed first; with no listener the selection is dropped. Labels
                // come from the arrays by spinner value, e.g. value 8 gives hoursArrys[8].
                dismiss();
                if (listener != null) {
                    WeekHoursBean weekHoursBean = new WeekHoursBean();
                    weekHoursBean.setHour(hoursArrys[mHoursSpinner.getValue()]);
                    weekHoursBean.setMimute(minutesArrys[mMinutesSpinner.getValue()]);
                    listener.confirmDate(weekHoursBean);
                }
                break;
        }
    }

    public interface DatePicListener {
        void confirmDate(WeekHoursBean weekHoursBean);
    }
}
