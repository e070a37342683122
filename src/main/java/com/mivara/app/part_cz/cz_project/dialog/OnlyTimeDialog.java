/*
 * Offers a single whole-hour picker over 24 labels and passes the chosen label to a listener.
 * Unlike the two- and three-wheel dialogs, this constructor does not call show(), so the caller
 * must show it. The listener may be set before or after showing, since it is read only when
 * confirm is clicked.
 */
package com.mivara.app.part_cz.cz_project.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class OnlyTimeDialog extends Dialog {
    public OnlyTimeDialog(Context context, String sleTime) {
        super(context, R.style.MyDialog);
        View view = View.inflate(context, R.layout.task_remind_time_singel_dialog, null);
        setContentView(view);
        TextView dialog_cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) view.findViewById(R.id.dialog_complete);
        NumberPickerView mPickerViewH = (NumberPickerView) view.findViewById(R.id.picker_time);
        mPickerViewH.setDisplayedValues(level_display);
        mPickerViewH.setMinValue(0);
        mPickerViewH.setMaxValue(level_display.length - 1);
        // sleTime is matched as a whole, e.g. "07:00" selects index 7; any other text leaves the
        // wheel unchanged.
        for (int i = 0; i < level_display.length; i++) {
            if (sleTime.equals(level_display[i])) {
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
                // With no listener the pick is dropped and the dialog only closes.
                if (listener != null)
                    listener.confirmDate(level_display[mPickerViewH.getValue()]);
                dismiss();
            }
        });
    }

    /**
     * Initialized right after super(...), before the constructor body that reads it; entry i is
     * hour i zero-padded, from "00:00" to "23:00".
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
