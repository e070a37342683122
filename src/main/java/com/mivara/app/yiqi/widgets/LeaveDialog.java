/*
 * Lets the user pick a leave length as whole days from 0 to 10 plus hours from 0 to 7.5 in
 * half-hour steps. It uses two NumberPickerView wheels from dialog_time_picker and hides the
 * layout's other two wheels. Either constructor builds the view, optionally preselects the given
 * days and hours, sets up both pickers and writes the current choice into the title. Each wheel
 * change refreshes applyDays or applyHours and the title. Confirm hands the day count and the hour
 * label to a DatePicListener.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import java.util.Calendar;

public class LeaveDialog extends Dialog implements View.OnClickListener {

    private Calendar mDate;
    private TextView confirmBtn, cancelBtn, titleTv;

    /**
     * Indexes into dayValus and hourValus. Both stay 0 unless the three-argument constructor finds
     * a matching label.
     */
    private int selectDays;
    private float selectHours;
    private int selectDaysIndex;
    private int selectHoursIndex;
    private String[] mDayDisplayValues = new String[7];

    private String[] dayValus={"0天","1天","2天","3天","4天","5天","6天","7天","8天","9天","10天"};
    private String[] hourValus={"0小时","0.5小时","1小时","1.5小时","2小时","2.5小时","3小时","3.5小时","4小时","4.5小时","5小时"
            ,"5.5小时","6小时","6.5小时","7小时","7.5小时"};

    /**
     * Because dayValus[i] is i days, the picker index equals the day count.
     */
    private int applyDays=0;

    /**
     * Holds the picker index, not hours: index i means i/2 hours, so 3 stands for 1.5 hours.
     */
    private int applyHours=0;

    private View view;

    private String dateStr;

    private DatePicListener listener;
    private final NumberPickerView dayPic;
    private final NumberPickerView hourPic;
    private final NumberPickerView mMonthSpinner;
    private final NumberPickerView mTimeSpinner;

    public LeaveDialog(Context context) {
        super(context, R.style.MyDialog);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = View.inflate(context, R.layout.dialog_time_picker, null);
        setContentView(view);
        // The wheels with ids np_year and np_month carry days and hours.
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
        // titleTv must be found before the init calls below, since initHourPic and updateTitle
        // write to it.
        titleTv = (TextView) findViewById(R.id.datePicTitle);
        initDayPic();
        initHourPic();
        updateTitle();
    }

    /**
     * Input with no matching label leaves that wheel at index 0.
     */
    public LeaveDialog(Context context, int days, float hours) {
        super(context, R.style.MyDialog);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        selectDays=days;
        selectHours=hours;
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

        // Matches by label text. For example, days 3 builds "3天" and stops at index 3, while days
        // 11 or a negative value finds nothing.
        for (int i = 0; i < dayValus.length; i++) {
            if ((days+"天").equals(dayValus[i])){
                selectDaysIndex=i;
                break;
            }
        }
        // A whole float prints with a trailing ".0", so 3.0f would give "3.0小时" and match nothing.
        // Whole hours are therefore compared through the int: 3.0f gives "3小时", index 6. A
        // fractional value keeps its float text, so 2.5f gives "2.5小时", index 5, and 7.3f finds no
        // label.
        int temp= (int) hours;
        for (int i = 0; i <hourValus.length ; i++) {
            if((hours-temp)==0){
                if ((temp+"小时").equals(hourValus[i])){
                    selectHoursIndex=i;
                    break;
                }
            }else{
                if ((hours+"小时").equals(hourValus[i])){
                    selectHoursIndex=i;
                    break;
                }
            }

        }


        initDayPic();
        initHourPic();
        updateTitle();
    }

    private void initDayPic() {
        dayPic.setDisplayedValues(dayValus);
        dayPic.setMinValue(0);
        dayPic.setMaxValue(dayValus.length-1);
        dayPic.setValue(selectDaysIndex);
        // Seeds applyDays from the preselected index, so the title and a confirm without scrolling
        // report the starting value.
        applyDays=selectDaysIndex;
        dayPic.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                applyDays = dayPic.getValue();
                updateTitle();
            }
        });
    }

    private void initHourPic() {
        hourPic.setDisplayedValues(hourValus);
        hourPic.setMinValue(0);
        hourPic.setMaxValue(hourValus.length-1);
        hourPic.setValue(selectHoursIndex);
        applyHours=selectHoursIndex;
        updateTitle();
        hourPic.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                applyHours = hourPic.getValue();
                updateTitle();
            }
        });
    }

    public void setOnDatePicListener(DatePicListener listener) {
        this.listener = listener;
    }

    private void updateTitle() {
        // For example, applyDays 2 and applyHours 3 give "2天1.5小时".
        dateStr = applyDays + "天" + hourValus[applyHours];
        titleTv.setText(dateStr);
    }

    public interface DatePicListener {
        void confirmDate(int days, String hours);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.datePicCancel:// 取消
                dismiss();
                break;
            // setOnDatePicListener must be called before the user confirms, because the listener
            // is used without a null check. It receives the day count and the hour label, for
            // example 2 and "1.5小时".
            case R.id.datePicConfirm:// 确定
                dismiss();
                updateTitle();
                listener.confirmDate(applyDays, hourValus[applyHours]);
                break;
        }
    }
}
