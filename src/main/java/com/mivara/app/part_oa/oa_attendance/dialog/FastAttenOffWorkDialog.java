/*
 * Picks a warning offset after the end of work from seven labelled steps and reports a minute
 * value to the listener. initData loads the labels and starts at curIndex. Confirm calls the
 * listener before closing.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class FastAttenOffWorkDialog extends Dialog {

    private NumberPickerView mTimePinner;

    private String title;//标题

    //预警初始值
    private int curIndex;
    //下班
    private String[] waringStartTimes = new String[]{"下班后10分钟", "下班后30分钟", "下班后60分钟", "下班后90分钟", "下班后120分钟", "下班后150分钟", "下班后180分钟"};


    /**
     * curIndex is stored before setContentView because initData, run from initView, selects it.
     */
    public FastAttenOffWorkDialog(Context context, String title, int curIndex) {
        super(context, R.style.MyDialog);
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
        // Uses the same layout and view ids as the go-to-work warning dialog.
        View rootView = View.inflate(getContext(), R.layout.dialog_month_stop_picker, null);
        mTimePinner = rootView.findViewById(R.id.np_days);
        TextView dialog_cancel = rootView.findViewById(R.id.datePicCancel);
        TextView tv_title = rootView.findViewById(R.id.datePicTitle);
        TextView dialog_confirm = rootView.findViewById(R.id.datePicConfirm);
        tv_title.setText(title);

        dialog_confirm.setOnClickListener(v -> {

            if (listener != null) {
                // The minute value is the row times 30, e.g. row 4, labelled "下班后120分钟", gives
                // 120.
                listener.onWarningTimeSelect(mTimePinner.getValue() * 30);
            }
            dismiss();
        });

        dialog_cancel.setOnClickListener(v -> dismiss());


        initData();
        return rootView;
    }


    private void initData() {
        mTimePinner.setDisplayedValues(waringStartTimes, true);
        mTimePinner.setMaxValue(waringStartTimes.length - 1);
        mTimePinner.setMinValue(0);
        mTimePinner.setValue(curIndex);
    }

    public void setWaringTimeListener(IWaringTimeListener listener) {
        this.listener = listener;
    }


    public interface IWaringTimeListener {
        void onWarningTimeSelect(int index);
    }
}
