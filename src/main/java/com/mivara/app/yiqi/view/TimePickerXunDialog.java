/*
 * Shows a dialog with three wheel pickers: a year, a month, and a ten-day period of that month
 * (上旬, 中旬 or 下旬). Choices stop at the current date: in the current year only months up to now
 * appear, and in the current month only periods already begun appear. Each picker's change
 * listener rebuilds the pickers below it and updates the shared strYear, strMonth and strXun
 * texts, which form the title. Confirm parses year plus month into a Date and passes it, with the
 * period text, to the DatePicListener. Callers can preselect a value through the second
 * constructor or setCurDate, which queue delayed scrolls.
 */
package com.mivara.app.yiqi.view;

import android.app.Dialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerXunDialog extends Dialog implements View.OnClickListener {
    /**
     * The pickers, buttons and title are looked up in initData; every method and listener below
     * assumes that has already run.
     */
    private Button cancelBtn, confirmBtn;
    private TextView titleTv;
    private NumberPickerView mYearSpinner;
    private NumberPickerView mMonthSpinner;
    private NumberPickerView mDaySpinner;
    private Calendar mDate;
    /**
     * Full list of periods, used for any month other than the current month of the current year.
     */
    private String[] allXun = new String[]{"上旬", "中旬", "下旬"};
    /**
     * Periods reachable in the current month, built by getCurXun from today's day of month; it
     * holds one, two or three entries.
     */
    private String[] curXun = null;
    private DatePicListener listener;
    private View view;
    /**
     * Displayed texts of the current selection, e.g. "03月". They build the title and the key
     * parsed on confirm.
     */
    private String strYear, strMonth, strXun;

    /**
     * The pattern matches strYear + strMonth, so parsing gives the first day of the chosen month.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");

    private String curYear = (String) DateFormat.format("yyyy", new Date());
    private String curMonth = (String) DateFormat.format("MM", new Date());
    private int year = Integer.parseInt(curYear);
    private int month = Integer.parseInt(curMonth);
    /**
     * Number of years shown, counting a fixed start year through the current year inclusive. Index
     * difYear - 1 is always the current year.
     */
    private int difYear = year - 2016 + 1;

    private String[] mYearDisplayValues = new String[difYear];
    /**
     * Months of the current year up to now, "01月" to the current month; the picker shows them at
     * values 1..month.
     */
    private String[] mMonthDisplayValues;
    /**
     * All twelve months, "01月" to "12月", used for any year before the current one.
     */
    private String[] mMonthAgoValues;

    public TimePickerXunDialog(Context context) {
        super(context, R.style.MyDialog);
        strYear = curYear + "年";
        strMonth = curMonth + "月";

        mMonthDisplayValues = new String[month];
        mMonthAgoValues = new String[12];
        initData(context);
    }

    /**
     * sleDate is expected as year-month with a two-digit month, because its parts are compared
     * with "yyyy年" and "MM月" texts. Without a "-", only the period is preselected.
     */
    public TimePickerXunDialog(Context context, String sleDate, String strXun) {
        super(context, R.style.MyDialog);
        strYear = curYear + "年";
        strMonth = curMonth + "月";

        mMonthDisplayValues = new String[month];
        mMonthAgoValues = new String[12];
        initData(context);
        if (sleDate.contains("-")) {
            String[] sltDate = sleDate.split("-");
            for (int i = 0; i < mYearDisplayValues.length; i++) {
                if (mYearDisplayValues[i].equals(sltDate[0] + "年")) {
                    int finalI = i;
                    // The delays order the scrolls: year first, then month, then period. Each
                    // scroll fires a listener that rebuilds the next picker's values, so a later
                    // scroll must see the lists the earlier one set.
                    mYearSpinner.postDelayed(() -> mYearSpinner.smoothScrollToValue(finalI), 100);
                    break;
                }
            }
            // Picks the same list the month listener will have loaded for that year, so the index
            // found matches a picker entry.
            String[] monthValues = sltDate[0].equals(curYear) ? mMonthDisplayValues : mMonthAgoValues;
            for (int i = 0; i < monthValues.length; i++) {
                if (monthValues[i].equals(sltDate[1] + "月")) {
                    int finalI = i;
                    // Adds one because the month picker's values start at 1, not 0.
                    mMonthSpinner.postDelayed(() -> mMonthSpinner.smoothScrollToValue(finalI + 1), 400);
                    break;
                }
            }
        }

        // An unrecognised period text leaves the period picker at the default chosen by getCurXun.
        switch (strXun) {
            case "上旬":
                mDaySpinner.postDelayed(() -> mDaySpinner.smoothScrollToValue(0), 600);
                break;
            case "中旬":
                mDaySpinner.postDelayed(() -> mDaySpinner.smoothScrollToValue(1), 600);
                break;
            case "下旬":
                mDaySpinner.postDelayed(() -> mDaySpinner.smoothScrollToValue(2), 600);
                break;
        }
    }

    /**
     * Does the same preselection as the second constructor on a dialog that already exists. Here
     * strXun is stored only once the last delayed scroll runs, after 700 ms.
     */
    public void setCurDate(String sleDate, String strXun) {
        if (sleDate.contains("-")) {
            String[] sltDate = sleDate.split("-");
            for (int i = 0; i < mYearDisplayValues.length; i++) {
                if (mYearDisplayValues[i].equals(sltDate[0] + "年")) {
                    int finalI = i;
                    mYearSpinner.postDelayed(() -> mYearSpinner.smoothScrollToValue(finalI), 100);
                    break;
                }
            }
            String[] monthValues = sltDate[0].equals(curYear) ? mMonthDisplayValues : mMonthAgoValues;
            for (int i = 0; i < monthValues.length; i++) {
                if (monthValues[i].equals(sltDate[1] + "月")) {
                    int finalI = i;
                    mMonthSpinner.postDelayed(() -> mMonthSpinner.smoothScrollToValue(finalI + 1), 400);
                    break;
                }
            }
        }
        switch (strXun) {
            case "上旬":
                mDaySpinner.postDelayed(() -> {
                    mDaySpinner.smoothScrollToValue(0);
                    // Stores the caller's text directly, so the confirmed period is set even when
                    // the scroll does not fire the change listener.
                    this.strXun = strXun;
                }, 700);
                break;
            case "中旬":
                mDaySpinner.postDelayed(() -> {
                    mDaySpinner.smoothScrollToValue(1);
                    this.strXun = strXun;
                }, 700);
                break;
            case "下旬":
                mDaySpinner.postDelayed(() -> {
                    mDaySpinner.smoothScrollToValue(2);
                    this.strXun = strXun;
                }, 700);
                break;
        }
    }

    /**
     * The order matters: mDate must be set before getCurXun reads the day, and the month arrays
     * must be filled before the month picker shows them.
     */
    private void initData(Context context) {
        //去掉标题栏--必须在setcontentView 之前
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        //把具体看的类设置为dialog的主界面
        view = View.inflate(context, R.layout.dialog_date_picker1, null);
        setContentView(view);

        mDate = Calendar.getInstance();

        // Found before getCurXun, which sets this picker's values.
        mDaySpinner = (NumberPickerView) findViewById(R.id.np_day);
        //初始化为上中下旬
        getCurXun();

        //初始化选择月份
        initCurMonthValue();
        //初始化非当年份月份
        intAgoMonthValue();

        mDaySpinner.setOnValueChangedListener(mOnDateChangedListener);

        mYearSpinner = (NumberPickerView) findViewById(R.id.np_year);
        //初始化选择年份
        updateYearControl();

        mYearSpinner.setOnValueChangedListener(mOnYearChangedListener);
        mMonthSpinner = (NumberPickerView) findViewById(R.id.np_month);
        initCurMonthValue();
        intAgoMonthValue();
        // Starts in the current year, so the month picker shows only months up to now with the
        // current month selected, and strMonth matches it.
        mMonthSpinner.setDisplayedValues(mMonthDisplayValues);
        mMonthSpinner.setMinValue(1);
        mMonthSpinner.setMaxValue(month);
        mMonthSpinner.setValue(month);
        strMonth = mMonthDisplayValues[month - 1];
        mMonthSpinner.setOnValueChangedListener(mOnMonthChangedListener);

        cancelBtn = findViewById(R.id.datePicCancel);
        cancelBtn.setOnClickListener(this);
        confirmBtn = findViewById(R.id.datePicConfirm);
        confirmBtn.setOnClickListener(this);

        titleTv = findViewById(R.id.datePicTitle);
        updateTitle();
    }

    /**
     * Splits the month at days 10 and 20. For example, day 15 gives two entries, 上旬 and 中旬, with
     * 中旬 selected; day 10 gives only 上旬; day 21 or later gives all three with 下旬 selected.
     */
    private void getCurXun() {
        if (mDate.get(Calendar.DATE) <= 10) {
            curXun = new String[1];
            curXun[0] = "上旬";
            mDaySpinner.setDisplayedValues(curXun);
            mDaySpinner.setMinValue(0);
            mDaySpinner.setMaxValue(curXun.length - 1);
            mDaySpinner.setValue(0);
            strXun = curXun[0];
        } else if (mDate.get(Calendar.DATE) >= 21) {
            curXun = new String[3];
            curXun[0] = "上旬";
            curXun[1] = "中旬";
            curXun[2] = "下旬";
            strXun = curXun[2];
            mDaySpinner.setDisplayedValues(curXun);
            mDaySpinner.setMinValue(0);
            mDaySpinner.setMaxValue(curXun.length - 1);
            mDaySpinner.setValue(2);
        } else {
            curXun = new String[2];
            curXun[0] = "上旬";
            curXun[1] = "中旬";
            strXun = curXun[1];
            mDaySpinner.setDisplayedValues(curXun);
            mDaySpinner.setMinValue(0);
            mDaySpinner.setMaxValue(curXun.length - 1);
            mDaySpinner.setValue(1);
        }
    }

    /**
     * Must be called before confirm is pressed, because onClick calls the listener without
     * checking it.
     */
    public void setOnDatePicListener(DatePicListener listener) {
        this.listener = listener;
    }

    private void updateMonthControl() {
        Calendar temp = Calendar.getInstance();
        temp.setTimeInMillis(mDate.getTimeInMillis());
        temp.add(Calendar.MONTH, -6);
        mMonthSpinner.setDisplayedValues(null);
        for (int i = 0; i < 12; i++) {
            temp.add(Calendar.MONTH, 1);
            mMonthDisplayValues[i] = (String) DateFormat.format("MM月", temp);
        }
        mMonthSpinner.setDisplayedValues(mMonthDisplayValues);
        mMonthSpinner.setValue(6);
        mMonthSpinner.invalidate();
    }

    /**
     * Title is the three selection texts joined, e.g. year, "03月" and "中旬".
     */
    private void updateTitle() {
        titleTv.setText(strYear + strMonth + strXun);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.datePicCancel: {
                dismiss();
                break;
            }
            // The dialog closes before parsing. If the parse fails, the stack trace is printed and
            // the listener is not called.
            case R.id.datePicConfirm: {
                dismiss();
                String key = strYear + strMonth;
                try {
                    Date date = sdf.parse(key);
                    listener.confirmDate(date, strXun);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Moves mDate by the change in index so its year follows the picker; mDate is the base the
     * month lists are built from. Changes between two past years only update strYear, because
     * their month and period lists are the same.
     */
    private NumberPickerView.OnValueChangeListener mOnYearChangedListener = (picker, oldVal, newVal) -> {
        mDate.add(Calendar.YEAR, newVal - oldVal);
        strYear = mYearDisplayValues[newVal];
        // Moving onto the current year: months are limited to those up to now. The picked month is
        // kept if it is still listed; otherwise the current month is used.
        if (newVal == difYear - 1) {
            mMonthSpinner.refreshByNewDisplayedValues(mMonthDisplayValues);
            mMonthSpinner.setMinValue(1);
            mMonthSpinner.setMaxValue(month);
            int i;
            // The month picker value is index + 1 because its range starts at 1.
            for (i = 0; i < month; i++) {
                if (mMonthDisplayValues[i].equals(strMonth)) {
                    mMonthSpinner.setValue(i + 1);
                    break;
                }
            }
            if (i == month) {
                mMonthSpinner.setValue(month);
                strMonth = mMonthDisplayValues[month - 1];
            }
            //判断是否当前月份
            if (strMonth.equals(curMonth + "月")) {
                mDaySpinner.refreshByNewDisplayedValues(curXun);
                mDaySpinner.setMinValue(0);
                mDaySpinner.setMaxValue(curXun.length - 1);
                int j;
                for (j = 0; j < curXun.length; j++) {
                    if (curXun[j].equals(strXun)) {
                        mDaySpinner.setValue(j);
                        break;
                    }
                }
                if (j >= curXun.length) {
                    mDaySpinner.setValue(curXun.length - 1);
                    strXun = curXun[curXun.length - 1];
                }
            } else {
                mDaySpinner.refreshByNewDisplayedValues(allXun);
                mDaySpinner.setMinValue(0);
                mDaySpinner.setMaxValue(allXun.length - 1);
                int j;
                for (j = 0; j < allXun.length; j++) {
                    if (allXun[j].equals(strXun)) {
                        mDaySpinner.setValue(j);
                        break;
                    }
                }
                if (j >= allXun.length) {
                    mDaySpinner.setValue(allXun.length - 1);
                    strXun = curXun[allXun.length - 1];
                }
            }
        } else if (oldVal == difYear - 1) {
            mMonthSpinner.refreshByNewDisplayedValues(mMonthAgoValues);
            mMonthSpinner.setMinValue(1);
            mMonthSpinner.setMaxValue(12);
            for (int j = 0; j < 12; j++) {
                if (mMonthAgoValues[j].equals(strMonth)) {
                    mMonthSpinner.setValue(j + 1);
                    break;
                }
            }
            mDaySpinner.refreshByNewDisplayedValues(allXun);
            mDaySpinner.setMinValue(0);
            mDaySpinner.setMaxValue(allXun.length - 1);
            int j;
            for (j = 0; j < allXun.length; j++) {
                if (allXun[j].equals(strXun)) {
                    mDaySpinner.setValue(j);
                    break;
                }
            }
            if (j >= allXun.length) {
                mDaySpinner.setValue(allXun.length - 1);
                strXun = curXun[allXun.length - 1];
            }
        }
        updateTitle();
    };

    /**
     * newVal is 1-based, so the text is read at newVal - 1. In the current year the values come
     * from mMonthDisplayValues, in earlier years from mMonthAgoValues, matching what the year
     * listener loaded.
     */
    private NumberPickerView.OnValueChangeListener mOnMonthChangedListener = (picker, oldVal, newVal) -> {
        //判断是否当前年份，当前月份
        if (strYear.equals(curYear + "年")) {
            strMonth = mMonthDisplayValues[newVal - 1];
            // Only the current month of the current year limits the periods; any other month
            // offers all three.
            if (strMonth.equals(curMonth + "月")) {
                mDaySpinner.refreshByNewDisplayedValues(curXun);
                mDaySpinner.setMinValue(0);
                mDaySpinner.setMaxValue(curXun.length - 1);
                int j;
                for (j = 0; j < curXun.length; j++) {
                    if (curXun[j].equals(strXun)) {
                        mDaySpinner.setValue(j);
                        break;
                    }
                }
                if (j >= curXun.length) {
                    mDaySpinner.setValue(curXun.length - 1);
                    strXun = curXun[curXun.length - 1];
                }
            } else {
                mDaySpinner.refreshByNewDisplayedValues(allXun);
                mDaySpinner.setMinValue(0);
                mDaySpinner.setMaxValue(allXun.length - 1);
                int j;
                for (j = 0; j < allXun.length; j++) {
                    if (allXun[j].equals(strXun)) {
                        mDaySpinner.setValue(j);
                        break;
                    }
                }
                if (j >= allXun.length) {
                    mDaySpinner.setValue(allXun.length - 1);
                    strXun = curXun[allXun.length - 1];
                }
            }
        } else {
            // Earlier years always show all three periods. Any period picked in the current month
            // is still listed, so it is kept.
            strMonth = mMonthAgoValues[newVal - 1];
            mDaySpinner.refreshByNewDisplayedValues(allXun);
            mDaySpinner.setMinValue(0);
            mDaySpinner.setMaxValue(allXun.length - 1);
            int j;
            for (j = 0; j < allXun.length; j++) {
                if (allXun[j].equals(strXun)) {
                    mDaySpinner.setValue(j);
                    break;
                }
            }
            if (j >= allXun.length) {
                mDaySpinner.setValue(allXun.length - 1);
                strXun = curXun[allXun.length - 1];
            }
        }
        updateTitle();
    };

    /**
     * The period list the picker shows depends on the year and month, so the same rule picks the
     * array that newVal indexes.
     */
    private NumberPickerView.OnValueChangeListener mOnDateChangedListener = (picker, oldVal, newVal) -> {
        //根据当前的年月确定是否刷新旬的数据
        if (strYear.equals(curYear + "年") && strMonth.equals(curMonth + "月")) {
            strXun = curXun[newVal];
        } else {
            strXun = allXun[newVal];
        }
        updateTitle();
    };

    /**
     * Sets the day to 1 first, so that setting the month on a late day cannot roll into the next
     * month. Example with month 4: the month field is set to 4 (May, counting from 0), moved back
     * 5 to December of the year before, then stepped forward four times, giving "01月" to "04月".
     */
    private void initCurMonthValue() {
        Calendar temp = Calendar.getInstance();
        temp.set(Calendar.DAY_OF_MONTH, 1);
        temp.set(Calendar.MONTH, month);
        temp.add(Calendar.MONTH, -(month + 1));
        for (int i = 0; i < month; i++) {
            temp.add(Calendar.MONTH, 1);
            mMonthDisplayValues[i] = (String) DateFormat.format("MM月", temp);
        }
    }

    /**
     * Moves mDate's copy back by its 0-based month plus one, to December of the previous year.
     * Twelve one-month steps then give January through December.
     */
    private void intAgoMonthValue() {
        Calendar temp = Calendar.getInstance();
        temp.setTimeInMillis(mDate.getTimeInMillis());
        temp.add(Calendar.MONTH, -mDate.get(Calendar.MONTH) - 1);
        for (int i = 0; i < 12; i++) {
            temp.add(Calendar.MONTH, 1);
            mMonthAgoValues[i] = (String) DateFormat.format("MM月", temp);
        }
    }

    /**
     * Starts difYear years before mDate and steps forward one year per entry, so the last entry is
     * mDate's year. The picker is indexed from 0 and starts on that last entry.
     */
    private void updateYearControl() {
        Calendar temp1 = Calendar.getInstance();
        temp1.setTimeInMillis(mDate.getTimeInMillis());
        temp1.add(Calendar.YEAR, -difYear);
        for (int i = 0; i < difYear; i++) {
            temp1.add(Calendar.YEAR, 1);
            mYearDisplayValues[i] = (String) DateFormat.format("yyyy年", temp1);
        }
        mYearSpinner.setDisplayedValues(mYearDisplayValues);
        mYearSpinner.setMinValue(0);
        mYearSpinner.setMaxValue(difYear - 1);
        mYearSpinner.setValue(difYear - 1);
        mYearSpinner.invalidate();
        strYear = mYearDisplayValues[difYear - 1];
    }

    /**
     * Receives the first day of the chosen month and the chosen period text.
     */
    public interface DatePicListener {
        void confirmDate(Date date, String strXun);
    }
}
