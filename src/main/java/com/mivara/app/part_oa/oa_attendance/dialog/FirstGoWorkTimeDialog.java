/*
 * Lets the user set a first clock-in time as an hour and a minute, with a preview line prefixed
 * "当日" that follows the pickers. initData parses the colon-separated time into picker values and
 * the preview, and setDateAndTime reruns it with a new time. On confirm the listener gets both
 * pickers' current contents, then the dialog closes.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class FirstGoWorkTimeDialog extends Dialog {

    private ICommitDateListener iCommitDateListener;

    private NumberPickerView mPickerViewM;
    private NumberPickerView mPickerViewH;
    private TextView        dialog_cancel;
    private TextView        dialog_complete;
    private TextView        tv_date;
    /**
     * Field initializers run after the super constructor, so getContext() already works here. Both
     * arrays are indexed by picker value, so they need at least 24 and 60 entries.
     */
    private String[]        hoursArrys = getContext().getResources().getStringArray(R.array.hour_display);
    private String[]        minuteArrys = getContext().getResources().getStringArray(R.array.minute_display);
    private String time,date;//当前日期

    public FirstGoWorkTimeDialog(Context context, String time) {
        super(context, R.style.MyDialog);
        this.time = time;
        setContentView(R.layout.first_go_work_time_dialog);
        // initView must follow setContentView, because findViewById searches the content that was
        // just set.
        initView();
    }

    private void initView(){
        dialog_cancel = findViewById(R.id.dialog_cancel);
        dialog_complete = findViewById(R.id.dialog_complete);
        tv_date = findViewById(R.id.tv_date);
        mPickerViewH = findViewById(R.id.picker_hour);
        mPickerViewM = findViewById(R.id.picker_minute);

        dialog_cancel.setOnClickListener(v -> dismiss());

        dialog_complete.setOnClickListener(v -> {
            String h = mPickerViewH.getContentByCurrValue();
            String m = mPickerViewM.getContentByCurrValue();
            if (iCommitDateListener != null){
                iCommitDateListener.commitDate(h, m);
            }
            dismiss();
        });

        initData();

        // The listeners are attached after initData, which writes the first preview itself.
        mPickerViewH.setOnValueChangedListener((picker, oldVal, newVal) -> updateTitle());

        mPickerViewM.setOnValueChangedListener((picker, oldVal, newVal) -> updateTitle());
    }

    private void updateTitle() {
        // Posting defers the text change to the view's message queue instead of running it inside
        // the value callback.
        tv_date.post(() -> {

            tv_date.setText("当日" + hoursArrys[mPickerViewH.getValue()] + ":" + minuteArrys[mPickerViewM.getValue()]);
        });
    }

    private void initData() {
        // time must hold a colon with numeric parts: "08:30" gives hour row 8 and minute row 30. A
        // missing colon throws at time_arr[1], and non-digits throw NumberFormatException.
        String[] time_arr = time.split(":");

        mPickerViewH.setMaxValue(23);
        mPickerViewH.setMinValue(0);

        mPickerViewM.setMaxValue(59);
        mPickerViewM.setMinValue(0);
        mPickerViewH.setValue(Integer.parseInt(time_arr[0]));
        mPickerViewM.setValue(Integer.parseInt(time_arr[1]));
        tv_date.setText("当日" + hoursArrys[Integer.parseInt(time_arr[0])] + ":" + minuteArrys[Integer.parseInt(time_arr[1])]);
    }

    public void setDateAndTime(String date, String time) {
        this.date = date;
        this.time = time;
        initData();
    }

    public void setCommitDateListener(ICommitDateListener iCommitDateListener){
        this.iCommitDateListener = iCommitDateListener;
    }

    public interface ICommitDateListener{
        void commitDate(String h, String m);
    }

}
