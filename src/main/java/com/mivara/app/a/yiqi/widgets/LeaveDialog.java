/*
 * Lets the user pick a leave length of 0–10 days and 0–7 hours, shows the running total in the
 * title, and hands both counts to a listener on confirm. It reuses the shared time-picker layout:
 * the year and month pickers carry days and hours, and the other two pickers are hidden. Each
 * picker's change listener copies its index into applyDays or applyHours and rebuilds the title,
 * so the fields and the title stay in step. A listener has to be registered with
 * setOnDatePicListener before confirm is pressed.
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

public class LeaveDialog extends Dialog implements View.OnClickListener{
    private final NumberPicker hourPic;
    private final NumberPicker mMonthSpinner;
    private final NumberPicker mTimeSpinner;
    private final NumberPicker dayPic;
    private View view;
    private String[] mDayDisplayValues = new String[7];
    /**
     * The picker range is 0 to length - 1 and label i reads i days, so the selected index is the
     * day count itself; for example, index 3 shows 3天.
     */
    private String[] dayValus = {"0天","1天","2天","3天","4天","5天","6天","7天","8天","9天","10天"};
    private int applyDays = 0;
    /**
     * Labels for 0 to 7 hours. As with days, the selected index equals the hour count.
     */
    private String[] hourValus = {"0小时","1小时","2小时","3小时","4小时","5小时","6小时","7小时"};
    private int applyHours = 0;
    private DatePicListener listener;
    private Button cancelBtn;
    private Button confirmBtn;
    private Calendar mDate;
    private TextView titleTv;
    private String dateStr;

    public LeaveDialog(final Context context) {
        super(context);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = View.inflate(context, R.layout.dialog_time_picker, null);
        setContentView(view);

        // The layout's year picker serves as the day picker here, and its month picker serves as
        // the hour picker.
        dayPic = (NumberPicker) this.findViewById(R.id.np_year);
        hourPic = (NumberPicker) this.findViewById(R.id.np_month);
        mMonthSpinner = (NumberPicker) findViewById(R.id.np_day);
        // Only two columns are needed, so the layout's day and time pickers are hidden.
        mMonthSpinner.setVisibility(View.GONE);
        mTimeSpinner = (NumberPicker) findViewById(R.id.np_time);
        mTimeSpinner.setVisibility(View.GONE);
        cancelBtn = (Button) findViewById(R.id.datePicCancel);
        cancelBtn.setOnClickListener(this);
        confirmBtn = (Button) findViewById(R.id.datePicConfirm);
        confirmBtn.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.datePicTitle);
        initDayPic();
        initHourPic();
        updateTitle();
    }

    private void initDayPic() {
        dayPic.setDisplayedValues(dayValus);
        dayPic.setMinValue(0);
        dayPic.setMaxValue(dayValus.length - 1);
        dayPic.setValue(0);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change only by scrolling.
        dayPic.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dayPic.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                applyDays = dayPic.getValue();
                updateTitle();
            }
        });
    }

    private void initHourPic(){
        hourPic.setDisplayedValues(hourValus);
        hourPic.setMinValue(0);
        hourPic.setMaxValue(hourValus.length - 1);
        hourPic.setValue(0);
        hourPic.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        hourPic.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                applyHours = hourPic.getValue();
                updateTitle();
            }
        });
    }

    /**
     * Receives the confirmed counts: days from 0 to 10 and hours from 0 to 7.
     */
    public interface DatePicListener{
        public void confirmDate(int applyDays ,int applyHours);
    }

    public void setOnDatePicListener(DatePicListener listener){
        this.listener = listener;
    }

    /**
     * Builds the title from the two counts. For example, 2 days and 3 hours gives 2天3小时.
     */
    private void updateTitle() {
        dateStr = applyDays + "天" + applyHours + "小时";
        titleTv.setText(dateStr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.datePicCancel:
                this.dismiss();
                break;

            // Confirm closes the dialog, refreshes the title and passes the current day and hour
            // counts to the listener.
            case R.id.datePicConfirm:
                this.dismiss();
                updateTitle();
                listener.confirmDate(applyDays,applyHours);
                break;

        }
    }
}
