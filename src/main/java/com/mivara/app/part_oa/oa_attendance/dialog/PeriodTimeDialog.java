/*
 * Shows today's date above two hour-and-minute pickers, one pair for a start time and one for an
 * end time, preset from colon-separated strings. The constructor must set the content view before
 * it looks up views, and must store startTime and endTime before initView parses them. On
 * completion the four current picker labels go to the listener and then the dialog closes;
 * cancelling only closes it.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class PeriodTimeDialog extends Dialog {
    private final TextView dialog_cancel;
    private final TextView dialog_complete;
    private final TextView tv_date;
    private final NumberPickerView mPickerViewH;
    private final NumberPickerView mPickerViewM;
    private final NumberPickerView mPickerEndHour;
    private final NumberPickerView mPickerEndMinute;
    private ICommitDateListener iCommitDateListener;
    private String startTime;
    private String endTime;
    /**
     * Display only: it is set from YqDateUtil.currentDate(), shown in tv_date and never passed to
     * the listener.
     */
    private String date;

    public interface ICommitDateListener {
        void commitDate(String hour,String minutes, String endHour, String endMinute);
    }

    public void setCommitDateListener(ICommitDateListener iCommitDateListener) {
        this.iCommitDateListener = iCommitDateListener;
    }

    public PeriodTimeDialog(@NonNull Context context, String startTime, String endTime) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.period_time_dialog);
        this.startTime = startTime;
        this.endTime = endTime;
        date = YqDateUtil.currentDate();
        dialog_cancel = findViewById(R.id.dialog_cancel);
        dialog_complete = findViewById(R.id.dialog_complete);
        tv_date = findViewById(R.id.tv_date);
        mPickerViewH = findViewById(R.id.picker_hour);
        mPickerViewM = findViewById(R.id.picker_minute);
        mPickerEndHour = findViewById(R.id.npv_end_hour);
        mPickerEndMinute = findViewById(R.id.npv_end_minute);
        dialog_cancel.setOnClickListener(view -> dismiss());
        dialog_complete.setOnClickListener(
                view -> {
                    String contentByCurrValueH = mPickerViewH.getContentByCurrValue();
                    String contentByCurrValueEndH = mPickerEndHour.getContentByCurrValue();
                    String contentByCurrValueM = mPickerViewM.getContentByCurrValue();
                    String contentByCurrValueEndM = mPickerEndMinute.getContentByCurrValue();
                    if (iCommitDateListener != null) {
                        // The argument order is start hour, start minute, end hour, end minute,
                        // which differs from the order the values are read above.
                        iCommitDateListener.commitDate(contentByCurrValueH, contentByCurrValueM, contentByCurrValueEndH, contentByCurrValueEndM);
                    }
                    dismiss();
                });
        initView();
    }

    private void initView() {
        tv_date.setText(date);
        // Splits on ':' and parses each part as an int, so "08:30" gives hour 8 and minute 30. A
        // string without a colon, or with non-numeric parts, throws here inside the constructor.
        String[] time = startTime.split(":");
        // Hours span 0 to 23 and minutes 0 to 59, and each range is set before its value is
        // applied.
        mPickerViewH.setMaxValue(23);
        mPickerViewH.setMinValue(0);
        mPickerViewM.setMaxValue(59);
        mPickerViewM.setMinValue(0);
        mPickerViewH.setValue(Integer.parseInt(time[0]));
        mPickerViewM.setValue(Integer.parseInt(time[1]));

        String[] time1 = endTime.split(":");
        mPickerEndHour.setMaxValue(23);
        mPickerEndHour.setMinValue(0);
        mPickerEndMinute.setMaxValue(59);
        mPickerEndMinute.setMinValue(0);
        mPickerEndHour.setValue(Integer.parseInt(time1[0]));
        mPickerEndMinute.setValue(Integer.parseInt(time1[1]));
    }

}
