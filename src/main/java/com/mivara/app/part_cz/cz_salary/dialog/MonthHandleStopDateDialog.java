/*
 * Shows the handle_days string array in a number picker under a title supplied by the caller.
 * Confirm dismisses and reports the selected string to the listener; cancel only dismisses.
 * setCurrentPercent preselects an entry by exact text match.
 */
package com.mivara.app.part_cz.cz_salary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class MonthHandleStopDateDialog extends Dialog implements View.OnClickListener {
    private final NumberPickerView daySpinner;
    /**
     * Loaded in the field initializer, after the Dialog constructor has set the context. Its
     * length sets the picker range in the constructor.
     */
    private String[] days = getContext().getResources().getStringArray(R.array.handle_days);
    private DatePicListener listener;

    public MonthHandleStopDateDialog(Context context, String dateTitle) {
        super(context, R.style.MyDialog);
        //去除dialog默认title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_month_handle_stop_picker, null);
        setContentView(view);
        // Looking up views on the dialog works here because setContentView has just attached the
        // inflated layout.
        daySpinner = findViewById(R.id.np_days);

        TextView title = findViewById(R.id.datePicTitle);
        title.setText(dateTitle);

        TextView tv_cancel = findViewById(R.id.datePicCancel);
        TextView tv_confirm = findViewById(R.id.datePicConfirm);

        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        daySpinner.setMaxValue(days.length - 1);
        daySpinner.setMinValue(0);
    }

    public void setOnDatePicListener(DatePicListener listener) {
        this.listener = listener;
    }

    /**
     * Returns unchanged if either argument is null. Only percentStr is compared, case-sensitively,
     * against days; a string not in the array leaves the picker where it is.
     */
    public void setCurrentPercent(String percentStr, String dateTitle) {
        if (percentStr == null || dateTitle == null) {
            return;
        }
        int position = -1;
        for (int i = 0; i < days.length; i++) {
            if (days[i].equals(percentStr)) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            daySpinner.setValue(position);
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
                if (listener != null) {
                    // The picker range 0 to days.length minus one keeps the value a valid index
                    // into days.
                    listener.confirmDate(days[daySpinner.getValue()]);
                }
                break;
        }
    }

    public interface DatePicListener {
        void confirmDate(String dateStr);
    }
}
