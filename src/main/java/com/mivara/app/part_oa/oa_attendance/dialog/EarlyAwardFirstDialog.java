/*
 * Two linked pickers over the kq_settting_award_first string array; the second offers only entries
 * at or after the one chosen in the first, so the chosen range never runs backwards. checkTime
 * places both pickers on the given minTime and maxTime strings and re-slices the second list
 * whenever the first changes. Confirming dismisses and passes the text before "分钟" from each
 * selection to the listener.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

/**
 * @Description: 考勤奖励规则
 */
public class EarlyAwardFirstDialog extends Dialog {

    private NumberPickerView npMin, npMax;
    /**
     * Field initializers run after the super constructor, so getContext() already works here and
     * the array is ready before initView.
     */
    private String[] awardMinTimes = getContext().getResources().getStringArray(R.array.kq_settting_award_first);
    private String[] awardMaxTimes;

    private String minTime, maxTime;

    private String title;

    public EarlyAwardFirstDialog(Context context, String minTime, String maxTime, String title) {
        super(context, R.style.MyDialog);
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.title = title;
        // minTime and maxTime are assigned first because initView calls checkTime, which looks
        // them up.
        setContentView(initView());
    }

    /**
     * Stores the values and repositions the pickers through checkTime.
     */
    public void setNewData(String minTime, String maxTime) {
        this.minTime = minTime;
        this.maxTime = maxTime;
        checkTime();
    }

    private View initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_kq_setting_award, null);
        npMin = inflate.findViewById(R.id.np_min);
        npMax = inflate.findViewById(R.id.np_max);
        TextView tv_title = inflate.findViewById(R.id.datePicTitle);
        tv_title.setText(title);
        npMin.setMinValue(0);
        npMin.setMaxValue(awardMinTimes.length - 1);
        checkTime();

        inflate.findViewById(R.id.datePicCancel).setOnClickListener(v -> {
            this.dismiss();
        });
        inflate.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
            this.dismiss();
            if (listener != null) {
                // split keeps the part before the first "分钟", so an entry "15分钟" reports "15".
                listener.selectBranch(awardMinTimes[npMin.getValue()].split("分钟")[0], awardMaxTimes[npMax.getValue()].split("分钟")[0]);
            }
        });
        return inflate;
    }

    private void checkTime() {
        for (int i = 0; i < awardMinTimes.length; i++) {
            // No match leaves npMin at its current value.
            if (awardMinTimes[i].equals(minTime)) {
                npMin.setValue(i);
                break;
            }
        }
        // Slices from the min index to the end: with 10 entries and min index 3, the max list
        // holds original entries 3 to 9, seven in all.
        awardMaxTimes = new String[awardMinTimes.length - npMin.getValue()];
        System.arraycopy(awardMinTimes, npMin.getValue(), awardMaxTimes, 0, awardMinTimes.length - npMin.getValue());
        npMax.refreshByNewDisplayedValues(awardMaxTimes);
        npMax.setMaxValue(awardMaxTimes.length - 1);
        npMax.setMinValue(0);
        for (int i = 0; i < awardMaxTimes.length; i++) {
            if (awardMaxTimes[i].equals(maxTime)) {
                npMax.setValue(i);
                break;
            }
        }
        // Attached on each checkTime call; the handler repeats the slicing for the new min index
        // but does not try to restore maxTime.
        npMin.setOnValueChangedListener((picker, oldVal, newVal) -> {
            awardMaxTimes = new String[awardMinTimes.length - newVal];
            System.arraycopy(awardMinTimes, newVal, awardMaxTimes, 0, awardMinTimes.length - newVal);
            npMax.refreshByNewDisplayedValues(awardMaxTimes);
            npMax.setMaxValue(awardMaxTimes.length - 1);
            npMax.setMinValue(0);
        });
    }

    public interface IOnSelectBranchListener {
        void selectBranch(String minTime, String maxTime);
    }

    private IOnSelectBranchListener listener;

    public void setListener(IOnSelectBranchListener listener) {
        this.listener = listener;
    }
}
