/*
 * A dialog that picks a business-trip length of 1 to maxDays days from a one-column picker, with a
 * title fixed to the Chinese label for trip days. The constructor inflates the layout, wires the
 * cancel and confirm buttons, then calls initDays to fill the labels and preselect the day given
 * as sleDay. setNewDate rebuilds the list when the upper bound changes. On confirm the dialog
 * closes and reports the chosen day count, not the picker index, to the listener.
 */
package com.mivara.app.part_oa.oa_apply.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class BussinessTripDayDialog extends Dialog implements View.OnClickListener {

    /**
     * Label buffer; slot i holds "(i+1)天" once initDays has run.
     */
    private       String[]                    days;
    private final TextView                    tvTitle;
    private       NumberPickerView            daySpinner;
    private       BussinessTripDayDialog.DatePicListener listener;
    /**
     * Largest day count offered; the picker range is 0..maxDays-1.
     */
    private int maxDays;
    /**
     * Preselected day as a bare number string such as "3"; it is matched against labels after "天"
     * is appended.
     */
    private String sleDay;

    public BussinessTripDayDialog(Context context,String sleDay,int maxDays) {
        super(context, R.style.MyDialog);
        days = new String[30];
        this.sleDay=sleDay;
        this.maxDays=maxDays;

        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_month_handle_stop_picker, null);
        setContentView(view);
        daySpinner = (NumberPickerView) findViewById(R.id.np_days);
        TextView tvCancel = (TextView) findViewById(R.id.datePicCancel);
        tvTitle =  findViewById(R.id.datePicTitle);
        tvTitle.setText("出差天数");
        tvCancel.setOnClickListener(this);
        TextView tvConfirm = (TextView) findViewById(R.id.datePicConfirm);
        tvConfirm.setOnClickListener(this);
        initDays();
    }

    private void initDays(){
        int sleIndex=-1;
        // Builds the labels and finds the first one equal to sleDay plus "天"; with sleDay "3" the
        // match is days[2], so sleIndex becomes 2.
        for (int i=0;i<maxDays;i++){
            days[i]=(i+1)+"天";
            if (sleIndex==-1){
                if (!TextUtils.isEmpty(sleDay)&&(sleDay+"天").equals(days[i])){
                    sleIndex=i;
                }
            }
        }
        daySpinner.setDisplayedValues(days);
        daySpinner.setMaxValue(maxDays-1);
        daySpinner.setMinValue(0);
        // An empty or unmatched sleDay leaves sleIndex at -1, so the picker keeps its current
        // value.
        if (sleIndex!=-1){
            daySpinner.setValue(sleIndex);
        }
    }

    /**
     * Rebuilds only when the bound actually changes, and then selects the new last day:
     * setNewDate(5) gives labels 1天..5天 with index 4 selected.
     */
    public void setNewDate(int days){
        if (days!=maxDays){
            maxDays=days;
            sleDay=String.valueOf(days);
            initDays();
        }
    }

    public void setOnDatePicListener(BussinessTripDayDialog.DatePicListener listener) {
        this.listener = listener;
    }

    public interface DatePicListener {
        void confirmDate(int days);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.datePicCancel:
                dismiss();
                break;

            case R.id.datePicConfirm:
                dismiss();
                if (listener != null) {
                    // Index 0 stands for one day, so one is added; index 2 reports 3 days.
                    listener.confirmDate(daySpinner.getValue()+1);
                }
                break;
        }
    }

}
