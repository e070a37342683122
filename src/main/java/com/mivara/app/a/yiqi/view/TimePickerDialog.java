/*
 * A month-picking dialog. mDate holds the selection and starts at the current time. The year and
 * month wheels show labels rebuilt around mDate after each scroll. A wheel's listener adds the
 * scrolled distance to mDate, re-centres that wheel and rewrites the title. Confirm dismisses the
 * dialog and passes a Date built from mDate to the listener, which must be set through
 * setOnDatePicListener first; Cancel only dismisses. The Date keeps mDate's day of month and time
 * of day.
 */
package com.mivara.app.a.yiqi.view;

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
public class TimePickerDialog extends Dialog implements android.view.View.OnClickListener {
	private TimePickerDialog.DatePicListener listener;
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

	public void setOnDatePicListener(TimePickerDialog.DatePicListener listener) {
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
	/**
	 * The year wheel rests on position 25 between scrolls, so newVal - oldVal is the number of
	 * years moved: scrolling from 25 to 27 adds two years to mDate.
	 */
	private NumberPicker.OnValueChangeListener mOnYearChangedListener = new NumberPicker.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			mDate.add(Calendar.YEAR, newVal - oldVal);
			updateYearControl();
			updateTitle();
		}
	};

	/**
	 * Month steps go through Calendar.add, which carries into the year past the twelfth month and
	 * clamps the day, so the 31st moved into a 30-day month becomes the 30th.
	 */
	private NumberPicker.OnValueChangeListener mOnMonthChangedListener = new NumberPicker.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			mDate.add(Calendar.MONTH, newVal - oldVal);
			updateMonthControl();
			updateTitle();
		}
	};

	private NumberPicker.OnValueChangeListener mOnDateChangedListener = new NumberPicker.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			mDate.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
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

	public TimePickerDialog(Context context) {
		super(context);

		// Window features must be requested before setContentView adds content, or the window
		// throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		view = View.inflate(context, R.layout.dialog_date_picker, null);
		setContentView(view);

		mDate = Calendar.getInstance();

		mDaySpinner = (NumberPicker) findViewById(R.id.np_day);
		mDaySpinner.setVisibility(View.GONE);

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
	 * 更新年Picker
	 */
	private void updateYearControl() {
		Calendar cal2 = Calendar.getInstance();
		cal2.setTimeInMillis(mDate.getTimeInMillis());
		// Going back 26 years and stepping forward once before each label makes index i show
		// mDate's year - 25 + i, so index 25 is mDate's year.
		cal2.add(Calendar.YEAR, -26);
		// NumberPicker skips a call that passes the array it already holds, and the same array is
		// refilled below, so clearing it first makes the new labels take effect.
		mYearSpinner.setDisplayedValues(null);

		for (int i = 0; i < mYearDisplayValues.length; i++) {
			cal2.add(Calendar.YEAR, 1);
			mYearDisplayValues[i] = (String) DateFormat.format("yyyy年", cal2);
		}
		mYearSpinner.setDisplayedValues(mYearDisplayValues);
		// setValue does not fire the value-change listener, so re-centring does not loop back into
		// mOnYearChangedListener.
		mYearSpinner.setValue(25);
		mYearSpinner.invalidate();
	}

	/**
	 * 更新月Picker
	 */
	private void updateMonthControl() {
		Calendar cal3 = Calendar.getInstance();
		cal3.setTimeInMillis(mDate.getTimeInMillis());
		// Index 0 becomes five months before mDate and index 5 mDate's month, which value 6
		// selects below; with mDate in March the labels run October to September.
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
		SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月");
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
