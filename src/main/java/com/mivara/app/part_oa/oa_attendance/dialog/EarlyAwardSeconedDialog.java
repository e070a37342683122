/*
 * Shows a two-column minute picker for an early-leave reward range and reports the chosen pair.
 * checkTime fills the left column with the single value startTime. It fills the right column with
 * five-minute steps above startTime up to 60 and preselects the entry equal to maxTime. setNewData
 * reruns it so the same dialog can be reused. On confirm the dialog closes and passes both
 * numbers, with the suffix stripped, to the listener.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

/**
 * Description:  早退奖励最大设置
 */
public class EarlyAwardSeconedDialog extends Dialog {


    private NumberPickerView npMin;

    private NumberPickerView npMax;

    private IOnSelectBranchListener listener;

    private String[] awardMinTimes, awardMaxTimes;

    /**
     * 开始设定的最小时间
     */
    private String minTime;

    /**
     * 设定的最大时间
     */
    private String maxTime;

    /***当前最小设定的最大时间*/
    private int startTime;


    /**
     * The fields must be set before setContentView, since initView calls checkTime, which reads
     * them.
     */
    public EarlyAwardSeconedDialog(Context context, String minTime, String maxTime, int startTime) {
        super(context, R.style.MyDialog);
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.startTime = startTime;
        setContentView(initView());
    }

    /**
     * Only valid after construction, because checkTime writes into the pickers that initView
     * creates.
     */
    public void setNewData(String minTime, String maxTime, int startTime) {
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.startTime = startTime;
        checkTime();
    }

    /**
     * 初始化
     *
     * @return
     */
    private View initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_kq_setting_award, null);
        npMin = rootView.findViewById(R.id.np_min);
        npMax = rootView.findViewById(R.id.np_max);
        checkTime();
        rootView.findViewById(R.id.datePicCancel).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // Labels have the form "<n>分钟", so splitting on the suffix leaves the number, e.g.
                // "25分钟" becomes "25".
                listener.selectBranch(awardMinTimes[npMin.getValue()].split("分钟")[0],
                        awardMaxTimes[npMax.getValue()].split("分钟")[0]);
            }
        });
        return rootView;
    }


    private void checkTime() {
        // The left column has exactly one entry, so index 0 is the only choice.
        awardMinTimes = new String[]{startTime
                + "分钟"};
        npMin.refreshByNewDisplayedValues(awardMinTimes);
        npMin.setMinValue(0);
        npMin.setMaxValue(awardMinTimes.length - 1);
        npMin.setValue(0);
        awardMaxTimes = new String[awardMinTimes.length - npMin.getValue()];

        // Integer division drops a partial step: startTime 12 gives 48/5 = 9 entries, 17 through
        // 57 minutes.
        awardMaxTimes = new String[ (60 - startTime) / 5];
        for (int i = 0; i < ( 60 - startTime) / 5; i++) {
            // The ints add before concatenation, so startTime 10 and i 1 give "20分钟", not "105分钟".
            awardMaxTimes[i] = startTime
                    + (i + 1) * 5 + "分钟";

        }
        npMax.refreshByNewDisplayedValues(awardMaxTimes);
        npMax.setMaxValue(awardMaxTimes.length - 1);
        npMax.setMinValue(0);

        // The match compares the full label, suffix included; with no match the picker's value is
        // not set here.
        for (int i = 0; i < awardMaxTimes.length; i++) {
            if (awardMaxTimes[i].equals(maxTime)) {
                npMax.setValue(i);
                break;
            }
        }

    }

    public void setListener(IOnSelectBranchListener listener) {
        this.listener = listener;
    }


    public interface IOnSelectBranchListener {
        void selectBranch(String min, String max);
    }
}
