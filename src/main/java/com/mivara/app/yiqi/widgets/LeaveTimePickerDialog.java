/*
 * Shows a dialog with four wheels for year, month, day and hour that all edit one Calendar, mDate,
 * and hands the chosen moment to a DatePicListener when confirm is tapped. Each wheel is a window
 * of labels centred on mDate. A change listener adds the scrolled distance to mDate. The update
 * methods then rebuild the labels around the new mDate and snap the wheel back to its middle slot.
 * Changes that can move other fields rebuild those wheels too, and every change refreshes the
 * title, which also stores the Date that confirm reports.
 */
package com.mivara.app.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择控件
 */
public class LeaveTimePickerDialog extends Dialog implements
		View.OnClickListener {

	/**
	 * The selected moment, shared by all four listeners and update methods. It starts at the
	 * current time, so the confirmed Date keeps the minutes and seconds of creation even though
	 * the title shows HH:00.
	 */
	private Calendar mDate;
	/**
	 * Labels for the seven day slots, reused on every rebuild; slot 3 always shows mDate's day.
	 */
	private String[] mDayDisplayValues = new String[7];
	
	private final NumberPickerView mYearSpinner;
	private final NumberPickerView mMonthSpinner;
	private final NumberPickerView mDaySpinner;
	private final NumberPickerView mTimeSpinner;
    private DatePicListener listener;
    private TextView titleTv;
    private Button cancelBtn;
    private Button confirmBtn;
    
    private View view;
    
    private String dateStr;
    private Date date;

    /**
     * Day wheel listener. Values are slot indexes, so moving from slot 3 to 5 adds two days.
     * Crossing a month or year end changes those fields, so all wheels are rebuilt. The year and
     * month listeners call it with 0 and 0 to rebuild without moving the date.
     */
    private NumberPickerView.OnValueChangeListener mOnDateChangedListener = new NumberPickerView.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPickerView picker, int oldVal,
				int newVal) {
			mDate.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
			updateDayControl();
			updateMonthControl();
			updateYearControl();
			updateTitle();
		}

    };


    /**
     * Year labels: 51 slots running from 25 years before mDate to 25 after, centred at slot 25.
     */
    private String[] mYearDisplayValues = new String[51];

    /**
     * Month labels for wheel values 1 to 12; value 6, which is array index 5, is mDate's month.
     */
    private String[] mMonthDisplayValues = new String[12];


    public LeaveTimePickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = View.inflate(context, R.layout.dialog_time_picker, null);
        setContentView(view);

        mDate = Calendar.getInstance();

        mDaySpinner = (NumberPickerView) findViewById(R.id.np_day);
        mDaySpinner.setMinValue(0);
        mDaySpinner.setMaxValue(6);

        updateDayControl();

        mDaySpinner.setOnValueChangedListener(mOnDateChangedListener);
        
        
        mYearSpinner = (NumberPickerView) findViewById(R.id.np_year);
        mYearSpinner.setMinValue(0);
        mYearSpinner.setMaxValue(50);

        updateYearControl();

        mYearSpinner.setOnValueChangedListener(mOnYearChangedListener);
        
        
        
        mMonthSpinner = (NumberPickerView) findViewById(R.id.np_month);
        mMonthSpinner.setMinValue(1);
        mMonthSpinner.setMaxValue(12);

        updateMonthControl();

        mMonthSpinner.setOnValueChangedListener(mOnMonthChangedListener);

        
        mTimeSpinner = (NumberPickerView) findViewById(R.id.np_time);
        mTimeSpinner.setMinValue(1);
        mTimeSpinner.setMaxValue(24);

        updateTimeControl();

        mTimeSpinner.setOnValueChangedListener(mOnTimeChangedListener);
        
        
        cancelBtn = findViewById(R.id.datePicCancel);
        cancelBtn.setOnClickListener(this);
        confirmBtn = findViewById(R.id.datePicConfirm);
        confirmBtn.setOnClickListener(this);
        
        titleTv = findViewById(R.id.datePicTitle);
       
   
        
        // Runs last because it writes to titleTv, found just above. It also fills date, so confirm
        // has a value even if no wheel was moved.
        updateTitle();
        

    }

    public void setOnDatePicListener(DatePicListener listener){
        this.listener = listener;
    }


    /**
     * Field initialisers run before the constructor body wherever they appear in the class, so
     * this listener already exists when the constructor attaches it.
     */
    private NumberPickerView.OnValueChangeListener mOnYearChangedListener = new NumberPickerView.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPickerView picker, int oldVal,
				int newVal) {
			mDate.add(Calendar.YEAR, newVal - oldVal);
			updateYearControl();
			updateTitle();
	        // A year or month step can clamp the day, e.g. 31 January plus one month gives 28 or
	        // 29 February. The day listener is therefore called with no change, which rebuilds the
	        // day wheel and the title.
	        mOnDateChangedListener.onValueChange(mDaySpinner, 0, 0);

		}
	};
	
    private NumberPickerView.OnValueChangeListener mOnMonthChangedListener = new NumberPickerView.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPickerView picker, int oldVal,
				int newVal) {
			mDate.add(Calendar.MONTH, newVal - oldVal);
			updateMonthControl();
			updateTitle();
	        mOnDateChangedListener.onValueChange(mDaySpinner, 0, 0);

		}
	};
	
	
    private NumberPickerView.OnValueChangeListener mOnTimeChangedListener = new NumberPickerView.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPickerView picker, int oldVal,
				int newVal) {
			// Adding hours can roll into another day, month or year, e.g. 23:00 plus 2 gives 01:00
			// the next day, so every wheel is rebuilt.
			mDate.add(Calendar.HOUR, newVal - oldVal);
			updateTimeControl();
			updateDayControl();
			updateMonthControl();
			updateYearControl();
			updateTitle();
		}
	};



	/**
	 * Starts four days back and steps one day before each label, so slot 0 is mDate minus 3 days
	 * and slot 3, set at the end, is mDate.
	 */
	private void updateDayControl() {
		Calendar c = Calendar.getInstance();
	    c.setTimeInMillis(mDate.getTimeInMillis());
	    c.add(Calendar.DAY_OF_YEAR, -4);
        mDaySpinner.setDisplayedValues(null);
        for (int i = 0; i < 7; ++i) {
            c.add(Calendar.DAY_OF_YEAR, 1);
    		mDayDisplayValues[i] = (String) DateFormat.format("d日", c);
        }
        mDaySpinner.setDisplayedValues(mDayDisplayValues);
        mDaySpinner.setValue(3);
        mDaySpinner.invalidate();
	}

	
	private void updateYearControl() {
		Calendar c = Calendar.getInstance();
	    c.setTimeInMillis(mDate.getTimeInMillis());
	    c.add(Calendar.YEAR, -26);
        mYearSpinner.setDisplayedValues(null);
        for (int i = 0; i < 51; ++i) {
            c.add(Calendar.YEAR, 1);
    		mYearDisplayValues[i] = (String) DateFormat.format("yyyy年", c);
        }
        mYearSpinner.setDisplayedValues(mYearDisplayValues);
        mYearSpinner.setValue(25);
        mYearSpinner.invalidate();
	}

	/**
	 * Starts six months back and steps first, so index 0 is mDate minus 5 months. Because wheel
	 * values run 1 to 12, value 6 maps to index 5, which is mDate.
	 */
	private void updateMonthControl() {
		Calendar c = Calendar.getInstance();
	    c.setTimeInMillis(mDate.getTimeInMillis());
	    c.add(Calendar.MONTH, -6);
        mMonthSpinner.setDisplayedValues(null);
        for (int i = 0; i < 12; ++i) {
            c.add(Calendar.MONTH, 1);
    		mMonthDisplayValues[i] = (String) DateFormat.format("M月", c);
        }
        mMonthSpinner.setDisplayedValues(mMonthDisplayValues);
        mMonthSpinner.setValue(6);
        mMonthSpinner.invalidate();
	}

	
	private String[] mTimeDisplayValues = new String[24];

	
	/**
	 * Wheel values run 1 to 24 and label index 0 is mDate minus 11 hours, so value 12 (index 11)
	 * is mDate's hour.
	 */
	private void updateTimeControl() {
		Calendar c = Calendar.getInstance();
	    c.setTimeInMillis(mDate.getTimeInMillis());
	    c.add(Calendar.HOUR, -12);
        mTimeSpinner.setDisplayedValues(null);
        for (int i = 0; i < 24; ++i) {
            c.add(Calendar.HOUR, 1);
        	mTimeDisplayValues[i] = (String) DateFormat.format("HH:00", c);
        }
        mTimeSpinner.setDisplayedValues(mTimeDisplayValues);
        mTimeSpinner.setValue(12);
        mTimeSpinner.invalidate();
	}
	
	
	/**
	 * Besides the title, assigns date, the value passed on confirm. The pattern shows year, month,
	 * day, weekday and hour, with minutes fixed at 00.
	 */
	private void updateTitle() {
		dateStr = new SimpleDateFormat("yyyy年MM月dd日EEEEHH:00").format(date = new Date(mDate.getTimeInMillis()));
	    titleTv.setText(dateStr);
	}
	
	public interface DatePicListener{
        void confirmDate(Date d);

	}

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.datePicCancel:
                dismiss();
                break;
            case R.id.datePicConfirm:
                dismiss();
                // Rebuilds date from mDate immediately before it is reported.
                updateTitle();
                listener.confirmDate(date);
                break;
        }
    }
}
