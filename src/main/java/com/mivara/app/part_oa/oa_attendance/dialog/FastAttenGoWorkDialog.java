/*
 * Picks a warning offset relative to the start of work, either before or after it, and reports it
 * in minutes. The constructor's boolean picks which of two six-entry label lists initData shows,
 * and curIndex sets the starting row. On confirm the listener is called first and then the dialog
 * closes.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class FastAttenGoWorkDialog extends Dialog {

    private NumberPickerView mTimePinner;

    private String title;//标题
    //-----上班
    //预警初始值
    private int curIndex;
    //预警选择 上班前
    private String[] waringStartTimes = new String[]{"上班前60分钟", "上班前50分钟", "上班前40分钟", "上班前30分钟", "上班前20分钟", "上班前10分钟"};
    //上班后
    private String[] waringEndTimes = new String[]{"上班后60分钟", "上班后50分钟", "上班后40分钟", "上班后30分钟", "上班后20分钟", "上班后10分钟"};
    //预警类型 true 上班前 false 上班后
    private boolean waringType;


    /**
     * curIndex is a row index in 0..5, not a minute count.
     */
    public FastAttenGoWorkDialog(Context context, boolean warningType, String title, int curIndex) {
        super(context, R.style.MyDialog);
        this.waringType = warningType;
        this.title = title;
        this.curIndex = curIndex;
        setContentView(initView());
    }

    private IWaringTimeListener listener;


    /**
     * 初始化
     *
     * @return
     */
    private View initView() {
        View rootView = View.inflate(getContext(), R.layout.dialog_month_stop_picker, null);
        mTimePinner = rootView.findViewById(R.id.np_days);
        TextView dialog_cancel = rootView.findViewById(R.id.datePicCancel);
        TextView tv_title = rootView.findViewById(R.id.datePicTitle);
        TextView dialog_confirm = rootView.findViewById(R.id.datePicConfirm);
        tv_title.setText(title);

        dialog_confirm.setOnClickListener(v -> {

            if (listener != null) {
                // Converts the row back to minutes for either list: row 0 gives (6-0)*10 = 60 and
                // row 5 gives 10, matching the labels.
                listener.onWarningTimeSelect((6 - mTimePinner.getValue()) * 10);
            }
            dismiss();
        });

        dialog_cancel.setOnClickListener(v -> dismiss());


        initData();
        return rootView;
    }

    private void initData() {
        // Only the label list differs between the branches; the range 0..5 and the starting row
        // are the same.
        if (waringType) {
            mTimePinner.setDisplayedValues(waringStartTimes, true);
            mTimePinner.setMaxValue(waringStartTimes.length - 1);
            mTimePinner.setMinValue(0);
            mTimePinner.setValue(curIndex);
        } else {
            mTimePinner.setDisplayedValues(waringEndTimes, true);
            mTimePinner.setMaxValue(waringEndTimes.length - 1);
            mTimePinner.setMinValue(0);
            mTimePinner.setValue(curIndex);
        }
    }


    public void setWaringTimeListener(IWaringTimeListener listener) {
        this.listener = listener;
    }


    public interface IWaringTimeListener {
        void onWarningTimeSelect(int index);
    }
}
