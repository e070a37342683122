/*
 * A day-picking dialog. mDate holds the selection and starts at the current time, and the year,
 * month and day wheels show labels centred on it. A wheel's listener adds its scrolled distance to
 * mDate in its own unit and then rebuilds every wheel whose labels could be stale. A year or month
 * step ends by calling the day listener with zero change to do that. The title shows the full date
 * with weekday, and Confirm dismisses the dialog and passes a Date from mDate to the listener set
 * through setOnDatePicListener.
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

/**
 * 选择日期的dialog
 */
public class DateTimePickerDialog extends Dialog implements android.view.View.OnClickListener {
	private DatePicListener listener;
	/**
	 * 选择的日期
	 */
	private Date date;
	/**
	 * 日期字符串
	 */
	private String dateStr;

	/**
	 * 日期选择
	 * 
	 */
	public interface DatePicListener {

		/**
		 * 确认日期
		 *
		 */
		public void confirmDate(Date date);

	}

	public void setOnDatePicListener(DatePicListener listener) {
		this.listener = listener;
	}
	// 日期的选择 begin
	private String[] mDayDisplayValues = new String[7];
	private final NumberPicker mDaySpinner;
	private final NumberPicker mYearSpinner;
	private final NumberPicker mMonthSpinner;
	private Calendar mDate;

	private View view;
	private Button cancelBtn, confirmBtn;
	private TextView titleTv;


	private NumberPicker.OnValueChangeListener mOnYearChangedListener = new NumberPicker.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			mDate.add(Calendar.YEAR, newVal - oldVal);
			updateYearControl();
			updateTitle();
			// Calling the day listener with 0 and 0 adds no days but rebuilds the day, month and
			// year labels, so weekday names and the month wheel follow the new year.
			mOnDateChangedListener.onValueChange(mDaySpinner,0,0);
		}
	};

	private NumberPicker.OnValueChangeListener mOnMonthChangedListener = new NumberPicker.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			mDate.add(Calendar.MONTH, newVal - oldVal);
			updateMonthControl();
			updateTitle();
			mOnDateChangedListener.onValueChange(mDaySpinner,0,0);
		}
	};

	private NumberPicker.OnValueChangeListener mOnDateChangedListener = new NumberPicker.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// Calendar.add carries day steps into the month and year, so all three wheels are
			// rebuilt; e.g. moving from position 3 to 5 on the last day of a 31-day month gives
			// the 2nd of the next month.
			mDate.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
			updateDayControl();
			updateMonthControl();
			updateYearControl();
			updateTitle();
		}
	};
	/**
	 * 年 要显示的值
	 */
	private String[] mYearDisplayValues = new String[51];
	/**
	 * 月 要显示的值
	 */
	private String[] mMonthDisplayValues = new String[12];

	public DateTimePickerDialog(Context context) {
		super(context);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		view = View.inflate(context, R.layout.dialog_date_picker, null);
		setContentView(view);
		mDate = Calendar.getInstance();
		mDaySpinner = (NumberPicker) findViewById(R.id.np_day);
		mDaySpinner.setMinValue(0);
		// Seven positions, one per entry of mDayDisplayValues, with mDate's day kept on position
		// 3.
		mDaySpinner.setMaxValue(6);
		// updateDayControl touches only mDaySpinner, so it can run before the year and month
		// wheels are looked up.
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
		mMonthSpinner.setMinValue(1);
		mMonthSpinner.setMaxValue(12);
		updateMonthControl();
		mMonthSpinner.setOnValueChangedListener(mOnMonthChangedListener);
		mMonthSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		cancelBtn = (Button) findViewById(R.id.datePicCancel);
		cancelBtn.setOnClickListener(this);
		confirmBtn = (Button) findViewById(R.id.datePicConfirm);
		confirmBtn.setOnClickListener(this);
		titleTv = (TextView) findViewById(R.id.datePicTitle);

		updateTitle();
	}

	/**
	 * 更新天Picker
	 */
	private void updateDayControl() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(mDate.getTimeInMillis());
		// Going back four days and stepping forward before each label gives the three days before
		// mDate, mDate itself and the three after; e.g. with mDate on the 10th the labels run 7 to
		// 13, each with its weekday name.
		cal.add(Calendar.DAY_OF_YEAR, -4);
		mDaySpinner.setDisplayedValues(null);

		for (int i = 0; i < mDayDisplayValues.length; i++) {
			cal.add(Calendar.DAY_OF_YEAR, 1);
			mDayDisplayValues[i] = (String) DateFormat.format("d日  EEEE", cal);
		}
		mDaySpinner.setDisplayedValues(mDayDisplayValues);
		// Position 3 is mDate's day; setValue does not fire the listener, so this re-centring does
		// not recurse.
		mDaySpinner.setValue(3);
		mDaySpinner.invalidate();
	}

	/**
	 * 更新年Picker
	 */
	private void updateYearControl() {
		Calendar cal2 = Calendar.getInstance();
		cal2.setTimeInMillis(mDate.getTimeInMillis());
		// Index i shows mDate's year - 25 + i, and position 25 is restored below.
		cal2.add(Calendar.YEAR, -26);
		mYearSpinner.setDisplayedValues(null);

		for (int i = 0; i < mYearDisplayValues.length; i++) {
			cal2.add(Calendar.YEAR, 1);
			mYearDisplayValues[i] = (String) DateFormat.format("yyyy年", cal2);
		}
		mYearSpinner.setDisplayedValues(mYearDisplayValues);
		mYearSpinner.setValue(25);
		mYearSpinner.invalidate();
	}

	/**
	 * 更新月Picker
	 */
	private void updateMonthControl() {
		Calendar cal3 = Calendar.getInstance();
		cal3.setTimeInMillis(mDate.getTimeInMillis());
		// Labels run from five months before mDate to six after, with value 6 (index 5) on mDate's
		// month.
		cal3.add(Calendar.MONTH, -6);
		mMonthSpinner.setDisplayedValues(null);

		for (int i = 0; i < mMonthDisplayValues.length; i++) {
			cal3.add(Calendar.MONTH, 1);
			mMonthDisplayValues[i] = (String) DateFormat.format("M月", cal3);
		}
		mMonthSpinner.setDisplayedValues(mMonthDisplayValues);
		mMonthSpinner.setValue(6);
		mMonthSpinner.invalidate();
	}

	/**
	 * 更新标题
	 */
	private void updateTitle() {
		// Unlike the wheels, the title carries the full date and weekday name, formatted in the
		// default locale.
		SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日EEEE");
		date = new Date(mDate.getTimeInMillis());
		dateStr = df.format(date);
		titleTv.setText(dateStr);

	}
	// 日期的选择 end

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.datePicCancel:
				this.dismiss();
				break;
			case R.id.datePicConfirm:
				this.dismiss();
				updateTitle();
				listener.confirmDate(date);
				break;
		}
	}
}
