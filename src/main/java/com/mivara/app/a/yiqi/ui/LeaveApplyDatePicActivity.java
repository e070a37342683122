/*
 * Lets the user pick a leave start date on three linked year, month and day pickers, plus a leave
 * length in days and hours and a leave kind, then asks the server for deduction rules and returns
 * the computed values to the caller. Each date-picker change shifts the shared Calendar mDate by
 * the step taken. It then rebuilds every label window around the new date and recentres the
 * pickers, so each picker shows mDate in its middle. Confirm fetches the score data
 * asynchronously. Only a non-null reply with data and status 0 sets RESULT_OK with extras and
 * finishes; back and cancel finish with RESULT_CANCELED.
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
import android.widget.Toast;

import com.mivara.app.a.std.BaseActivity;
import com.mivara.app.a.yiqi.entity.VacationApply;
import com.mivara.app.a.yiqi.model.ReturnVo;
import com.mivara.app.a.yiqi.net.YqApiClient;
import com.ralledor.app.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class LeaveApplyDatePicActivity extends BaseActivity implements View.OnClickListener {
	private NumberPicker mMonthSpinner;
	private NumberPicker mYearSpinner;
	private NumberPicker mDaySpinner;
	private NumberPicker dayPic;
	/**
	 * Holds the chosen start date; the pickers only display label windows around it, and each
	 * listener changes it by a relative step.
	 */
	private Calendar mDate;
	/**
	 * mMinute and mHour are never assigned in this class, so they stay 0 and updateTitle puts the
	 * start at 00:00 of the chosen day.
	 */
	private int mMinute;
	private int mHour;
	private TextView titleTv;
	private Button cancelBtn;
	private Button confirmBtn;
	/**
	 * These label buffers are reused on every rebuild; their lengths of 7, 51 and 12 must match
	 * the loop counts and picker ranges set in onCreate.
	 */
	private String[] mDayDisplayValues;
	private String[] mYearDisplayValues;
	private String[] mMonthDisplayValues;
	private String title;
	private String dateTitle;
	private Date date;
	private String dateStr;
	/**
	 * Because dayPic's minimum is 0, each index equals its number of days, so the picker value is
	 * used directly as applyDays (0 to 10).
	 */
	private String[] dayValus = {"0天", "1天", "2天", "3天", "4天", "5天", "6天", "7天", "8天", "9天", "10天"};
	private NumberPicker hourPic;
	/**
	 * Hours use the same index-equals-value layout, from 0 to 7, which keeps them below one 8-hour
	 * day.
	 */
	private String[] hourValus = {"0小时", "1小时", "2小时", "3小时", "4小时", "5小时", "6小时", "7小时"};
	/**
	 * The picker listeners update these; they stay 0 if the user never moves the pickers, matching
	 * the pickers' starting value of 0.
	 */
	private int applyDays = 0;
	private int applyHours = 0;
	private TextView bizKindTv;
	private TextView illKindTv;
	private ImageView bizKindIv;
	private ImageView illKindIv;
	
	/**
	 * Holds the leave kind sent back to the caller; it starts as the personal-leave label and the
	 * two kind boxes in onClick switch it.
	 */
	private String kind = "事假";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date_time_pic_leave_apply);
		
		// The arrays must exist before the update*Control calls below fill them.
		mDayDisplayValues = new String[7];
		mYearDisplayValues = new String[51];
		mMonthDisplayValues = new String[12];
		
		mDate = Calendar.getInstance();

		// The range must be set before updateDayControl runs, because it reads getMaxValue to
		// place the current date at index 3.
		mDaySpinner = (NumberPicker) findViewById(R.id.np_day);
	    mDaySpinner.setMinValue(0);
	    mDaySpinner.setMaxValue(6);
	    updateDayControl();
	    mDaySpinner.setOnValueChangedListener(mOnDateChangedListener);
	    // Blocking descendant focus stops the picker's inner text field from taking focus and
	    // opening the keyboard, so values change only by scrolling.
	    mDaySpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
	    
	    mYearSpinner = (NumberPicker) findViewById(R.id.np_year);
	    mYearSpinner.setMinValue(0);
	    mYearSpinner.setMaxValue(50);
	    updateYearControl();
	    mYearSpinner.setOnValueChangedListener(mOnYearChangedListener);
	    mYearSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
	    
	    mMonthSpinner = (NumberPicker) findViewById(R.id.np_month);
	    // With a range of 1 to 12, value 6 maps to label index 5, which is where
	    // updateMonthControl places the current month.
	    mMonthSpinner.setMinValue(1);
	    mMonthSpinner.setMaxValue(12);
	    updateMonthControl();
	    mMonthSpinner.setOnValueChangedListener(mOnMonthChangedListener);
	    mMonthSpinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
	    
	    cancelBtn = (Button) findViewById(R.id.datePicCancel);
	    cancelBtn.setOnClickListener(this);
	    
	    confirmBtn = (Button) findViewById(R.id.datePicConfirm);
	    confirmBtn.setOnClickListener(this);
	    
	    // titleTv must be found before updateTitle runs, because updateTitle writes into it.
	    titleTv = (TextView) findViewById(R.id.datePicTitle);
	    updateTitle();
	    initApplyKind();
	    initDayPic();
	    initHourPic();
		configActionBar();
	}
	
	/**
	 * Wires both kind boxes to onClick; the starting highlight comes from the layout, and the code
	 * changes it only after a box is clicked.
	 */
	private void initApplyKind() {
		bizKindTv = (TextView) findViewById(R.id.bizKindTv);
		bizKindIv = (ImageView) findViewById(R.id.bizKindIv);
		findViewById(R.id.bizKindBox).setOnClickListener(this);
		
		illKindTv = (TextView) findViewById(R.id.illKindTv);
		illKindIv = (ImageView) findViewById(R.id.illKindIv);
		findViewById(R.id.illKindBox).setOnClickListener(this);
	}
	
	private void initDayPic() {
		dayPic = (NumberPicker) findViewById(R.id.dayPicker1);
		dayPic.setDisplayedValues(dayValus);
		dayPic.setMinValue(0);
		dayPic.setMaxValue(dayValus.length - 1);
		dayPic.setValue(0);
		dayPic.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		dayPic.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPicker picker, int oldVal,
					int newVal) {
				applyDays = dayPic.getValue();
			}
		});
	}
	
	private void initHourPic() {
		hourPic = (NumberPicker) findViewById(R.id.hourPicker);
		hourPic.setDisplayedValues(hourValus);
		hourPic.setMinValue(0);
		hourPic.setMaxValue(hourValus.length - 1);
		hourPic.setValue(0);
		hourPic.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		hourPic.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPicker picker, int oldVal,
					int newVal) {
				applyHours = hourPic.getValue();
			}
		});
	}
	
	private void configActionBar() {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		
		actionbar.setCustomView(R.layout.action_bar_message);
		// getStringExtra returns null when the launching Intent has no "title" extra.
		title = getIntent().getStringExtra("title");
		TextView labTitle = (TextView) actionbar.getCustomView().findViewById(R.id.msgActionBarLabTitle);
		labTitle.setText(title);
		// The plus box is hidden but still gets a listener; onClick has no case for it, so a click
		// there falls to default and does nothing.
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setVisibility(View.INVISIBLE);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxBack).setOnClickListener(this);
		actionbar.getCustomView().findViewById(R.id.msgActionBarBoxPlus).setOnClickListener(this);
	}
	
	// Shows a window of seven days with the current date in the middle
	private void updateDayControl() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(mDate.getTimeInMillis());
	    // Steps back 4 days (6 / 2 + 1) because the loop adds a day before each label, so index 0
	    // is mDate minus 3 and index 3 is mDate; for example, on the 10th the labels run from the
	    // 7th to the 13th.
	    cal.add(Calendar.DAY_OF_YEAR, -(mDaySpinner.getMaxValue() / 2 + 1));
	    
	    // The same array object is reused, and NumberPicker ignores a setDisplayedValues call with
	    // the array it already holds, so clearing to null first makes it read the new labels.
	    mDaySpinner.setDisplayedValues(null);
	    for (int i = 0; i < 7; ++i) {
	        cal.add(Calendar.DAY_OF_YEAR, 1);
	        mDayDisplayValues[i] = (String) DateFormat.format("d日  EEEE", cal);
	    }
	    mDaySpinner.setDisplayedValues(mDayDisplayValues);
	    // Recentring on index 3 means the next one-step scroll reaches mOnDateChangedListener as a
	    // change of plus or minus one day.
	    mDaySpinner.setValue(3);
	    mDaySpinner.invalidate();
	}
	
	// Shows a window of 51 years with the current year in the middle
	private void updateYearControl() {
		Calendar cal2 = Calendar.getInstance();
		cal2.setTimeInMillis(mDate.getTimeInMillis());
	    // Steps back 26 years (50 / 2 + 1), so after the first increment index 0 is 25 years back
	    // and index 25 is the current year, matching setValue(25).
	    cal2.add(Calendar.YEAR, -(mYearSpinner.getMaxValue() / 2 + 1));
	    
	    mYearSpinner.setDisplayedValues(null);
	    for (int i = 0; i < 51; ++i) {
	        cal2.add(Calendar.YEAR, 1);
	        mYearDisplayValues[i] = (String) DateFormat.format("yyyy年", cal2);
	    }
	    mYearSpinner.setDisplayedValues(mYearDisplayValues);
	    mYearSpinner.setValue(25);
	    mYearSpinner.invalidate();
	}
	
	// Shows a window of twelve months with the current month in the middle
	private void updateMonthControl() {
		Calendar cal3 = Calendar.getInstance();
		cal3.setTimeInMillis(mDate.getTimeInMillis());
	    // Steps back only 6 months (12 / 2, no +1) because this picker's values start at 1. The
	    // labels then cover mDate minus 5 through plus 6 months, and value 6 is index 5, the
	    // current month. For example, in March the labels run from October to September.
	    cal3.add(Calendar.MONTH, -(mMonthSpinner.getMaxValue() / 2));
	    
	    mMonthSpinner.setDisplayedValues(null);
	    for (int i = 0; i < 12; ++i) {
	        cal3.add(Calendar.MONTH, 1);
	        mMonthDisplayValues[i] = (String) DateFormat.format("M月", cal3);
	    }
	    mMonthSpinner.setDisplayedValues(mMonthDisplayValues);
	    mMonthSpinner.setValue(6);
	    mMonthSpinner.invalidate();
	}
	
	/**
	 * Refreshes date, dateStr and the shown title from mDate; confirm calls it again so the
	 * returned values match mDate at that moment.
	 */
	private void updateTitle() {
		mDate.set(Calendar.HOUR_OF_DAY, mHour);
		mDate.set(Calendar.MINUTE, mMinute);
		date = new Date(mDate.getTimeInMillis());
		// Non-ASCII characters in the pattern are not pattern letters, so they are copied
		// literally ahead of the date.
		SimpleDateFormat format = new SimpleDateFormat("起始时间yyyy年MM月dd日");
		dateTitle = format.format(date);
		
		// dateStr keeps only the formatted date, for the caller's "date" extra.
		SimpleDateFormat format2 = new SimpleDateFormat("yyyy年MM月dd日");
		dateStr = format2.format(date);
		
		titleTv.setText(dateTitle);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.msgActionBarBoxBack:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.datePicCancel:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.datePicConfirm:
			// Rebuilds date and dateStr before the request so the extras built in the callback
			// reflect the pickers at confirm time.
			updateTitle();
			YqApiClient apiClient = new YqApiClient();
			// The result is set only inside the callback, so the screen stays open until the reply
			// arrives; a failure or a rejected reply only shows a toast, and the user can confirm
			// again.
			apiClient.getLeaveApplyScore(new retrofit.Callback<ReturnVo<VacationApply>>() {

				@Override
				public void success(ReturnVo<VacationApply> returnVo, Response arg1) {
					// A reply is accepted only if it is non-null, carries data and has status 0;
					// any other reply falls through to the toast below.
					if (returnVo != null && returnVo.getData() != null && returnVo.getStatusCode() == 0) {
						int quanqingtime = returnVo.getData().getQuanqingtime();
						int quanqingfen = returnVo.getData().getQuanqing();
						int leijitime = returnVo.getData().getVactime();
						// Deduction per hour is the daily deduction divided by an 8-hour day
						BigDecimal koufen8 = new BigDecimal(returnVo.getData().getKoufen().intValue());
						BigDecimal int8 = new BigDecimal(8);
						// Scale 0 with HALF_UP rounds the hourly rate to a whole number before
						// multiplying: koufen 10 gives 1.25, which becomes 1, and koufen 12 gives
						// 1.5, which becomes 2.
						BigDecimal fenzhi = koufen8.divide(int8, 0,  BigDecimal.ROUND_HALF_UP);
						// Multiplies the rate by the requested hours, counting 8 per day; for
						// example, 2 days and 3 hours is 19 hours, so a rate of 1 gives 19.
						BigDecimal zongkoufen = fenzhi.multiply(new BigDecimal(applyDays * 8 + applyHours));
						Intent data =  new Intent();
						// quanqinfen is "0" only when no whole day is asked for and applyHours
						// plus vactime stays within quanqingtime. For example, with quanqingtime 4
						// and vactime 2, a request of 2 hours gives 4 ≤ 4, so "0"; a request of 3
						// hours returns the quanqing value.
						if (applyDays == 0 && (applyHours + leijitime) <= quanqingtime) {
							data.putExtra("quanqinfen", "0");
						} else {
							data.putExtra("quanqinfen", String.valueOf(quanqingfen));
						}
						data.putExtra("koufen", zongkoufen.toString());
						data.putExtra("date", dateStr);
						// startDate is passed as a Serializable Date, while "date" carries the
						// formatted string.
						data.putExtra("startDate", date);
						data.putExtra("applyDays", applyDays);
						data.putExtra("kind", kind);
						data.putExtra("applyHours", applyHours);
						setResult(RESULT_OK, data);
						finish();
					} else {
						Toast.makeText(LeaveApplyDatePicActivity.this, "请假扣分获取失败", Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void failure(RetrofitError arg0) {
					Toast.makeText(LeaveApplyDatePicActivity.this, "请假扣分获取失败", Toast.LENGTH_SHORT).show();
				}
			});
			break;
		// Each box recolours both labels and shows only its own mark, so after any click exactly
		// one kind appears chosen.
		case R.id.bizKindBox:
			bizKindTv.setTextColor(this.getResources().getColor(R.color.dark_blue));
			bizKindIv.setVisibility(View.VISIBLE);
			illKindTv.setTextColor(this.getResources().getColor(R.color.black));
			illKindIv.setVisibility(View.INVISIBLE);
			kind = "事假";
			break;
		case R.id.illKindBox:
			bizKindTv.setTextColor(this.getResources().getColor(R.color.black));
			bizKindIv.setVisibility(View.INVISIBLE);
			illKindTv.setTextColor(this.getResources().getColor(R.color.dark_blue));
			illKindIv.setVisibility(View.VISIBLE);
			kind = "病假";
			break;
		default:
			break;
		}
	}
	
	/**
	 * Applies the step to mDate, then recentres the year picker. Calling the day listener with 0,
	 * 0 adds no days but rebuilds the day and month windows, whose weekday labels depend on the
	 * year.
	 */
	private NumberPicker.OnValueChangeListener mOnYearChangedListener = new NumberPicker.OnValueChangeListener() {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			mDate.add(Calendar.YEAR, newVal - oldVal);
			updateYearControl();
			updateTitle();
			mOnDateChangedListener.onValueChange(mDaySpinner, 0, 0);
		}
		
	};
	
	/**
	 * Follows the same pattern as the year listener; Calendar.add clamps the day to the month's
	 * end, so 31 January plus one month gives the last day of February.
	 */
	private NumberPicker.OnValueChangeListener mOnMonthChangedListener = new NumberPicker.OnValueChangeListener() {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			mDate.add(Calendar.MONTH, newVal - oldVal);
			updateMonthControl();
			updateTitle();
			mOnDateChangedListener.onValueChange(mDaySpinner, 0, 0);
		}
		
	};

	/**
	 * After applying the day step, this rebuilds all three windows, because one day can cross into
	 * another month or year. The other two listeners call it with 0, 0 just for that rebuild.
	 */
	private NumberPicker.OnValueChangeListener mOnDateChangedListener = new NumberPicker.OnValueChangeListener() {
		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
	        mDate.add(Calendar.DAY_OF_MONTH, newVal - oldVal);
		    updateDayControl();
		    updateMonthControl();
			updateYearControl();
			updateTitle();
		}
	};
}
