/*
 * Picks the statistics period for the diligence ranking from a three-row picker and returns the
 * chosen label. Only the range and starting row are set here, so the row labels are whatever the
 * picker already displays. Confirm closes the dialog and then calls the listener.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

/**
 * Description:  勤奋榜统计时间选择
 */
public class HardWorkTimeDialog extends Dialog {


    private int sleItem;

    private IOnItemClickListener listener;

    /**
     * sleItem is a row index and must be within 0..2.
     */
    public HardWorkTimeDialog(Context context, int sleItem) {
        super(context, R.style.MyDialog);
        this.sleItem = sleItem;
        setContentView(initView());
    }

    /**
     * 初始化
     *
     * @return
     */
    private View initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hard_work_time, null);
        NumberPickerView npTime = rootView.findViewById(R.id.np_time);
        TextView tvTitle=rootView.findViewById(R.id.datePicTitle);
        tvTitle.setText("勤奋榜统计时间");
        // The range 0..2 fixes three rows, whatever number of labels the picker holds.
        npTime.setMaxValue(2);
        npTime.setMinValue(0);
        npTime.setValue(sleItem);
        rootView.findViewById(R.id.datePicCancel).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // Returns the label text, not the index.
                listener.onItemClick(npTime.getDisplayedValues()[npTime.getValue()]);
            }
        });
        return rootView;
    }

    public void setListener(IOnItemClickListener listener) {
        this.listener = listener;
    }


    public interface IOnItemClickListener {
        void onItemClick(String item);
    }
}
