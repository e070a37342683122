/*
 * A dialog that picks a duration as hours (0 to 11) plus minutes taken from a string-array
 * resource, with one picker for each. The constructor maps the given hour and minute values to
 * picker indexes by matching their labels and shows the combined label as the title, refreshing it
 * whenever either picker moves. On confirm it closes and gives the listener the hour count and a
 * minute count derived from the minute index.
 */
package com.mivara.app.part_oa.oa_apply.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class HardWorkTimeDialog extends Dialog implements View.OnClickListener {

    private final NumberPickerView hourPic;
    private final NumberPickerView minutePic;

    private DatePicListener listener;
    private TextView        titleTv;
    /**
     * Index i holds "i小时", so the hour picker's index is also the hour count.
     */
    private String[]        hourValus = {"0小时", "1小时", "2小时", "3小时", "4小时", "5小时", "6小时", "7小时", "8小时", "9小时", "10小时", "11小时"};
    /**
     * Field initializers run after the Dialog super constructor, so getContext() already returns
     * the context passed in.
     */
    private String[] minuteValues=getContext().getResources().getStringArray(R.array.kq_rest_minute);
    private int selectHoursIndex;
    private int selectMinuteIndex;

    public HardWorkTimeDialog(Context context, int applyHours,int applyMinute) {
        super(context, R.style.MyDialog);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_time_picker_double, null);
        setContentView(view);
        hourPic=findViewById(R.id.picker_hour);
        minutePic=findViewById(R.id.picker_minute);
        ((TextView)findViewById(R.id.datePicCancel)).setOnClickListener(this);;
        ((TextView)findViewById(R.id.datePicConfirm)).setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.datePicTitle);

        //设置初始化分钟
        for (int i = 0; i < minuteValues.length; i++) {
            if ((applyMinute + "分钟").equals(minuteValues[i])) {
                selectMinuteIndex = i;
                break;
            }
        }
        minutePic.setDisplayedValues(minuteValues);
        minutePic.setMinValue(0);
        minutePic.setMaxValue(minuteValues.length - 1);
        minutePic.setValue(selectMinuteIndex);
        minutePic.setOnValueChangedListener((picker, oldVal, newVal) -> updateTitle());
        //设置初始化小时
        for (int i = 0; i < hourValus.length; i++) {
            if ((applyHours + "小时").equals(hourValus[i])) {
                selectHoursIndex = i;
                break;
            }
        }
        hourPic.setDisplayedValues(hourValus);
        hourPic.setMinValue(0);
        hourPic.setMaxValue(hourValus.length - 1);
        hourPic.setValue(selectHoursIndex);
        hourPic.setOnValueChangedListener((picker, oldVal, newVal) -> updateTitle());

        updateTitle();

    }



    public void setOnDatePicListener(DatePicListener listener) {
        this.listener = listener;
    }

    public interface DatePicListener {
        void confirmDate(int hour, int minutes);
    }

    private void updateTitle() {
        // Reads both pickers directly, so the title always reflects what is on screen.
        String title = hourValus[hourPic.getValue()]+minuteValues[minutePic.getValue()];
        titleTv.setText(title);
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
                // minute options are in steps of 5
                listener.confirmDate(hourPic.getValue(), minutePic.getValue()*5);
                break;
        }
    }
}
