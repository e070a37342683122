/*
 * Shows a modal picker of two whole-hour times and reports the pair back as one comma-joined
 * string. The constructor gives both wheels the same 24 labels, preselects them from the given
 * string, wires the buttons and shows the dialog at once. A listener set afterwards through
 * setTimeCommitListener still receives the result, because it is read only when the confirm button
 * is clicked.
 */
package com.mivara.app.part_cz.cz_project.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class DoubleTimeDialog extends Dialog {
    public DoubleTimeDialog(Context context, String sleTime) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.task_remind_time_double_dialog);
        TextView dialog_cancel = (TextView) findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) findViewById(R.id.dialog_complete);
        NumberPickerView mPickerViewH = (NumberPickerView) findViewById(R.id.picker_time1);
        NumberPickerView mPickerViewM = (NumberPickerView) findViewById(R.id.picker_time2);
        // sleTime must hold at least two comma-separated entries, or ss[1] below is out of range;
        // e.g. "08:00,20:00" gives ["08:00", "20:00"].
        String[] ss = sleTime.split(",");
        mPickerViewH.setDisplayedValues(level_display);
        mPickerViewH.setMinValue(0);
        mPickerViewH.setMaxValue(level_display.length - 1);
        // Selects the label equal to the first part, so "08:00" puts the first wheel on index 8; a
        // part matching no label leaves the wheel where it was.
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
        dialog_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the choice is dropped and the dialog just closes; with the
                // wheels on 8 and 20 the listener receives "08:00,20:00".
                if (listener != null)
                    listener.confirmDate(level_display[mPickerViewH.getValue()] + "," + level_display[mPickerViewM.getValue()]);
                dismiss();
            }
        });
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }

    /**
     * Field initializers run right after super(...), so this array is filled before the
     * constructor body reads it.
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
