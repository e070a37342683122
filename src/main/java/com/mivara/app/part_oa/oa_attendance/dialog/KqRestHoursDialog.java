/*
 * A dialog that picks a rest duration with two number pickers, one over the kq_rest_time hour
 * strings and one over the kq_rest_minute strings. A starting total in minutes is split into hours
 * and minutes and shown by matching text. On confirm, the chosen array entries are passed as
 * strings in a WeekHoursBean to DatePicListener.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mivara.app.part_cz.cz_salary.entity.WeekHoursBean;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

public class KqRestHoursDialog extends Dialog implements View.OnClickListener {
    private DatePicListener listener;
    private NumberPickerView mHoursSpinner;
    private NumberPickerView mMinutesSpinner;
    /**
     * These initializers run after the super constructor, so getContext() is already available
     * when the arrays are loaded.
     */
    private String[] hoursArrys = getContext().getResources().getStringArray(R.array.kq_rest_time);
    private String[] minutesArrys = getContext().getResources().getStringArray(R.array.kq_rest_minute);
    private int countMinutes;

    public KqRestHoursDialog(Context context,int countMinutes) {
        super(context, R.style.MyDialog );
        this.countMinutes = countMinutes;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(View.inflate(context, R.layout.dialog_kq_rest_hours_picker, null));
        mHoursSpinner = (NumberPickerView) this.findViewById(R.id.np_hours);
        mMinutesSpinner = (NumberPickerView) this.findViewById(R.id.np_minute);

        // Picker values are indexes into the arrays, from 0 to length-1. Because of this, getValue
        // can index the arrays directly on confirm.
        mHoursSpinner.setMaxValue(hoursArrys.length-1);
        mHoursSpinner.setMinValue(0);
        mMinutesSpinner.setMaxValue(minutesArrys.length-1);
        mMinutesSpinner.setMinValue(0);


        TextView datePicCancel = (TextView) this.findViewById(R.id.datePicCancel);
        TextView datePicConfirm = (TextView) this.findViewById(R.id.datePicConfirm);

        datePicCancel.setOnClickListener(this);
        datePicConfirm.setOnClickListener(this);

        checkCurrentTime();
    }

    /**
     * 检查当前时间
     */
    private void checkCurrentTime() {
        // intValue truncates whatever formatFloat returns. For 90 minutes, a returned 1.5 gives 1
        // hour, and 90-60 leaves 30 minutes.
        int hours = DisplayUtil.formatFloat(countMinutes/60f).intValue();
        int minute = countMinutes-hours*60;
        String sHour = hours+"小时";
        String sMinute = minute+"分钟";

        // Matches by exact text, such as "1小时" or "30分钟". If no entry matches, that picker keeps
        // its current position.
        for (int i=0;i<hoursArrys.length;i++){
            if(hoursArrys[i].equals(sHour)){
                mHoursSpinner.setValue(i);
                break;
            }
        }
        for (int i=0;i<minutesArrys.length;i++){
            if(sMinute.equals(minutesArrys[i])){
                mMinutesSpinner.setValue(i);
                break;
            }
        }
    }

    /**
     * Lets one dialog be reused for a new total without being rebuilt.
     */
    public void setCurrentDate(int countMinutes) {
        this.countMinutes = countMinutes;
        checkCurrentTime();
    }

    /**
     * 对外添加日期选择监听事件
     *
     * @param listener
     */
    public void setOnDatePicListener(DatePicListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.datePicCancel:
                this.dismiss();
                break;
            // Dismisses first, then sends the listener the selected text entries. The values are
            // the array strings, not numbers.
            case R.id.datePicConfirm:
                this.dismiss();
                if (listener != null) {
                    WeekHoursBean timeBean = new WeekHoursBean();
                    timeBean.setHour(hoursArrys[mHoursSpinner.getValue()]);
                    timeBean.setMimute(minutesArrys[mMinutesSpinner.getValue()]);
                    listener.confirmDate(timeBean);
                }

                break;
            default:
                break;
        }
    }

    public interface DatePicListener {
        void confirmDate(WeekHoursBean timeBean);
    }
}
