/*
 * A modal dialog with three wheels for year, month and day. Years run from 1980 through stopYear,
 * which defaults to the current year. In the current year the month wheel lists only months up to
 * now, and in the current month the day wheel stops at today; other years use all twelve months
 * and the full month length. strYear, strMonth and strDay hold the chosen labels, which the change
 * listeners keep consistent; the title shows them joined, and confirm parses them into a Date for
 * the listener. A "-"-separated defaultDate positions the wheels through chained delayed scrolls.
 */
package com.mivara.app.yiqi.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择器:年月日
 */
public class YearMonthDayPickerDialog extends Dialog implements View.OnClickListener {

    /**
     * Parses a year-plus-month label such as "…年03月" so that getDaysByYearMonth can find the
     * month's length.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
    /**
     * Parses the three joined labels on confirm, so the label formats must stay in step with this
     * pattern.
     */
    private SimpleDateFormat sdfd = new SimpleDateFormat("yyyy年MM月dd日");

    /**
     * The current year, month and day are captured once, when the dialog is created, and mark the
     * latest date that can be chosen.
     */
    private String curYear = (String) DateFormat.format("yyyy", new Date());
    private String curMonth = (String) DateFormat.format("MM", new Date());
    private String curDay = (String) DateFormat.format("dd", new Date());

    private TextView titleTv;
    private DatePicListener listener;

    private NumberPickerView mYearSpinner;


    private NumberPickerView mMonthSpinner;
    private NumberPickerView mDaySpinner;
    private final Calendar mCalendar;

    private String[] mYearDisplayValues;
    private String[] mMonthDisplayValues;
    /**
     * Fixed labels "01月" through "12月", used for any year other than the last one.
     */
    private String[] mMonthAgoValues = new String[12];
    private String[] mMonthDayValues;
    private int year = Integer.parseInt(curYear);
    private int month = Integer.parseInt(curMonth);

    private String strYear;
    private String strMonth;
    private String strDay;

    /**
     * Inclusive count of years; a stopYear 44 years past 1980 gives 45 entries.
     */
    private int difYear = year - 1980 + 1; // 从1980年-至今
    private int stopYear = year;

    private boolean canChange = true;
    private String defaultDate;

    public YearMonthDayPickerDialog(Context context, String defaultDate) {
        super(context, R.style.MyDialog);
        // Sized to the current month number, for example five labels "01月".."05月" when month is 5.
        mMonthDisplayValues = new String[month];
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.defaultDate = defaultDate;
        setContentView(View.inflate(context, R.layout.dialog_date_picker2, null));
        mCalendar = Calendar.getInstance();
        mYearSpinner = (NumberPickerView) findViewById(R.id.np_year);
        updateYearControl();
        mYearSpinner.setOnValueChangedListener(mOnYearChangedListener);
        mMonthSpinner = (NumberPickerView) findViewById(R.id.np_month);
        mDaySpinner = (NumberPickerView) findViewById(R.id.np_day);
        // Fills the array allocated above, so these two lines must stay in this order.
        initCurMonthValue();
        intAgoMonthValue();
        strYear = mYearDisplayValues[difYear - 1];

        TextView cancel = (TextView) findViewById(R.id.datePicCancel);
        cancel.setOnClickListener(this);
        TextView confirm = (TextView) findViewById(R.id.datePicConfirm);
        confirm.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.datePicTitle);


