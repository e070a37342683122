/*
 * Shows a year-and-month picker whose years run from 2016 to stopYear and whose months, in that
 * last year, stop at the cut-off month held in month. Change listeners on the two NumberPickerView
 * spinners keep strYear and strMonth, the "yyyy年" and "MM月" labels, in step with the title. The
 * year listener swaps the month spinner between the short cut-off list and the twelve-month list
 * as the selection enters or leaves the last year. Confirm joins both labels and parses them into
 * a Date for DatePicListener, while setCurDate scrolls on delays and uses canChange to hold off
 * the year listener's month rebuild.
 */
package com.mivara.app.yiqi.view;

import android.app.Dialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerDialog extends Dialog implements View.OnClickListener {

    private TextView titleTv;
    /**
     * The pattern matches the joined title strYear + strMonth, e.g. "2020年05月", so confirm can
     * parse it back.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
    private NumberPickerView mYearSpinner;
    private NumberPickerView mMonthSpinner;
    /**
     * Both default from the clock when the dialog is built; field initializers run in textual
     * order, so year and month below can parse them.
     */
    private String curYear = (String) DateFormat.format("yyyy", new Date());//默认是当前日期
    private String curMonth = (String) DateFormat.format("MM", new Date());//默认是当前日期

    private int year = Integer.parseInt(curYear);
    private int month = Integer.parseInt(curMonth);
    /**
     * Number of listed years, counting 2016 itself: with year 2024 it is 2024 - 2016 + 1 = 9, i.e.
     * 2016..2024. Index difYear - 1 is the last, cut-off year.
     */
    private int difYear = year - 2016 + 1;
    private String strYear;//选中的年
    private String strMonth;//选中的月
    private DatePicListener listener;
    private String[] mYearDisplayValues;//年月String 值
    /**
     * Sized to month, so with month 3 it holds "01月".."03月"; this short list is shown only while
     * the last year is selected.
     */
    private String[] mMonthDisplayValues = new String[month];
    private String[] mMonthAgoValues = new String[12];
    private int stopYear = year;
    /**
     * While false the year listener updates only strYear and the title and leaves the month list
     * alone; setCurDate clears it for 700 ms.
     */
    private boolean canChange = true;
    /**
     * 选年监听
     */
    private NumberPickerView.OnValueChangeListener mOnYearChangedListener = new NumberPickerView.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
            strYear = mYearDisplayValues[newVal];
            if (canChange){
                // Entering the last year shrinks the month list to the cut-off months, then tries
                // to keep the previously chosen month.
                if (newVal == difYear - 1) {
                    mMonthSpinner.refreshByNewDisplayedValues(mMonthDisplayValues);
                    mMonthSpinner.setMinValue(0);
                    mMonthSpinner.setMaxValue(month - 1);
                    int i = 0;
                    for ( i = 0; i < month; i++) {
                        if (mMonthDisplayValues[i].equals(strMonth)) {//如果之前停留的月份大于可截取的月份,刷新后设为可截取的最大月份
                            mMonthSpinner.setValue(i);
                            break;
                        }
                    }
                    // i reaches month only when no label matched, e.g. strMonth "11月" with month 3
                    // leaves i at 3, so "03月" is selected and stored.
                    if (i == month){
                        mMonthSpinner.setValue(month-1);
                        strMonth = mMonthDisplayValues[month - 1];
                    }
                } else {
                    // Leaving the last year widens the list to twelve; strMonth is always among
                    // those labels, so it is reselected unchanged. Moves between earlier years
                    // already show twelve and need nothing.
                    if (oldVal == difYear - 1) {
                        mMonthSpinner.refreshByNewDisplayedValues(mMonthAgoValues);
                        mMonthSpinner.setMinValue(0);
                        mMonthSpinner.setMaxValue(11);
                        for (int i = 0; i < 12; i++) {
                            if (mMonthAgoValues[i].equals(strMonth)) {
                                mMonthSpinner.setValue(i);
                                break;
                            }
                        }
                    }
                }
            }
            updateTitle();
        }
    };
    private NumberPickerView.OnValueChangeListener mOnMonthChangedListener = new NumberPickerView.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
            // 当前年份只能选到截止月份
            if (strYear.equals(stopYear+"年")){
                // The short list applies only when the selected year is stopYear, the last listed
                // year.
                strMonth = mMonthDisplayValues[newVal];
            }else {
                strMonth = mMonthAgoValues[newVal];
            }
            updateTitle();
        }
    };

    public TimePickerDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(View.inflate(context, R.layout.dialog_date_picker, null));
        // setContentView must come first because initData finds every view with findViewById.
        initData();

    }

    private void initData() {
        mYearSpinner = (NumberPickerView) findViewById(R.id.np_year);
        // Needs mYearSpinner assigned first; it also sets strYear, which updateTitle reads below.
        updateYearControl();
        mYearSpinner.setOnValueChangedListener(mOnYearChangedListener);
        mMonthSpinner = (NumberPickerView) findViewById(R.id.np_month);
        // Both month lists are filled before the spinner gets the short one, which matches the
        // default selection of the last year.
        initCurMonthValue();
        intAgoMonthValue();
        mMonthSpinner.refreshByNewDisplayedValues(mMonthDisplayValues);
        mMonthSpinner.setMinValue(0);
        mMonthSpinner.setMaxValue(month - 1);
        // Defaults to the cut-off month of the last year, with strMonth set to the same label.
        mMonthSpinner.setValue(month - 1);
        strMonth = mMonthDisplayValues[month - 1];
        mMonthSpinner.setOnValueChangedListener(mOnMonthChangedListener);
        ((TextView) findViewById(R.id.datePicCancel)).setOnClickListener(this);
        ((TextView) findViewById(R.id.datePicConfirm)).setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.datePicTitle);
        updateTitle();
    }

    /**
     * 设置当前日期
     *
     * @param date yyyy-MM 格式的日期
     */
    public void setCurDate(String date){
        // Input without "-" is ignored. "2020-05" looks for "2020年" and then "05月", so the month
        // must be two digits to match.
        if(date.contains("-")){
            final String years[] = date.split("-");//选年：选月
            NumberPickerView yearSpinner = mYearSpinner;
            String[] displayedValues = yearSpinner.getDisplayedValues();
            for (int i = 0; i < displayedValues.length; i++) {
                if(displayedValues[i].equals(years[0]+"年")){
                    final int finalI = i;
                    // Runs 100 ms later; if the target is not the last year, the month spinner is
                    // widened here so the search below can find months past the cut-off.
                    mYearSpinner.postDelayed(() -> {
                        mYearSpinner.smoothScrollToValue(finalI);
                        if (finalI != difYear - 1) {
                            mMonthSpinner.refreshByNewDisplayedValues(mMonthAgoValues);
                            mMonthSpinner.setMinValue(0);
                            mMonthSpinner.setMaxValue(11);
                        }
                        // Searches whatever list the month spinner shows now; if the label is
                        // absent, canChange stays true and the month is left as it was.
                        for (int i1 = 0; i1 < mMonthSpinner.getDisplayedValues().length; i1++) {
                            if(mMonthSpinner.getDisplayedValues()[i1].equals(years[1]+"月")){
                                // canChange stays false from here until the month scroll at 400 ms
                                // plus another 300 ms have passed.
                                canChange = false;
                                final int finalI1 = i1;
                                mMonthSpinner.postDelayed(() -> {
                                    mMonthSpinner.smoothScrollToValue(finalI1);
                                    mMonthSpinner.postDelayed(() -> {
                                        canChange = true;
                                    }, 300);
                                }, 400);
                                break;
                            }
                        }
                    }, 100);
                    break;
                }
            }


        }
    }

    /**
     * 更新 开始截止的时间
     * @param endYear 停滞的时间 yyyy
     */
    public void updateStopYear(int endYear){
        this.stopYear = endYear;
        // Same formula as the field: endYear 2020 gives 5 years, 2016..2020; updateYearControl
        // then reselects that last year.
        difYear = stopYear - 2016 + 1;
        updateYearControl();
    }

    private void updateYearControl() {

        mYearDisplayValues = new String[difYear];
        Calendar calendar = Calendar.getInstance();
        // The calendar moves back difYear years and then forward one per step, so the labels run
        // stopYear - difYear + 1 .. stopYear, e.g. 2016..2024 for 9 years.
        calendar.set(Calendar.YEAR, stopYear);//截止日期时间
        calendar.add(Calendar.YEAR, -difYear);
        for (int i = 0; i < difYear; i++) {
            calendar.add(Calendar.YEAR, 1);
            mYearDisplayValues[i] = (String) DateFormat.format("yyyy年", calendar);
        }

        mYearSpinner.setDisplayedValues(mYearDisplayValues);
        mYearSpinner.setMinValue(0);
        mYearSpinner.setMaxValue(difYear - 1);
        mYearSpinner.setValue(difYear - 1);
        mYearSpinner.invalidate();
        // Keeps strYear equal to the selected last year so the title and listeners agree with the
        // spinner.
        strYear = mYearDisplayValues[difYear - 1];
    }

    private void initCurMonthValue() {
        //月份
        Calendar calendar = Calendar.getInstance();
        // Day 1 keeps the month change from rolling over, as a 31st would in a 30-day month under
        // lenient Calendar.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // With month 3, MONTH index 3 is April (0-based); subtracting 4 gives -1, December of the
        // previous year, and three +1 steps yield "01月", "02月", "03月".
        calendar.set(Calendar.MONTH, month);
        calendar.add(Calendar.MONTH, -month - 1);
        for (int i = 0; i < month; i++) {
            calendar.add(Calendar.MONTH, 1);
            mMonthDisplayValues[i] = (String) DateFormat.format("MM月", calendar);
        }
    }

    private void intAgoMonthValue() {
        for (int i = 1; i <= 12; i++) {
            // Zero-pads below 10 so these labels equal DateFormat's "MM月" output, letting the
            // listeners match strMonth across both lists with equals.
            mMonthAgoValues[i - 1] = i < 10 ? ("0" + i) + "月" : i + "月";
        }
    }

    /**
     * 更新 开始截止的时间
     * @param month  截止月份
     */
    public void updateStopMonth(int month){
        // month must be at least 1, since the array is sized by it and index month - 1 is read.
        // The selection resets to the new cut-off month.
        this.month = month;
        mMonthDisplayValues = new String[month];
        initCurMonthValue();
        mMonthSpinner.refreshByNewDisplayedValues(mMonthDisplayValues);
        mMonthSpinner.setMinValue(0);
        mMonthSpinner.setMaxValue(this.month - 1);
        mMonthSpinner.setValue(this.month - 1);
        strMonth = mMonthDisplayValues[this.month - 1];
        titleTv.setText(strYear+strMonth);
    }
    /**
     * 更新选择的时间
     */
    private void updateTitle() {
        titleTv.setText(strYear.concat(strMonth));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.datePicCancel:
                dismiss();
                break;
            case R.id.datePicConfirm:
                dismiss();
                // Dismisses before parsing; e.g. "2020年05月" becomes the first day of May 2020. On
                // ParseException only a trace is printed and the listener is not called.
                String strYear = this.strYear + this.strMonth;
                try {
                    Date d = sdf.parse(strYear);
                    if (listener != null) {
                        listener.confirmDate(d);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void setOnDatePicListener(DatePicListener listener) {
        this.listener = listener;
    }

    public interface DatePicListener {
        void confirmDate(Date date);
    }
}
