/*
 * Lets the user pick an hour and minute inside a window given as start and end "HH:mm" strings,
 * where either end may carry a 次日 prefix, keeping 15 minutes clear of each edge. The constructor
 * inflates the layout, and initView wires the pickers before initData turns the window into hour
 * labels and three minute lists held in fields. The hour picker's change listener swaps the minute
 * picker between those lists, and updateTitle mirrors the selection into tv_date. setNewTime
 * reruns initData for a new window, and the complete button hands the chosen hour and minute
 * labels to the registered listener before dismissing.
 */
package com.mivara.app.part_oa.oa_attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.mivara.app.yiqi.utils.YqDateUtil;
import com.mivara.app.yiqi.view.NumberPickerView;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WorkFinishDurationTimeDialog extends Dialog {
    private TextView dialog_cancel;
    private TextView dialog_complete;
    private String startDateTime;
    private String endDateTime;
    /**
     * Read once at construction; initData reuses these on every call, including calls made through
     * setNewTime.
     */
    private String curDate = YqDateUtil.currentTime();
    private String nextDate = YqDateUtil.nextDateStr();
    private TextView tv_date;
    private Calendar startInstance;
    private ArrayList<String> curDayHours = new ArrayList<>();
    private NumberPickerView mPickerViewH;
    private NumberPickerView mPickerViewM;
    /**
     * Set when both ends carry 次日; every hour label then gets the prefix.
     */
    private boolean isDoblePreDate;
    /**
     * Set when only the end carries 次日; the end is placed on nextDate and only hours past midnight
     * get the prefix.
     */
    private boolean isPreDate;
    private String[] hourCurStrs;
    private String[] minuteFirstStrs;//第一个小时从开始分钟+15起
    private String[] minuteMidStrs;//中间的小时0~59
    private String[] minuteEndStrs;//最后一个小时0~结束分钟-15
    private String startTime;
    private String endTime;
    private String curTime;
    private String curMinute;
    private boolean hasUserChangeHour;

    /**
     * The layout must be set before initView, whose findViewById lookups search the dialog's
     * content.
     */
    public WorkFinishDurationTimeDialog(Context context,String startTime, String endTime, String curTime) {
        super(context, R.style.MyDialog);
        this.startTime = startTime;
        this.endTime = endTime;
        this.curTime = curTime;
        setContentView(R.layout.dialog_earliest_work_time);
        initView();
    }

    private void initView() {
        dialog_cancel = findViewById(R.id.dialog_cancel);
        dialog_complete = findViewById(R.id.dialog_complete);
        tv_date = findViewById(R.id.tv_date);
        tv_date.setText(YqDateUtil.currentDate());
        mPickerViewH = findViewById(R.id.picker_hour);
        mPickerViewM = findViewById(R.id.picker_minute);

        dialog_cancel.setOnClickListener(v -> {
            dismiss();
        });
        // The hour label is passed as displayed, prefix included, e.g. "次日01" with "30".
        dialog_complete.setOnClickListener(v -> {
            String currHour = mPickerViewH.getContentByCurrValue();
            String currM = mPickerViewM.getContentByCurrValue();
            if (iCommitDateListener != null) {
                iCommitDateListener.commitDate(currHour,currM);
            }
            dismiss();
        });
        initData();
        // Only crossings into or out of the first or last hour change the minute list, and moves
        // between middle hours keep the 00~59 list already shown. The first branch handles leaving
        // hour 0, the second entering it, the third leaving the last hour, and the fourth entering
        // the last hour from a middle one.
        mPickerViewH.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (oldVal == 0) {
                mPickerViewM.refreshByNewDisplayedValues(newVal == hourCurStrs.length-1 ? minuteEndStrs : minuteMidStrs);
            } else if (newVal == 0) {
                mPickerViewM.refreshByNewDisplayedValues(minuteFirstStrs);
            } else {
                if (oldVal == hourCurStrs.length-1) {
                    mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                } else {
                    if (newVal == hourCurStrs.length-1){
                        mPickerViewM.refreshByNewDisplayedValues(minuteEndStrs);
                    }
                }
            }

            updateTitle();
        });
        mPickerViewM.setOnValueChangedListener((picker, oldVal, newVal) -> updateTitle());
    }

    private void updateTitle() {
        // Queued on tv_date so the picker values are read after the current change callback
        // returns; the length check skips the update when the hour index lies past the current
        // labels.
        tv_date.post(() -> {
            if (hourCurStrs.length > mPickerViewH.getValue())
                tv_date.setText(new StringBuilder().append(hourCurStrs[mPickerViewH.getValue()].contains("次日") ? hourCurStrs[mPickerViewH.getValue()] : "当日" + hourCurStrs[mPickerViewH.getValue()]).append(":").append(mPickerViewM.getDisplayedValues()[mPickerViewM.getValue()]));
        });
    }

    private void initData() {
        curDayHours.clear();
        // A curTime with no colon leaves curMinute empty, so no minute entry matches it and the
        // first minute is selected.
        String[] hmCur = curTime.split(":");
        String stringCurH = hmCur[0];
        curMinute = "";
        if (hmCur.length > 1) {
            curMinute = hmCur[1];
        }

        // Both start and end need a colon, since index 1 of each split is read directly.
        String[] split = startTime.split(":");
        String[] endSplit = endTime.split(":");
        String startH = split[0];
        // Keeps the text after the prefix, e.g. "次日01" becomes "01"; the prefix is added back per
        // hour label below.
        if (startH.contains("次日"))
            startH = startH.split("次日")[1];
        String endH = endSplit[0];
        if (endH.contains("次日"))
            endH = endH.split("次日")[1];
        String startM = split[1];
        String endM = endSplit[1];
        int i_endM = Integer.parseInt(endM);
        isPreDate = !startTime.contains("次日") && endTime.contains("次日");
        isDoblePreDate = startTime.contains("次日") && endTime.contains("次日");
        startDateTime = curDate + " " + startH + ":" +  startM;
        // Only an end past midnight with a same-day start moves to nextDate; when both carry 次日
        // they stay on curDate and the prefix alone marks them.
        endDateTime = (isPreDate ? nextDate : curDate) + " " + endH + ":" +  endM;
        Date startDate = YqDateUtil.getDateFromServiceTimeFormat(startDateTime);
        Date endDate = YqDateUtil.getDateFromServiceTimeFormat(endDateTime);
        if (startInstance == null)
            startInstance = Calendar.getInstance();
        startInstance.setTime(startDate);
        int ic = startInstance.get(Calendar.DAY_OF_MONTH);
        // Zeroing the minute makes the loop emit the start hour itself and then each whole hour up
        // to the end. Example: 17:30 to 次日01:10 yields 17 through 23, then 次日00 and 次日01.
        startInstance.set(Calendar.MINUTE,0);
        while (startInstance.getTime().getTime() <= endDate.getTime()) {
            int endic = startInstance.get(Calendar.DAY_OF_MONTH);
            int hi = startInstance.get(Calendar.HOUR_OF_DAY);

            // Hours still on the start's day of month get the prefix only when both ends are
            // next-day; later days get it in either next-day case.
            if (ic == endic) {
                curDayHours.add((isDoblePreDate ? "次日" : "")+(hi < 10 ? "0" + hi : hi));
            } else {
                curDayHours.add((isPreDate || isDoblePreDate ? "次日" : "")+(hi < 10 ? "0" + hi : hi));
            }
            startInstance.add(Calendar.HOUR_OF_DAY,1);
        }
        // The first selectable minute is start + 15; from 45 up it spills into the next hour, so
        // that first hour is dropped below. Example: a start minute of 50 gives 05, and the first
        // label becomes the following hour.
        int tempStartM = Integer.parseInt(startM);
        boolean startGreatFor45 = false;
        if (tempStartM >= 45) {
            tempStartM = (tempStartM+15)-60;
            startGreatFor45 = true;
        } else {
            tempStartM += 15;
        }
        boolean endLessThen15 = false;
        // The last selectable minute is end − 15; at 15 or less it falls in the previous hour, so
        // the end hour label is dropped below. Example: an end minute of 10 gives 55.
        if (i_endM <= 15) {
            i_endM = 60 - (15 - i_endM);//上一小时的
            endLessThen15 = true;
        } else {
            i_endM -= 15;
        }
        if (curDayHours.size() > 0) {
            if (startGreatFor45) {
                curDayHours.remove(0);
            }
            if (endLessThen15) {
                curDayHours.remove(curDayHours.size() - 1);
            }
        }
        // A single remaining hour whose last selectable minute precedes its first leaves no valid
        // time, so the list is emptied and the pickers below are left as they were.
        if (curDayHours.size() == 1 && i_endM < tempStartM) {
            curDayHours.clear();
        }
        // With one hour, its minutes run from the first to the last selectable minute. Example:
        // 09:00 to 09:50 gives 15 through 35, 21 entries.
        if (curDayHours.size() == 1) {
            minuteFirstStrs = new String[i_endM - tempStartM + 1];
            for (int i = 0; i < minuteFirstStrs.length; i++) {
                int minu = tempStartM + i;
                if (minu < 10) {
                    minuteFirstStrs[i] = "0" + minu;
                } else {
                    minuteFirstStrs[i] = minu + "";
                }
            }
        } else {
            // With several hours, the first hour runs to 59, the middle hours share a 00~59 list
            // built only once, and the last hour runs from 00 to the last selectable minute.
            minuteFirstStrs = new String[60 - tempStartM];
            for (int i = 0; i < minuteFirstStrs.length; i++) {
                int minu = tempStartM + i;
                if (minu < 10) {
                    minuteFirstStrs[i] = "0" + minu;
                } else {
                    minuteFirstStrs[i] = minu + "";
                }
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

            minuteEndStrs = new String[i_endM+1];
            for (int i = 0; i < minuteEndStrs.length; i++) {
                int minu = i;
                if (minu < 10) {
                    minuteEndStrs[i] = "0" + minu;
                } else {
                    minuteEndStrs[i] = minu + "";
                }
            }

            // Empty first or last lists fall back to the full 00~59 list, so neither is handed to
            // the minute picker empty.
            if (minuteFirstStrs.length == 0) {
                minuteFirstStrs = minuteMidStrs;
            }
            if (minuteEndStrs.length == 0) {
                minuteEndStrs = minuteMidStrs;
            }
        }

        hourCurStrs = new String[curDayHours.size()];
        curDayHours.toArray(hourCurStrs);


        // With no hour labels, both pickers keep their previous contents.
        if (hourCurStrs.length != 0) {
            mPickerViewH.refreshByNewDisplayedValues(hourCurStrs);
            mPickerViewH.setMinValue(0);
            mPickerViewH.setMaxValue(hourCurStrs.length - 1);
            mPickerViewH.setValue(0);
            int selectPosi = 0;
            // stringCurH is compared exactly as written in curTime, so prefix and zero padding
            // must match a label; with no match the first hour stays selected.
            for (int i = 0; i < hourCurStrs.length; i++) {
                if (hourCurStrs[i].equals(stringCurH)) {
                    mPickerViewH.setValue(i);
                    selectPosi = i;
                    hasUserChangeHour = true;
                    break;
                }
            }
            // Index 0 covers both a match on the first hour and no match at all; the minute list
            // follows the chosen hour, and curMinute is looked up in it the same way, falling back
            // to its first entry.
            if (selectPosi == 0) {
                mPickerViewM.refreshByNewDisplayedValues(minuteFirstStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteFirstStrs.length - 1);
                mPickerViewM.setValue(0);
                int chooseM = 0;
                for (int i = 0; i < minuteFirstStrs.length; i++) {
                    if (minuteFirstStrs[i].equals(curMinute)) {
                        chooseM = i;
                        mPickerViewM.setValue(i);
                        break;
                    }
                }
                tv_date.setText(new StringBuilder().append(hourCurStrs[selectPosi].contains("次日") ? hourCurStrs[selectPosi] : "当日" + hourCurStrs[selectPosi]).append(":").append(minuteFirstStrs[chooseM]));
            } else if (selectPosi == hourCurStrs.length - 1) {
                //最后一个小时
                mPickerViewM.refreshByNewDisplayedValues(minuteEndStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteEndStrs.length - 1);
                mPickerViewM.setValue(0);
                int chooseM = 0;
                for (int i = 0; i < minuteEndStrs.length; i++) {
                    if (minuteEndStrs[i].equals(curMinute)) {
                        chooseM = i;
                        mPickerViewM.setValue(i);
                        break;
                    }
                }
                tv_date.setText(new StringBuilder().append(hourCurStrs[selectPosi].contains("次日") ? hourCurStrs[selectPosi] : "当日" + hourCurStrs[selectPosi]).append(":").append(minuteEndStrs[chooseM]));
            } else {
                //全部
                mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
                mPickerViewM.setValue(0);
                int chooseM = 0;
                for (int i = 0; i < minuteMidStrs.length; i++) {
                    if (minuteMidStrs[i].equals(curMinute)) {
                        mPickerViewM.setValue(i);
                        chooseM = i;
                        break;
                    }
                }
                tv_date.setText(new StringBuilder().append(hourCurStrs[selectPosi].contains("次日") ? hourCurStrs[selectPosi] : "当日" + hourCurStrs[selectPosi]).append(":").append(minuteMidStrs[chooseM]));
            }
        }


    }

    public void setNewTime(String startTime, String endTime, String curTime){
        // Reinitialises only when one of the three strings differs; identical input keeps the
        // current selection.
        if (this.startTime.equals(startTime) && this.endTime.equals(endTime) && this.curTime.equals(curTime)) {
            return;
        }
        this.startTime = startTime;
        this.endTime = endTime;
        this.curTime = curTime;
        initData();
    }

    private ICommitDateListener iCommitDateListener;

    public void setCommitDateListener(ICommitDateListener listener){
        iCommitDateListener = listener;
    }

    /**
     * Both arguments are picker labels as displayed, not numbers.
     */
    public interface ICommitDateListener {
        void commitDate(String hour, String minute);
    }
}
