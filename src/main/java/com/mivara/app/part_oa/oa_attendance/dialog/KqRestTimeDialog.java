/*
 * Lets the user pick one rest period for a workday. Two pickers set its length: hours, and minutes
 * in five-minute steps. Two more set its start, listing only the hour and minute labels at which a
 * rest of that length fits between a clock-in time and the next activity time in the day's detail
 * list. Every change of length calls refreshData, which detaches the picker listeners, rebuilds
 * restStartHours and restTimeMap after a 200 ms delay, reselects the saved start where it can, and
 * reattaches the listeners. The constructor builds and shows the dialog, confirming passes start,
 * end, total minutes and a length label to ICommitRelaxTimeListener, and setNewData reloads only
 * when the week or index differs.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.PeroidOfTimeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.WeekDetailVo;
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
 * @desc:  休息时间段 Dialog
 */
public class KqRestTimeDialog extends Dialog {
    /**
     * npHours' index is read directly as the hour count and npMinute's index times five as the
     * minutes; the resource labels are only what is displayed.
     */
    private NumberPickerView npHours;
    private NumberPickerView npMinute;
    private NumberPickerView npStartMinute;
    private NumberPickerView npStartHour;
    private ICommitRelaxTimeListener listener;
    /**
     * Single-entry minute list used whenever the hour picker is at index 4, so that length allows
     * no extra minutes.
     */
    private String[] restTwoHourMinutes = {"0分钟"};
    private String[] restHours;
    private String[] restMinutes;
    private int position;
    /**
     * Shared scratch calendars: refreshData walks startInstance forward minute by minute up to
     * endInstance, and the confirm handler reuses startInstance to add the rest length to the
     * chosen start.
     */
    private Calendar startInstance = null;
    private Calendar endInstance = null;
    /**
     * Start hour labels in generated order, either two digits or prefixed with 次日; restTimeMap
     * maps each label to its two-digit minute labels. refreshData clears both at once and refills
     * them only after its delay.
     */
    private ArrayList<String> restStartHours = new ArrayList<>();
    private HashMap<String, ArrayList<String>> restTimeMap = new HashMap<>();

    /**
     * Start time as "label:mm", seeded from the rest item and kept in step with the start pickers;
     * refreshData uses it to reselect the previous start once the lists are rebuilt.
     */
    private String relaxStartTime;

    /**
     * Set for the whole refresh so the start picker listeners ignore any change made while their
     * lists are being replaced.
     */
    private boolean isChecking;//true--正在检测是否有开始时间私有字段

    private WeekDetailVo weekDetailVo;
    /**
     * Fixed when the dialog is created: clock-in times are always parsed against curDate, and an
     * activity time whose status differs from its clock-in is parsed against nextDate.
     */
    private String curDate = YqDateUtil.currentTime();
    private String[] defaultStartTime = {"0"};
    private String nextDate = YqDateUtil.nextDateStr();


    private NumberPickerView.OnValueChangeListener startMinuteListener;
    private NumberPickerView.OnValueChangeListener startHourListener;
    private NumberPickerView.OnValueChangeListener hourMinuteListener;


    /**
     * The two duration label arrays are read before initView, which sizes the pickers from them;
     * position indexes weekDetailVo's rest list.
     */
    public KqRestTimeDialog(Context context, WeekDetailVo week, int position) {
        super(context, R.style.MyDialog);
        this.weekDetailVo = week;
        this.position = position;
        restHours = context.getResources().getStringArray(R.array.kq_rest_time);
        restMinutes = context.getResources().getStringArray(R.array.kq_rest_minute);
        initView();
    }

