/*
 * Lets the user choose a day of the month and an hour from two pickers and returns both strings
 * through IOnItemClickListener. Day labels are built as "1日" up to endhecha, a count read from the
 * current employee info that falls back to 10 when it is zero. Hours come from the check_hours
 * array. A previous selection such as "3日08:00" is split on "日" to preselect both pickers.
 */
package com.mivara.app.part_cz.cz_composite_score.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class MixScoreStopTimeDialog extends Dialog {

    private NumberPickerView npDate;
    private NumberPickerView npTime;
    private IOnItemClickListener listener;

    private String[] stopDates;
    private String[] stopTimes;
    private String selectData;

    /**
     * Number of day entries offered, and so the length of stopDates.
     */
    private int endhecha;

    public MixScoreStopTimeDialog(Context context, String selectData) {
        super(context, R.style.MyDialog);
        this.stopTimes=getContext().getResources().getStringArray(R.array.check_hours);
        this.selectData=selectData;
        // Read before setContentView because initView builds stopDates from this count.
        endhecha=Integer.parseInt(DbManager.getInstance().getEmployeeInfo(true).getEndhecha());
        if(endhecha==0){
            endhecha=10;
        }
        setContentView(initView());
    }

    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_mix_score_stop_time, null);
        npDate = (NumberPickerView) view.findViewById(R.id.np_date);
        npTime = (NumberPickerView) view.findViewById(R.id.np_time);

        npTime.setDisplayedValues(stopTimes);
        npTime.setMaxValue(stopTimes.length - 1);
        npTime.setMinValue(0);

        // Must run before npDate is given displayed values and a max value, since both read
        // stopDates.
        initSotpDates();
        npDate.setDisplayedValues(stopDates);
        npDate.setMaxValue(stopDates.length - 1);
        npDate.setMinValue(0);
        if (!TextUtils.isEmpty(selectData)) {
            // "3日08:00" splits into "3" and "08:00"; the day is compared after re-appending "日",
            // and the time is compared as is.
            String[] data=selectData.split("日");
            // Without a part after "日", neither picker is set, and both stay at their default
            // positions.
            if(data.length>1){
                for (int i=0;i<stopTimes.length;i++){
                    if(!data[1].equals(stopTimes[i]))continue;
                    npTime.setValue(i);
                    break;
                }
                for (int i=0;i<stopDates.length;i++){
                    if(!(data[0]+"日").equals(stopDates[i]))continue;
                    npDate.setValue(i);
                    break;
                }
            }
        } else {
            npTime.setValue(0);
            npDate.setValue(0);
        }
        view.findViewById(R.id.datePicCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // The date is looked up in stopDates by index, while the hour is read from the
                // picker's displayed values, which are stopTimes.
                listener.onItemClick(stopDates[npDate.getValue()], npTime.getDisplayedValues()[npTime.getValue()]);
            }
        });
        return view;
    }
    /**
     * Builds the labels 1日..endhecha日; with the fallback of 10 that gives "1日" to "10日".
     */
    private void initSotpDates() {
        stopDates = new String[endhecha];
        for (int i = 0; i < endhecha; i++) {
            stopDates[i] = (i + 1) + "日";
        }
    }

    public void setListener (IOnItemClickListener listener){
        this.listener = listener;
    }

    public interface IOnItemClickListener {
        void onItemClick(String date,String time);
    }
}
