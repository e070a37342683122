/*
 * Shows a single-column picker of late-time options from the kq_quick_or_late_time string array,
 * preselects the entry equal to the caller's preset, and reports the chosen label on confirm.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class LateOrQuickDialog extends Dialog {
    private IOnItemClickListener listener;
    /**
     * Field initialisers run after the Dialog constructor, so getContext() is available here. The
     * array length sets the picker's range in initView, one index per entry.
     */
    private String[] quickMinutes = getContext().getResources().getStringArray(R.array.kq_quick_or_late_time);
    private String sleTime;
    private NumberPickerView npTime;

    public LateOrQuickDialog(@NonNull Context context, String sleTime) {
        super(context, R.style.MyDialog);
        this.sleTime = sleTime;
        setContentView(initView());
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hard_work_time, null);
        npTime = view.findViewById(R.id.np_time);
        TextView tvTitle = view.findViewById(R.id.datePicTitle);
        tvTitle.setText("迟到设置");
        npTime.setMaxValue(quickMinutes.length - 1);
        npTime.setMinValue(0);
        checkSeleteItem();
        view.findViewById(R.id.datePicCancel).setOnClickListener(view1 -> dismiss());
        view.findViewById(R.id.datePicConfirm).setOnClickListener(view1 -> {
            dismiss();
            if (listener != null) {
                // Reads the label from the picker's displayed values at the current index, after
                // the dialog has been closed.
                listener.onItemClick(npTime.getDisplayedValues()[npTime.getValue()]);
            }
        });
        return view;
    }

    private void checkSeleteItem() {
        // Only select when the preset time is in the list
        for (int i = 0; i < quickMinutes.length; i++) {
            // The first equal entry wins. A null sleTime matches nothing, because equals is called
            // on the array entry.
            if (quickMinutes[i].equals(sleTime)) {
                npTime.setValue(i);
                break;
            }
        }
    }

    public void setListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    public interface IOnItemClickListener {
        void onItemClick(String time);
    }
}
