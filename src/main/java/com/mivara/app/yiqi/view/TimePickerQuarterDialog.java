/*
 * Shows a year-and-quarter picker whose years run from 2000 to the current year, with quarters in
 * the current year limited to those begun so far. The year listener swaps the quarter spinner
 * mDaySpinner between curXun, the quarters so far, and allXun, all four, as the selection enters
 * or leaves the last year. Both listeners keep strYear, strXun and the title in step, and the
 * layout's month spinner is hidden. A second constructor preselects from a "yyyy-q" string,
 * applying the quarter on a delay, and confirm passes the year as a Date plus the quarter label to
 * DatePicListener.
 */
package com.mivara.app.yiqi.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerQuarterDialog extends Dialog implements View.OnClickListener{
    /**
     * curXun is filled by getCurXun as a leading part of this list, so both share labels and
     * indexes.
     */
    private String[] allXun = new String[]{"第一季度", "第二季度", "第三季度", "第四季度"};//全部季度
    private String[] curXun = null;//可选季度
    private NumberPickerView mYearSpinner;
    private NumberPickerView mMonthSpinner;
    private NumberPickerView mDaySpinner;

    private TextView titleTv;

    private NumberPickerView.OnValueChangeListener mOnYearChangedListener = new NumberPickerView.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
            // Shifts mDate by the index difference, e.g. moving from index 24 to 20 subtracts four
            // years.
            mDate.add(Calendar.YEAR,(newVal - oldVal));//更改年份
            strYear = mYearDisplayValues[newVal];

            // Entering the last year shrinks the list to curXun and keeps strXun if listed;
            // otherwise it clamps, e.g. "第四季度" in May becomes "第二季度".
            if (newVal == difYear - 1) {
                mDaySpinner.setMinValue(0);
                mDaySpinner.setMaxValue(curXun.length - 1);
                mDaySpinner.setDisplayedValues(curXun);
                int i;
                for(i=0;i<curXun.length;i++){
                    if(curXun[i].equals(strXun)){
                        mDaySpinner.setValue(i);
                        break;
                    }
                }
                if (i >= curXun.length) {
                    mDaySpinner.setValue(curXun.length - 1);
                    strXun = curXun[curXun.length - 1];
                }
            } else {
                // Leaving the last year widens the list to four and resets strXun to the first
                // quarter; moves between earlier years keep the list as is.
                if (oldVal == difYear - 1) {
                    mDaySpinner.setDisplayedValues(allXun);
                    mDaySpinner.setMinValue(0);
                    mDaySpinner.setMaxValue(allXun.length - 1);
                    strXun = allXun[0];
                }
            }
            updateTitle();
        }
    };

    private NumberPickerView.OnValueChangeListener mOnDateChangedListener = new NumberPickerView.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
            // 当前年份只能选到当前季度
            if (strYear.equals(curYear+"年")){
                // strYear equals the current-year label only while the last year is selected, so
                // newVal indexes curXun there and allXun otherwise.
                strXun = curXun[newVal];
            }else {
                strXun = allXun[newVal];
            }

            updateTitle();
        }
    };
    private DatePicListener listener;
    /**
     * Parses strYear alone, so the Date is January 1 of the chosen year.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年");
    private String curYear = (String) DateFormat.format("yyyy", new Date());//默认是当前日期
    private int year = Integer.parseInt(curYear);
    /**
     * Years listed, e.g. 2024 - 1999 = 25, covering 2000..2024; difYear must stay above
     * mYearDisplayValues, which is sized by it in initializer order.
     */
    private int difYear = year - 1999;
    private String[] mYearDisplayValues = new String[difYear];//选择的年份数组
    private Calendar mDate;
    /**
     * Only an initial value; updateYearControl overwrites it with the last listed year.
     */
    private String strYear = curYear+"年";//选中的年
    private String strXun;//选中的季度

    public TimePickerQuarterDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(View.inflate(context, R.layout.dialog_date_picker1, null));
        initData();
    }

    /**
     * 带当前季度时间提示
     *
     * @param context
     * @param currTime 当前时间
     *                 格式为 xxxx-x
     *                 |  年   | 第几季度
     */
    public TimePickerQuarterDialog(Context context, String currTime) {
        super(context, R.style.MyDialog);
        setContentView(View.inflate(context, R.layout.dialog_date_picker1, null));
        initData();
        // A null or empty string is skipped; "2020-3" splits into "2020" and "3", and any other
        // number of parts is ignored.
        if (!TextUtils.isEmpty(currTime)) {
            String[] split = currTime.split("-");
            if (split.length == 2) {
                String year = split[0];
                String xun = split[1];
                int yearPosition = -1;
                for (int i = 0; i < mYearDisplayValues.length; i++) {
                    if (year.concat("年").equals(mYearDisplayValues[i])) {
                        strYear = mYearDisplayValues[i];
                        yearPosition = i;
                        break;
                    }
                }
                // An unmatched year leaves the last year selected; an earlier year widens the list
                // at once so the delayed index fits.
                if (yearPosition != -1) {
                    mYearSpinner.setValue(yearPosition);
                    if (yearPosition != difYear - 1) {
                        mDaySpinner.setDisplayedValues(allXun);
                        mDaySpinner.setMinValue(0);
                        mDaySpinner.setMaxValue(allXun.length - 1);
                    }
                }

                // Applied 300 ms later. The quarter is looked up in the list for the selected year;
                // the local int hides the outer curXun of the same name.
                mDaySpinner.postDelayed(() -> {
                    // xun must parse to 1..the number of listed quarters, or the runnable throws;
                    // e.g. "3" gives index 2, "第三季度", and a title "2020年第三季度".
                    int curXun = Integer.parseInt(xun) - 1;
                    if (mDaySpinner != null) {
                        mDaySpinner.setValue(curXun);
                    }
                    strXun = (strYear.equals(TimePickerQuarterDialog.this.curYear + "年")
                            ? TimePickerQuarterDialog.this.curXun : allXun)[curXun];
                    titleTv.setText(strYear + strXun);
                }, 300);
            }
        }
    }

    private void initData() {
        // getCurXun and updateYearControl both read mDate, so it must be set before them.
        mDate = Calendar.getInstance();
        mDaySpinner = (NumberPickerView) findViewById(R.id.np_day);
        // Needs mDaySpinner found first and sets strXun, which updateTitle reads at the end.
        getCurXun();
        mDaySpinner.setOnValueChangedListener(mOnDateChangedListener);
        mYearSpinner = (NumberPickerView) findViewById(R.id.np_year);
        updateYearControl();
        mYearSpinner.setOnValueChangedListener(mOnYearChangedListener);
        mMonthSpinner = (NumberPickerView) findViewById(R.id.np_month);
        mMonthSpinner.setVisibility(View.GONE);
        Button cancel = (Button) findViewById(R.id.datePicCancel);
        cancel.setOnClickListener(this);
        ((Button) findViewById(R.id.datePicConfirm)).setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.datePicTitle);
        updateTitle();
    }

    private void getCurXun() {
        // Calendar.MONTH is 0-based: May is 4, so the second branch lists two quarters. Each
        // branch selects its last entry, making the current quarter the default.
        if (mDate.get(Calendar.MONTH) < 3) {
            curXun = new String[1];
            curXun[0] = "第一季度";
            mDaySpinner.setDisplayedValues(curXun);
            mDaySpinner.setMinValue(0);
            mDaySpinner.setMaxValue(curXun.length-1);
            mDaySpinner.setValue(0);
            strXun = "第一季度";
        } else if ((mDate.get(Calendar.MONTH) >= 3) && (mDate.get(Calendar.MONTH) < 6)) {
            curXun = new String[2];
            curXun[0] = "第一季度";
            curXun[1] = "第二季度";
            strXun = "第二季度";
            mDaySpinner.setDisplayedValues(curXun);
            mDaySpinner.setMinValue(0);
            mDaySpinner.setMaxValue(curXun.length-1);
            mDaySpinner.setValue(1);
        } else if (mDate.get(Calendar.MONTH) >= 6 && mDate.get(Calendar.MONTH) < 9) {
            curXun = new String[3];
            curXun[0] = "第一季度";
            curXun[1] = "第二季度";
            curXun[2] = "第三季度";
            strXun = "第三季度";
            mDaySpinner.setDisplayedValues(curXun);
            mDaySpinner.setMinValue(0);
            mDaySpinner.setMaxValue(curXun.length-1);
            mDaySpinner.setValue(2);
        } else if (mDate.get(Calendar.MONTH) >= 9 && mDate.get(Calendar.MONTH) < 12) {
            curXun = new String[4];
            curXun[0] = "第一季度";
            curXun[1] = "第二季度";
            curXun[2] = "第三季度";
            curXun[3] = "第四季度";
            strXun = "第四季度";
            mDaySpinner.setDisplayedValues(curXun);
            mDaySpinner.setMinValue(0);
            mDaySpinner.setMaxValue(curXun.length-1);
            mDaySpinner.setValue(3);
        }
    }


    public void setOnDatePicListener(DatePicListener listener) {
        this.listener = listener;
    }

    /**
     * 更新选择的时间
     */
    private void updateTitle() {
        titleTv.setText(strYear + strXun);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.datePicCancel:
                dismiss();
                break;
            case R.id.datePicConfirm:
                // Dismisses first, then parses e.g. "2020年" into January 1, 2020 and passes it
                // with the quarter label; on ParseException only a trace is printed.
                dismiss();
                String strYear = this.strYear;
                try {
                    Date d = sdf.parse(strYear);
                    listener.confirmDate(d, strXun);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 更新年控件
     */
    private void updateYearControl() {
        Calendar date = Calendar.getInstance();
        // Works on a copy so mDate itself does not move: back difYear years, then forward one per
        // step, e.g. 2024 with 25 gives 2000..2024.
        date.setTimeInMillis(mDate.getTimeInMillis());
        date.add(Calendar.YEAR, -difYear);
        for (int i = 0; i < difYear; i++) {
            date.add(Calendar.YEAR, 1);
            mYearDisplayValues[i] = (String) DateFormat.format("yyyy年", date);
        }

        mYearSpinner.setDisplayedValues(mYearDisplayValues);
        mYearSpinner.setMinValue(0);
        mYearSpinner.setMaxValue(difYear - 1);
        mYearSpinner.setValue(difYear - 1);
        mYearSpinner.invalidate();
        // Keeps strYear equal to the selected last year so the quarter listener picks curXun.
        strYear = mYearDisplayValues[difYear - 1];
    }


    public interface DatePicListener {
        void confirmDate(Date selTime, String strXun);
    }
}
