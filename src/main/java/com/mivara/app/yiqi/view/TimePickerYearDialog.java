/*
 * A modal dialog for picking one year, from 2016 through the current year, on a NumberPickerView
 * wheel whose labels use the "yyyy年" form. initDialog builds the labels and preselects either the
 * year equal to defaultYear or the latest year. While the wheel moves, selectYear and the title
 * stay in sync. Confirm dismisses the dialog and hands selectYear, converted by
 * YqDateUtil.getDateYear, to the listener, so a listener is expected to be registered before the
 * user confirms. Cancel only dismisses.
 */
package com.mivara.app.yiqi.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择器:年
 */
public class TimePickerYearDialog extends Dialog implements View.OnClickListener {

    private TextView titleTv;
    private DatePicListener listener;

    private NumberPickerView yearSpinner;


    private String[] mYearDisplayValues;

    private String defaultYear;
    private int durYear;

    /**
     * Holds the label of the wheel's current row, including its 年 suffix; the title and the
     * confirm result both read it.
     */
    private String selectYear;

    public TimePickerYearDialog(Context context) {
        super(context, R.style.MyDialog);
        initDialog(context);
    }

    public TimePickerYearDialog(Context context, String defaultYear) {
        super(context, R.style.MyDialog);
        this.defaultYear = defaultYear;
        initDialog(context);
    }

    private void initDialog(Context context) {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(View.inflate(context, R.layout.dialog_date_picker_year, null));

        TextView cancel = (TextView) findViewById(R.id.datePicCancel);
        cancel.setOnClickListener(this);
        TextView confirm = (TextView) findViewById(R.id.datePicConfirm);
        confirm.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.datePicTitle);

        // Counts the years inclusively, so a current year eight past 2016 gives nine entries.
        durYear = Integer.valueOf(YqDateUtil.currentWithYear()) - 2016 + 1; // 从2016年-至今
        mYearDisplayValues = new String[durYear];
        yearSpinner = (NumberPickerView) findViewById(R.id.np_year);
        updateYearControl();
        // The wheel's minimum is 0, so newVal is used directly as an index into the label array.
        NumberPickerView.OnValueChangeListener mOnYearChangedListener = (picker, oldVal, newVal) -> {
            selectYear = mYearDisplayValues[newVal];
            updateTitle();
        };
        yearSpinner.setOnValueChangedListener(mOnYearChangedListener);
    }


    public void setOnDatePicListener(DatePicListener listener) {
        this.listener = listener;
    }

    private void updateYearControl() {
        // -1 marks that no label matched defaultYear.
        int yearIndex = -1;
        Calendar calendar = Calendar.getInstance();
        // Stepping back durYear years and then adding one before each format makes the first label
        // 2016 and the last label the current year.
        calendar.add(Calendar.YEAR, -durYear);
        for (int i = 0; i < durYear; i++) {
            calendar.add(Calendar.YEAR, 1);
            String year = (String) DateFormat.format("yyyy年", calendar);
            mYearDisplayValues[i] = year;
            // defaultYear matches only when it is given in the same "yyyy年" form as the labels.
            if (!TextUtils.isEmpty(defaultYear) && defaultYear.equals(year)) {
                yearIndex = i;
            }
        }
        yearSpinner.setDisplayedValues(mYearDisplayValues);
        yearSpinner.setMinValue(0);
        yearSpinner.setMaxValue(durYear - 1);
        // With no match, the wheel falls back to the last index, which is the current year.
        yearSpinner.setValue(yearIndex != -1 ? yearIndex : durYear - 1);
        int tempYearIndex = yearIndex == -1 ? durYear - 1 : yearIndex;
        selectYear = mYearDisplayValues[tempYearIndex];
        updateTitle();
    }

    private void updateTitle() {
        titleTv.setText(selectYear);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.datePicCancel:
                dismiss();
                break;

            case R.id.datePicConfirm:
                dismiss();
                // The label is passed with its 年 suffix still attached.
                listener.confirmDate(YqDateUtil.getDateYear(selectYear));
                break;
        }
    }

    public interface DatePicListener {
        void confirmDate(Date date);
    }

}
