/*
 * Renders one month of attendance records as a Sunday-first calendar grid under a fixed weekday
 * header row. A caller passes in the month's records with setCurMonthPlan. That method either
 * shows the no-data view or calls inite, which builds the grid list: blank padding cells for the
 * weekdays before the first of the month, then the supplied records in order. Both adapters are
 * created on the first build and reused after that; the grid adapter gets each new list through
 * setNewData. Taps on cells with a non-empty day go to the listener registered with
 * setOnDateChangeClickListener.
 */
package com.mivara.app.part_oa.oa_attendance.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.app.part_cz.cz_salary.widget.ShowAllGridView;
import com.mivara.app.part_oa.oa_attendance.entity.KqRecordDateVo;
import com.mivara.app.part_oa.oa_attendance.kq_count.adapter.CalendarKqRecordAdapter;
import com.mivara.app.part_oa.oa_attendance.kq_manager.adapter.DefineClassHeaderAdapter;
import com.mivara.app.yiqi.utils.YqDateUtil;
import com.ralledor.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * description: 考勤记录日历View
 */
public class RecordCalendarView extends LinearLayout {
    /**
     * Year and month of the page being shown. setCurMonthPlan sets them together with curMonthPlan
     * before inite runs, and inite reads them to work out the leading blank cells.
     */
    private int currentYear, currentMonth;
    /**
     * Records for the month shown, one per day cell. setCurMonthPlan replaces null with an empty
     * list, so inite can always call addAll on it.
     */
    private List<KqRecordDateVo> curMonthPlan;
    private View rlNodate;
    private Calendar calendar = Calendar.getInstance();
    private ShowAllGridView gridViewWeek, gridView;
    private CalendarKqRecordAdapter adapter;
    private DefineClassHeaderAdapter headerAdapter;
    private OnDateChangeClickListener listener;

    /**
     * Unlike the other two constructors, this one inflates no layout, so gridView, gridViewWeek
     * and rlNodate stay null.
     */
    public RecordCalendarView(Context context) {
        super(context);
    }

    public RecordCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated without a parent and then added, so its root becomes the only
        // child of this LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.calendar_kq_record, null);
        gridView = view.findViewById(R.id.calendarview_grid_gridview);
        rlNodate = view.findViewById(R.id.rl_nodate);
        gridViewWeek = view.findViewById(R.id.gridview_week);
        addView(view);
    }

    public RecordCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.calendar_kq_record, null);
        gridView = view.findViewById(R.id.calendarview_grid_gridview);
        rlNodate = view.findViewById(R.id.rl_nodate);
        gridViewWeek = view.findViewById(R.id.gridview_week);
        addView(view);
    }

    /**
     * Builds a fresh cell list on every call instead of changing the old one, so the adapter
     * always sees the padding plus the current month.
     */
    private void inite() {
        final List<KqRecordDateVo> data = new ArrayList<>();
        // For a month whose first day is a Wednesday, getFirstDayWeek returns 3, so three empty
        // cells come first and day 1 lands under the 三 header column.
        int weekDay = getFirstDayWeek(currentYear, currentMonth);
        for (int i = 0; i < weekDay; i++) {
            data.add(new KqRecordDateVo());
        }
        data.addAll(curMonthPlan);
        // The header labels never change, so the header adapter is set only once.
        if (headerAdapter == null) {
            List<String> headerData = new ArrayList<>();
            headerData.add("日");
            headerData.add("一");
            headerData.add("二");
            headerData.add("三");
            headerData.add("四");
            headerData.add("五");
            headerData.add("六");
            headerAdapter = new DefineClassHeaderAdapter(getContext(), headerData);
            gridViewWeek.setAdapter(headerAdapter);
        }
        if (adapter == null) {
            adapter = new CalendarKqRecordAdapter(getContext(), data);
            gridView.setAdapter(adapter);
            // Padding cells, and any record whose day is null or empty, are ignored, so the
            // listener only receives real dates.
            gridView.setOnItemClickListener((parent, view, position, id) -> {
                KqRecordDateVo vo = adapter.getItem(position);
                if (!TextUtils.isEmpty(vo.getDay())) {
                    if (listener != null) {
                        listener.onDateChange(vo);
                    }
                }
            });
        } else {
            adapter.setNewData(data);
        }
    }

    //月日数
    private int getMonthDays(int year, int month) {
        // The switch adds one, so month is zero-based here (0 is January, 1 is February). February
        // gets 29 days when the year divides by 4 but not by 100, or divides by 400: 2000 gives
        // 29, 1900 gives 28. Any month outside 0 to 11 returns -1.
        switch (month + 1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                if (((year % 4) == 0 && (year % 100) != 0) || (year % 400) == 0) {
                    return 29;
                } else {
                    return 28;
                }
            default:
                return -1;
        }
    }

    //月首天星期
    private int getFirstDayWeek(int year, int month) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives the
        // Sunday-first column index 0 to 6; the Sunday branch of the ternary gives the same 0.
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(YqDateUtil.getDateFromDateFormat(year + "-" + month + "-01"));
        int weekDay = dateCalendar.get(Calendar.DAY_OF_WEEK);
        return weekDay == 1 ? 0 : weekDay - 1;
    }

    /**
     * 设置日历控件的年月
     *
     * @param dateList     当月计划
     * @param currentYear  年
     * @param currentMonth 月
     */
    public void setCurMonthPlan(List<KqRecordDateVo> dateList, int currentYear, int currentMonth) {
        this.curMonthPlan = dateList;
        this.currentYear = currentYear;
        this.currentMonth = currentMonth;
        calendar.set(currentYear, currentMonth, 1);
        if (curMonthPlan == null) {
            curMonthPlan = new ArrayList<>();
        }
        // An empty list hides the grid with INVISIBLE, which keeps its space, and shows rlNodate.
        // inite is not called in this case, so the hidden grid keeps its previous adapter
        // contents.
        if (curMonthPlan.size() == 0) {
            gridView.setVisibility(INVISIBLE);
            rlNodate.setVisibility(VISIBLE);
        } else {
            rlNodate.setVisibility(GONE);
            gridView.setVisibility(VISIBLE);
            inite();
        }
    }

    /**
     * 设置点击监听
     */
    public void setOnDateChangeClickListener(OnDateChangeClickListener listener) {
        // A null listener is allowed, because the click handler checks for null before each call.
        this.listener = listener;
    }

    public interface OnDateChangeClickListener {
        void onDateChange(KqRecordDateVo dateVo);
    }

}
