/*
 * Shows a modal picker of three whole-hour times and returns them as one comma-joined string. The
 * constructor gives all three wheels the same 24 labels, preselects each from the matching part of
 * the input, wires the buttons and shows the dialog immediately. The result keeps wheel order,
 * first to third, so a caller can split it on commas the same way the input was split.
 */
package com.mivara.app.part_cz.cz_project.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class ThirdTimeDalog extends Dialog {
    public ThirdTimeDalog(Context context, String sleTime) {
        super(context, R.style.MyDialog);
        View view = View.inflate(context, R.layout.task_remind_time_three_dialog, null);
        setContentView(view);
        TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) view.findViewById(R.id.dialog_complete);
        NumberPickerView mPickerViewH = (NumberPickerView) view.findViewById(R.id.picker_time1);
        NumberPickerView mPickerViewM = (NumberPickerView) view.findViewById(R.id.picker_time2);
        NumberPickerView mPickerViewS = (NumberPickerView) view.findViewById(R.id.picker_time3);
        // sleTime needs at least three comma-separated parts or ss[2] is out of range;
        // "06:00,12:00,18:00" gives three parts.
        String[] ss = sleTime.split(",");
        mPickerViewH.setDisplayedValues(level_display);
        mPickerViewH.setMinValue(0);
        mPickerViewH.setMaxValue(level_display.length - 1);
        // Each loop picks the index whose label equals its part, e.g. "12:00" sets the second
        // wheel to 12; an unmatched part leaves that wheel as it was.
        for (int i = 0; i < level_display.length; i++) {
            if (ss[0].equals(level_display[i])) {
                mPickerViewH.setValue(i);
            }
        }
        mPickerViewM.setDisplayedValues(level_display);
        mPickerViewM.setMinValue(0);
        mPickerViewM.setMaxValue(level_display.length - 1);
        for (int i = 0; i < level_display.length; i++) {
            if (ss[1].equals(level_display[i])) {
                mPickerViewM.setValue(i);
            }
        }
        mPickerViewS.setDisplayedValues(level_display);
        mPickerViewS.setMinValue(0);
        mPickerViewS.setMaxValue(level_display.length - 1);
        for (int i = 0; i < level_display.length; i++) {
            if (ss[2].equals(level_display[i])) {
                mPickerViewS.setValue(i);
            }
        }
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the wheels on 6, 12 and 18 the listener gets "06:00,12:00,18:00"; without a
                // listener the dialog only closes.
                if (listener != null)
                    listener.confirmDate(level_display[mPickerViewH.getValue()] + "," + level_display[mPickerViewM.getValue()] + "," + level_display[mPickerViewS.getValue()]);
                dismiss();
            }
        });
        show();
    }

    /**
     * Filled by the field initializer right after super(...), so it is ready before the
     * constructor body uses it.
     */
    final String[] level_display = new String[]{"00:00", "01:00", "02:00", "03:00", "04:00",
            "05:00", "06:00", "07:00", "08:00", "09:00", "10:00", "11:00",
            "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00",
            "20:00", "21:00", "22:00", "23:00"};

    private TimeCommitListener listener;

    public void setTimeCommitListener(TimeCommitListener listener) {
        this.listener = listener;
    }

    public interface TimeCommitListener {
        void confirmDate(String time);
    }
}
