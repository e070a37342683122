/*
 * A dialog for picking an hour and a minute, with a date label above two number pickers. The
 * constructor inflates the layout, uses YqDateUtil.currentclock() when the time is empty and fills
 * the pickers from the time string. Complete sends the pickers' contents to ICommitDateListener
 * and dismisses the dialog, while Cancel only dismisses it. setDateAndTime fills the views again
 * only when the date or time has changed.
 */
package com.mivara.app.part_cz.cz_project.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

/**
 * 小时分钟选择器
 */

public class HourAndMinuteDialog extends Dialog {
    private NumberPickerView mPickerViewH, mPickerViewM;
    private String time;
    private String date;
    private TextView tv_date;
    private ICommitDateListener iCommitDateListener;

    public HourAndMinuteDialog(Context context, String time, String date) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.schedule_time_dialog);
        // The time must split on ':' into numeric hour and minute parts; for example, "09:30"
        // gives 9 and 30. Without a colon or digits, initView throws.
        this.time = TextUtils.isEmpty(time) ? YqDateUtil.currentclock() : time;
        this.date = date;
        TextView cancel = findViewById(R.id.dialog_cancel);
        TextView complete = findViewById(R.id.dialog_complete);
        tv_date = findViewById(R.id.tv_date);
        mPickerViewH = findViewById(R.id.picker_hour);
        mPickerViewM = findViewById(R.id.picker_minute);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values come back as the pickers' displayed strings, not ints, and setting a
                // listener is optional.
                String hour = mPickerViewH.getContentByCurrValue();
                String minute = mPickerViewM.getContentByCurrValue();
                if (iCommitDateListener != null) {
                    iCommitDateListener.commitDate(hour, minute);
                }
                dismiss();
            }
        });
        initView();
    }

    private void initView() {
        tv_date.setText(date);
        String[] split = time.split(":");
        // The ranges are set before setValue, so hours 0–23 and minutes 0–59 fit the pickers.
        mPickerViewH.setMaxValue(23);
        mPickerViewH.setMinValue(0);
        mPickerViewM.setMaxValue(59);
        mPickerViewM.setMinValue(0);
        mPickerViewH.setValue(Integer.parseInt(split[0]));
        mPickerViewM.setValue(Integer.parseInt(split[1]));
    }

    public void setCommitDateListener(ICommitDateListener listener) {
        this.iCommitDateListener = listener;
    }

    public void setDateAndTime(String date, String time) {
        if (TextUtils.isEmpty(time)) {
            time = YqDateUtil.currentclock();
        }
        // If the date and time are unchanged, initView is skipped, so the pickers keep whatever
        // the user scrolled to.
        if (this.date.equals(date) && this.time.equals(time)) {
            return;
        }
        this.date = date;
        this.time = time;
        initView();
    }

    public interface ICommitDateListener {
        void commitDate(String hour, String minute);
    }
}
