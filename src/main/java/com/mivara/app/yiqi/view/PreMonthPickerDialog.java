/*
 * Shows a dialog with a year wheel and a month wheel for picking a year and month no later than
 * the date from TimeUtil.getPreMonth(). The year listener swaps the month wheel between a short
 * list for the last year and a full twelve-month list for earlier years, and keeps the chosen
 * month where it can. Both listeners write the shown labels into strYear and strMonth, and
 * updateTitle shows them. On confirm, the two labels are parsed back into a Date and passed to
 * DatePicListener. setCurDate, updateStopYear and updateStopMonth move the selection or the limits
 * after construction.
 */
package com.mivara.app.yiqi.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mivara.app.yiqi.utils.TimeUtil;
import com.ralledor.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PreMonthPickerDialog extends Dialog implements View.OnClickListener {

    /**
     * The pattern matches strYear + strMonth joined together, e.g. "2024年" + "05月" = "2024年05月".
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");

    private DatePicListener listener;

    private View view;
    private TextView cancelBtn, confirmBtn;
    private TextView titleTv;
    /**
     * These hold the labels currently selected, and both the title and the confirmed date are
     * built from them.
     */
    private String strYear, strMonth;

    /**
     * The callback used to indicate the user confirms the date.
     */
    //selectedDate 为选中的具体的数据的时间
    public interface DatePicListener {
        void confirmDate(Date selectedDate);
    }

    private final NumberPickerView mMonthSpinner;
    private final NumberPickerView mYearSpinner;
    private Date stopDate = TimeUtil.getPreMonth();
    private String curYear = (String) DateFormat.format("yyyy", stopDate);
    private String curMonth = (String) DateFormat.format("MM", stopDate);
    private int year = Integer.parseInt(curYear);
    private int month = Integer.parseInt(curMonth);
    //年月展示的下标应该随着年份的变化而变化
    private int difYear = year - 2016 + 1;
    private String[] mYearDisplayValues = new String[difYear];
    /**
     * mMonthDisplayValues covers months 1..month of the stop year only, while mMonthAgoValues
     * always holds all twelve months for earlier years.
     */
    private String[] mMonthDisplayValues = new String[month];
    private String[] mMonthAgoValues = new String[12];
    private Calendar mDate;
    /**
     * The month listener compares against this to decide which month array a wheel index refers
     * to.
     */
    private int stopYear;

    public PreMonthPickerDialog(Context context){
        super(context,R.style.MyDialog);
        this.stopYear = year;

        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = View.inflate(context, R.layout.dialog_date_picker, null);
        this.setContentView(view);

        mDate = Calendar.getInstance();
        mDate.setTime(stopDate);

        //给每个NumberPickerView设置滚动监听
        mYearSpinner = findViewById(R.id.np_year);
        // The year wheel is filled and set to its last entry before its listener is attached, so
        // this first selection runs none of the month-swapping logic below.
        updateYearControl();
        mYearSpinner.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                strYear = mYearDisplayValues[newVal];
                //如果滚动的是当年，月份数据刷新成当年数据显示 否则 设置为上一年（上一年固定值 12个月有）
                if (newVal == difYear - 1) {
                    mMonthSpinner.refreshByNewDisplayedValues(mMonthDisplayValues);
                    mMonthSpinner.setMinValue(0);
                    mMonthSpinner.setMaxValue(month - 1);
                    // Keeps the earlier month if the stop year has it; e.g. strMonth "11月" with
                    // month 5 is not found, i ends at 5, and the wheel falls back to "05月".
                    int i = 0;
                    for (; i < month; i++) {
                        if (mMonthDisplayValues[i].equals(strMonth)) {
                            mMonthSpinner.setValue(i);
                            break;
                        }
                    }
                    //当年没有所选月份时，定位到最后一个月
                    if (i == month){
                        mMonthSpinner.setValue(month - 1);
                        strMonth = mMonthDisplayValues[month-1];
                    }

                } else if (oldVal == difYear - 1) {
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
                updateTitle();
            }
        });
        //为月份设置滚动事件
        mMonthSpinner = findViewById(R.id.np_month);
        // Both month arrays must be filled before they are handed to the wheel just below.
        initCurMonthValue();
        intAgoMonthValue();


        mMonthSpinner.refreshByNewDisplayedValues(mMonthDisplayValues);
        mMonthSpinner.setMinValue(0);
        mMonthSpinner.setMaxValue(month - 1);
        mMonthSpinner.setValue(month - 1);
        strMonth = mMonthDisplayValues[month - 1];

        mMonthSpinner.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // The year label, not the wheel index, decides whether newVal indexes the short
                // stop-year list or the twelve-month list.
                if (strYear.equals(stopYear+"年")){
                    strMonth = mMonthDisplayValues[newVal];
                }else {
                    strMonth = mMonthAgoValues[newVal];
                }
                updateTitle();
            }
        });

        //给取消和确定设置监听
        cancelBtn = findViewById(R.id.datePicCancel);
        cancelBtn.setOnClickListener(this);
        confirmBtn = findViewById(R.id.datePicConfirm);
        confirmBtn.setOnClickListener(this);
        titleTv = findViewById(R.id.datePicTitle);
        updateTitle();
    }

    /**
     * 此处soleDate xxxx-yy格式
     * @param sleDate 需要的数据格式
     */
    public void setCurDate(String sleDate) {
        //判断数据是否为空
        if (TextUtils.isEmpty(sleDate)) return;
        //判断格式是否相匹配
        if (sleDate.contains("-")) {
            // ss[1] gets "月" appended and is compared with labels such as "05月", so the month
            // needs two digits to match.
            String[] ss = sleDate.split("-");
            String[] years = mYearSpinner.getDisplayedValues();
            for (int i = 0; i < years.length; i++) {
                if (years[i].equals(ss[0] + "年")) {
                    // When the target is the stop year, only the month wheel scrolls; otherwise
                    // strMonth is preset and the year wheel scrolls, so the year listener can find
                    // that month in the twelve-month list. Each scroll starts 300 ms later.
                    if (i==years.length-1){
                        for (int j = 0; j <mMonthSpinner.getDisplayedValues().length; j++) {
                            if (mMonthSpinner.getDisplayedValues()[j].equals(ss[1]+"月")){
                                final int j1 = j;
                                mMonthSpinner.postDelayed(() -> mMonthSpinner.smoothScrollToValue(j1),300);
                                break;
                            }
                        }
                        return;
                    }
                    strMonth = ss[1] + "月";
                    final int whereyear = i;
                    mYearSpinner.postDelayed(() -> mYearSpinner.smoothScrollToValue(whereyear), 300);
                    return;
                }
            }
        }
    }

    /**
     * 更新停止日期
     *
     * @param stopYear  停止年份
     */
    public void updateStopYear(int stopYear) {
        this.stopYear = stopYear;
        // This range starts at 2000: stopYear 2024 gives 2024 - 1999 = 25 entries, 2000..2024.
        difYear = stopYear-1999;
        mYearDisplayValues = new String[difYear];
        updateYearControl();
    }

    /**
     * 更新年份数据
     */
    private void updateYearControl() {
        // The calendar starts difYear years before stopYear and adds one year before each label,
        // so labels run from stopYear - difYear + 1 to stopYear. The selection resets to the last
        // year and strYear is reset with it.
        Calendar calendar = Calendar.getInstance();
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

    private void initCurMonthValue() {
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 first so the month steps cannot roll over from a day such as the
        // 31st into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // With month = 5: MONTH is set to 5 (June), -6 moves to December of the previous year, and
        // five steps give "01月".."05月".
        calendar.set(Calendar.MONTH, month);
        calendar.add(Calendar.MONTH, -month - 1);
        for (int i = 0; i < month; i++) {
            calendar.add(Calendar.MONTH, 1);
            mMonthDisplayValues[i] = (String) DateFormat.format("MM月", calendar);
        }
    }

    private void intAgoMonthValue() {
        for (int i = 1; i <= 12; i++) {
            mMonthAgoValues[i - 1] = (i < 10 ? "0" + i : i) + "月";
        }
    }

    /**
     * 更新停止的月份
     *
     * @param stopMonth 停止日期月份
     */
    public void updateStopMonth(int stopMonth) {
        //当设置停止月份时，就清空原月份数据
        this.month = stopMonth;
        // The month list is rebuilt with stopMonth entries, the last one is selected, and strMonth
        // and the title are reset.
        mMonthDisplayValues = new String[stopMonth];
        initCurMonthValue();

        mMonthSpinner.refreshByNewDisplayedValues(mMonthDisplayValues);

        mMonthSpinner.setMinValue(0);
        mMonthSpinner.setMaxValue(month - 1);
        mMonthSpinner.setValue(month - 1);

        strMonth = mMonthDisplayValues[month - 1];
        titleTv.setText(strYear + strMonth);
    }

    private void updateTitle() {
        titleTv.setText(strYear + strMonth);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.datePicCancel:
                dismiss();
                break;
            case R.id.datePicConfirm:
                // The dialog closes before parsing; a successful parse gives the first day of the
                // chosen month, and a ParseException skips the listener.
                dismiss();
                String string = strYear + strMonth;
                try {
                    Date date = sdf.parse(string);
                    if (listener != null)
                        listener.confirmDate(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void setOnDatePicListener(DatePicListener listener) {
        this.listener = listener;
    }


}
