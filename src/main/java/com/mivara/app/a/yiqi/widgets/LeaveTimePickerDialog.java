/*
 * Lets the user pick a date and hour through four wheels for year, month, day and hour. All four
 * wheels are centred on one Calendar, mDate, and the chosen instant goes to a listener on confirm.
 * Each wheel shows labels around mDate's current value and rests on its middle slot. A change
 * listener adds the distance moved to the matching Calendar field, then relabels and re-centres
 * every wheel the change can affect. Calendar carries overflow (an hour step past midnight changes
 * the day), so each listener also refreshes the coarser wheels. The title always shows mDate, and
 * confirm passes the Date built from it.
 */
package com.mivara.app.a.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LeaveTimePickerDialog extends Dialog implements View.OnClickListener{
    private final NumberPicker mDaySpinner;
    private final NumberPicker mYearSpinner;
    private final NumberPicker mMonthSpinner;
    private final NumberPicker mTimeSpinner;
    private View view;
    private String[] mDayDisplayValues = new String[7];
    /**
     * Year wheel: adds newVal - oldVal years, then runs the day listener with a zero step so that
     * the day, month and year labels are rebuilt for the adjusted date.
     */
    private NumberPicker.OnValueChangeListener mOnYearChangedListener = new NumberPicker.OnValueChangeListener() {
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            mDate.add(Calendar.YEAR, newVal - oldVal);
            updateYearControl();
            updateTitle();
            // The zero step adds nothing to mDate. It only reuses the day listener's refresh of
            // the wheels and the title, which matters when Calendar clamps a day, such as 29
            // February moved into a non-leap year becoming the 28th.
            mOnDateChangedListener.onValueChange(mDaySpinner, 0, 0);
        }
    };
    private NumberPicker.OnValueChangeListener mOnMonthChangedListener = new NumberPicker.OnValueChangeListener() {
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            mDate.add(Calendar.MONTH, newVal - oldVal);
            updateMonthControl();
            updateTitle();
            mOnDateChangedListener.onValueChange(mDaySpinner, 0, 0);
        }
    };
    /**
     * Day wheel: Calendar.add on DAY_OF_MONTH still rolls into neighbouring months and years, so
     * the month and year wheels are refreshed as well.
     */
    private NumberPicker.OnValueChangeListener mOnDateChangedListener = new NumberPicker.OnValueChangeListener() {
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            mDate.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
            updateDayControl();
            updateMonthControl();
            updateYearControl();
            updateTitle();
        }
    };
    /**
     * Hour wheel: a step past 23:00 or before 00:00 moves mDate to another day, and possibly
     * another month or year, so all four wheels are rebuilt.
     */
    private NumberPicker.OnValueChangeListener mOnTimeChangedListener = new NumberPicker.OnValueChangeListener() {
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            mDate.add(Calendar.HOUR,newVal - oldVal);
            updateTimeControl();
            updateDayControl();
            updateMonthControl();
            updateYearControl();
            updateTitle();
        }
    };
    private DatePicListener listener;
    private Button cancelBtn;
    private Button confirmBtn;
    /**
     * Holds the selected instant. It starts at the current time and is changed only by the wheel
     * listeners.
     */
    private Calendar mDate;
    private TextView titleTv;
    /**
     * The last instant formatted into the title, which is what confirm passes on. It keeps mDate's
     * real minutes and seconds, even though the title shows :00.
     */
    private Date date;
    private String dateStr;
    /**
     * Label arrays are sized to their wheels: 51 years, 12 months and 24 hours. The day labels use
     * 7.
     */
    private String[] mYearDisplayValues = new String[51];
    private String[] mMonthDisplayValues = new String[12];
    private String[] mTimeDisplayValues = new String[24];

    public LeaveTimePickerDialog(final Context context) {
        super(context);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = View.inflate(context, R.layout.dialog_time_picker, null);
        setContentView(view);

        mDate = Calendar.getInstance();
        mDaySpinner = (NumberPicker) this.findViewById(R.id.np_day);
        // Seven day slots, 0 to 6, with slot 3 as the current day.
        mDaySpinner.setMinValue(0);
        mDaySpinner.setMaxValue(6);
        updateDayControl();
        mDaySpinner.setOnValueChangedListener(mOnDateChangedListener);
        mDaySpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mYearSpinner = (NumberPicker) findViewById(R.id.np_year);
        mYearSpinner.setMinValue(0);
        mYearSpinner.setMaxValue(50);
        updateYearControl();
        mYearSpinner.setOnValueChangedListener(mOnYearChangedListener);
        mYearSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mMonthSpinner = (NumberPicker) findViewById(R.id.np_month);
        // The month and hour wheels start at 1, so a value selects the label at value - 1. Their
        // centre values 6 and 12 therefore select labels 5 and 11.
        mMonthSpinner.setMinValue(1);
        mMonthSpinner.setMaxValue(12);
        updateMonthControl();
        mMonthSpinner.setOnValueChangedListener(mOnMonthChangedListener);
        mMonthSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mTimeSpinner = (NumberPicker) findViewById(R.id.np_time);
        mTimeSpinner.setMinValue(1);
        mTimeSpinner.setMaxValue(24);
        updateTimeControl();
        mTimeSpinner.setOnValueChangedListener(mOnTimeChangedListener);
        mTimeSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        cancelBtn = (Button) findViewById(R.id.datePicCancel);
        cancelBtn.setOnClickListener(this);
        confirmBtn = (Button) findViewById(R.id.datePicConfirm);
        confirmBtn.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.datePicTitle);
        updateTitle();
    }

    public interface DatePicListener{
        public void confirmDate(Date date);
    }

    public void setOnDatePicListener(DatePicListener listener){
        this.listener = listener;
    }

    /**
     * Labels seven days around mDate. With mDate on the 15th, the copy starts at the 11th and each
     * pass adds a day before formatting, giving 12 to 18, so slot 3 shows 15.
     */
    private void updateDayControl() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mDate.getTimeInMillis());
        cal.add(Calendar.DAY_OF_YEAR, -4);
        mDaySpinner.setDisplayedValues(null);
        for (int i = 0; i < 7; ++i) {
            cal.add(Calendar.DAY_OF_YEAR, 1);
            mDayDisplayValues[i] = (String) DateFormat.format("d日", cal);
        }
        mDaySpinner.setDisplayedValues(mDayDisplayValues);
        // Re-centring with setValue does not fire the change listener, so each later move is
        // measured from the middle slot.
        mDaySpinner.setValue(3);
        mDaySpinner.invalidate();
    }

    private void updateYearControl() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mDate.getTimeInMillis());
        // Starting 26 years back and adding one before each label gives the current year - 25
        // through + 25, with index 25 as the current year.
        cal.add(Calendar.YEAR, -26);
        mYearSpinner.setDisplayedValues(null);
        for (int i = 0; i < 51; ++i) {
            cal.add(Calendar.YEAR, 1);
            mYearDisplayValues[i] = (String) DateFormat.format("yyyy年", cal);
        }
        mYearSpinner.setDisplayedValues(mYearDisplayValues);
        mYearSpinner.setValue(25);
        mYearSpinner.invalidate();
    }

    private void updateMonthControl() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mDate.getTimeInMillis());
        // Labels run from 5 months back to 6 ahead. Value 6 maps to index 5, which is the current
        // month.
        cal.add(Calendar.MONTH, -6);
        mMonthSpinner.setDisplayedValues(null);
        for (int i = 0; i < 12; ++i) {
            cal.add(Calendar.MONTH, 1);
            mMonthDisplayValues[i] = (String) DateFormat.format("M月", cal);
        }
        mMonthSpinner.setDisplayedValues(mMonthDisplayValues);
        mMonthSpinner.setValue(6);
        mMonthSpinner.invalidate();
    }

    private void updateTimeControl(){
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mDate.getTimeInMillis());
        // Labels run from 11 hours back to 12 ahead, and value 12 maps to index 11, the current
        // hour. The labels use the 24-hour HH field, while add on Calendar.HOUR still moves by
        // whole hours.
        cal.add(Calendar.HOUR,-12);
        mTimeSpinner.setDisplayedValues(null);
        for (int i = 0; i < 24; ++i) {
            cal.add(Calendar.HOUR, 1);
            mTimeDisplayValues[i] = (String) DateFormat.format("HH:00", cal);
        }
        mTimeSpinner.setDisplayedValues(mTimeDisplayValues);
        mTimeSpinner.setValue(12);
        mTimeSpinner.invalidate();

    }

    private void updateTitle(){
        // The pattern gives the year, two-digit month and day, the full weekday name in the
        // default locale, and the hour with minutes written as a fixed 00.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日EEEEHH:00");
        date = new Date(mDate.getTimeInMillis());
        dateStr = format.format(date);
        titleTv.setText(dateStr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.datePicCancel:
                this.dismiss();
                break;

            case R.id.datePicConfirm:
                // Dismisses the dialog, rebuilds date from mDate through updateTitle, then passes
                // it to the listener, which must already be set.
                this.dismiss();
                updateTitle();
                listener.confirmDate(date);
                break;

        }
    }
}
