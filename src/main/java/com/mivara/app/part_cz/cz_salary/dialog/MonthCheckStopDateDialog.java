/*
 * Builds a list of day strings from the start day passed to the constructor, shows it in a number
 * picker, and reports the chosen day string to a listener on confirm. getView runs from the
 * constructor and fills startDays, which setCurrentPercent and onClick both read. The list can be
 * empty; confirm then only dismisses.
 */
package com.mivara.app.part_cz.cz_salary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class MonthCheckStopDateDialog extends Dialog implements View.OnClickListener {
    private NumberPickerView mDaySpinner;
    private String[] startDays;
    private DatePicListener listener;
    /**
     * Parsed by initDays, which needs the form number followed by "日".
     */
    private String startDay;

    public MonthCheckStopDateDialog(Context context, String startDay) {
        super(context, R.style.MyDialog);
        this.startDay = startDay;
        //去除dialog默认title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getView(context));
    }

    private View getView(Context context) {
        View view = View.inflate(context, R.layout.dialog_month_stop_picker, null);
        mDaySpinner = view.findViewById(R.id.np_days);
        TextView tv_cancel = view.findViewById(R.id.datePicCancel);
        TextView tv_confirm = view.findViewById(R.id.datePicConfirm);

        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        startDays = initDays();
        // The displayed values are set before the range. The range 0 to length minus one maps each
        // picker value to one startDays index.
        mDaySpinner.setDisplayedValues(startDays, true);
        mDaySpinner.refreshByNewDisplayedValues(startDays);
        mDaySpinner.setMaxValue(startDays.length - 1);
        mDaySpinner.setMinValue(0);
        return view;
    }

    /**
     * startDay must hold a number followed by "日". Without "日", indexOf gives -1 and substring
     * throws. Example: "5日" gives day 8, an array of 21 - 8 = 13 entries, "8日" through "20日". A
     * start day of 18 or later gives an empty array.
     */
    private String[] initDays() {
        //列出起始日后第3天到20日之间的日期
        String startStr = startDay.substring(0, startDay.indexOf("日"));
        int i = Integer.parseInt(startStr);
        int day = i + 3;
        String[] strArray = new String[Math.max(0, 21 - day)];
        int len = strArray.length;
        for (int s = 0; s < len; s++) {
            strArray[s] = day++ + "日";
        }
        return strArray;
    }

    public void setOnDatePicListener(DatePicListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing happens if either argument is null. Only percentStr is matched, exactly, against
     * startDays: with start day "5日" the list begins at "8日", so "10日" selects index 2. Text not
     * in the list leaves the picker unchanged.
     */
    public void setCurrentPercent(String percentStr, String percentStr1) {
        if (percentStr == null || percentStr1 == null) {
            return;
        }
        int position = -1;
        for (int i = 0; i < startDays.length; i++) {
            if (startDays[i].equals(percentStr)) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            mDaySpinner.setValue(position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.datePicCancel:
                dismiss();
                break;
            case R.id.datePicConfirm:
                dismiss();
                // The length check keeps an empty day list (start day 18 or later) from being
                // indexed; confirm then only dismisses.
                if (listener != null && startDays.length > 0) {
                    listener.confirmDate(startDays[mDaySpinner.getValue()]);
                }
                break;
        }
    }

    public interface DatePicListener {
        void confirmDate(String dateStr);
    }
}
