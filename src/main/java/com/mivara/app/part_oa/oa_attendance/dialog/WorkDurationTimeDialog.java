/*
 * Lets the user pick a time between half an hour after a start time and half an hour before an end
 * time, where either bound may carry the 次日 (next day) prefix. initData turns the three "HH:mm"
 * strings into calendar dates. It then walks hour by hour to build the hour labels, and builds
 * separate minute arrays for the first, middle and last hour. The hour picker's listener swaps
 * between those arrays as the selection moves, and each change rewrites the title through
 * updateTitle. The complete button hands the chosen hour label and minute to the registered
 * listener, and setNewTime rebuilds everything when an input string changes.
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

public class WorkDurationTimeDialog extends Dialog {

    /**
     * Receives the picked hour and minute on complete; may stay null, in which case the dialog
     * only closes.
     */
    private ICommitDateListener iCommitDateListener;
    private NumberPickerView mPickerViewH, mPickerViewM;

    private TextView tv_date;
    /**
     * Minutes offered in the first hour: from the start minute after the 30-minute shift up to 59.
     */
    private String[] minuteFirstStrs;
    /**
     * Holds 0 to 59 for any hour strictly between the first and last; built once and reused by
     * later initData calls.
     */
    private String[] minuteMidStrs;

    //当前日期
    private String curDate = YqDateUtil.currentTime();

    //次日日期
    private String nextDate = YqDateUtil.nextDateStr();
    /**
     * Hour labels shown by the hour picker, two digits each, with 次日 in front of hours that fall
     * on the next day.
     */
    private String[] hourCurStrs;
    /**
     * Minutes offered in the last hour: from 0 up to the end minute after the 30-minute shift.
     */
    private String[] minuteEndStrs;
    /**
     * Reused by every initData call; the hour walk moves it forward, so after initData it no
     * longer holds the start time.
     */
    private Calendar startInstance;
    private ArrayList<String> curDayHours;
    /**
     * Bounds and preselection as "HH:mm", with the hour part optionally prefixed by 次日, e.g.
     * "次日11:29".
     */
    private String startTime;
    private String endTime;
    private String curTime;
    private Calendar endInstance;

    /**
     * The layout must be set before initView, because initView looks up its views and then
     * initData fills the pickers.
     */
    public WorkDurationTimeDialog(Context context, String startTime, String endTime, String curTime) {
        super(context, R.style.MyDialog);
        curDayHours = new ArrayList<>();
        this.startTime = startTime;
        this.endTime = endTime;
        this.curTime = curTime;
        setContentView(R.layout.dialog_earliest_work_time);
        initView();
    }

    private void initView() {
        TextView cancelView =  findViewById(R.id.dialog_cancel);
        TextView completeView =  findViewById(R.id.dialog_complete);
        tv_date = findViewById(R.id.tv_date);
        tv_date.setText(YqDateUtil.currentDate());
        mPickerViewH = findViewById(R.id.picker_hour);
        mPickerViewM =  findViewById(R.id.picker_minute);
        cancelView.setOnClickListener(v -> dismiss());
        // Passes the displayed hour label, which keeps any 次日 prefix, together with the two-digit
        // minute.
        completeView.setOnClickListener(v -> {
            String valueH = mPickerViewH.getContentByCurrValue();
            String valueM = mPickerViewM.getContentByCurrValue();
            if (iCommitDateListener != null) {
                iCommitDateListener.commitDate(valueH, valueM);
            }
            dismiss();
        });
        initData();

        //切换小时时，首小时、尾小时与中间小时使用不同的分钟数组
        mPickerViewH.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // The order of checks matters. Leaving the first hour picks the end or middle minute
            // set, and entering the first hour restores the first set even when coming from the
            // last. Leaving or entering the last hour swaps in the middle or end set, while moves
            // between two middle hours keep the current array.
            if (oldVal == 0) {
                mPickerViewM.refreshByNewDisplayedValues(newVal == hourCurStrs.length - 1 ? minuteEndStrs : minuteMidStrs);
            } else if (newVal == 0) {
                mPickerViewM.refreshByNewDisplayedValues(minuteFirstStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteFirstStrs.length - 1);
            } else if (oldVal == hourCurStrs.length - 1) {
                mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
            } else if (newVal == hourCurStrs.length - 1) {
                mPickerViewM.refreshByNewDisplayedValues(minuteEndStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteEndStrs.length - 1);
            }
            updateTitle();
        });

        mPickerViewM.setOnValueChangedListener((picker, oldVal, newVal) -> updateTitle());
    }

    private void updateTitle() {
        // Posted so the title is read after the pickers have applied their new values; the index
        // check skips an hour index outside the current labels.
        tv_date.post(() -> {
            //当前小时数据下标
            int i = mPickerViewH.getValue();
            if (i < hourCurStrs.length) {
                tv_date.setText((hourCurStrs[mPickerViewH.getValue()].contains("次日") ? hourCurStrs[mPickerViewH.getValue()] : "当日" + hourCurStrs[mPickerViewH.getValue()]) + ":" + mPickerViewM.getDisplayedValues()[mPickerViewM.getValue()]);
            }
        });
    }

    private void initData() {
        curDayHours.clear();
        //select 为当前选中的时间
        String[] s = curTime.split(":");
        String hh = s[0];
        String mm = s.length > 1 ? s[1] : "";

        String[] start = startTime.split(":");
        String[] end = endTime.split(":");


        String shh = start[0];
        if (shh.contains("次日")) {//去掉次日前缀，只保留小时
            shh = shh.split("次日")[1];
        }

        String ehh = end[0];
        if (ehh.contains("次日")) {
            ehh = ehh.split("次日")[1];
        }

        // Both bounds must contain a colon, otherwise these index reads throw.
        String smm = start[1];
        String emm = end[1];

        //------以下 小时选择--分钟选择------------------------------------------------
        //小时根据天分为当日，次日
        //结束时间是否落在次日
        int isUpdate = 0;
        //开始、结束都为次日
        int isNextHH = 0;
        //开始时间为当前日，结束时间为次日
        if (!startTime.contains("次日") && endTime.contains("次日")) {
            // Only an end on the next day puts the end on nextDate; when both bounds are next day,
            // both stay on curDate and the labels get the 次日 prefix instead.
            isUpdate = 1;
        }

        if (startTime.contains("次日") && endTime.contains("次日")) {
            isUpdate = 0;
            isNextHH = 1;
        }

        String startFullDate = curDate + " " + shh + ":" + smm;
        String endFullDate = (isUpdate != 0 ? nextDate : curDate) + " " + ehh + ":" + emm;
        java.util.Date startDate;
        java.util.Date endDate;
        startDate = YqDateUtil.getDateFromServiceTimeFormat(startFullDate);
        endDate = YqDateUtil.getDateFromServiceTimeFormat(endFullDate);
        //计算开始时间、结束时间
        if (startInstance == null) {
            startInstance = Calendar.getInstance();
        }
        startInstance.setTime(startDate);
        int startDay = startInstance.get(Calendar.DATE);
        // For example, a start of 09:45 becomes 10:15, so smm is "15" and the first hour's minutes
        // run 15 to 59; startDay is read before the shift.
        startInstance.add(Calendar.MINUTE, 30);//开始时间加半小时
        smm = startInstance.get(Calendar.MINUTE) + "";
        //计算开始时间、结束时间
        if (endInstance == null) {
            endInstance = Calendar.getInstance();
        }
        endInstance.setTime(endDate);
        // For example, an end of 18:00 becomes 17:30, so eMM is 30 and the last hour's minutes run
        // 00 to 30.
        endInstance.add(Calendar.MINUTE, -30);//结束时间减半小时
        int eMM = endInstance.get(Calendar.MINUTE);
        java.util.Date crrunrtTime = endInstance.getTime();

        //-----------遍历获取小时，不含分钟----------------------------------
        //当时设置为0分
        startInstance.set(Calendar.MINUTE, 0);
        // Starting at the whole hour of the shifted start, every hour up to the shifted end is
        // added. For example, 22:00 to 次日02:00 walks 22:00, 23:00, 00:00 and 01:00, then stops at
        // 02:00 because it is past 01:30, giving 22, 23, 次日00 and 次日01.
        while (startInstance.getTime().getTime() <= crrunrtTime.getTime()) {

            int curDay = startInstance.get(Calendar.DATE);
            int curHour = startInstance.get(Calendar.HOUR_OF_DAY);

            if (startDay == curDay) {
                //当前的小时数为开始日
                String addHH = (isNextHH != 0 ? "次日" : "");
                curDayHours.add(addHH + (curHour < 10 ? ("0" + curHour) : curHour));

            } else {
                //已跨到开始日的下一天
                String addHH = (isUpdate == 0 && isNextHH == 0 ? "" : "次日");
                curDayHours.add(addHH + (curHour < 10 ? ("0" + curHour) : curHour));
            }

            startInstance.add(Calendar.HOUR_OF_DAY, 1);//小时隔1
        }

        //分钟获取--构造分钟数组
        int smm_ = Integer.parseInt(smm);
        // Calendar keeps smm_ within 0..59, so this array has between 1 and 60 entries.
        minuteFirstStrs = new String[60 - smm_];
        for (int i = 0; i < minuteFirstStrs.length; i++) {
            int minute = smm_ + i;
            minuteFirstStrs[i] = (minute < 10 ? ("0" + minute) : (minute + ""));
        }

        //中间的时间--通用分钟时间
        if (minuteMidStrs == null) {
            minuteMidStrs = new String[60];
            for (int i = 0; i < minuteMidStrs.length; i++) {
                minuteMidStrs[i] = (i < 10 ? ("0" + i) : (i + ""));
            }
        }

        //尾部时间
        minuteEndStrs = new String[eMM + 1];
        if (eMM != 0) {
            for (int i = 0; i <= eMM; i++) {
                minuteEndStrs[i] = (i < 10 ? ("0" + i) : (i + ""));
            }
        } else {
            minuteEndStrs[0] = "00";
        }


        //首部的时间--当时的分钟时间----------
        if (minuteFirstStrs.length == 0) {
            minuteFirstStrs = minuteMidStrs;
        }

        //结束的时间
        if (minuteEndStrs.length == 0) {
            minuteEndStrs = minuteMidStrs;
        }

        //默认选择时间

        hourCurStrs = new String[curDayHours.size()];
        curDayHours.toArray(hourCurStrs);
        // With no hour in range, meaning the shifted start is past the shifted end, the pickers
        // and title are left as they were.
        if (hourCurStrs.length != 0) {
            mPickerViewH.refreshByNewDisplayedValues(hourCurStrs);
            mPickerViewH.setMinValue(0);
            mPickerViewH.setMaxValue(hourCurStrs.length - 1);
            int hIndex = 0;
            mPickerViewH.setValue(0);
            // Selects the hour whose label equals hh, prefix included; if none matches, the first
            // hour stays selected.
            for (int i = 0; i < hourCurStrs.length; i++) {
                if (hourCurStrs[i].equals(hh)) {
                    hIndex = i;
                    mPickerViewH.setValue(hIndex);
                    break;
                }

            }
            int mIndex = 0;
            // The first-hour check comes first, so when only one hour is in range its minutes come
            // from minuteFirstStrs.
            if (hIndex == 0) {
                mPickerViewM.refreshByNewDisplayedValues(minuteFirstStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteFirstStrs.length - 1);
                mPickerViewM.setValue(0);
                for (int i = 0; i < minuteFirstStrs.length; i++) {
                    if (minuteFirstStrs[i].equals(mm)) {
                        mIndex = i;
                        mPickerViewM.setValue(mIndex);
                        break;
                    }
                }
                // The title puts 当日 in front unless the label already carries 次日.
                tv_date.setText((hourCurStrs[hIndex].contains("次日") ? hourCurStrs[hIndex] : "当日" + hourCurStrs[hIndex]) + ":" + minuteFirstStrs[mIndex]);

            } else if (hIndex == hourCurStrs.length - 1) {
                mPickerViewM.refreshByNewDisplayedValues(minuteEndStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteEndStrs.length - 1);
                mPickerViewM.setValue(0);
                for (int i = 0; i < minuteEndStrs.length; i++) {
                    if (minuteEndStrs[i].equals(mm)) {
                        mIndex = i;
                        mPickerViewM.setValue(mIndex);
                        break;
                    }
                }
                tv_date.setText((hourCurStrs[hIndex].contains("次日") ? hourCurStrs[hIndex] : "当日" + hourCurStrs[hIndex]) + ":" + minuteEndStrs[mIndex]);

            } else {
                // For example, 09:00 to 18:00 with curTime 10:15 gives hours 09 to 17 and selects
                // index 1. That lands here, selects minute 15 and shows 当日10:15.
                mPickerViewM.refreshByNewDisplayedValues(minuteMidStrs);
                mPickerViewM.setMinValue(0);
                mPickerViewM.setMaxValue(minuteMidStrs.length - 1);
                mPickerViewM.setValue(0);
                for (int i = 0; i < minuteMidStrs.length; i++) {
                    if (minuteMidStrs[i].equals(mm)) {
                        mIndex = i;
                        mPickerViewM.setValue(mIndex);
                        break;
                    }
                }

                tv_date.setText((hourCurStrs[hIndex].contains("次日") ? hourCurStrs[hIndex] : "当日" + hourCurStrs[hIndex]) + ":" + minuteMidStrs[mIndex]);
            }

        }
    }


    /**
     * @param startTime 次日11:29
     * @param endTime   次日12:29
     */
    public void setNewTime(String startTime, String endTime, String curTime) {
        // Unchanged inputs skip the rebuild, which would otherwise reset the selection back to
        // curTime.
        if (this.startTime.equals(startTime) && this.endTime.equals(endTime) && this.curTime.equals(curTime)) {
            return;
        }
        this.startTime = startTime;
        this.endTime = endTime;
        this.curTime = curTime;
        initData();
    }

    public void setCommitDateListener(ICommitDateListener listener) {
        iCommitDateListener = listener;
    }

    /**
     * Implemented by callers of setCommitDateListener; called at most once per press of the
     * complete button.
     */
    public interface ICommitDateListener {
        void commitDate(String h, String m);
    }
}
