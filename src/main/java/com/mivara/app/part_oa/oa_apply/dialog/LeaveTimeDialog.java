/*
 * A dialog that picks a leave length as whole days (0 to 30) plus hours (0 to 12 in half-hour
 * steps), under a fixed leave-duration title. The layout's hour picker is used for days and its
 * minute picker for hours. Choosing 30 days shrinks the hour picker to the single "0小时" option,
 * and leaving 30 restores the full list, both at setup and while scrolling. On confirm it closes
 * and gives the listener the day count and the label of the selected hour.
 */
package com.mivara.app.part_oa.oa_apply.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class LeaveTimeDialog extends Dialog implements View.OnClickListener {

    private View           view;
    private final NumberPickerView hourPic;
    private final NumberPickerView dayPic;

    private TextView cancelBtn;
    private TextView confirmBtn;

    private DatePicListener listener;
    private TextView        titleTv;
    /**
     * Index i holds "i天", so a picker index equals the number of days.
     */
    private String[]        dayValus  = {"0天", "1天", "2天", "3天", "4天", "5天", "6天", "7天", "8天", "9天", "10天", "11天", "12天", "13天", "14天", "15天","16天","17天","18天","19天", "20天"
            ,"21天", "22天", "23天", "24天", "25天", "26天", "27天", "28天", "29天", "30天"};
    /**
     * Kept equal to the day picker's index, which is also the day count.
     */
    private int             applyDays = 0;//申请的天数
    private String[]        hourValus = {"0小时", "0.5小时", "1小时", "1.5小时", "2小时", "2.5小时", "3小时", "3.5小时", "4小时", "4.5小时", "5小时", "5.5小时", "6小时", "6.5小时", "7小时", "7.5小时", "8小时", "8.5小时", "9小时", "9.5小时", "10小时", "10.5小时", "11小时", "11.5小时", "12小时"};
    /**
     * The only hour choice offered when 30 days are selected.
     */
    private String[]        hourValus30Day = {"0小时"};
    private int selectDaysIndex;
    private int selectHoursIndex;

    public LeaveTimeDialog(Context context, int applyDays, float applyHours) {
        super(context, R.style.MyDialog);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = View.inflate(context, R.layout.schedule_time_dialog, null);
        setContentView(view);
        dayPic = findViewById(R.id.picker_hour);
        hourPic = findViewById(R.id.picker_minute);
        cancelBtn = (TextView) findViewById(R.id.dialog_cancel);
        cancelBtn.setOnClickListener(this);
        confirmBtn = (TextView) findViewById(R.id.dialog_complete);
        confirmBtn.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.tv_date);
        titleTv.setText("请假时长");

        //设置初始化天数
        for (int i = 0; i < dayValus.length; i++) {
            // An unmatched day count, for example 31, leaves selectDaysIndex at 0.
            if ((applyDays + "天").equals(dayValus[i])) {
                selectDaysIndex = i;
                break;
            }
        }

        // Runs before the 30-day branch so the day picker's change listener is attached even when
        // the constructor returns early.
        initDayPic();

        // at 30 days only "0 hours" can be chosen
        if (applyDays == 30){
            hourPic.setDisplayedValues(hourValus30Day);
            hourPic.setMinValue(0);
            hourPic.setMaxValue(hourValus30Day.length - 1);
            hourPic.setValue(0);
            selectHoursIndex = 0;
            // Returns early so the full hour list and the initial-hour lookup below are skipped
            // for a 30-day start.
            return;
        }

        //设置初始化小时
        int hour = (int) (applyHours);
        for (int i = 0; i < hourValus.length; i++) {
            // Whole hours lose their fraction to match labels: 4.0 maps to "4小时" (index 8) and 4.5
            // to "4.5小时" (index 9).
            if ((applyHours - hour == 0.0f ? hour + "小时" : applyHours + "小时").equals(hourValus[i])) {
                selectHoursIndex = i;
                break;
            }
        }
        hourPic.setDisplayedValues(hourValus);
        hourPic.setMinValue(0);
        hourPic.setMaxValue(hourValus.length - 1);
        hourPic.setValue(selectHoursIndex);

    }

    private void initHourPic(){

    }

    private void initDayPic() {
        dayPic.setDisplayedValues(dayValus);
        dayPic.setMinValue(0);
        dayPic.setMaxValue(dayValus.length - 1);
        dayPic.setValue(selectDaysIndex);
        // Seeds applyDays so confirming without scrolling reports the preselected days.
        applyDays = selectDaysIndex;
        dayPic.setOnValueChangedListener((picker, oldVal, newVal) -> {
            applyDays = dayPic.getValue();
            // Moving onto 30 days forces the hours to the single zero option.
            if (applyDays == 30) {
                hourPic.setDisplayedValues(hourValus30Day, true);
                hourPic.setMaxValue(hourValus30Day.length - 1);
                hourPic.setMinValue(0);
                hourPic.setValue(0);
                selectHoursIndex = 0;
            }else if (oldVal == 30 && newVal != 30){
                hourPic.setDisplayedValues(hourValus, true);
                hourPic.setMaxValue(hourValus.length - 1);
                hourPic.setMinValue(0);
            }

        });
    }


    public void setOnDatePicListener(DatePicListener listener) {
        this.listener = listener;
    }

    public interface DatePicListener {
        void confirmDate(int days, String hours);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;

            case R.id.dialog_complete:
                dismiss();
                // Hours are passed as label text, for example "0小时" at 30 days; the listener must
                // be set first since it is not null-checked.
                listener.confirmDate(applyDays, hourPic.getDisplayedValues()[hourPic.getValue()]);
                break;
        }
    }
}
