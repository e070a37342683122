/*
 * Lets the user pick one rest break for an entry of a week's rest list: a duration from an hours
 * picker and a minute picker stepped in fives, and a start hour and minute from lists built to fit
 * inside the week's work periods. refreshData rebuilds the start lists for the current duration
 * after a 200 ms delay, with all picker listeners detached and isChecking set while it runs. The
 * duration listener calls it again on every change. relaxStartTime carries the chosen start across
 * rebuilds so the new lists can reselect it or the nearest edge. Confirm turns the selection into
 * start, end, total minutes and a text label and passes them to the registered listener.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.RelaxTime;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.ZhouQiPeroidOfTimeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.ZhouQiWeekDetailVo;
import com.mivara.app.yiqi.utils.DisplayUtil;
import com.mivara.app.yiqi.utils.TimeUtil;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * The constructor already builds and shows the dialog, so a caller only constructs it and sets the
 * commit listener; setNewData points the same instance at another rest entry.
 */
public class ZhouQiKqRestTimeDialog extends Dialog{
    /**
     * The only minute option offered while the hours picker is at index 4, replacing restMinutes
     * there.
     */
    private String[] restTwoHourMinutes = new String[]{"0分钟"};
    private String[] restHours;
    private String[] restMinutes;
    private NumberPickerView npHours,npMinute,npStartHour,npStartMinute;
    private ZhouQiWeekDetailVo weekDetailVo;
    private Calendar startInstance = null;
    private Calendar endInstance = null;
    /**
     * Start-hour labels in picker order, two-digit and possibly prefixed with "次日"; restTimeMap
     * maps each label to the two-digit minutes allowed in that hour.
     */
    private ArrayList<String> restStartHours = new ArrayList<>();
    private HashMap<String,ArrayList<String>> restTimeMap = new HashMap<>();
    private int position;
    /**
     * True while refreshData rebuilds the lists, so the start listeners return early instead of
     * reading half-built data.
     */
    private boolean isChecking;
    /**
     * Selected start as "hour label:minute", e.g. "次日01:15", kept so a rebuild can restore the
     * selection.
     */
    private String relaxStartTime;

    private ICommitRelaxTimeListener listener;
    /**
     * Both dates are taken once at construction and serve only as the date part when period times
     * are parsed into Dates.
     */
    private String curDate = YqDateUtil.currentTime();
    private String[] defaultStartTime = new String[]{"0"};
    private String nextDate  = YqDateUtil.nextDateStr();

    /**
     * The resource arrays are read before initView because initView sizes the duration pickers
     * from them.
     */
    public ZhouQiKqRestTimeDialog(Context context, ZhouQiWeekDetailVo curWeek, int position) {
        super(context, R.style.MyDialog);
        this.weekDetailVo = curWeek;
        this.position = position;
        Resources resources = context.getResources();
        restHours = resources.getStringArray(R.array.kq_rest_time);
        restMinutes = resources.getStringArray(R.array.kq_rest_minute);
        initView();
    }

