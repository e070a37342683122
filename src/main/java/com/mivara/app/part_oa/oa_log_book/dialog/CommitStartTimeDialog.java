/*
 * Lets the user pick an hour (0–23) and a quarter-hour minute step on two NumberPickerViews, and
 * reports the chosen display texts through ICommitDateListener. The constructor inflates the
 * layout and calls initView, which wires the buttons and then calls initData. initData splits the
 * incoming "HH:mm" string to preset both pickers and the header label. setDateAndTime runs
 * initData again for a new time on the same dialog.
 */
package com.mivara.app.part_oa.oa_log_book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class CommitStartTimeDialog extends Dialog {
    private String date;
    private String time;

    private NumberPickerView mPickerViewH;
    private NumberPickerView mPickerViewM;
    private TextView tv_date;
    private String[] times;
    public interface ICommitDateListener {
        void commitDate(String date, String time);
    }
    private ICommitDateListener iCommitDateListener;
    private TextView dialog_cancel, dialog_complete;
    /**
     * Instance initializers run after the Dialog super constructor returns, so getContext() is
     * already set here. The minute picker is limited to indices 0–3 below, and the header uses
     * minute/15 as an index into the minute array.
     */
    private String [] hoursArrys = getContext().getResources().getStringArray(R.array.hour_display);
    private String [] minuteArrys = getContext().getResources().getStringArray(R.array.minutes_step_15);;

    public CommitStartTimeDialog(Context context, String time) {
        super(context, R.style.MyDialog);
        this.time = time;
        setContentView(R.layout.dialog_log_commit_start_time);
        initView();
    }


    private void initView() {
        dialog_cancel = (TextView) findViewById(R.id.dialog_cancel);
        dialog_complete = (TextView) findViewById(R.id.dialog_complete);
        tv_date = (TextView) findViewById(R.id.tv_date);
        mPickerViewH = (NumberPickerView) findViewById(R.id.picker_hour);
        mPickerViewM = (NumberPickerView) findViewById(R.id.picker_minute);

        dialog_cancel.setOnClickListener(view -> dismiss());
        dialog_complete.setOnClickListener(view -> {
            String nhour =mPickerViewH.getContentByCurrValue();
            String nminute = mPickerViewM.getContentByCurrValue();
            if(iCommitDateListener!=null){
                // Passes the hour text as the first argument and the minute text as the second,
                // both as shown on the pickers rather than the original time string.
                iCommitDateListener.commitDate(nhour,nminute);
            }
            dismiss();
        });
        // initData runs next and overwrites this header with the preset time.
        tv_date.setText("日志提交开始时间");
        initData();
    }


    private void initData() {


        // time must be "HH:mm"; without a colon times[1] does not exist and the lookups below
        // throw.
        times = time.split(":");

        mPickerViewH.setMaxValue(23);
        mPickerViewH.setMinValue(0);
        mPickerViewM.setMaxValue(3);
        mPickerViewM.setMinValue(0);
        mPickerViewH.setValue(Integer.parseInt(times[0]));
        // Matches the minute text exactly against the 15-minute entries; with no match the minute
        // picker keeps its current value.
        for (int i = 0; i < minuteArrys.length; i++) {
            String arr = minuteArrys[i];
            if(arr.equals(times[1])){
                mPickerViewM.setValue(i);
                break;
            }
        }
        // The minute index is minute/15, so "08:45" gives hour index 8 and minute index 3.
        tv_date.setText("指定日".concat(hoursArrys[Integer.parseInt(times[0])])
                        .concat(":").concat(minuteArrys[Integer.parseInt(times[1])/15]));
    }

    public void setDateAndTime(String date,String time){
        this.date = date;
        this.time = time;
        initData();
    }
    public void setCommitDateListener(ICommitDateListener iCommitDateListener){
        this.iCommitDateListener = iCommitDateListener;
    }
}
