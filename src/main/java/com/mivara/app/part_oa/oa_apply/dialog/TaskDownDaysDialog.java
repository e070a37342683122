/*
 * Offers a choice of 1 to N days, where N counts from the given date to the end of its part of the
 * month: to the 10th, to the 20th, or to the month's end capped at 10. initDays builds the labels
 * and the preselected index from seleteDay, and it must run before initView, which fills the
 * picker from them. Confirm dismisses and returns the chosen count as a string without the day
 * suffix.
 */
package com.mivara.app.part_oa.oa_apply.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 休假天数
 */
public class TaskDownDaysDialog extends Dialog {

    private NumberPickerView npDays;
    /**
     * difDay is the number of day labels; seleteDay is the day count to preselect.
     */
    private int seleteDay,difDay;
  private String[] days;
    private int selectDayIndex;

    private IOnItemClickListener listener;
    private Date sleDate;
    private Calendar calendar=Calendar.getInstance(Locale.CHINA);

    public TaskDownDaysDialog(Context context, Date sleDate, int seleteDay) {
        super(context, R.style.MyDialog);
        this.sleDate =sleDate;
        this.seleteDay=seleteDay;
        initDays();
        View view = initView();
        setContentView(view);
    }

    public void setSleDate(Date sleDate) {
        // The dates are compared by reference, so an equal date in a new object still rebuilds.
        // The refresh resets the values and bounds but does not reapply selectDayIndex to the
        // picker.
        if(this.sleDate==sleDate)return;
        this.sleDate =sleDate;
        initDays();
        npDays.refreshByNewDisplayedValues(days);
        npDays.setMaxValue(days.length-1);
        npDays.setMinValue(0);
    }

    //根据不同的日期的选择的天数，来组装内容
    private void initDays(){
        if (sleDate==null)return;
        calendar.setTime(sleDate);
        // Examples: the 3rd gives 10-3+1 = 8 days; the 15th gives 6; the 25th of a 31-day month
        // gives 7; the 21st gives 11, which is capped to 10.
        int maximum=calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int i=calendar.get(Calendar.DAY_OF_MONTH);
       if (i<=10){//1到10
           difDay=10-i+1;
       }else if (i<=20){//11-20号
           difDay=20-i+1;
       }else{
           difDay=maximum-i+1;
           if (difDay>10){
               difDay=10;
           }
       }
        if (difDay==0){
            days =new String[1];
            days[0]="0天";
            return;
        }
        days =new String[difDay];
        for (int j = 0; j < difDay; j++) {
            days[j]=(j+1)+"天";
            // The label equal to seleteDay plus the day suffix becomes the preselection; if none
            // matches, the index keeps its previous value, which starts at 0.
            if ((seleteDay +"天").equals(days[j])){
                selectDayIndex=j;
            }
        }
    }
    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_apply_task_down_days, null);
        npDays = view.findViewById(R.id.np_days);
        npDays.setDisplayedValues(days);
        npDays.setMaxValue(days.length - 1);
        npDays.setMinValue(0);
        npDays.setValue(selectDayIndex);
        view.findViewById(R.id.datePicCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.datePicConfirm).setOnClickListener(v -> {
            dismiss();
            // Splitting a label such as "7天" on the suffix yields "7".
            if (listener!= null) listener.onItemClick(npDays.getDisplayedValues()[npDays.getValue()].split("天")[0]);
        });
        return view;
    }

    public void setListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    public interface IOnItemClickListener {
        void onItemClick(String hour);
    }
}
