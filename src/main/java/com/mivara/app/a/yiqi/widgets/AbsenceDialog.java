/*
 * A dialog for choosing a whole number of days from 0 to 10 on a single wheel, with the layout's
 * other wheels hidden. The wheel's index doubles as the day count, held in applyDays and echoed in
 * the title. Confirm dismisses the dialog and passes applyDays to the listener set through
 * setOnDatePicListener; Cancel only dismisses.
 */
package com.mivara.app.a.yiqi.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralledor.app.R;

import java.util.Calendar;

/**
 * 选择天数的dialog
 */
public class AbsenceDialog extends Dialog implements android.view.View.OnClickListener {
	private DatePicListener listener;

	private String dateStr;

	private Calendar mDate;

	/**
	 * 天数选择
	 * 
	 */
	public interface DatePicListener {

		/**
		 * 确认天数
		 *
		 */
		public void confirmDate(int applyDays);

	}

	public void setOnDatePicListener(DatePicListener listener) {
		this.listener = listener;
	}
	// 日期的选择 begin
	private String[] mDayDisplayValues = new String[7];
	private final NumberPicker dayPic;
	private final NumberPicker hourPic;
	private final NumberPicker mMonthSpinner;
	private final NumberPicker mTimeSpinner;
	/**
	 * Label i reads i followed by 天, so the wheel's value equals the number of days with no
	 * lookup.
	 */
	private String[] dayValus = {"0天","1天","2天","3天","4天","5天","6天","7天","8天","9天","10天"};
	private int applyDays = 0;
	private View view;
	private Button cancelBtn, confirmBtn;
	private TextView titleTv;

	public AbsenceDialog(Context context) {
		super(context);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		view = View.inflate(context, R.layout.dialog_time_picker, null);
		setContentView(view);
		// The layout's np_year wheel serves as the day wheel, while the np_month, np_day and
		// np_time wheels are hidden.
		dayPic = (NumberPicker) findViewById(R.id.np_year);
		hourPic = (NumberPicker) findViewById(R.id.np_month);
		hourPic.setVisibility(View.GONE);
		mMonthSpinner = (NumberPicker) findViewById(R.id.np_day);
		mMonthSpinner.setVisibility(View.GONE);
		mTimeSpinner = (NumberPicker) findViewById(R.id.np_time);
		mTimeSpinner.setVisibility(View.GONE);
		cancelBtn = (Button) findViewById(R.id.datePicCancel);
		cancelBtn.setOnClickListener(this);
		confirmBtn = (Button) findViewById(R.id.datePicConfirm);
		confirmBtn.setOnClickListener(this);
		titleTv = (TextView) findViewById(R.id.datePicTitle);

		initDayPic();
		updateTitle();
	}

    private void initDayPic(){
        // The eleven labels match the range 0 to 10 set next, and the array length sets the
        // maximum, so adding a label extends the range.
        dayPic.setDisplayedValues(dayValus);
        dayPic.setMinValue(0);
        dayPic.setMaxValue(dayValus.length-1);
        dayPic.setValue(0);
        dayPic.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dayPic.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// Reads the wheel rather than newVal; both hold the new position when this runs.
				applyDays = dayPic.getValue();
				updateTitle();
			}
		});
    }

	/**
	 * 更新标题
	 */
	private void updateTitle() {
        dateStr = applyDays + "天";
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
				listener.confirmDate(applyDays);
				break;
		}
	}
}