    /**
     * Both start pickers are filled later by refreshData; the listeners are only created here and
     * are attached at the end of each refresh, so no picker reacts until the first delayed refresh
     * finishes.
     */
    private void initView() {
        View v = View.inflate(getContext(), R.layout.dialog_kq_rest_time_picker, null);
        View ivDateCancel = v.findViewById(R.id.datePicCancel);
        View ivDateConfirm = v.findViewById(R.id.datePicConfirm);
        npHours = v.findViewById(R.id.np_hours);
        npMinute = v.findViewById(R.id.np_minute);
        npStartHour = v.findViewById(R.id.np_start_hour);
        npStartMinute = v.findViewById(R.id.np_start_minute);

        npMinute.setDisplayedValues(restMinutes);
        npMinute.setMinValue(0);
        npMinute.setMaxValue(restMinutes.length - 1);
        npMinute.setValue(1);

        npHours.setDisplayedValues(restHours);
        npHours.setMinValue(0);
        npHours.setMaxValue(restHours.length - 1);
        npHours.setValue(1);

        setContentView(v);
        // show() comes before initData, so the dialog is already visible when the delayed refresh
        // fills the start pickers.
        show();
        initData();
        ivDateCancel.setOnClickListener(v1 -> KqRestTimeDialog.this.dismiss());
        ivDateConfirm.setOnClickListener(v1 -> {
            // With no start time left for the chosen duration the start pickers still show the old
            // lists, so nothing is committed.
            if (listener != null && restStartHours.size() > 0) {

                int hour = npHours.getValue();
                // Minute index times five: index 6 gives 30, so with hour index 1 totalMinutes is
                // 90.
                int minute = npMinute.getValue() * 5;
                int totalMinutes = hour * 60 + minute;
                int hourValue = npStartHour.getValue();
                int minuteValue = npStartMinute.getValue();
                // Labels rather than indexes give the start, since the start lists change with
                // each refresh.
                String hour1 = npStartHour.getDisplayedValues()[hourValue];
                String minute1 = npStartMinute.getDisplayedValues()[minuteValue];
                if (startInstance == null) {
                    startInstance = Calendar.getInstance();
                }
                //time 是用户选择的休息开始时间。 设置、startInstance=time+休息时长
                String dateStr = hour1.contains("次日") ? curDate.concat(" ").concat(hour1.substring(2)).concat(":").concat(minute1)
                        : curDate.concat(" ").concat(hour1).concat(":").concat(minute1);
                // The two-character 次日 prefix is dropped and the time is always parsed on curDate;
                // only hour and minute of the sum are reported, e.g. start 12:30 plus 1 h 30 min
                // gives end 14:00.
                Date time = YqDateUtil.getDateFromServiceTimeFormat(dateStr);
                startInstance.setTime(time);
                startInstance.add(Calendar.HOUR_OF_DAY, hour);
                startInstance.add(Calendar.MINUTE, minute);
                String endTime = TimeUtil.getHourMinute(startInstance.getTime());

                // The start string keeps any 次日 prefix while the end is plain HH:mm; the last
                // argument reads like "1小时30分钟".
                listener.commitDate(hour1.concat(":").concat(minute1)//开始时间
                        , endTime//结束时间
                        , totalMinutes
                        ,String.valueOf(hour).concat("小时").concat(String.valueOf(minute).concat("分钟")));
            }
            // Dismisses whether or not anything was committed.
            KqRestTimeDialog.this.dismiss();
        });

        // Both start listeners return early while a refresh is in progress and otherwise only keep
        // relaxStartTime in step with the pickers.
        startMinuteListener = (picker, oldVal, newVal) -> {
                if (isChecking) {
                    return;
                }
                ArrayList<String> strings = restTimeMap.get(restStartHours.get(npStartHour.getValue()));
                relaxStartTime = restStartHours.get(npStartHour.getValue()).concat(":").concat(strings.get(newVal));
        };
        // Changing the start hour swaps in that hour's minute list and records its first minute as
        // the start.
        startHourListener = (picker, oldVal, newVal) -> {
                if (isChecking) {
                    return;
                }
                ArrayList<String> minute = restTimeMap.get(restStartHours.get(newVal));
                String[] strings1 = new String[minute.size()];
                minute.toArray(strings1);
                npStartMinute.refreshByNewDisplayedValues(strings1);
                npStartMinute.setMinValue(0);
                npStartMinute.setMaxValue(minute.size() - 1);
                relaxStartTime = restStartHours.get(newVal).concat(":").concat(strings1[0]);
        };
        // Index 4 on the hour picker allows only "0分钟", and leaving index 4 restores the full list
        // at 0 minutes; any change to either length picker then rebuilds the start lists for the
        // new length.
        hourMinuteListener = (picker, oldVal, newVal) -> {
                if (picker == npHours && newVal == 4) {
                    npMinute.refreshByNewDisplayedValues(restTwoHourMinutes);
                    npMinute.setMinValue(0);
                    npMinute.setMaxValue(restTwoHourMinutes.length - 1);
                    npMinute.setValue(0);
                } else if (picker == npHours && oldVal == 4) {
                    npMinute.refreshByNewDisplayedValues(restMinutes);
                    npMinute.setMinValue(0);
                    npMinute.setMaxValue(restMinutes.length - 1);
                    npMinute.setValue(0);
                }
                refreshData();
        };
    }

