/*
 * Lets the user pick one early-leave duration from the check_hours string array and returns the
 * chosen label. initView fills the picker, preselects the entry equal to the hour passed in, and
 * wires cancel and confirm. Confirm closes the dialog before calling the listener.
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
 * Description:  早退时长选择
 */
public class EarlyWorkDialog extends Dialog {


    private NumberPickerView npTime;
    private IOnItemClickListener listener;
    private String[] hourArrys;

    private String curHour;

    private TextView tvTitle;//标题

    /**
     * curHour must be stored before setContentView, because initView reads it to choose the
     * starting row.
     */
    public EarlyWorkDialog(Context context, String hour) {
        super(context, R.style.MyDialog);
        curHour = hour;
        setContentView(initView());
    }

    /**
     * 初始化
     *
     * @return
     */
    private View initView() {
        hourArrys = getContext().getResources().getStringArray(R.array.check_hours);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_early_work_time, null);
        npTime = rootView.findViewById(R.id.np_time);
        npTime.setDisplayedValues(hourArrys);
        npTime.setMaxValue(hourArrys.length - 1);
        npTime.setMinValue(0);
        // This is an exact string match against the array; if the passed hour is not in it, no
        // value is set here.
        for (int i = 0; i < hourArrys.length; i++) {
            if (hourArrys[i].equals(curHour)) {
                npTime.setValue(i);
                break;
            }
        }
        tvTitle = rootView.findViewById(R.id.datePicTitle);
        rootView.findViewById(R.id.datePicCancel).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // Reads the label back from the picker, so the listener gets the displayed text
                // rather than an index.
                listener.onItemClick(npTime.getDisplayedValues()[npTime.getValue()]);
            }
        });
        return rootView;
    }

    /**
     * Works any time after construction, since tvTitle is found during initView.
     */
    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void setListener(IOnItemClickListener listener) {
        this.listener = listener;
    }


    public interface IOnItemClickListener {
        void onItemClick(String item);
    }
}
