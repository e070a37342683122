/*
 * A dialog for choosing a month and one third of it. The year and month wheels add their scrolled
 * distance to mDate and re-centre around it. The day wheel picks one of three labels, and that
 * choice lives only in the wheel's value. updateTitle turns the value into xun and shows year,
 * month and label together. Confirm dismisses the dialog and passes the Date from mDate together
 * with xun to the listener set through setOnDatePicListener; picking a third does not move mDate's
 * day.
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
public class TimePickerXunDialog extends Dialog implements android.view.View.OnClickListener {
	private TimePickerXunDialog.DatePicListener listener;
	/**
	 * 选择的日期
	 */
	private Date date;
	/**
	 * 日期字符串
	 */
	private String dateStr;
	/**
	 * Label of the chosen third, set by updateTitle from the day wheel's value; null until the
	 * constructor's updateTitle runs.
	 */
	private String xun;
	/**
	 * 日期选择
	 * 
	 */
	public interface DatePicListener {

		/**
		 * 确认日期
		 *
		 */
		public void confirmDate(Date date, String xun);

	}

	public void setOnDatePicListener(TimePickerXunDialog.DatePicListener listener) {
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
		}
	};

	private NumberPicker.OnValueChangeListener mOnMonthChangedListener = new NumberPicker.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			mDate.add(Calendar.MONTH, newVal - oldVal);
			updateMonthControl();
			updateTitle();
		}
	};

	/**
	 * The day wheel leaves mDate alone; only the title and xun follow its value.
	 */
	private NumberPicker.OnValueChangeListener mOnDateChangedListener = new NumberPicker.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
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

	public TimePickerXunDialog(Context context) {
		super(context);
		// Must come before setContentView, since the window throws if a feature is requested after
		// content is set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		String[] xun={"上旬","中旬","下旬"};
		view = View.inflate(context, R.layout.dialog_date_picker, null);
		setContentView(view);
		mDate = Calendar.getInstance();
		mDaySpinner = (NumberPicker) findViewById(R.id.np_day);
		// 先设定范围，否则 setValue 会被限制为 0
		mDaySpinner.setMinValue(0);
		mDaySpinner.setDisplayedValues(xun);
		mDaySpinner.setMaxValue(xun.length - 1);
		// Days 1 to 10 start on index 0, days 21 and later on index 2, and the rest on index 1;
		// e.g. the 15th opens on the middle label.
		if(mDate.get(Calendar.DATE)<=10){
			mDaySpinner.setValue(0);
		}else if(mDate.get(Calendar.DATE)>=21){
			mDaySpinner.setValue(2);
		}else{
			mDaySpinner.setValue(1);
		}
		mDaySpinner.setOnValueChangedListener(mOnDateChangedListener);
		// Blocking descendant focus keeps the wheel's text field from taking focus, so values
		// change by scrolling rather than typing.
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
	 * 更新年Picker
	 */
	private void updateYearControl() {
		Calendar cal2 = Calendar.getInstance();
		cal2.setTimeInMillis(mDate.getTimeInMillis());
		// Index i gets mDate's year - 25 + i, so index 25 is the current year; the year wheel is
		// put back there after each change.
		cal2.add(Calendar.YEAR, -26);
		// Cleared first because NumberPicker skips setDisplayedValues when handed the array it
		// already holds, and this array is reused.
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
		// Labels run from five months before mDate to six after; value 6 maps to index 5, which is
		// mDate's month.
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
		// Values 0 and 1 pick the first two labels; any other value falls to the third.
		if(mDaySpinner.getValue()==0){
			xun="上旬";
		}else if(mDaySpinner.getValue()==1){
			xun="中旬";
		}else{
			xun="下旬";
		}
		titleTv.setText(dateStr+xun);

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
				listener.confirmDate(date,xun);
				break;
		}
	}
}
