/*
 * Lets the user pick a day, hour and minute strictly between a start and an end "HH:mm" time on
 * the current date. refreshData, run once from initView, walks whole-hour steps from the start to
 * the end to build the hour labels, adds a 次日 day entry when the walk crosses into the next day,
 * and prepares three minute lists in fields. The hour listener swaps the minute picker between
 * those lists, and the complete button passes the chosen hour and minute labels to the registered
 * listener before dismissing.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WorkFinishTimeDialog extends Dialog {

    private String startDateTime;
    private String endDateTime;
    private String curDate = YqDateUtil.currentTime();
    private String nextDate = YqDateUtil.nextDateStr();
    private Calendar startInstance;

    private ArrayList<String> curDayHours = new ArrayList<>();
    private ArrayList<String> nextDayHours = new ArrayList<>();
    private ArrayList<String> dayStr = new ArrayList<>();
    private NumberPickerView mPickerViewDay;
    private NumberPickerView mPickerViewH;
    private NumberPickerView mPickerViewM;
    private String[] hourCurStrs;
    private String[] hourNextStrs;
    private String[] minuteFirstStrs;//第一个小时从开始分钟+1到59
    private String[] minuteMidStrs;//中间的小时0~59
    private String[] minuteEndStrs;//最后一个小时0~结束分钟-1
    private String startTime;
    private String endTime;

    public WorkFinishTimeDialog(Context context, String startTime, String endTime) {
        super(context, R.style.MyDialog);
        this.startTime = startTime;
        this.endTime = endTime;
        initView();
    }

    private void initView() {
        setContentView(R.layout.finish_go_work_time_dialog);

        View dialog_cancel = findViewById(R.id.dialog_cancel);
        View dialog_complete = findViewById(R.id.dialog_complete);
        TextView tv_date = findViewById(R.id.tv_date);
        tv_date.setText(YqDateUtil.currentDate());
        mPickerViewDay = findViewById(R.id.picker_day);
        mPickerViewH = findViewById(R.id.picker_hour);
        mPickerViewM = findViewById(R.id.picker_minute);

        refreshData();
        // The first hour offers the minutes after the start, the end hour those before the end,
        // the hours between 00~59.
        mPickerViewH.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Hour labels are unpadded, so the end hour is normalised through parseInt before
            // comparing; e.g. an end of "08:30" matches the label "8".
            boolean endHour = picker.getDisplayedValues()[newVal].equals(String.valueOf(Integer.parseInt(endTime.split(":")[0])));
            mPickerViewM.refreshByNewDisplayedValues(newVal == 0 ? minuteFirstStrs : endHour ? minuteEndStrs : minuteMidStrs);
        });

        dialog_cancel.setOnClickListener(v -> {
            dismiss();
        });
        dialog_complete.setOnClickListener(v -> {
            String currHour = mPickerViewH.getContentByCurrValue();
            String currM = mPickerViewM.getContentByCurrValue();
            if (iCommitDateListener != null) {
                iCommitDateListener.commitDate(currHour,currM);
            }
            dismiss();
        });
    }

    private void refreshData() {
        curDayHours.clear();
        nextDayHours.clear();
        String[] split = startTime.split(":");
        String[] endSplit = endTime.split(":");
        String startH = split[0];
        String startM = split[1];
        String endH = endSplit[0];
        String endM = endSplit[1];
        // Both times are placed on curDate, so an end earlier than the start leaves the hour walk
        // empty.
        startDateTime = curDate + " " + startTime;
        endDateTime = curDate + " " + endTime;
        Date startDate = YqDateUtil.getDateFromServiceTimeFormat(startDateTime);
        Date endDate = YqDateUtil.getDateFromServiceTimeFormat(endDateTime);
        if (startInstance == null)
            startInstance = Calendar.getInstance();
        startInstance.setTime(startDate);
        dayStr.add("当日");
        int ic = startInstance.get(Calendar.DAY_OF_MONTH);
        // A start minute of 59 has no later minute in its hour, so the walk begins one minute
        // later in the next hour; e.g. 08:59 gives a first label of 9.
        if (Integer.parseInt(startM) == 59) {
            startInstance.add(Calendar.MINUTE, 1);
        }
        // Steps keep the start's minute, and labels are unpadded hour numbers. Example: 08:30 to
        // 12:00 yields 8, 9, 10 and 11, since 12:30 passes the end.
        while (startInstance.getTime().getTime() <= endDate.getTime()) {
            int endic = startInstance.get(Calendar.DAY_OF_MONTH);
            if (ic == endic) {
                curDayHours.add(startInstance.get(Calendar.HOUR_OF_DAY) + "");
            } else {
                // 次日 joins the day list once, on the first hour found past the start's day of
                // month.
                if (nextDayHours.size() == 0) {
                    dayStr.add("次日");
                }
                nextDayHours.add(startInstance.get(Calendar.HOUR_OF_DAY) + "");
            }
            startInstance.add(Calendar.HOUR_OF_DAY, 1);
        }

        String[] arrDayStr = new String[dayStr.size()];
        dayStr.toArray(arrDayStr);

        mPickerViewDay.setDisplayedValues(arrDayStr);
        mPickerViewDay.setMinValue(0);
        mPickerViewDay.setMaxValue(arrDayStr.length - 1);
        mPickerViewDay.setValue(0);

        hourCurStrs = new String[curDayHours.size()];
        hourNextStrs = new String[nextDayHours.size()];
        nextDayHours.toArray(hourNextStrs);
        curDayHours.toArray(hourCurStrs);

        // With no current-day hours, the hour picker shows the next-day labels instead.
        if (hourCurStrs.length == 0) {
            mPickerViewH.setDisplayedValues(hourNextStrs);
            mPickerViewH.setMinValue(0);
            mPickerViewH.setValue(0);
            mPickerViewH.setMaxValue(hourNextStrs.length - 1);
        } else {
            mPickerViewH.setDisplayedValues(hourCurStrs);
            mPickerViewH.setMinValue(0);
            mPickerViewH.setMaxValue(hourCurStrs.length - 1);
            mPickerViewH.setValue(0);
        }

        int tempStartM = Integer.parseInt(startM);
        // Minutes strictly after the start minute, unpadded. For example, a start of 30 gives
        // 31..59 (29 entries); a start of 59 rolls over to the next hour's 0..59.
        minuteFirstStrs = new String[tempStartM == 59 ? 60 : 60 - tempStartM - 1];
        for (int i = 0; i < minuteFirstStrs.length; i++) {
            minuteFirstStrs[i] = (tempStartM + i + 1) % 60 + "";
        }

        if (minuteMidStrs == null) {
            minuteMidStrs = new String[60];//0~59
            for (int i = 0; i < minuteMidStrs.length; i++) {
                if (i < 10) {
                    minuteMidStrs[i] = "0" + i;
                } else {
                    minuteMidStrs[i] = i + "";
                }
            }
        }

        // End-hour minutes stop one short of the end minute; e.g. an end minute of 30 gives
        // 00..29, and 00 gives an empty list.
        int i_endM = Integer.parseInt(endM);
        minuteEndStrs = new String[i_endM];
        for (int i = 0; i < i_endM; i++) {
            if (i < 10) {
                minuteEndStrs[i] = "0" + i;
            } else {
                minuteEndStrs[i] = i + "";
            }
        }

        // The minute picker starts on the first-hour list to match the hour picker's starting
        // index 0.
        mPickerViewM.setDisplayedValues(minuteFirstStrs);
        mPickerViewM.setMinValue(0);
        mPickerViewM.setMaxValue(minuteFirstStrs.length - 1);
        mPickerViewM.setValue(0);
    }

    private ICommitDateListener iCommitDateListener;

    public void setCommitDateListener(ICommitDateListener listener){
        iCommitDateListener = listener;
    }

    /**
     * Receives the hour and minute labels as displayed; the chosen day is not passed.
     */
    public interface ICommitDateListener {
        void commitDate(String hour, String minute);
    }
}
