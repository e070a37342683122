/*
 * Shows a single picker and reports the chosen label when confirmed.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class RestTimeDialog extends Dialog {
    private IOnItemClickListener listener;
    public RestTimeDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setContentView(initView());
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_rest_work_time, null);
        // This class sets no labels or range on the picker; it reads back whatever the picker
        // already holds.
        NumberPickerView npTime = view.findViewById(R.id.np_time);
        view.findViewById(R.id.datePicCancel).setOnClickListener(view1 -> dismiss());
        // Closes the dialog first, then hands the listener the displayed label at the picker's
        // current index. Cancel only closes the dialog.
        view.findViewById(R.id.datePicConfirm).setOnClickListener(view1 -> {
            dismiss();
            if(listener!=null){
                listener.onItemClick(npTime.getDisplayedValues()[npTime.getValue()]);
            }
        });
        return view;
    }

    public void setListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    public interface IOnItemClickListener {
        void onItemClick(String time);
    }
}
