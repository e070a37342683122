/*
 * Shows a single-wheel dialog for choosing 1 to 10 days, using the same layout and wiring as the
 * zero-based day picker. The wheel index is offset by one from the day count. applyDays holds the
 * index, and the title shows the label at that index. Confirm dismisses the dialog and reports the
 * index plus one to the DatePicListener, which must be set before confirm is tapped. Cancel only
 * dismisses.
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

public class AbsenceStartOneDayDialog extends Dialog implements View.OnClickListener {
	private View view;
	private NumberPickerView dayPic;
	private TextView confirmBtn;
	private TextView cancelBtn;
	private TextView titleTv;
	private DatePicListener listener;
	private Calendar mDate;
	private String dateStr;
	/**
	 * Index i shows i+1 days, so the 10 entries cover indices 0 to 9.
	 */
	private String[] dayValus = new String[] {"1天","2天","3天","4天","5天","6天","7天","8天","9天","10天"};
	/**
	 * Holds the wheel index, not the day count. Index 0 stands for one day.
	 */
	private int applyDays = 0;
	private NumberPickerView hourPic;
	private NumberPickerView mTimeSpinner;
	private NumberPickerView mMonthSpinner;

	public interface DatePicListener {
		void confirmDate(int days);
	}

	public AbsenceStartOneDayDialog(Context context) {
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
		dayPic.setMaxValue(dayValus.length - 1);
		dayPic.setValue(0);
		dayPic.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
				applyDays = dayPic.getValue();
				updateTitle();
			}
		});
	}

	public void setOnDatePicListener(DatePicListener listener) {
		this.listener = listener;
	}

	private void updateTitle() {
		// Looks the title up by index, so index 2 shows "3天". This stays in bounds because
		// applyDays only ever takes picker values from 0 to 9.
		dateStr = dayValus[applyDays];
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
				// Converts the index to days: index 0 reports 1 and index 9 reports 10.
				listener.confirmDate(applyDays+1);
				break;
		}
	}
}
