/*
 * Shows a picker over the mix_score_percents string array so the user can choose a percentage and
 * hand it back through PercentPicListener. The constructor loads the array, sizes the picker to
 * its indices and preselects the entry matching the caller's value. The confirm button returns the
 * array entry at the picker's index, so the caller gets the string with its "%" suffix even though
 * setCurrentPercent expects it without one.
 */
package com.mivara.app.part_cz.cz_composite_score.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class MixScorePercentDialog extends Dialog implements View.OnClickListener {
    private NumberPickerView mPercentSpinner;
    private PercentPicListener listener;
    private String[] percentArrys;

    public MixScorePercentDialog(Context context, String currentPercent) {
        super(context, R.style.MyDialog);
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Must be loaded before setMaxValue and setCurrentPercent, both of which depend on its
        // length and entries.
        percentArrys=getContext().getResources().getStringArray(R.array.mix_score_percents);
        View root = View.inflate(context, R.layout.dialog_ms_percent_picker, null);
        setContentView(root);
        mPercentSpinner = (NumberPickerView) findViewById(R.id.np_percent);
        ((TextView) root.findViewById(R.id.datePicCancel)).setOnClickListener(this);
        ((TextView) root.findViewById(R.id.datePicConfirm)).setOnClickListener(this);

        // Picker values are indices 0..length-1 into percentArrys; five entries give a range of 0
        // to 4.
        mPercentSpinner.setMaxValue(percentArrys.length-1);
        mPercentSpinner.setMinValue(0);
        setCurrentPercent(currentPercent);
    }
    /**
     * Matches by appending "%", so passing "20" selects an entry "20%"; null or no match leaves
     * the picker where it was.
     */
    public void setCurrentPercent(String percent){
        if(percent==null)return;
        for(int i=0;i<percentArrys.length;i++){
            if(percentArrys[i].equals(percent+"%")){
                mPercentSpinner.setValue(i);
                break;
            }
        }
    }
    public void setOnDatePicListener(PercentPicListener listener) {
        this.listener = listener;
    }

    public interface PercentPicListener {
        void confirmDate(String percent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.datePicCancel:
                dismiss();
                break;
            case R.id.datePicConfirm:
                // Dismisses before notifying, so the listener runs with the dialog already closed.
                dismiss();
                if (listener != null) {
                    listener.confirmDate(percentArrys[mPercentSpinner.getValue()]);
                }
                break;
        }
    }
}
