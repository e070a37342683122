/*
 * A bottom-style picker dialog that lists the years from 2000 up to the current year as labels
 * such as "2024年" and preselects the current year. Confirm dismisses the dialog and then sends the
 * selected label to the listener, while cancel only dismisses it.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import java.util.Calendar;
import java.util.Date;

public class YearDialog extends Dialog implements View.OnClickListener {

    private PercentPicListener listener;

    private final NumberPickerView mYearSpinner;

    /**
     * The current year is read once, while the dialog is being created.
     */
    private String curYear = (String) DateFormat.format("yyyy", new Date());
    private int year = Integer.parseInt(curYear);

    /**
     * Number of selectable years; in 2024 it is 25, covering 2000 through 2024.
     */
    private int difYear = year - 1999;

    /**
     * These field initializers run before the constructor body, so the array is already sized when
     * updateYearControl fills it.
     */
    private String[] percentArrys = new String[difYear];

    private Calendar mDate = Calendar.getInstance();

    public YearDialog(Context context) {
        super(context, R.style.MyDialog);

        setContentView(View.inflate(context, R.layout.dialog_percent_picker, null));
        mYearSpinner = (NumberPickerView) findViewById(R.id.np_percent);

        TextView tvCancel = (TextView) findViewById(R.id.datePicCancel);
        TextView tvTitle = (TextView) findViewById(R.id.datePicTitle);
        TextView tvConfirm = (TextView) findViewById(R.id.datePicConfirm);

        tvTitle.setText("选择年份");

        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        updateYearControl();
    }

    /**
     * The value must match a label exactly, year suffix included, for example "2024年". A null
     * value or one that matches no label leaves the selection as it is.
     */
    public void setCurrentPercent(String currentPercent) {
        if (currentPercent == null) {
            return;
        }

        for (int i = 0; i < percentArrys.length; i++) {
            if (percentArrys[i].equals(currentPercent)) {
                mYearSpinner.setValue(i);
                break;
            }
        }
    }

    public void setOnDatePicListener(PercentPicListener listener) {
        this.listener = listener;
    }

    public interface PercentPicListener {
        void confirmDate(String time);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.datePicCancel:
                dismiss();
                break;
            case R.id.datePicConfirm:
                dismiss();
                if (listener != null) {
                    // The picker's value is an index into percentArrys, so the label returned is
                    // the one currently displayed.
                    listener.confirmDate(percentArrys[mYearSpinner.getValue()]);
                }
                break;
        }
    }

    private void updateYearControl() {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(mDate.getTimeInMillis());
        // The loop adds one year before it formats each label. Starting at the current year minus
        // difYear (1999 in 2024) therefore gives 2000 for the first label and the current year for
        // the last.
        time.add(Calendar.YEAR, -difYear);
        for (int i = 0; i < difYear; i++) {
            time.add(Calendar.YEAR, 1);
            percentArrys[i] = (String) DateFormat.format("yyyy年", time);
        }
        mYearSpinner.setDisplayedValues(percentArrys);
        mYearSpinner.setMinValue(0);
        mYearSpinner.setMaxValue(difYear - 1);
        // The last index, which is the current year, is selected by default.
        mYearSpinner.setValue(difYear - 1);
        mYearSpinner.invalidate();
    }
}