        // Without a default date, the month wheel is set to the current month and the day wheel to
        // its last entry, which getDaysByYearMonth caps at today's day.
        if (TextUtils.isEmpty(defaultDate)) {
            mMonthSpinner.refreshByNewDisplayedValues(mMonthDisplayValues);
            mMonthSpinner.setMinValue(0);
            mMonthSpinner.setMaxValue(month - 1);
            mMonthSpinner.setValue(month - 1);

            strMonth = mMonthDisplayValues[month - 1];

            getDaysByYearMonth();
            mDaySpinner.setDisplayedValues(mMonthDayValues);
            mDaySpinner.setMinValue(0);
            mDaySpinner.setMaxValue(mMonthDayValues.length - 1);
            mDaySpinner.setValue(mMonthDayValues.length - 1);

            strDay = mMonthDayValues[mMonthDayValues.length - 1];
            mMonthSpinner.setOnValueChangedListener(mOnMonthChangedListener);
            mDaySpinner.setOnValueChangedListener((picker, oldVal, newVal) -> {
                strDay = mMonthDayValues[newVal];
                updateTitle();
            });
            updateTitle();
        } else {
            // The listeners are attached before setCurDate, so the scrolls it schedules can
            // refresh the dependent month and day wheels.
            mMonthSpinner.setOnValueChangedListener(mOnMonthChangedListener);
            mDaySpinner.setOnValueChangedListener((picker, oldVal, newVal) -> {
                strDay = mMonthDayValues[newVal];
                updateTitle();
            });
            setCurDate(defaultDate);
        }
    }


    /**
     * Expects "year-month-day" with a zero-padded month and day, so that "03" becomes "03月" and
     * matches a label. Input without "-" or with fewer than three parts leaves the wheels
     * untouched. strMonth and strDay are set at once, while the wheels catch up over about 100,
     * 200 and 200 ms delays.
     */
    public void setCurDate(String sleDate) {
        if (sleDate.contains("-")) {
            String[] split = sleDate.split("-");
            if (split.length < 3) {
                return;
            }
            String[] displayedValues = mYearSpinner.getDisplayedValues();
            strMonth = split[1] + "月";
            strDay = split[2] + "日";
            for (int i = 0; i < displayedValues.length; i++) {
                if (displayedValues[i].equals(split[0] + "年")) {
                    final int yearIndex = i;
                    // 依次滚动年、月、日，等前一列刷新后再定位下一列
                    mYearSpinner.postDelayed(() -> {
                        mYearSpinner.smoothScrollToValue(yearIndex);
                        // The year wheel already starts at the last index, so scrolling there may
                        // not change its value; the limited month list is therefore loaded
                        // directly.
                        if (yearIndex == displayedValues.length - 1) {
                            mMonthSpinner.refreshByNewDisplayedValues(mMonthDisplayValues);
                            mMonthSpinner.setMinValue(0);
                            mMonthSpinner.setMaxValue(month - 1);
                        }
                        mMonthSpinner.postDelayed(() -> {
                            for (int m = 0; m < mMonthSpinner.getDisplayedValues().length; m++) {
                                if (mMonthSpinner.getDisplayedValues()[m].equals(split[1] + "月")) {
                                    mMonthSpinner.smoothScrollToValue(m);
                                    mMonthSpinner.postDelayed(() -> {
                                        for (int d = 0; d < mDaySpinner.getDisplayedValues().length; d++) {
                                            if (mDaySpinner.getDisplayedValues()[d].equals(split[2] + "日")) {
                                                mDaySpinner.smoothScrollToValue(d);
                                                break;
                                            }
                                        }
                                    }, 200);
                                    break;
                                }
                            }
                        }, 200);

                    }, 100);
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds only the year labels and resets the year wheel to stopYear; the month and day
     * wheels are left as they are.
     */
    public void updateStopYear(int stopYear) {
        this.stopYear = stopYear;
        difYear = stopYear - 1980 + 1;
        updateYearControl();
    }

    private void updateYearControl() {
        mYearDisplayValues = new String[difYear];
        Calendar calendar = Calendar.getInstance();
        // Stepping back difYear years from stopYear and adding one before each format produces
        // labels from 1980 through stopYear.
        calendar.set(Calendar.YEAR, stopYear);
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
        strYear = mYearDisplayValues[difYear - 1];
    }

    /**
     * Day 1 keeps month arithmetic from spilling into the next month. MONTH is zero-based, so with
     * month 5, setting it to 5 and adding -6 lands on December of the previous year; the five
     * steps that follow format "01月".."05月". Only the month part is used.
     */
    private void initCurMonthValue() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month);
        calendar.add(Calendar.MONTH, -month - 1);
        for (int i = 0; i < month; i++) {
            calendar.add(Calendar.MONTH, 1);
            mMonthDisplayValues[i] = (String) DateFormat.format("MM月", calendar);
        }
    }

    private void intAgoMonthValue() {
        for (int i = 1; i <= 12; i++) {
            mMonthAgoValues[i - 1] = i < 10 ? "0" + i + "月" : i + "月";
        }
    }

    /**
     * Replaces the last selectable month, resets the month wheel to it and shows only year and
     * month in the title, without the day.
     */
    public void updateStopMonth(int month) {
        this.month = month;
        mMonthDisplayValues = new String[month];
        initCurMonthValue();
        mMonthSpinner.refreshByNewDisplayedValues(mMonthDisplayValues);
        mMonthSpinner.setMinValue(0);
        mMonthSpinner.setMaxValue(this.month - 1);
        mMonthSpinner.setValue(this.month - 1);
        strMonth = mMonthDisplayValues[this.month - 1];
        titleTv.setText(strYear + strMonth);
    }


    public void setOnDatePicListener(DatePicListener listener) {
        this.listener = listener;
    }


    /**
     * Only a change to or from the last year swaps the month list. Moving onto the last year keeps
     * strMonth if it is still allowed, and otherwise clamps it to the last allowed month; for
     * example, "11月" with month 5 becomes "05月". Leaving the last year, or leaving index 0, loads
     * the twelve-month list and keeps the same month.
     */
    private NumberPickerView.OnValueChangeListener mOnYearChangedListener = new NumberPickerView.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
            strYear = mYearDisplayValues[newVal];
            if (canChange) {
                if (newVal == difYear - 1) {
                    mMonthSpinner.refreshByNewDisplayedValues(mMonthDisplayValues);
                    mMonthSpinner.setMinValue(0);
                    mMonthSpinner.setMaxValue(month - 1);
                    int i = 0;
                    for (; i < month; i++) {
                        if (mMonthDisplayValues[i].equals(strMonth)) {
                            mMonthSpinner.setValue(i);
                            break;
                        }
                    }
                    if (i == month) {
                        mMonthSpinner.setValue(month - 1);
                        strMonth = mMonthDisplayValues[month - 1];
                    }
                } else {
                    if (oldVal == difYear - 1 || oldVal == 0) {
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
                // Day labels are rebuilt for the new year and month, and the previous day index is
                // kept when it fits; for example, index 30 ("31日") moved into a 30-day month is
                // clamped to index 29 ("30日").
                getDaysByYearMonth();
                int index = mDaySpinner.getValue();
                mDaySpinner.refreshByNewDisplayedValues(mMonthDayValues);
                mDaySpinner.setMinValue(0);
                mDaySpinner.setMaxValue(mMonthDayValues.length - 1);
                if (index < mMonthDayValues.length) {
                    mDaySpinner.setValue(index);
                } else {
                    mDaySpinner.setValue(mMonthDayValues.length - 1);
                }
                strDay = mMonthDayValues[mDaySpinner.getValue()];
            }
            updateTitle();
        }
    };

    private NumberPickerView.OnValueChangeListener mOnMonthChangedListener = new NumberPickerView.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
            // Picks the list that matches what the wheel shows: the limited list only when the
            // selected year is the current calendar year.
            if (strYear.equals(curYear + "年")) {
                strMonth = mMonthDisplayValues[newVal];
            } else {
                strMonth = mMonthAgoValues[newVal];
            }

            // The day index is read before the refill, so the same day can be kept when it still
            // exists.
            int index = mDaySpinner.getValue();
            getDaysByYearMonth();
            mDaySpinner.refreshByNewDisplayedValues(mMonthDayValues);
            mDaySpinner.setMinValue(0);
            mDaySpinner.setMaxValue(mMonthDayValues.length - 1);
            if (index < mMonthDayValues.length) {
                mDaySpinner.setValue(index);
            } else {
                mDaySpinner.setValue(mMonthDayValues.length - 1);
            }
            strDay = mMonthDayValues[mDaySpinner.getValue()];
            updateTitle();
        }
    };

    private void updateTitle() {
        titleTv.setText(strYear.concat(strMonth).concat(strDay));
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.datePicCancel:
                dismiss();
                break;

            case R.id.datePicConfirm:
                dismiss();
                // Joined labels such as "…年03月07日" are parsed by sdfd. The dialog is dismissed
                // first; if parsing fails, the error is only printed and no listener is called.
                String chooseTime = strYear + strMonth + strDay;
                Date chooseDate = null;
                try {
                    chooseDate = sdfd.parse(chooseTime);
                    if (listener != null) {
                        listener.confirmDate(chooseDate);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * For the current year and month, the last day is today's day number. Otherwise, setting day 1
     * and rolling DAY_OF_MONTH back by one wraps within the same month to its last day, for
     * example 29 in a leap February. A parse failure leaves mMonthDayValues as it was.
     */
    private void getDaysByYearMonth() {
        String range = strYear + strMonth;
        int maxDay;
        try {
            if (range.equals(curYear + "年" + curMonth + "月")) {
                maxDay = Integer.parseInt(curDay);
            } else {
                Date chooseDate = sdf.parse(range);
                mCalendar.setTime(chooseDate);
                mCalendar.set(Calendar.DAY_OF_MONTH, 1);
                mCalendar.roll(Calendar.DAY_OF_MONTH, -1);
                maxDay = mCalendar.get(Calendar.DAY_OF_MONTH);
            }
            mMonthDayValues = new String[maxDay];
            for (int i = 1; i <= maxDay; i++) {
                // Day labels are zero-padded, such as "07日", to match the dd format and the
                // default-date strings.
                if (i < 10) {
                    mMonthDayValues[i - 1] = "0" + i + "日";
                } else {
                    mMonthDayValues[i - 1] = i + "日";
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    public interface DatePicListener {
        void confirmDate(Date date);
    }

}
