/*
 * Picker dialog for choosing the unscored-reminder time from the mix_score_waring_time array. It
 * preselects the entry equal to the passed string and, on confirm, returns the chosen label to
 * IOnItemClickListener. The title is set in code because the layout is shared with other dialogs.
 */
package com.mivara.app.part_cz.cz_composite_score.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class MixScoreWaningTimeDialog extends Dialog {

    private NumberPickerView npTime;
    private IOnItemClickListener listener;

    private String[] waringTimes;
    /**
     * Previously chosen label; it may be null or absent from the array.
     */
    private String sleTime;

    public MixScoreWaningTimeDialog(Context context, String sleTime) {
        super(context, R.style.MyDialog);
        this.waringTimes=getContext().getResources().getStringArray(R.array.mix_score_waring_time);
        this.sleTime=sleTime;
        setContentView(initView());
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_mix_score_waring_time, null);
        npTime = (NumberPickerView) view.findViewById(R.id.np_time);
        ((TextView)view.findViewById(R.id.datePicTitle)).setText("未评分提醒时间");
        npTime.setDisplayedValues(waringTimes);
        npTime.setMaxValue(waringTimes.length - 1);
        npTime.setMinValue(0);
        // Runs after the min and max are set, so the index it finds falls inside the picker's
        // range.
        checkSeleteItem();
        view.findViewById(R.id.datePicCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // Only the label is returned, not its index.
                listener.onItemClick(npTime.getDisplayedValues()[npTime.getValue()]);
            }
        });
        return view;
    }
    /**
     * 判断有无已选择提醒时间
     */
    private void checkSeleteItem() {
        // Exact string comparison with the stored label; on null or no match the loop ends without
        // moving the picker.
        for(int i=0;i<waringTimes.length;i++){
            if(!waringTimes[i].equals(sleTime))continue;
            npTime.setValue(i);
            break;
        }
    }

    public void setListener (IOnItemClickListener listener){
        this.listener = listener;
    }

    public interface IOnItemClickListener {
        void onItemClick(String time);
    }
}
