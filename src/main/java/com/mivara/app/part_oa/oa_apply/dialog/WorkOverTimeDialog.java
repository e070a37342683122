/*
 * Lets the user choose a number of hours from 0 to 7.5 in half-hour steps. The constructor maps
 * the given float to a row before the view is built, and confirm reports the full label with its
 * suffix.
 */
package com.mivara.app.part_oa.oa_apply.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class WorkOverTimeDialog extends Dialog {

    private NumberPickerView npType;
    private int sleHourIndex = 0;
    private float sleHour;
    private String[] hourValus =
            {"0小时", "0.5小时", "1小时", "1.5小时", "2小时", "2.5小时", "3小时", "3.5小时",
                    "4小时", "4.5小时", "5小时", "5.5小时", "6小时", "6.5小时", "7小时", "7.5小时"};

    private IOnItemClickListener listener;

    public WorkOverTimeDialog(Context context, float sleHour) {
        super(context, R.style.MyDialog);
        this.sleHour = sleHour;
        checkSeleteIndex();
        View view = initView();
        setContentView(view);
    }

    /**
     * Builds the label text the same way the array spells it: whole values print without a
     * decimal, so 2.0f becomes "2小时" (index 4), while 1.5f stays "1.5小时" (index 3). Values not in
     * the list, such as 8 or 0.25, leave the index at 0.
     */
    private void checkSeleteIndex() {
        int sleHourTmp = (int) sleHour;
        for (int i = 0; i < hourValus.length; i++) {
            if (hourValus[i].equals((sleHour - sleHourTmp == 0 ? String.valueOf(sleHourTmp) : String.valueOf(sleHour)) + "小时")) {
                sleHourIndex = i;
                break;
            }
        }


    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_apply_work_over_time, null);
        npType = view.findViewById(R.id.np_type);
        npType.setDisplayedValues(hourValus);
        npType.setMaxValue(hourValus.length - 1);
        npType.setMinValue(0);
        npType.setValue(sleHourIndex);
        view.findViewById(R.id.datePicCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
            dismiss();
            // The label is passed as it is, for example "1.5小时", so the receiver gets the hours
            // suffix along with the number.
            if (listener != null) listener.onItemClick(hourValus[npType.getValue()]);
        });
        return view;
    }

    public void setListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    public interface IOnItemClickListener {
        void onItemClick(String hour);
    }
}
