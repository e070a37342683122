/*
 * Picks a diligence-index threshold as a before/after choice around a given hour, plus a minute
 * from the hard_work_index_minutes array. The left picker always has two rows, hour+"前" and
 * hour+"后". getHardWorkHours, despite its name, selects the minute row that matches sleMinute.
 * setNewData rebuilds the left picker only when the hour changes. Confirm closes the dialog, then
 * passes the left row index and the minute label.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

/**
 * Description:  勤奋指数时间选择
 */
public class HardWorkIndexDialog extends Dialog {


    private NumberPickerView npTime, npMinutes;


    private String[] npHours, hardWorkMinutes;

    private IOnItemClickListener listener;

    /**
     * 选中的分钟
     */
    private String sleMinute;


    /***当前刻度位置*/
    private int selectHour;

    private String npHour;


    public HardWorkIndexDialog(Context context, String hour, String minute, int selectHour) {
        super(context, R.style.MyDialog);
        this.sleMinute = minute;
        // The minute labels are loaded before setContentView, because initView uses them to fill
        // the right picker.
        this.hardWorkMinutes = getContext().getResources().getStringArray(R.array.hard_work_index_minutes);
        this.selectHour = selectHour;
        npHour = hour;
        setContentView(initView());

    }

    public void setNewData(String hour, int selectHour, String minute) {
        // When the hour is unchanged the call does nothing, so a new minute or selectHour on its
        // own is not applied. The stored hour must be non-null for the equals call.
        if (!npHour.equals(hour)) {
            this.npHour = hour;
            npHours = new String[]{npHour + "前", npHour + "后"};
            this.sleMinute = minute;
            getHardWorkHours();
            npTime.refreshByNewDisplayedValues(npHours);
            npTime.setMaxValue(npHours.length - 1);
            npTime.setMinValue(0);
            npTime.setValue(selectHour);
        }
    }

    /**
     * 初始化
     *
     * @return
     */
    private View initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_hard_work_index, null);
        npTime = rootView.findViewById(R.id.np_time);
        npMinutes = rootView.findViewById(R.id.np_minutes);
        // The minute labels go in before getHardWorkHours, which selects among them.
        npMinutes.setDisplayedValues(hardWorkMinutes);
        npMinutes.setMaxValue(hardWorkMinutes.length - 1);
        npMinutes.setMinValue(0);
        npHours = new String[]{npHour + "前", npHour + "后"};
        getHardWorkHours();
        npTime.setDisplayedValues(npHours);
        npTime.setMaxValue(npHours.length - 1);
        npTime.setMinValue(0);

        // selectHour is a row index: 0 for "前", 1 for "后".
        npTime.setValue(selectHour);
        rootView.findViewById(R.id.datePicCancel).setOnClickListener(v -> {
            dismiss();
        });
        rootView.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onItemClick(npTime.getValue(), npMinutes.getDisplayedValues()[npMinutes.getValue()]);
            }
        });
        return rootView;
    }


    private void getHardWorkHours() {

        for (int i = 0; i < hardWorkMinutes.length; i++) {
            // This is an exact string match; if sleMinute is absent, no minute row is set here.
            if (hardWorkMinutes[i].equals(sleMinute)) {
                npMinutes.setValue(i);
                break;
            }
        }

    }

    public void setListener(IOnItemClickListener listener) {
        this.listener = listener;
    }


    public interface IOnItemClickListener {
        void onItemClick(int index, String minutes);
    }
}