    private void initView() {
        View inflate = View.inflate(getContext(), R.layout.dialog_kq_rest_time_picker, null);

        View cancel = inflate.findViewById(R.id.datePicCancel);
        View confirm = inflate.findViewById(R.id.datePicConfirm);
        npHours = (NumberPickerView) inflate.findViewById(R.id.np_hours);
        npMinute = (NumberPickerView) inflate.findViewById(R.id.np_minute);
        npStartHour = (NumberPickerView) inflate.findViewById(R.id.np_start_hour);
        npStartMinute = (NumberPickerView) inflate.findViewById(R.id.np_start_minute);

        // Index 1 on both pickers is only a placeholder; initData sets the values from the rest
        // entry right after.
        npMinute.setDisplayedValues(restMinutes);
        npMinute.setMinValue(0);
        npMinute.setMaxValue(restMinutes.length -1);
        npMinute.setValue(1);

        npHours.setDisplayedValues(restHours);
        npHours.setMinValue(0);
        npHours.setMaxValue(restHours.length -1);
        npHours.setValue(1);

        this.setContentView(inflate);
        this.show();
        initData();
        cancel.setOnClickListener(v->{
            dismiss();
        });
        confirm.setOnClickListener(v->{
            // With no start time left for the chosen duration the start pickers still show the old
            // lists, so nothing is committed.
            if (listener != null && restStartHours.size() > 0) {
                int selectHour = npHours.getValue();
                // The minute picker index is multiplied by 5, so index 3 means 15 minutes.
                int selectMinute = npMinute.getValue()*5;
                // Total duration in minutes, e.g. 1 hour and index 6 gives 60 + 30 = 90.
                int realMinute = selectHour * 60 + selectMinute;
                String startTimeHour = npStartHour.getDisplayedValues()[npStartHour.getValue()];
                String startTimeMinute = npStartMinute.getDisplayedValues()[npStartMinute.getValue()];
                if (startInstance == null) {
                    startInstance = Calendar.getInstance();
                }
                Date dateFromServiceTimeFormat = null;
                // A next-day label carries the two-character prefix "次日", which substring(2)
                // strips so the parser gets a plain hour.
                if (startTimeHour.contains("次日")) {
                    dateFromServiceTimeFormat = YqDateUtil.getDateFromServiceTimeFormat(
                            curDate.concat(" ").concat(startTimeHour.substring(2)).
                            concat(":").concat(startTimeMinute));
                }else {
                    dateFromServiceTimeFormat = YqDateUtil.getDateFromServiceTimeFormat(
                            curDate.concat(" ").concat(startTimeHour).
                            concat(":").concat(startTimeMinute));
                }
                // The end time is the start plus the duration, e.g. 12:00 with 1 hour 30 minutes
                // gives 13:30.
                startInstance.setTime(dateFromServiceTimeFormat);
                startInstance.add(Calendar.HOUR_OF_DAY, selectHour);
                startInstance.add(Calendar.MINUTE, selectMinute);
                String hourMinute = TimeUtil.getHourMinute(startInstance.getTime());
                // Readable duration text such as "1小时30分钟", built from the hour count and the
                // minute count.
                String realTime = String.valueOf(selectHour).concat("小时").concat(String.valueOf(selectMinute).concat("分钟"));
                // The start is passed as the displayed label, so a "次日" prefix is kept in it.
                listener.commitDate(startTimeHour.concat(":").concat(startTimeMinute),hourMinute,realMinute,realTime);
            }
            dismiss();
        });

        // Keeps relaxStartTime in step with the current hour label and the minute just chosen.
        startMinuteListener = (picker, oldVal, newVal) -> {
            if (isChecking) {
                return;
            }
            String hourString = restStartHours.get(npStartHour.getValue());
            ArrayList<String> integers = restTimeMap.get(hourString);
            relaxStartTime = restStartHours.get(npStartHour.getValue()).concat(":").concat(integers.get(newVal));
        };
        // A new start hour swaps in that hour's minute list and resets relaxStartTime to its first
        // minute.
        startHourListener = (picker,oldVal,newVal) -> {
            if (isChecking) {
                return;
            }
            ArrayList<String> integers = restTimeMap.get(restStartHours.get(newVal));
            String[] newArrays = new String[integers.size()];
            integers.toArray(newArrays);
            npStartMinute.refreshByNewDisplayedValues(newArrays);
            npStartMinute.setMinValue(0);
            npStartMinute.setMaxValue(integers.size()-1);
            relaxStartTime = restStartHours.get(newVal).concat(":").concat(newArrays[0]);
        };
        hourMinuteListener = (picker,oldVal,newVal) -> {
            // Entering index 4 swaps in the single-entry minute list; leaving index 4 restores the
            // full list at index 0. Every duration change then rebuilds the start lists, since the
            // latest allowed start depends on the duration.
            if (picker == npHours && newVal == 4) {
                npMinute.refreshByNewDisplayedValues(restTwoHourMinutes);
                npMinute.setMinValue(0);
                npMinute.setMaxValue(restTwoHourMinutes.length-1);
                npMinute.setValue(0);
            }else{
                if (picker == npHours && oldVal == 4) {
                    npMinute.refreshByNewDisplayedValues(restMinutes);
                    npMinute.setMinValue(0);
                    npMinute.setMaxValue(restMinutes.length -1);
                    npMinute.setValue(0);
                }
            }
            refreshData();
        };
    }

