/*
 * Lets the user pick a leave start date, a leave type and a day count, then returns them to the
 * caller as result extras. Year, month and day are three NumberPickers, each showing a sliding
 * window centred on the shared Calendar mDate. A scroll adds the step distance to mDate, then each
 * affected window is rebuilt around the new date and snapped back to its centre row. updateTitle
 * formats mDate into dateStr and the title view after every change. The confirm button packs
 * dateStr, the type, the day count and an inclusive end date into the result Intent.
 */
package com.mivara.app.a.yiqi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mivara.app.a.std.BaseActivity;
import com.ralledor.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期（天）
 *
 */
public class AbsenceApplyDatePicActivity extends BaseActivity implements
		View.OnClickListener {

	private Button cancelBtn;
	private Button confirmBtn;
	private TextView titleTv;
	
	private NumberPicker dayPic;

	private TextView bizKindTv;
	private TextView tripKindTv;
	private TextView illKindTv;
	private TextView festivalKindTv;

	private ImageView bizKindIv;
	private ImageView tripKindIv;
	private ImageView illKindIv;
	private ImageView festivalKindIv;

	private String title;
	private int mHour;
	private int mMinute;
	/**
	 * Holds the chosen start date; the three pickers only show offsets around it and hold no date
	 * themselves.
	 */
	private Calendar mDate;
	/**
	 * Seven labels for mDaySpinner's range 0..6, three days either side of mDate.
	 */
	private String[] mDayDisplayValues = new String[7];
	private String leaveDayTxt = "1天";
	/**
	 * Labels for dayPic, where index i stands for i+1 days.
	 */
	private String[] dayValus = {"1天","2天","3天","4天","5天","6天","7天","8天","9天","10天",};
	/**
	 * Starts at 1 to match dayPic's initial value 0 and the default leaveDayTxt.
	 */
	private int applyDays = 1;
	private String dateStr;
	private Date date;
	private NumberPicker.OnValueChangeListener mOnYearChangedListener = new NumberPicker.OnValueChangeListener() {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal,
								  int newVal) {
			// newVal - oldVal is the number of rows scrolled, because the spinner always rests on
			// its centre row before a move; rows 25 to 26 add one year.
			mDate.add(Calendar.YEAR, newVal - oldVal);
			updateYearControl();
			updateTitle();
			// Runs the day listener with a zero delta only to rebuild the day, month and year
			// lists, since weekday labels shift with the year and Calendar clamps Feb 29 plus one
			// year to Feb 28.
			mOnDateChangedListener
					.onValueChange(
							mDaySpinner,
							0,
							0);
		}
	};
	private NumberPicker.OnValueChangeListener mOnMonthChangedListener = new NumberPicker.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPicker picker, int oldVal,
								  int newVal) {
			// Month arithmetic crosses year ends and clamps the day, so Jan 31 plus one month
			// becomes the last day of February.
			mDate.add(Calendar.MONTH, newVal - oldVal);
			updateMonthControl();
			updateTitle();
			mOnDateChangedListener
					.onValueChange(
							mDaySpinner,
							0,
							0);
		}
	};
	private NumberPicker.OnValueChangeListener mOnDateChangedListener = new NumberPicker.OnValueChangeListener() {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal,
								  int newVal) {
			// Adding to DAY_OF_MONTH rolls into the next month or year as needed. With mDate on
			// the 15th the list shows the 12th to the 18th, and a step from row 3 to row 5 moves
			// mDate to the 17th. The month and year lists are rebuilt as well, because such a roll
			// can change them.
			mDate.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
			updateDayControl();
			updateMonthControl();
			updateYearControl();
			updateTitle();
		}
	};
	private NumberPicker mYearSpinner;
	private NumberPicker mMonthSpinner;
	private NumberPicker mDaySpinner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date_time_pic_absence_apply);

		// init views
		mDate = Calendar.getInstance();

		// The range 0..6 must match the seven entries of mDayDisplayValues, and updateDayControl
		// snaps the value to the centre row 3.
		mDaySpinner = (NumberPicker) findViewById(R.id.np_day);
		mDaySpinner.setMinValue(0);
		mDaySpinner.setMaxValue(6);
		updateDayControl();
		mDaySpinner.setOnValueChangedListener(mOnDateChangedListener);
		mDaySpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		mYearSpinner = (NumberPicker) findViewById(R.id.np_year);
		mYearSpinner.setMinValue(0);
		// There are 51 rows, and index 25 is the current year.
		mYearSpinner.setMaxValue(50);
		updateYearControl();
		mYearSpinner.setOnValueChangedListener(mOnYearChangedListener);
		mYearSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		mMonthSpinner = (NumberPicker) findViewById(R.id.np_month);
		// The minimum is 1, so the centre value 6 set by updateMonthControl is array index 5,
		// which holds mDate's month.
		mMonthSpinner.setMinValue(1);
		mMonthSpinner.setMaxValue(12);
		updateMonthControl();
		mMonthSpinner.setOnValueChangedListener(mOnMonthChangedListener);
		mMonthSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

		cancelBtn = (Button) findViewById(R.id.datePicCancel);
		cancelBtn.setOnClickListener(this);

		confirmBtn = (Button) findViewById(R.id.datePicConfirm);
		confirmBtn.setOnClickListener(this);

		// update title
		titleTv = (TextView) findViewById(R.id.datePicTitle);
		updateTitle();
		//事假种类
		initApplyKind();
		//申请天数
		initDayPic();
		// config action bar
		configActionBar();
	}

	private void initApplyKind() {
		bizKindTv = (TextView) findViewById(R.id.bizKindTv);
		bizKindIv = (ImageView) findViewById(R.id.bizKindIv);
		findViewById(R.id.bizKindBox).setOnClickListener(this);
		
		illKindTv = (TextView) findViewById(R.id.illKindTv);
		illKindIv = (ImageView) findViewById(R.id.illKindIv);
		findViewById(R.id.illKindBox).setOnClickListener(this);
		
		tripKindTv = (TextView) findViewById(R.id.tripKindTv);
		tripKindIv = (ImageView) findViewById(R.id.tripKindIv);
		findViewById(R.id.tripKindBox).setOnClickListener(this);
		
		festivalKindTv = (TextView) findViewById(R.id.festivalKindTv);
		festivalKindIv = (ImageView) findViewById(R.id.festivalKindIv);
		findViewById(R.id.festivalKindBox).setOnClickListener(this);
	}

	private void initDayPic() {
		dayPic = (NumberPicker) findViewById(R.id.dayPicker1);
		// Ten labels fill the range 0..9 set below.
		dayPic.setDisplayedValues(dayValus);
		dayPic.setMinValue(0);
		dayPic.setMaxValue(dayValus.length - 1);
		dayPic.setValue(0);
		dayPic.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		dayPic.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				leaveDayTxt = dayValus[newVal];
				// Reads the current value, which equals newVal, so the label 3天 at index 2 gives
				// applyDays 3.
				applyDays = dayPic.getValue()+1;
			}
		});
	}

	/**
	 * Sent back as the kind extra; the default matches the first type box, and onClick replaces it
	 * with one of four fixed labels.
	 */
	private String kind = "事假";
	private void configActionBar() {

		// action bar
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setCustomView(R.layout.action_bar_message);

		// The action bar label shows the title extra from the launching Intent.
		title = getIntent().getStringExtra("title");

		TextView labTitle = (TextView) actionbar
				.getCustomView().findViewById(
						R.id.msgActionBarLabTitle);
		labTitle.setText(title);

		// 不显示+号
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus)
				.setVisibility(View.INVISIBLE);

		// The plus box is hidden but still gets this listener; onClick has no case for its id, so
		// its clicks reach default and do nothing.
		actionbar.getCustomView()
				.findViewById(R.id.msgActionBarBoxBack)
				.setOnClickListener(this);
		actionbar.getCustomView()
				.findViewById(R.id.msgActionBarBoxPlus)
				.setOnClickListener(this);
	}

	private void updateDayControl() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(mDate.getTimeInMillis());


		// Starts four days back because the loop adds a day before each label, so index 0 is three
		// days before mDate and index 3 is mDate itself.
		cal.add(Calendar.DAY_OF_YEAR, -4);

		mDaySpinner.setDisplayedValues(null);
		for (int i = 0; i < 7; ++i) {
			cal.add(Calendar.DAY_OF_YEAR, 1);
			mDayDisplayValues[i] = (String) DateFormat
					.format("d日  EEEE",
							cal);
		}
		mDaySpinner.setDisplayedValues(mDayDisplayValues);
		mDaySpinner.setValue(3);
		mDaySpinner.invalidate();
	}

	private String[] mYearDisplayValues = new String[51];
	private void updateYearControl() {
		Calendar cal2 = Calendar.getInstance();
		cal2.setTimeInMillis(mDate.getTimeInMillis());


		// Backs off 26 years and adds one per label, so year Y fills labels Y-25 to Y+25 with Y at
		// index 25.
		cal2.add(Calendar.YEAR, -26);

		mYearSpinner.setDisplayedValues(null);
		for (int i = 0; i < 51; ++i) {
			cal2.add(Calendar.YEAR, 1);
			mYearDisplayValues[i] = (String) DateFormat
					.format("yyyy年",
							cal2);
		}
		mYearSpinner.setDisplayedValues(mYearDisplayValues);
		mYearSpinner.setValue(25);
		mYearSpinner.invalidate();
	}

	private String[] mMonthDisplayValues = new String[12];
	private void updateMonthControl() {
		Calendar cal3 = Calendar.getInstance();
		cal3.setTimeInMillis(mDate.getTimeInMillis());


		// The window runs from five months back to six ahead and crosses year ends; in November
		// the labels run 6月 to 5月, with 11月 at index 5.
		cal3.add(Calendar.MONTH, -6);

		mMonthSpinner.setDisplayedValues(null);
		for (int i = 0; i < 12; ++i) {
			cal3.add(Calendar.MONTH, 1);
			mMonthDisplayValues[i] = (String) DateFormat
					.format("M月",
							cal3);
		}
		mMonthSpinner.setDisplayedValues(mMonthDisplayValues);
		mMonthSpinner.setValue(6);
		mMonthSpinner.invalidate();
	}

	private void updateTitle() {

		// Sets mDate's hour and minute from these fields; the pattern below shows no time, but the
		// end date in onClick is cloned from mDate after this.
		mDate.set(Calendar.HOUR_OF_DAY, mHour);
		mDate.set(Calendar.MINUTE, mMinute);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

		date = new Date(mDate.getTimeInMillis());
		dateStr = sdf.format(date);
		titleTv.setText(dateStr);

	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.msgActionBarBoxBack:
			// Back and cancel both finish with RESULT_CANCELED and no data.
			setResult(RESULT_CANCELED);
			finish();
			break;
			
		case R.id.datePicCancel:
			setResult(RESULT_CANCELED);
			finish();
			break;
			
		case R.id.datePicConfirm:

			// Refreshes dateStr from mDate so the date extra matches the start that endDate is
			// computed from below.
			updateTitle();
			
			Intent data = new Intent();
			data.putExtra("date", dateStr);
			data.putExtra("leaveDay", leaveDayTxt);
			data.putExtra("kind", kind);
			data.putExtra("applyDays", applyDays);
			
			Calendar end = (Calendar) mDate.clone();
			// The end date is inclusive: 3 days adds 2 calendar days, so a start on the 1st ends
			// on the 3rd, and 1 day adds nothing.
			end.add(Calendar.DAY_OF_MONTH, applyDays - 1);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
			String endDateStr = sdf.format(end.getTime());
			data.putExtra("endDate", endDateStr);
			
			setResult(RESULT_OK, data);

			finish();
			break;
		//请假类型选择
		case R.id.bizKindBox:
			// Each type box colours its own label dark_blue and shows its icon while resetting the
			// other three, so one type looks selected and it matches kind.
			bizKindTv.setTextColor(getResources().getColor(R.color.dark_blue));
			bizKindIv.setVisibility(View.VISIBLE);
			tripKindTv.setTextColor(getResources().getColor(R.color.black));
			tripKindIv.setVisibility(View.INVISIBLE);
			illKindTv.setTextColor(getResources().getColor(R.color.black));
			illKindIv.setVisibility(View.INVISIBLE);
			festivalKindTv.setTextColor(getResources().getColor(R.color.black));
			festivalKindIv.setVisibility(View.INVISIBLE);
			kind = "事假";
			break;
		case R.id.tripKindBox:
			bizKindTv.setTextColor(getResources().getColor(R.color.black));
			bizKindIv.setVisibility(View.INVISIBLE);
			tripKindTv.setTextColor(getResources().getColor(R.color.dark_blue));
			tripKindIv.setVisibility(View.VISIBLE);
			illKindTv.setTextColor(getResources().getColor(R.color.black));
			illKindIv.setVisibility(View.INVISIBLE);
			festivalKindTv.setTextColor(getResources().getColor(R.color.black));
			festivalKindIv.setVisibility(View.INVISIBLE);
			kind = "出差";
			break;
		case R.id.illKindBox:
			bizKindTv.setTextColor(getResources().getColor(R.color.black));
			bizKindIv.setVisibility(View.INVISIBLE);
			tripKindTv.setTextColor(getResources().getColor(R.color.black));
			tripKindIv.setVisibility(View.INVISIBLE);
			illKindTv.setTextColor(getResources().getColor(R.color.dark_blue));
			illKindIv.setVisibility(View.VISIBLE);
			festivalKindTv.setTextColor(getResources().getColor(R.color.black));
			festivalKindIv.setVisibility(View.INVISIBLE);
			kind = "病假";
			break;
		case R.id.festivalKindBox:
			bizKindTv.setTextColor(getResources().getColor(R.color.black));
			bizKindIv.setVisibility(View.INVISIBLE);
			tripKindTv.setTextColor(getResources().getColor(R.color.black));
			tripKindIv.setVisibility(View.INVISIBLE);
			illKindTv.setTextColor(getResources().getColor(R.color.black));
			illKindIv.setVisibility(View.INVISIBLE);
			festivalKindTv.setTextColor(getResources().getColor(R.color.dark_blue));
			festivalKindIv.setVisibility(View.VISIBLE);
			kind = "节假";
			break;
			
		default:
			break;
		}
	}
}
