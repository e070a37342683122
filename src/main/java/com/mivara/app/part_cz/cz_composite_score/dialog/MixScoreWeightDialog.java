/*
 * Picker dialog offering five fixed weight labels. The constructor argument is the preselected
 * index, and confirm returns the chosen label with its 0-based index through IOnItemClickListener.
 * It follows the same layout and flow as the category dialog, with a different title and list.
 */
package com.mivara.app.part_cz.cz_composite_score.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class MixScoreWeightDialog extends Dialog {

    private NumberPickerView npTime;
    private IOnItemClickListener listener;

    private String[] weights = {"权重1", "权重2", "权重3","权重4","权重5"};
    /**
     * 0-based index into weights, or -1 when no weight has been chosen.
     */
    private int sleWeight;

    public MixScoreWeightDialog(Context context, int sleType) {
        super(context, R.style.MyDialog);
        this.sleWeight=sleType;
        setContentView(initView());
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_mix_score_waring_time, null);
        npTime = (NumberPickerView) view.findViewById(R.id.np_time);
        ((TextView)view.findViewById(R.id.datePicTitle)).setText("选择评分项权重");
        npTime.setDisplayedValues(weights);
        npTime.setMaxValue(weights.length - 1);
        npTime.setMinValue(0);
        // -1 falls back to the first entry; otherwise the value must be 0..4 to address one of the
        // five labels.
        if (sleWeight!=-1) {
            npTime.setValue(sleWeight);
        } else {
            npTime.setValue(0);
        }
        view.findViewById(R.id.datePicCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // Label and index come from one picker value, so value 2 yields the third label
                // and index 2.
                listener.onItemClick(npTime.getDisplayedValues()[npTime.getValue()],npTime.getValue());
            }
        });
        return view;
    }
    /**
     * 判断有无已选择权重
     */
    private void checkSeleteItem() {
        for(int i=0;i<weights.length;i++){
            if(!weights[i].equals(sleWeight))continue;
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