    private void initData() {
        // relaxTime is in minutes; minute is what remains after the hour part is taken off.
        int relaxTime = weekDetailVo.getRestList().get(position).getRelaxTime();
        this.relaxStartTime = weekDetailVo.getRestList().get(position).getRelaxStartTime();
        int hour = DisplayUtil.formatFloat(relaxTime / 60f).intValue();
        int minute = relaxTime - hour*60;
        // The hour count is used directly as the picker index.
        npHours.setValue(hour);
        if (hour == 4) {
            npMinute.refreshByNewDisplayedValues(restTwoHourMinutes);
            npMinute.setMinValue(0);
            npMinute.setMaxValue(restTwoHourMinutes.length -1);
            npMinute.setValue(0);
        }else{
            npMinute.refreshByNewDisplayedValues(restMinutes);
            npMinute.setMinValue(0);
            npMinute.setMaxValue(restMinutes.length-1);
            // The saved minutes map to index minute/5, e.g. 30 gives index 6; an index past the
            // end of the list falls back to 0.
            npMinute.setValue(restMinutes.length-1 >= minute/5?minute/5:0);
        }
        refreshData();
    }

    private void refreshData() {
        // Listeners are removed first so the refresh and setValue calls below neither fire the
        // start listeners nor re-enter refreshData through hourMinuteListener.
        isChecking = true;
        npStartHour.setOnValueChangedListener(null);
        npStartMinute.setOnValueChangedListener(null);
        npHours.setOnValueChangedListener(null);
        npMinute.setOnValueChangedListener(null);
        restStartHours.clear();
        restTimeMap.clear();
        // The picker values are read when the delayed task runs, not when refreshData is called.
        npHours.postDelayed(()->{
            int chooseHour = npHours.getValue();
            int chooseMinute = npMinute.getValue() * 5;
            ArrayList<ZhouQiPeroidOfTimeVo> details = weekDetailVo.getDetails();
            // periods come in pairs: each step consumes the current and the following entry
            for (int i=0;i<details.size();i++) {
                ZhouQiPeroidOfTimeVo curData = details.get(i);
                i++;
                ZhouQiPeroidOfTimeVo nextData = details.get(i);
                String startTimeStatus = curData.getStartTimeStatus();
                String curTime = curData.getStartTime();
                String nextTime = nextData.getStartTime();
                String nextTimeStatus = nextData.getStartTimeStatus();
                //时间状态 0 当日 1次日
                String nextTimeStr ;
                // Equal statuses put the period end on curDate; a status change puts it on
                // nextDate.
                if (startTimeStatus.equals(nextTimeStatus)) {
                    nextTimeStr = curDate + " " + nextTime;
                }else{
                    nextTimeStr = nextDate + " " + nextTime;
                }
                Date curDateTimeFromStr = YqDateUtil.getDateFromServiceTimeFormat(curDate + " " + curTime);
                Date nextDateTime = YqDateUtil.getDateFromServiceTimeFormat(nextTimeStr);
                if (startInstance == null) {
                    startInstance = Calendar.getInstance();
                }
                if (endInstance == null) {
                    endInstance = Calendar.getInstance();
                }
                // Periods of under two hours by dateDiffHour add no start times.
                int hourGap = YqDateUtil.dateDiffHour(curDateTimeFromStr, nextDateTime);
                if (hourGap<2) {
                    continue;
                }
                endInstance.setTime(nextDateTime);
                endInstance.add(Calendar.HOUR_OF_DAY, 0);
                startInstance.setTime(curDateTimeFromStr);
                startInstance.add(Calendar.HOUR_OF_DAY, 0);

                // The end is moved back by the duration and then forward one minute. For
                // 09:00–12:00 and 1 h 30 min it becomes 10:31, and the loops below collect
                // 09:00–09:59 and 10:00–10:30, so the latest start still ends by 12:00.
                endInstance.add(Calendar.HOUR_OF_DAY, -chooseHour);
                endInstance.add(Calendar.MINUTE, -chooseMinute + 1);

                //判断是否是凌晨
                int oldMonth = startInstance.get(Calendar.DAY_OF_MONTH);
                while (startInstance.getTime().getTime() <= endInstance.getTime().getTime()) {
                    //保存时间格式
                    int curHour = startInstance.get(Calendar.HOUR_OF_DAY);
                    String minuteStr;
                    // Two-digit hour label for the current position, e.g. 9 becomes "09".
                    minuteStr = curHour<10?"0".concat(curHour+""):curHour+"";
                    int dayOfMonth = startInstance.get(Calendar.DAY_OF_MONTH);
                    // A label gets the "次日" prefix when the day of month differs from the period's
                    // starting day, or when the period itself starts the next day.
                    if (oldMonth==dayOfMonth && !"1".equals(startTimeStatus)) {
                        restStartHours.add(minuteStr);
                    }else{
                        restStartHours.add("次日".concat(minuteStr));
                    }
                    //下面存放分
                    ArrayList<String> minuteStrs = new ArrayList<>();
                    while (startInstance.getTime().getTime()<=endInstance.getTime().getTime()) {
                        // When the hour changes, the list is stored under the last label and the
                        // outer loop opens a new label at the current minute without advancing.
                        if (curHour!=startInstance.get(Calendar.HOUR_OF_DAY)) {
                            restTimeMap.put(restStartHours.get(restStartHours.size()-1),minuteStrs);
                            break;
                        }
                        // On reaching the moved end, that minute is not added; stepping past it
                        // also ends the outer loop.
                        if (startInstance.getTime().getTime() == endInstance.getTime().getTime()) {
                            restTimeMap.put(restStartHours.get(restStartHours.size()-1),minuteStrs);
                            startInstance.add(Calendar.MINUTE, 1);
                            break;
                        }

                        int innerCurMinute = startInstance.get(Calendar.MINUTE);
                        // Minutes are zero-padded so string comparison below matches numeric
                        // order, e.g. "05" < "30".
                        minuteStrs.add(innerCurMinute<10?"0".concat(innerCurMinute+""):innerCurMinute+"");
                        startInstance.add(Calendar.MINUTE, 1);
                    }
                }
            }
            // With no fitting start only the duration listeners come back; the start pickers keep
            // their previous lists and listeners stay off.
            if (restStartHours.size() == 0) {
                isChecking = false;
                npHours.setOnValueChangedListener(hourMinuteListener);
                npMinute.setOnValueChangedListener(hourMinuteListener);
                return;
            }
            String[] newArray = new String[restStartHours.size()];
            restStartHours.toArray(newArray);
            if (npStartHour == null) {
                return;
            }
            npStartHour.refreshByNewDisplayedValues(newArray);
            npStartHour.setMinValue(0);
            npStartHour.setMaxValue(restStartHours.size()-1);

            //每次休息时间都不一样，这里要自动选择休息参数
            if (!TextUtils.isEmpty(relaxStartTime)) {
                // A label like "次日09:30" splits into "次日09" and "30", matching the stored label
                // and minute forms.
                String[] split = relaxStartTime.split(":");
                if (split.length == 2) {
                    String startHour = split[0];
                    String startMinute = split[1];
                    //用来定位新集合是否是在原来时间进行操作
                    int position = -1;
                    // An exact label match selects that hour and its minute list.
                    for (int i=0;i<restStartHours.size();i++) {
                        if (restStartHours.get(i).equals(startHour)) {
                            npStartHour.setValue(i);
                            position = i;
                            break;
                        }
                    }
                    ArrayList<String> minuteList = null;
                    if (position != -1) {
                        //定位到时分，这里我也是取的集合中的分
                        minuteList = restTimeMap.get(startHour);
                    }else{
                        //这里说明休息时间在集合时间之外，取最接近的时间，方便定位到
                        if(startHour.compareTo(restStartHours.get(restStartHours.size() - 1)) > 0){
                            //大于这个时间，那就取其中最大的
                            npStartHour.setValue(restStartHours.size()-1);
                            // Labels are compared as strings: a saved hour beyond the last label
                            // falls to the last hour, otherwise to the first.
                            minuteList = restTimeMap.get(restStartHours.get(restStartHours.size()-1));
                            position = restStartHours.size()-1;
                        }else{
                            minuteList = restTimeMap.get(restStartHours.get(0));
                            position = 0;
                        }
                    }
                    // Index of the minute finally selected, or -1 until one is found.
                    int endPosition = -1;
                    if (minuteList != null) {
                        String[] newList = new String[minuteList.size()];
                        minuteList.toArray(newList);
                        if (npStartMinute != null) {
                            npStartMinute.refreshByNewDisplayedValues(newList);
                            npStartMinute.setMinValue(0);
                            npStartMinute.setMaxValue(minuteList.size() - 1);
                            for (int i = 0; i < newList.length; i++) {
                                if (newList[i].equals(startMinute)) {
                                    npStartMinute.setValue(i);
                                    endPosition = i;
                                    break;
                                }
                            }
                        }
                        // With no exact minute, a later saved minute takes the last entry and an
                        // earlier one the first, e.g. "45" against a list ending at "30" takes
                        // "30".
                        if (endPosition == -1) {
                            if (startMinute.compareTo(minuteList.get(minuteList.size() - 1))>0) {
                                npStartMinute.setValue(minuteList.size() - 1);
                                endPosition = minuteList.size() -1;
                            }else{
                                npStartMinute.setValue(0);
                                endPosition = 0;
                            }
                        }
                        // Rewritten to the start actually selected, so confirm and the next
                        // rebuild work from a value that exists in the lists.
                        relaxStartTime = restStartHours.get(position).concat(":").concat(minuteList.get(endPosition));
                    }
                }
            }else {
                // Without a saved start the first hour and its first minute become the selection.
                ArrayList<String> minuteList = restTimeMap.get(restStartHours.get(0));
                if (minuteList != null) {
                    String[] newList = new String[minuteList.size()];
                    minuteList.toArray(newList);
                    if (npStartMinute == null) {
                        return;
                    }
                    npStartMinute.refreshByNewDisplayedValues(newList);
                    npStartMinute.setMinValue(0);
                    npStartMinute.setMaxValue(minuteList.size() - 1);
                    relaxStartTime = restStartHours.get(0).concat(":").concat(minuteList.get(0));
                }
            }
            // Listeners are attached only after every setValue above, so those programmatic
            // changes trigger nothing.
            isChecking = false;
            npStartHour.setOnValueChangedListener(startHourListener);
            npStartMinute.setOnValueChangedListener(startMinuteListener);
            npHours.setOnValueChangedListener(hourMinuteListener);
            npMinute.setOnValueChangedListener(hourMinuteListener);
        },200);
    }

