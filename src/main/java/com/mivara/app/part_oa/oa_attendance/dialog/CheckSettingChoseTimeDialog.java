/*
 * Full-screen dialog with three pickers: a "≤ n天" list, a "≥ n天" list, and a middle picker whose
 * single entry is rebuilt as "a~b" from the other two whenever either changes. Each list holds 62
 * half-day steps, from 0.0 to 30.5. Pressing complete reads the current entry of each picker and
 * reports them in the order middle, "≥" picker, "≤" picker, which map to the parameter names hour,
 * minute and type.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import java.util.ArrayList;

/**
 * 考勤设置选择时间弹框
 */

public class CheckSettingChoseTimeDialog extends Dialog {

    private TextView tv_date;

    private NumberPickerView mPickerViewType;
    private NumberPickerView mPickerViewH;
    private NumberPickerView mPickerViewM;

    private String title;
    private ArrayList<String> type = new ArrayList<>();
    private ArrayList<String> curDayHours = new ArrayList<>();
    private ArrayList<String> curHourHours = new ArrayList<>();
    private ArrayList<String> reduceCurDayHours = new ArrayList<>();
    private ArrayList<String> reduceCurHourHours = new ArrayList<>();
    private ArrayList<String> addCurDayHours = new ArrayList<>();
    private ArrayList<String> addCurHourHours = new ArrayList<>();
    /**
     * typeStrs backs the "≤" picker, minuteMidStrs the "≥" picker, and hourCurStrs the single
     * combined entry shown by the middle picker.
     */
    private String[] typeStrs;
    private String[] minuteMidStrs;
    private String[] hourCurStrs;

    private ICommitDateListener iCommitDateListener;


    public interface ICommitDateListener {
        void commitDate( String hour, String minute, String type);
    }

    /**
     * @param title 选择前提title
     */
    public CheckSettingChoseTimeDialog(Context context, String title) {
        super(context, R.style.MyDialog);
        this.title = title;
        setContentView(R.layout.dialog_check_setting_chose_time);
        // Stretches the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
    }

    private void initView() {
        TextView cancel = findViewById(R.id.dialog_cancel);
        TextView complete = findViewById(R.id.dialog_complete);
        tv_date = findViewById(R.id.tv_date);
        tv_date.setText(title);

        mPickerViewType = findViewById(R.id.picker_type);
        mPickerViewH = findViewById(R.id.picker_hour);
        mPickerViewM = findViewById(R.id.picker_minute);
        cancel.setOnClickListener(v -> dismiss());
        // Unlike cancel, this handler leaves the dialog showing after notifying the listener.
        complete.setOnClickListener(v -> {
            //类型
            String type = mPickerViewType.getContentByCurrValue();
            //分钟
            String minute = mPickerViewM.getContentByCurrValue();
            //小时
            String hour = mPickerViewH.getContentByCurrValue();
            if (iCommitDateListener != null) {
                iCommitDateListener.commitDate(hour, minute,type);
            }
        });
        // Fills the pickers before the change listeners below are attached.
        initData();
        mPickerViewType.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // substring(1) removes the leading "≤" or "≥", so "≤1.5天" and "≥0.5天" become
                // "1.5天~0.5天"; index 0 is overwritten in place because the array has exactly one
                // slot.
                hourCurStrs[0] = mPickerViewType.getContentByCurrValue().substring(1) + "~" + mPickerViewM.getContentByCurrValue().substring(1);
                mPickerViewH.refreshByNewDisplayedValues(hourCurStrs);
                mPickerViewH.setMinValue(0);
                mPickerViewH.setMaxValue(hourCurStrs.length - 1);
            }
        });
        mPickerViewM.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // Same rebuild as the type listener, so the middle entry tracks whichever side
                // moved.
                hourCurStrs[0] = mPickerViewType.getContentByCurrValue().substring(1) + "~" + mPickerViewM.getContentByCurrValue().substring(1);
                mPickerViewH.refreshByNewDisplayedValues(hourCurStrs);
                mPickerViewH.setMinValue(0);
                mPickerViewH.setMaxValue(hourCurStrs.length - 1);
            }
        });
    }

    private void initData() {
        type.clear();
        for (int i = 0; i < 62; i++) {
            // Double concatenation renders 0.5*i with one decimal, e.g. i=3 gives "≤1.5天" and i=61
            // gives "≤30.5天".
            type.add("≤"+ 0.5* i+"天");
        }
        typeStrs = new String[type.size()];
        type.toArray(typeStrs);

        curHourHours.clear();
        for (int i = 0; i < 62; i++) {
            curHourHours.add("≥"+ 0.5* i+"天");
        }
        minuteMidStrs = new String[curHourHours.size()];
        curHourHours.toArray(minuteMidStrs);

        curDayHours.clear();
        // Seeds the middle entry from the first entries of both lists, giving "0.0天~0.0天".
        curDayHours.add(type.get(0).substring(1)+"~"+curHourHours.get(0).substring(1));
        hourCurStrs = new String[1];
        curDayHours.toArray(hourCurStrs);

        mPickerViewType.refreshByNewDisplayedValues(typeStrs);
        mPickerViewType.setMinValue(0);
        mPickerViewType.setMaxValue(typeStrs.length - 1);

        mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
        mPickerViewM.setMinValue(0);
        mPickerViewM.setMaxValue(minuteMidStrs.length - 1);

        mPickerViewH.refreshByNewDisplayedValues(hourCurStrs);
        mPickerViewH.setMinValue(0);
        mPickerViewH.setMaxValue(hourCurStrs.length - 1);
    }

    /**
     *
     * 监听
     * @param iCommitDateListener
     */
    public void setCommitDateListener(ICommitDateListener iCommitDateListener) {
        this.iCommitDateListener = iCommitDateListener;
    }
}
