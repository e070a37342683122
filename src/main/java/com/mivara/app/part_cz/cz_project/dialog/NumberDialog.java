/*
 * Shows a modal single-wheel picker with three count labels and hands the chosen label to a
 * listener. The constructor preselects the label equal to num, wires the buttons and shows the
 * dialog. The listener is read only on confirm, so it can be set after construction.
 */
package com.mivara.app.part_cz.cz_project.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class NumberDialog extends Dialog {
    public NumberDialog(final Context context, String num) {
        super(context, R.style.MyDialog);
        View view = View.inflate(context, R.layout.task_remid_dialog, null);
        setContentView(view);
        TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) view.findViewById(R.id.dialog_complete);
        final NumberPickerView mPickerViewH = (NumberPickerView) view.findViewById(R.id.picker_level);
        // The hard-coded maximum of 2 and loop bound of 3 below match this array's length and must
        // change with it.
        final String[] level_display = new String[]{"1次", "2次", "3次"};
        mPickerViewH.setDisplayedValues(level_display);
        mPickerViewH.setMinValue(0);
        mPickerViewH.setMaxValue(2);
        // A num equal to no label leaves the wheel at whatever value it already had.
        for (int i = 0; i < 3; i++) {
            if (num.equals(level_display[i])) {
                mPickerViewH.setValue(i);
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
                // The listener gets the label itself, not an index; with none set the dialog just
                // closes.
                if (listener != null)
                    listener.confirmDate(level_display[mPickerViewH.getValue()]);
                dismiss();
            }
        });
        show();
    }

    private TimeCommitListener listener;

    public void setTimeCommitListener(TimeCommitListener listener) {
        this.listener = listener;
    }

    public interface TimeCommitListener {
        void confirmDate(String level);
    }
}
