/*
 * A dialog that picks a day count (0 to 15) and an hour count (0 to 12 in half-hour steps) for a
 * work-time change. The layout has four pickers; two are hidden and the year and month pickers are
 * reused for days and hours. The constructor maps the given days and hours to picker indexes, sets
 * both pickers, and keeps the title showing the current pair, such as "3天1.5小时". On confirm it
 * closes and hands the listener the day count and the selected hour label.
 */
package com.mivara.app.part_oa.oa_apply.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class ChangeWorkTimeDialog extends Dialog implements View.OnClickListener {

    private View           view;
    private final NumberPickerView mTimeSpinner;
    private final NumberPickerView hourPic;
    private final NumberPickerView dayPic;
    private final NumberPickerView mMonthSpinner;

    private TextView cancelBtn;
    private TextView confirmBtn;

    private DatePicListener listener;
    private TextView        titleTv;
    /**
     * Index i holds "i天", so a picker index is also the day count.
     */
    private String[]        dayValus  = {"0天", "1天", "2天", "3天", "4天", "5天", "6天", "7天", "8天", "9天", "10天", "11天", "12天", "13天", "14天", "15天"};
    /**
     * Mirrors the day picker's index, which equals the number of days.
     */
    private int             applyDays = 0;//申请的天数
    /**
     * Index i is i half-hours: index 5 is "2.5小时".
     */
    private String[]        hourValus = {"0小时", "0.5小时", "1小时", "1.5小时", "2小时", "2.5小时", "3小时", "3.5小时", "4小时", "4.5小时", "5小时", "5.5小时", "6小时", "6.5小时", "7小时", "7.5小时", "8小时", "8.5小时", "9小时", "9.5小时", "10小时", "10.5小时", "11小时", "11.5小时", "12小时"};
    private int selectDaysIndex;
    private int selectHoursIndex;

    public ChangeWorkTimeDialog(Context context, int applyDays, float applyHours) {
        super(context, R.style.MyDialog);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = View.inflate(context, R.layout.dialog_time_picker, null);
        setContentView(view);
        dayPic = (NumberPickerView) findViewById(R.id.np_year);
        hourPic = (NumberPickerView) findViewById(R.id.np_month);
        mMonthSpinner = (NumberPickerView) findViewById(R.id.np_day);
        mMonthSpinner.setVisibility(View.GONE);
        mTimeSpinner = (NumberPickerView) findViewById(R.id.np_time);
        mTimeSpinner.setVisibility(View.GONE);
        cancelBtn = (TextView) findViewById(R.id.datePicCancel);
        cancelBtn.setOnClickListener(this);
        confirmBtn = (TextView) findViewById(R.id.datePicConfirm);
        confirmBtn.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.datePicTitle);

        //设置初始化天数
        for (int i = 0; i < dayValus.length; i++) {
            if ((applyDays + "天").equals(dayValus[i])) {
                selectDaysIndex = i;
                break;
            }
        }

        initDayPic();


        //设置初始化小时
        int hour = (int) (applyHours);
        for (int i = 0; i < hourValus.length; i++) {
            // Whole hours are written without a fraction so they match labels like "2小时"; 2.0
            // becomes "2小时" (index 4) and 2.5 stays "2.5小时" (index 5). Values off the half-hour
            // grid match nothing and leave index 0.
            if ((applyHours - hour == 0.0f ? hour + "小时" : applyHours + "小时").equals(hourValus[i])) {
                selectHoursIndex = i;
                break;
            }
        }
        hourPic.setDisplayedValues(hourValus);
        hourPic.setMinValue(0);
        hourPic.setMaxValue(hourValus.length - 1);
        hourPic.setValue(selectHoursIndex);
        // Keeps selectHoursIndex in step with the picker so updateTitle shows the live choice.
        hourPic.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectHoursIndex = hourPic.getValue();
            updateTitle();
        });

        updateTitle();

    }

    private void initHourPic(){

    }

    private void initDayPic() {
        dayPic.setDisplayedValues(dayValus);
        dayPic.setMinValue(0);
        dayPic.setMaxValue(dayValus.length - 1);
        dayPic.setValue(selectDaysIndex);
        // Seeds applyDays from the preselected index, so confirming without scrolling still
        // reports the initial days.
        applyDays = selectDaysIndex;
        dayPic.setOnValueChangedListener((picker, oldVal, newVal) -> {
            applyDays = dayPic.getValue();
            updateTitle();
        });
    }


    public void setOnDatePicListener(DatePicListener listener) {
        this.listener = listener;
    }

    public interface DatePicListener {
        void confirmDate(int days, String hours);
    }

    private void updateTitle() {
        // Reads the cached fields rather than the pickers, which is why both change listeners
        // update them first.
        String title = applyDays + "天" + hourValus[selectHoursIndex];
        titleTv.setText(title);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.datePicCancel:
                dismiss();
                break;

            case R.id.datePicConfirm:
                dismiss();
                updateTitle();
                // The listener must be set beforehand because it is called without a null check;
                // hours arrive as the label text, for example "1.5小时".
                listener.confirmDate(applyDays, hourPic.getDisplayedValues()[hourPic.getValue()]);
                break;
        }
    }
}