    private void initData() {
        // Splits the stored rest length in minutes into an hour part and a remainder; if hour
        // comes out as 1 for 90 minutes, minute is 30 and its picker index is 6.
        int hour = DisplayUtil.formatFloat(weekDetailVo.getRestList().get(position).getRelaxTime() / 60f).intValue();
        int minute = weekDetailVo.getRestList().get(position).getRelaxTime() - hour * 60;
        relaxStartTime = weekDetailVo.getRestList().get(position).getRelaxStartTime();

        npHours.setValue(hour);//小时
        if (hour == 4) {
            npMinute.refreshByNewDisplayedValues(restTwoHourMinutes);
            npMinute.setMinValue(0);
            npMinute.setMaxValue(restTwoHourMinutes.length - 1);
            npMinute.setValue(0);
        } else {
            npMinute.refreshByNewDisplayedValues(restMinutes);
            npMinute.setMinValue(0);
            npMinute.setMaxValue(restMinutes.length - 1);
            // Minutes off a five-minute step fall to the lower index, and an index past the end of
            // the list falls back to 0.
            npMinute.setValue((restMinutes.length - 1) >= (minute / 5) ? minute / 5 : 0);
        }

        refreshData();
    }

    private void refreshData() {

        // isChecking and the detached listeners keep picker changes made during the rebuild from
        // reaching the handlers; both are restored only at the end of the delayed task.
        isChecking = true;

        //防止导致刷新错位
        npStartHour.setOnValueChangedListener(null);
        npStartMinute.setOnValueChangedListener(null);
        npHours.setOnValueChangedListener(null);
        npMinute.setOnValueChangedListener(null);
        // Cleared immediately, so until the delayed task runs the confirm button commits nothing.
        restStartHours.clear();
        restTimeMap.clear();
        // The rebuild runs 200 ms later on the picker's message queue and reads the length pickers
        // as they are at that moment.
        npHours.postDelayed(() -> {
            int restHour = npHours.getValue();
            int restMinute = npMinute.getValue() * 5;

            ArrayList<PeroidOfTimeVo> detaillist = weekDetailVo.getDetaillist();
            PeroidOfTimeVo last;
            // 列表按两两一组处理：打卡时间 + 活动时间
            for (int i = 0; i < detaillist.size(); i++) {
                last = detaillist.get(i);//打卡时间
                // The second increment moves to the activity entry, so each pass of the loop
                // consumes two entries and the list is read as pairs.
                i++;
                PeroidOfTimeVo active = detaillist.get(i);//活动时间（开始）
                String lastStatus = last.getStart_time_status();//前一个打卡时间(原)
                String lastTime = last.getStart_time();//前一个打卡时间(原)
                String activeTime = active.getStart_time();//下一个打卡时间(原)
                String activeStatus = active.getStart_time_status();//下一个活动时间(原)
                // The activity is dated nextDate when its status differs from its clock-in's; the
                // clock-in itself is always dated curDate.
                String activeData = lastStatus.equals(activeStatus) ? curDate + " " + activeTime : nextDate + " " + activeTime;//下一个活动时间

                Date lastDate = YqDateUtil.getDateFromServiceTimeFormat(curDate + " " + lastTime);//前一个 打卡时间
                Date activeDate = YqDateUtil.getDateFromServiceTimeFormat(activeData);//下一个 活动时间

                if (startInstance == null)  {
                    startInstance = Calendar.getInstance();
                }
                if (endInstance == null) {
                    endInstance = Calendar.getInstance();
                }
                // Pairs less than two whole hours apart, by dateDiffHour, offer no start times.
                long hourStr = YqDateUtil.dateDiffHour(lastDate, activeDate);
                if (hourStr >= 2) {//小于2小时没有分钟数只有再2小时以上才可以有其休息时间
                    endInstance.setTime(activeDate);
                    endInstance.add(Calendar.HOUR_OF_DAY, 0);
                    startInstance.setTime(lastDate);//获取开始时间
                    startInstance.add(Calendar.HOUR_OF_DAY, 0);
                    // endInstance becomes the activity time minus the rest length plus one minute,
                    // and the inner loop stops before adding that minute, so the last start
                    // offered ends the rest exactly at the activity time. Example: clock-in 12:00,
                    // activity 14:00 and a length of 1 h 30 min give end 12:31 and starts 12:00 to
                    // 12:30 under label "12".
                    endInstance.add(Calendar.HOUR_OF_DAY, -restHour);
                    endInstance.add(Calendar.MINUTE, -(restMinute) + 1);
                    // Day of the clock-in; any hour falling on a later day is labeled with the 次日
                    // prefix.
                    int startDate = startInstance.get(Calendar.DATE);
                    while (startInstance.getTime().getTime() <= endInstance.getTime().getTime()) {
                        int hourOfDay = startInstance.get(Calendar.HOUR_OF_DAY);
                        String hour = hourOfDay < 10 ? "0" + hourOfDay : hourOfDay + "";
                        int nowDate = startInstance.get(Calendar.DATE);
                        // A clock-in status of "1", or any day other than the start day, labels the
                        // hour with the "次日" prefix.
                        if (startDate == nowDate && !"1".equals(lastStatus)) {
                            restStartHours.add(hour);
                        } else {
                            restStartHours.add("次日".concat(hour));
                        }

                        // Collects the minutes of the current hour until the hour changes or
                        // endInstance is reached, then stores the list under the label just added;
                        // a label produced again by a later pair replaces the earlier list in
                        // restTimeMap.
                        ArrayList<String> minutes = new ArrayList<>();
                        while (startInstance.getTime().getTime() <= endInstance.getTime().getTime()) {
                            if (hourOfDay != startInstance.get(Calendar.HOUR_OF_DAY)) {
                                // On an hour change startInstance is not advanced, so the outer
                                // loop begins the next label at that same minute.
                                restTimeMap.put(restStartHours.get(restStartHours.size() - 1), minutes);
                                break;
                            }  else if (startInstance.getTime().getTime() == endInstance.getTime().getTime()) {
                                restTimeMap.put(restStartHours.get(restStartHours.size() - 1), minutes);
                                // Advancing past endInstance also ends the outer loop.
                                startInstance.add(Calendar.MINUTE, 1);
                                break;
                            } else {
                                int minuteValue = startInstance.get(Calendar.MINUTE);
                                minutes.add(minuteValue < 10 ? "0" + minuteValue : minuteValue + "");
                                startInstance.add(Calendar.MINUTE, 1);
                            }
                        }
                    }
                }
            }

            // With no start options, only the rest length listeners are reattached before
            // returning.
            if (restStartHours.size() == 0) {//无数据
                isChecking = false;
                npHours.setOnValueChangedListener(hourMinuteListener);
                npMinute.setOnValueChangedListener(hourMinuteListener);
                return;
            }

            String[] strings = new String[restStartHours.size()];
            restStartHours.toArray(strings);
            if (npStartHour == null) {
                return;
            }
            // The start hour picker is refilled only when options exist, with its index range
            // matching restStartHours.
            npStartHour.refreshByNewDisplayedValues(strings);
            npStartHour.setMinValue(0);
            npStartHour.setMaxValue(restStartHours.size() - 1);

            // Reselects the previous start by exact hour label; failing that, the saved label is
            // compared as a string with the last option, so "18" against a last label "13" picks
            // the last hour and anything lower picks the first.
            if (!TextUtils.isEmpty(relaxStartTime)) {
                String[] split = relaxStartTime.split(":");
                if (split.length == 2) {
                    String leftStr = split[0];
                    String rightStr = split[1];
                    int leftIndex = -1;
                    for (int i = 0; i < restStartHours.size(); i++) {
                        if (restStartHours.get(i).equals(leftStr)) {
                            npStartHour.setValue(i);
                            leftIndex = i;
                            break;
                        }
                    }

                    //定位不到，跳转到做或者右边的时间
                    final ArrayList<String> strings1;
                    if (leftIndex != -1) {
                        strings1 = restTimeMap.get(leftStr);
                    } else {
                        //向左？ 向右
                        if (leftStr.compareTo(restStartHours.get(restStartHours.size() - 1)) > 0) {
                            npStartHour.setValue(restStartHours.size() - 1);
                            strings1 = restTimeMap.get(restStartHours.get(restStartHours.size() - 1));
                            leftIndex = restStartHours.size() - 1;
                        } else {
                            strings1 = restTimeMap.get(restStartHours.get(0));
                            leftIndex = 0;
                        }
                    }

                    if (strings1 != null) {
                        String[] arr = new String[strings1.size()];
                        strings1.toArray(arr);

                        //定位分钟
                        int rightIndex = -1;
                        if (npStartMinute != null) {
                            npStartMinute.refreshByNewDisplayedValues(arr);
                            npStartMinute.setMinValue(0);
                            npStartMinute.setMaxValue(strings1.size() - 1);

                            for (int i = 0; i < arr.length; i++) {
                                if (arr[i].equals(rightStr)) {
                                    npStartMinute.setValue(i);
                                    rightIndex = i;
                                    break;
                                }
                            }
                        }

                        // A missing minute is resolved the same way: above the last minute label
                        // selects the last, otherwise the first; relaxStartTime is then rebuilt
                        // from the chosen labels.
                        if (rightIndex == -1) {
                            if (rightStr.compareTo(strings1.get(strings1.size() - 1)) > 0) {
                                npStartMinute.setValue(strings1.size() - 1);
                                rightIndex = strings1.size() - 1;
                            } else {
                                npStartMinute.setValue(0);
                                rightIndex = 0;
                            }
                        }

                        relaxStartTime = restStartHours.get(leftIndex).concat(":").concat(strings1.get(rightIndex));
                    }
                }
            } else {
                // With no saved start, the first hour's minutes are shown and its first minute
                // becomes the start.
                ArrayList<String> strings1 = restTimeMap.get(restStartHours.get(0));
                if (strings1 != null) {
                    String[] array = new String[strings1.size()];

                    strings1.toArray(array);
                    if (npStartMinute == null) {
                        return;
                    }
                    npStartMinute.refreshByNewDisplayedValues(array);
                    npStartMinute.setMinValue(0);
                    npStartMinute.setMaxValue(strings1.size() - 1);
                    relaxStartTime = restStartHours.get(0).concat(":").concat(strings1.get(0));
                }
            }


            // Reattached only after every picker holds its new lists, so later user changes work
            // on matching data.
            isChecking = false;
            //防止导致刷新错位 开启监听
            npStartHour.setOnValueChangedListener(startHourListener);
            npStartMinute.setOnValueChangedListener(startMinuteListener);
            npHours.setOnValueChangedListener(hourMinuteListener);
            npMinute.setOnValueChangedListener(hourMinuteListener);

        }, 200);
    }

