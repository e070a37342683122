/*
 * Sets up a full-screen dialog where the user picks a sign ("+" or "-"), a whole-day label and a
 * half-hour label, then hands the three picked strings to a registered listener. initData builds
 * the label lists from the three Params getters and fills the pickers for the "+" case. The type
 * picker's listener swaps the day and hour lists between the add and reduce sets. The day picker's
 * listener limits the hour list to the leftover fraction of a day when the highest day is picked.
 * arType is shared between the two listeners.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.mivara.app.yiqi.entity.Params;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import java.util.ArrayList;

public class KqChangeTimeDialog extends Dialog {
    private TextView tv_date;
    private NumberPickerView mPickerViewType, mPickerViewH, mPickerViewM;

    private ArrayList<String> type = new ArrayList<>();
    /**
     * Filled in initData with labels from "0天" up to the last whole number below getYinqingDay().
     */
    private ArrayList<String> curDayHours = new ArrayList<>();
    /**
     * Half-hour steps covering one whole day of getAvgHour() hours, offered whenever the picked
     * day is not the last one.
     */
    private ArrayList<String> curHourHours = new ArrayList<>();
    /**
     * The reduce and add lists each hold at least one entry, since initData puts a single zero
     * label in any list that would otherwise stay empty.
     */
    private ArrayList<String> reduceCurDayHours = new ArrayList<>();
    private ArrayList<String> reduceCurHourHours = new ArrayList<>();
    private ArrayList<String> addCurDayHours = new ArrayList<>();
    private ArrayList<String> addCurHourHours = new ArrayList<>();

    private String[] typeStrs;
    /**
     * Rebuilt from the active list each time the day picker's contents change.
     */
    private String[] hourCurStrs;
    /**
     * Rebuilt from the active list each time the hour picker's contents change.
     */
    private String[] minuteMidStrs;


    /**
     * Written by the type picker's listener and read by the day picker's listener to pick the add
     * or reduce lists.
     */
    private int arType = 0; //0.增加  1.减少

    private Params params;

    public KqChangeTimeDialog(Context context, Params params) {
        super(context, R.style.MyDialog);
        this.params = params;
        // Must run before initView, because initView looks up the pickers by id in this layout.
        setContentView(R.layout.dialog_kq_change_time);
        Window window = getWindow();
        // Stretches the dialog window to fill the screen in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
    }

    private void initView() {
        TextView dialog_cancel = (TextView) findViewById(R.id.dialog_cancel);
        TextView dialog_complete = (TextView) findViewById(R.id.dialog_complete);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_date.setText("选择修改天数");

        mPickerViewType = findViewById(R.id.picker_type);
        mPickerViewH = findViewById(R.id.picker_hour);
        mPickerViewM = findViewById(R.id.picker_minute);

        // Cancel is the only control here that closes the dialog.
        dialog_cancel.setOnClickListener(v -> {
            dismiss();
        });

        dialog_complete.setOnClickListener(v -> {
            // Labels keep their unit suffixes, so the day picker yields e.g. "1天" and the hour
            // picker e.g. "3.5小时".
            String type = mPickerViewType.getContentByCurrValue();
            String hour = mPickerViewH.getContentByCurrValue();
            String minute = mPickerViewM.getContentByCurrValue();

            // With no listener set, pressing complete does nothing, and the dialog stays open
            // either way.
            if (iCommitDateListener != null) {
                iCommitDateListener.commitDate(hour, minute, type);
            }
        });

        // Runs after the three pickers are found and before their listeners are set, so the first
        // fill fires no listener.
        initData();

        mPickerViewType.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView numberPickerView, int i, int i1) {
                // The new index equals the sign's position in typeStrs: 0 for "+", 1 for "-".
                arType = i1;
                if (i1 == 0) {//增加天数
                    hourCurStrs = new String[addCurDayHours.size()];
                    addCurDayHours.toArray(hourCurStrs);
                    mPickerViewH.refreshByNewDisplayedValues(hourCurStrs);
                    mPickerViewH.setMinValue(0);
                    mPickerViewH.setMaxValue(hourCurStrs.length - 1);

                    // A single day entry means only "0天" can be picked, so the hour picker shows
                    // just the leftover fraction of a day.
                    if (addCurDayHours.size() == 1) {//所增天数没有超过1天 后面加多少小时
                        minuteMidStrs = new String[addCurHourHours.size()];
                        addCurHourHours.toArray(minuteMidStrs);
                        mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                        mPickerViewM.setMinValue(0);
                        mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
                    } else {
                        minuteMidStrs = new String[curHourHours.size()];
                        curHourHours.toArray(minuteMidStrs);
                        mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                        mPickerViewM.setMinValue(0);
                        mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
                    }
                } else {//减少天数
                    hourCurStrs = new String[reduceCurDayHours.size()];
                    reduceCurDayHours.toArray(hourCurStrs);
                    mPickerViewH.refreshByNewDisplayedValues(hourCurStrs);
                    mPickerViewH.setMinValue(0);
                    mPickerViewH.setMaxValue(hourCurStrs.length - 1);
                    // Same rule as the add branch, applied to the reduce lists.
                    if (reduceCurDayHours.size() == 1) {
                        minuteMidStrs = new String[reduceCurHourHours.size()];
                        reduceCurHourHours.toArray(minuteMidStrs);
                        mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                        mPickerViewM.setMinValue(0);
                        mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
                    } else {
                        minuteMidStrs = new String[curHourHours.size()];
                        curHourHours.toArray(minuteMidStrs);
                        mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                        mPickerViewM.setMinValue(0);
                        mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
                    }
                }
            }
        });

        mPickerViewH.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView numberPickerView, int i, int i1) {
                if (arType == 0) {
                    if (addCurDayHours.size() == 1) {//所增天数没有超过1天 后面加多少小时
                        minuteMidStrs = new String[addCurHourHours.size()];
                        addCurHourHours.toArray(minuteMidStrs);
                        mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                        mPickerViewM.setMinValue(0);
                        mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
                    } else {
                        // Example: getYinqingDay() minus getShiqingDay() is 1.5 and getAvgHour()
                        // is 8. The days are "0天" and "1天". Picking "1天" (the last index) shows
                        // 0.0 to 3.5 hours. Picking "0天" shows 0.0 to 7.5 hours.
                        if (i1 == addCurDayHours.size() - 1) {//最后一天
                            minuteMidStrs = new String[addCurHourHours.size()];
                            addCurHourHours.toArray(minuteMidStrs);
                            mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                            mPickerViewM.setMinValue(0);
                            mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
                        } else {
                            minuteMidStrs = new String[curHourHours.size()];
                            curHourHours.toArray(minuteMidStrs);
                            mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                            mPickerViewM.setMinValue(0);
                            mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
                        }
                    }
                } else {// 减天数
                    // The reduce lists follow the same rule: a single day entry or the last day
                    // uses the fractional hour list, and any other day uses the full-day list.
                    if (reduceCurDayHours.size() == 1) {//申请天数小于1天
                        minuteMidStrs = new String[reduceCurHourHours.size()];
                        reduceCurHourHours.toArray(minuteMidStrs);
                        mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                        mPickerViewM.setMinValue(0);
                        mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
                    } else {
                        if (i1 == reduceCurDayHours.size() - 1) {
                            minuteMidStrs = new String[reduceCurHourHours.size()];
                            reduceCurHourHours.toArray(minuteMidStrs);
                            mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                            mPickerViewM.setMinValue(0);
                            mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
                        } else {
                            minuteMidStrs = new String[curHourHours.size()];
                            curHourHours.toArray(minuteMidStrs);
                            mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                            mPickerViewM.setMinValue(0);
                            mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
                        }
                    }
                }

            }
        });
    }

    /**
     * Builds every label list from params, then fills the pickers for the default "+" choice. The
     * initial state matches what the type listener sets for index 0.
     */
    private void initData() {
        type.clear();
        type.add("+");
        type.add("-");
        typeStrs = new String[type.size()];
        type.toArray(typeStrs);


        curDayHours.clear();
        for (int i = 0; i < params.getYinqingDay(); i++) {
            curDayHours.add(i + "天");
        }

        //可增加天数
        addCurDayHours.clear();
        // Example: a difference of 2.0 gives "0天", "1天" and "2天", because the loop bound is
        // inclusive. A difference of 0 or below gives only "0天".
        if (params.getYinqingDay() - params.getShiqingDay() > 0) {
            for (int i = 0; i <= params.getYinqingDay() - params.getShiqingDay(); i++) {//向上取整
                addCurDayHours.add(i + "天");
            }
        } else {
            addCurDayHours.add(0 + "天");
        }

        //减少天数
        reduceCurDayHours.clear();
        // Example: getShiqingDay() of 1.5 gives "0天" and "1天", because the bound is exclusive.
        if (params.getShiqingDay() > 0) {
            for (int i = 0; i < params.getShiqingDay(); i++) {
                reduceCurDayHours.add(i + "天");
            }
        } else {
            reduceCurDayHours.add(0 + "天");
        }

        curHourHours.clear();
        // Example: getAvgHour() of 8 yields 16 labels, from "0.0小时" to "7.5小时", because i * 0.5
        // concatenates as a double.
        for (int i = 0; i < params.getAvgHour() * 2; i++) {
            curHourHours.add(i * 0.5 + "小时");
        }

        //所申请天数余数小时
        if (params.getYinqingDay() - params.getShiqingDay() > 0 && Double.valueOf("0." + (params.getYinqingDay() - params.getShiqingDay() + "").split("\\.")[1]) > 0) {
            addCurHourHours.clear();
            // Example: a fraction of 0.5 with getAvgHour() 8 gives a bound of 8, so 0.0 to 3.5
            // hours are offered.
            for (int i = 0; i < params.getAvgHour() * Double.valueOf("0." + (params.getYinqingDay() - params.getShiqingDay() + "").split("\\.")[1]) * 2; i++) {
                addCurHourHours.add(i * 0.5 + "小时");
            }
        } else {
            addCurHourHours.clear();
            addCurHourHours.add("0.0小时");
        }

        //所减少天数余数小时
        if (Double.valueOf("0." + (params.getShiqingDay() + "").split("\\.")[1]) > 0) {
            reduceCurHourHours.clear();
            for (int i = 0; i < params.getAvgHour() * Double.valueOf("0." + (params.getShiqingDay() + "").split("\\.")[1]) * 2; i++) {
                reduceCurHourHours.add(i * 0.5 + "小时");
            }
        } else {
            // A whole, positive getShiqingDay() (e.g. 2.0) offers the full-day hour range on its
            // last day.
            if (params.getShiqingDay() > 0) {
                reduceCurHourHours.clear();
                for (int i = 0; i < params.getAvgHour() * 2; i++) {
                    reduceCurHourHours.add(i * 0.5 + "小时");
                }
            } else {
                reduceCurHourHours.clear();
                reduceCurHourHours.add("0.0小时");
            }
        }

        // Offers the two signs at indexes 0 and 1.
        mPickerViewType.refreshByNewDisplayedValues(typeStrs);
        mPickerViewType.setMinValue(0);
        mPickerViewType.setMaxValue(typeStrs.length - 1);

        hourCurStrs = new String[addCurDayHours.size()];
        addCurDayHours.toArray(hourCurStrs);
        mPickerViewH.refreshByNewDisplayedValues(hourCurStrs);
        mPickerViewH.setMinValue(0);
        mPickerViewH.setMaxValue(hourCurStrs.length - 1);


        // This choice matches the type listener's "+" branch, so the first display and a later
        // switch back to "+" agree.
        if (addCurDayHours.size() == 1) {//所增天数没有超过1天 后面加多少小时
            minuteMidStrs = new String[addCurHourHours.size()];
            addCurHourHours.toArray(minuteMidStrs);
        } else {
            minuteMidStrs = new String[curHourHours.size()];
            curHourHours.toArray(minuteMidStrs);
        }
        mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
        mPickerViewM.setMinValue(0);
        mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
    }

    private ICommitDateListener iCommitDateListener;

    public void setCommitDateListener(ICommitDateListener iCommitDateListener) {
        this.iCommitDateListener = iCommitDateListener;
    }

    /**
     * The h argument receives the picked day label, m the picked hour label and type "+" or "-".
     */
    public interface ICommitDateListener {
        void commitDate(String h, String m, String type);
    }
}
