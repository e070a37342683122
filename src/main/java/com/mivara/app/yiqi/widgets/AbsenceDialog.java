/*
 * Shows a dialog with one wheel picker for a number of days from 0 to 10, reusing a shared
 * date-picker layout whose other three pickers are hidden. Each wheel change stores the picked
 * value in applyDays and rewrites the title. The cancel button only dismisses. The confirm button
 * dismisses and hands the count to the DatePicListener. setOnDatePicListener must be called before
 * confirm is tapped, because onClick calls the listener directly.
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

public class AbsenceDialog extends Dialog implements View.OnClickListener {
	private View view;
	private NumberPickerView dayPic;
	private TextView confirmBtn;
	private TextView cancelBtn;
	private TextView titleTv;
	private DatePicListener listener;
	private Calendar mDate;
	private String dateStr;
	private String[] mDayDisplayValues = new String[7];
	/**
	 * The index equals the day count: index 0 shows "0天" and index 10 shows "10天". This lets the
	 * picker value be passed on unchanged as the number of days.
	 */
	private String[] dayValus = new String[] {"0天","1天","2天","3天","4天","5天","6天","7天","8天","9天","10天"};
	/**
	 * Mirrors the picker's current index and starts at 0 to match setValue(0) in initDayPic.
	 */
	private int applyDays = 0;
	private final NumberPickerView hourPic;
	private final NumberPickerView mTimeSpinner;
	private final NumberPickerView mMonthSpinner;

	public interface DatePicListener {
		void confirmDate(int days);
	}

	public AbsenceDialog(Context context) {
		super(context);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		view = View.inflate(context, R.layout.dialog_time_picker, null);
		setContentView(view);
		dayPic = (NumberPickerView) findViewById(R.id.np_year);
		hourPic = (NumberPickerView) findViewById(R.id.np_month);
		hourPic.setVisibility(View.GONE);
		mMonthSpinner = (NumberPickerView) findViewById(R.id.np_day);
		mMonthSpinner.setVisibility(View.GONE);
		mTimeSpinner = (NumberPickerView) findViewById(R.id.np_time);
		mTimeSpinner.setVisibility(View.GONE);
		cancelBtn = (TextView) findViewById(R.id.datePicCancel);
		cancelBtn.setOnClickListener(this);
		confirmBtn = (TextView) findViewById(R.id.datePicConfirm);
		confirmBtn.setOnClickListener(this);
		titleTv = (TextView) findViewById(R.id.datePicTitle);
		initDayPic();
		updateTitle();
	}

	private void initDayPic() {
		dayPic.setDisplayedValues(dayValus);
		dayPic.setMinValue(0);
		// With 11 entries the range is 0 to 10, one index per displayed label.
		dayPic.setMaxValue(dayValus.length - 1);
		dayPic.setValue(0);
		dayPic.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
				// Reads the value from the picker rather than newVal, so the stored count always
				// matches what the wheel shows.
				applyDays = dayPic.getValue();
				updateTitle();
			}
		});
	}

	public void setOnDatePicListener(DatePicListener listener) {
		this.listener = listener;
	}

	private void updateTitle() {
			// Builds the title from the count plus the 天 suffix, so 3 gives "3天", the same text as
			// the picked label.
			dateStr = applyDays +"天";
		titleTv.setText(dateStr);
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
				// Passes the picked index as the day count, so index 4 delivers 4.
				listener.confirmDate(applyDays);
				break;
		}
	}
}