    //外部接口
    public void setNewData(WeekDetailVo week, int position) {
        // Reloads when the rest index changed, the list lengths differ, or any entry differs in
        // start time, start status, middle time or middle status. Two null middle times count as
        // equal, and a null old middle status counts as a match.
        boolean isNew;

        ArrayList<PeroidOfTimeVo> newDetailList = week.getDetaillist();
        ArrayList<PeroidOfTimeVo> oldDetailList = this.weekDetailVo.getDetaillist();

        if (oldDetailList.size() != newDetailList.size()) {
            isNew = false;
        } else {

            isNew = true;

            for (int i = 0; i < newDetailList.size(); i++) {
                PeroidOfTimeVo oldPeroid = oldDetailList.get(i);//旧
                PeroidOfTimeVo newPeroid = newDetailList.get(i);//新


                if (oldPeroid.getStart_time().equals(newPeroid.getStart_time())//打卡时间
                        && oldPeroid.getStart_time_status().equals(newPeroid.getStart_time_status())//打卡时间类型
                        && ((oldPeroid.getMiddle_time() == null && newPeroid.getMiddle_time() == null)
                        || (oldPeroid.getMiddle_time() != null && oldPeroid.getMiddle_time().equals(newPeroid.getMiddle_time())))//活动
                        && (oldPeroid.getMiddle_time_status() == null
                        || oldPeroid.getMiddle_time_status().equals(newPeroid.getMiddle_time_status()))//活动
                ) {
                } else {
                    isNew = false;
                    break;
                }

            }
        }

        if (this.position == position && isNew) {
            return;
        }

        // initData re-reads the rest item at the new index and starts a fresh refresh.
        this.weekDetailVo = week;
        this.position = position;
        initData();
    }

    //提交
    public void setCommitRelaxTimeListener(ICommitRelaxTimeListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the start label, which may carry 次日, the HH:mm end, the total minutes and a label
     * such as "1小时30分钟".
     */
    public interface ICommitRelaxTimeListener {
        void commitDate(String startTime, String endTime, int totalMinute,String timeStr);
    }

}
