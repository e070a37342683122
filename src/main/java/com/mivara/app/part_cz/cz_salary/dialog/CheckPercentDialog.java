/*
 * Shows the percents string-array resource in a number picker, lets the caller preselect an entry
 * by its text, and on confirm passes the selected text to a registered listener. The picker range
 * runs from 0 to the array length minus one, so the picker value serves directly as an array
 * index. Both cancel and confirm dismiss the dialog.
 */
package com.mivara.app.part_cz.cz_salary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class CheckPercentDialog extends Dialog implements View.OnClickListener {
    private final NumberPickerView mPercentSpinner;
    /**
     * This initializer runs after super() has set the context, so getContext() is usable here; the
     * constructor sizes the picker range from this array's length.
     */
    private String[] percentArrys = getContext().getResources().getStringArray(R.array.percents);
    private PercentPicListener listener;

    public CheckPercentDialog(Context context) {
        super(context, R.style.MyDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_percent_picker, null);
        setContentView(view);
        mPercentSpinner = findViewById(R.id.np_percent);
        TextView tv_cancel = findViewById(R.id.datePicCancel);
        TextView tv_confirm = findViewById(R.id.datePicConfirm);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        mPercentSpinner.setMaxValue(percentArrys.length - 1);
        mPercentSpinner.setMinValue(0);
    }

    /**
     * Exact, case-sensitive linear search. A null argument, or text not found in the array, leaves
     * the picker where it is; if the third entry matches, the picker moves to index 2.
     */
    public void setCurrentPercent(String percentStr) {
        if (percentStr == null) {
            return;
        }
        int position = -1;
        for (int i = 0; i < percentArrys.length; i++) {
            if (percentArrys[i].equals(percentStr)) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            mPercentSpinner.setValue(position);
        }
    }

    public void setOnDatePicListener(PercentPicListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.datePicCancel:
                dismiss();
                break;
            case R.id.datePicConfirm:
                // Dismiss comes before the callback, so the listener runs while the dialog is
                // closing. The picker value indexes percentArrys because its range was set to
                // match the array.
                dismiss();
                if (listener != null) {
                    listener.confirmDate(percentArrys[mPercentSpinner.getValue()]);
                }
                break;
        }
    }

    public interface PercentPicListener {
        void confirmDate(String dateStr);
    }

}
