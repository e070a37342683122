/*
 * Lets the user pick a date and time and returns it to the caller. The chosen moment lives in
 * mDate. The time picker supplies hour and minute, while day, month and year NumberPickers each
 * show a window of labels centred on mDate and are rebuilt after every change, so their centre
 * always matches it. updateTitle writes hour and minute into mDate, copies it into date and the
 * formatted dateStr, and shows dateStr. Confirm returns both values, while back and cancel return
 * RESULT_CANCELED.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.utils.TimeUtil;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimePicActivity extends BaseActivity implements View.OnClickListener
{

	private NumberPicker mDaySpinner;
	private TextView titleTv;
	private Date date ;
	private Calendar mDate;
	/**
	 * Seven day labels: three before mDate, mDate itself, and three after.
	 */
	private String[] mDayDisplayValues = new String[7];
	private String dateStr ;


	private Button cancelBtn;
	private Button confirmBtn;

	private String title ;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date_time_pic);

		getIntentData();
		// Starts from now. The passed-in date replaces it only when the "date" extra parsed to a
		// non-null value.
		mDate = Calendar.getInstance();

		if(date != null){
			mDate.setTime(date);
		}
		timePic = (TimePicker)findViewById(R.id.timePicker1);
		timePic.setIs24HourView(true);
		// Hour and minute come from the time picker's initial value, not from mDate; updateTitle
		// later writes them into mDate.
		mHour = timePic.getCurrentHour();
		mMinute = timePic.getCurrentMinute();
		timePic.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
			
			@Override
			public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
				mHour = hourOfDay;
				mMinute = minute;
				updateTitle();
			}
		});
		
		mDaySpinner = (NumberPicker)findViewById(R.id.np_day);
		mDaySpinner.setMinValue(0);
		mDaySpinner.setMaxValue(6);
		updateDayControl();
		mDaySpinner.setOnValueChangedListener(mOnDateChangedListener);
		mDaySpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		mYearSpinner = (NumberPicker)findViewById(R.id.np_year);
		mYearSpinner.setMinValue(0);
		mYearSpinner.setMaxValue(50);
		updateYearControl();
		mYearSpinner.setOnValueChangedListener(mOnYearChangedListener);
		mYearSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		mMonthSpinner = (NumberPicker)findViewById(R.id.np_month);
		mMonthSpinner.setMinValue(1);
		mMonthSpinner.setMaxValue(12);
		updateMonthControl();
		mMonthSpinner.setOnValueChangedListener(mOnMonthChangedListener);
		mMonthSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		cancelBtn = (Button)findViewById(R.id.datePicCancel);
		cancelBtn.setOnClickListener(this);

		confirmBtn = (Button)findViewById(R.id.datePicConfirm);
		confirmBtn.setOnClickListener(this);

		titleTv = (TextView)findViewById(R.id.datePicTitle);
		updateTitle();
		configActionBar();
	}

	private void getIntentData() {
		Bundle b = getIntent().getExtras();
		if(b != null){
			if(b.containsKey("date")){
				// A missing bundle or key leaves date null.
				date = TimeUtil.parseDateFromMERGE_DF_16(b.getString("date"));
			}
		}
	}

	private void configActionBar()
	{
		ActionBar actionbar=getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);

		title = getIntent().getStringExtra("title");
		TextView labTitle = (TextView)actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
		labTitle.setText(title);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);

		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		// The plus box is hidden and has no case in onClick, so clicks on it do nothing.
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);

	}


	private void updateDayControl() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(mDate.getTimeInMillis());
		// Going back four days and then forward one day per label makes the labels cover mDate
		// minus three through mDate plus three. For the 10th they run from 7 to 13, with the 10th
		// at index 3.
		cal.add(Calendar.DAY_OF_YEAR, -4);
		mDaySpinner.setDisplayedValues(null);
		for (int i = 0; i < 7; ++i) {
			cal.add(Calendar.DAY_OF_YEAR, 1);
			mDayDisplayValues[i] = (String) DateFormat.format("d"+"日"+"  EEEE", cal);
		}
		mDaySpinner.setDisplayedValues(mDayDisplayValues);
		// With a minimum of 0, value 3 is index 3, which is always mDate. The next scroll's
		// distance from 3 is therefore the number of days to move.
		mDaySpinner.setValue(3);
		mDaySpinner.invalidate();
	}
	
	
	private NumberPicker mYearSpinner;
	private String[] mYearDisplayValues = new String[51];
	private NumberPicker.OnValueChangeListener mOnYearChangedListener = new NumberPicker.OnValueChangeListener() {
		
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// The picker always rests at the centre value 25, so newVal minus oldVal is the number
			// of years moved. The control is then recentred.
			mDate.add(Calendar.YEAR, newVal - oldVal);
			updateYearControl();
			updateTitle();
			// A zero change on the day listener moves nothing but rebuilds all three pickers, so
			// day labels and weekday names follow the new year.
			mOnDateChangedListener.onValueChange(mDaySpinner, 0, 0);//再次组合数据
		}
	};
	private void updateYearControl() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(mDate.getTimeInMillis());
		// Stepping back 26 years and then forward one per label covers mDate minus 25 through plus
		// 25. With a minimum of 0, value 25 selects index 25, which is the current year.
		cal.add(Calendar.YEAR, -26);
		mYearSpinner.setDisplayedValues(null);
		for (int i = 0; i < 51; ++i) {
			cal.add(Calendar.YEAR, 1);
			mYearDisplayValues[i] = (String) DateFormat.format("yyyy"+"年", cal);
		}
		mYearSpinner.setDisplayedValues(mYearDisplayValues);
		mYearSpinner.setValue(25);
		mYearSpinner.invalidate();
	}
	
	private NumberPicker mMonthSpinner;
	private String[] mMonthDisplayValues = new String[12];
	
	private NumberPicker.OnValueChangeListener mOnMonthChangedListener = new NumberPicker.OnValueChangeListener() {
		
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			mDate.add(Calendar.MONTH, newVal - oldVal);
			updateMonthControl();
			updateTitle();
			mOnDateChangedListener.onValueChange(mDaySpinner, 0, 0);//再次组合数据
		}
	};

	private void updateMonthControl() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(mDate.getTimeInMillis());
		// Stepping back six months and then forward one per label gives mDate minus 5 through plus
		// 6. The minimum is 1, so value 6 shows index 5, the current month. For March, the labels
		// run from October to September with March at value 6.
		cal.add(Calendar.MONTH, -6);
		mMonthSpinner.setDisplayedValues(null);
		for (int i = 0; i < 12; ++i) {
			cal.add(Calendar.MONTH, 1);
			mMonthDisplayValues[i] = (String) DateFormat.format("M"+"月", cal);
		}
		mMonthSpinner.setDisplayedValues(mMonthDisplayValues);
		mMonthSpinner.setValue(6);
		mMonthSpinner.invalidate();
	}

	private TimePicker timePic ;
	private int mHour,mMinute;

	private void updateTitle(){
		//先更新mDate
		mDate.set(Calendar.HOUR_OF_DAY, mHour);
		mDate.set(Calendar.MINUTE, mMinute);

		// The dateStr built with this pattern is the string returned under "date".
		SimpleDateFormat dateForma = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
		date = new Date(mDate.getTimeInMillis());
		dateStr = dateForma.format(date);

		titleTv.setText(dateStr);
	}
	private NumberPicker.OnValueChangeListener mOnDateChangedListener = new NumberPicker.OnValueChangeListener() {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			// Day moves use DAY_OF_MONTH, which Calendar carries into month and year, so all three
			// pickers are rebuilt afterwards.
			mDate.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
			updateDayControl();
			updateMonthControl();
			updateYearControl();
			updateTitle();
		}
	};

	//控件按钮监听
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.msgActionBarBoxBack :
			setResult(RESULT_CANCELED);
			finish();
			break ;
		case R.id.datePicCancel :
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.datePicConfirm :
			// Refreshing first makes date and dateStr reflect the latest picker values before they
			// are returned.
			updateTitle();
			Intent data = new Intent();
			data.putExtra("date", dateStr);
			data.putExtra("taskDate", date);
			setResult(RESULT_OK,data);
			finish();
			break;
		}
	}
}
