/*
 * Picker dialog for choosing one of three fixed scoring-item categories. It preselects the index
 * passed in and, on confirm, reports the chosen label and its index through IOnItemClickListener.
 * It reuses the reminder-time layout and replaces that layout's title text.
 */
package com.mivara.app.part_cz.cz_composite_score.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class MixScoreTypeDialog extends Dialog {

    private NumberPickerView npTime;
    private IOnItemClickListener listener;

    private String[] weights = {"态度类", "能力类", "指标类"};
    /**
     * Index into weights of the current selection, or -1 when nothing has been chosen yet.
     */
    private int sleType;

    public MixScoreTypeDialog(Context context, int sleType) {
        super(context, R.style.MyDialog);
        this.sleType=sleType;
        setContentView(initView());
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_mix_score_waring_time, null);
        npTime = (NumberPickerView) view.findViewById(R.id.np_time);
        ((TextView)view.findViewById(R.id.datePicTitle)).setText("选择评分项类别");
        npTime.setDisplayedValues(weights);
        npTime.setMaxValue(weights.length - 1);
        npTime.setMinValue(0);
        // -1 maps to the first category; any other value is used directly as the picker index, so
        // it must lie in 0..2.
        if (sleType!=-1) {
            npTime.setValue(sleType);
        } else {
            npTime.setValue(0);
        }
        view.findViewById(R.id.datePicCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // Label and index come from the same picker value, so value 1 returns the second
                // label with index 1.
                listener.onItemClick(npTime.getDisplayedValues()[npTime.getValue()],npTime.getValue());
            }
        });
        return view;
    }
    /**
     * 判断有无已选择类别
     */
    private void checkSeleteItem() {
        for(int i=0;i<weights.length;i++){
            if(!weights[i].equals(sleType))continue;
            npTime.setValue(i);
            break;
        }
    }

    public void setListener (IOnItemClickListener listener){
        this.listener = listener;
    }

    public interface IOnItemClickListener {
        void onItemClick(String type,int index);
    }
}