    /**
     * Assigned in initView and attached only at the end of refreshData.
     */
    private NumberPickerView.OnValueChangeListener startMinuteListener;
    private NumberPickerView.OnValueChangeListener startHourListener;
    private NumberPickerView.OnValueChangeListener hourMinuteListener;

    /**
     * Compares the new periods with the current ones by start time, start status, middle time and
     * middle status; a rebuild happens only when they differ or the position changes.
     */
    public void setNewData(ZhouQiWeekDetailVo curWeek, int position) {
        //有可能是一样的，那么不需要在数据就进行变化
        ArrayList<ZhouQiPeroidOfTimeVo> newDetails = curWeek.getDetails();
        ArrayList<ZhouQiPeroidOfTimeVo> originDetails = this.weekDetailVo.getDetails();
        boolean isSame = true;
        if (originDetails.size() != newDetails.size()) {
            isSame = false;
        }else{
            for (int i=0;i<newDetails.size();i++) {
                ZhouQiPeroidOfTimeVo detailVo1 = originDetails.get(i);
                ZhouQiPeroidOfTimeVo detailVo2 = newDetails.get(i);
                if (!detailVo1.getStartTime().equals(detailVo2.getStartTime()) ||
                        !detailVo1.getStartTimeStatus().equals(detailVo2.getStartTimeStatus())) {
                    isSame = false;
                    break;
                }
                if (detailVo1.getMiddleTime() != null || detailVo2.getMiddleTime() != null) {
                    if (detailVo1.getMiddleTime() == null || !detailVo1.getMiddleTime().equals(detailVo2.getMiddleTime())) {
                        isSame = false;
                        break;
                    }
                }
                if (detailVo1.getMiddleTimeStatus() != null || detailVo2.getMiddleTimeStatus() != null) {
                    if (detailVo1.getMiddleTimeStatus() != null) {
                        if (!detailVo1.getMiddleTimeStatus().equals(detailVo2.getMiddleTimeStatus())) {
                            isSame = false;
                            break;
                        }
                    }
                }
            }
        }
        // A different position always rebuilds; the same position rebuilds only when the periods
        // differ.
        if (this.position != position?false:isSame) {
            return;
        }
        this.weekDetailVo = curWeek;
        this.position = position;
        initData();
    }

    /**
     * Receives the start label, the computed end, the duration in minutes and its text form.
     */
    public interface ICommitRelaxTimeListener{
        void commitDate(String startTime,String endTime,int realMinute,String realTime);
    }
    /**
     * Without a listener, confirm only closes the dialog.
     */
    public void setCommitRelaxTimeListener(ICommitRelaxTimeListener listener) {
        this.listener = listener;
    }
}
