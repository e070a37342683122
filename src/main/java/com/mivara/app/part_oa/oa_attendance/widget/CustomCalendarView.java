/*
 * Builds a month calendar in code: a header with previous and next arrows around the month title,
 * a Sunday-first weekday row, and a seven-column grid. The grid cells come from the PlanDateVo
 * list given to setCurMonthPlan, padded in front so day 1 falls under its weekday. The arrows only
 * change the shown year and month and report the new month to the listener; the grid keeps its old
 * cells until setCurMonthPlan is called again. In edit mode, a tap on a cell whose statype is "2"
 * moves its shift to the next selected shift, then to rest, editing the plan objects in place.
 */
package com.mivara.app.part_oa.oa_attendance.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivara.app.part_oa.oa_attendance.entity.PlanDateVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.Shift;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * description: 考勤排班日历View：按月显示每天的班次，可切换月份；编辑状态下点击今天及以后的日期，
 * 依次换成已选班次中的下一个（最后是休息）
 */
public class CustomCalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * currentMonth is 1-based (1 to 12), unlike Calendar.MONTH, and starts at the device's current
     * month.
     */
    private int currentYear, currentMonth;
    private List<PlanDateVo> curMonthPlan = new ArrayList<>();
    /**
     * Blank leading PlanDateVo objects followed by the very objects of curMonthPlan, so editing a
     * cell also changes the list returned by getCurMonthPlan.
     */
    private final List<PlanDateVo> cells = new ArrayList<>();
    private ArrayList<Shift> selectedShiftIds = new ArrayList<>();
    /**
     * Decides both whether taps edit cells and which cells get the highlight color; changeMonth
     * turns it off.
     */
    private boolean editPowerActivity;
    private OnMonthChangeListener monthChangeListener;
    private TextView tvMonth;
    private GridView gridView;
    private DayAdapter adapter;

    public CustomCalendarView(Context context) {
        this(context, null);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        Calendar now = Calendar.getInstance();
        currentYear = now.get(Calendar.YEAR);
        currentMonth = now.get(Calendar.MONTH) + 1;

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER);
        TextView tvPre = headerText("〈");
        tvMonth = headerText("");
        TextView tvNext = headerText("〉");
        header.addView(tvPre);
        header.addView(tvMonth, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(tvNext);
        addView(header);

        LinearLayout week = new LinearLayout(context);
        week.setOrientation(HORIZONTAL);
        for (String w : WEEK) {
            TextView tv = new TextView(context);
            tv.setText(w);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, dp(6), 0, dp(6));
            week.addView(tv, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);

        gridView = new GridView(context);
        gridView.setNumColumns(7);
        adapter = new DayAdapter();
        gridView.setAdapter(adapter);
        // The grid position equals the index into cells, which onDayClick relies on.
        gridView.setOnItemClickListener((parent, view, position, id) -> onDayClick(position));
        addView(gridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvPre.setOnClickListener(v -> changeMonth(-1));
        tvNext.setOnClickListener(v -> changeMonth(1));
        showMonth();
    }

    private TextView headerText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setPadding(dp(16), dp(10), dp(16), dp(10));
        return tv;
    }

    private int dp(int v) {
        // Converts dp to pixels with rounding: at density 1.5, dp(6) gives (int)(9 + 0.5) = 9 and
        // dp(3) gives 5.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void showMonth() {
        // Shows the year and then a two-digit month, so month 3 appears as 03.
        tvMonth.setText(String.format(Locale.CHINA, "%d年%02d月", currentYear, currentMonth));
    }

    private void changeMonth(int diff) {
        // Wraps across years: month 12 plus 1 becomes month 1 of the next year, and month 1 minus
        // 1 becomes month 12 of the previous year.
        currentMonth += diff;
        if (currentMonth < 1) {
            currentMonth = 12;
            currentYear--;
        } else if (currentMonth > 12) {
            currentMonth = 1;
            currentYear++;
        }
        // Changing month always ends edit mode; the cells are not rebuilt here, so the grid still
        // shows the earlier data until setCurMonthPlan is called.
        editPowerActivity = false;
        showMonth();
        if (monthChangeListener != null) {
            // The listener gets the new month as the year, a dash and a two-digit month.
            monthChangeListener.onMonthChange(String.format(Locale.CHINA, "%d-%02d", currentYear, currentMonth));
        }
    }

    /**
     * 编辑状态下，今天及以后（statype 为 "2"）的日期依次换成下一个班次，最后一个之后是休息（班次 id "0"）
     */
    private void onDayClick(int position) {
        // Padding cells have no date, and cells with any other statype are left alone, so only
        // editable days react.
        if (!editPowerActivity || position >= cells.size()) return;
        PlanDateVo vo = cells.get(position);
        if (TextUtils.isEmpty(vo.getDate()) || !"2".equals(vo.getStatype())) return;
        // index stays -1 when the cell's shift is not among the selected ones, such as a rest day
        // with id "0", so the first selected shift comes next. With selected shifts [A, B], taps
        // go A to B, B to rest, and rest back to A; with no selected shifts every tap sets rest.
        int index = -1;
        for (int i = 0; i < selectedShiftIds.size(); i++) {
            if (selectedShiftIds.get(i).getId() != null && selectedShiftIds.get(i).getId().equals(vo.getSchedulingShiftId())) {
                index = i;
                break;
            }
        }
        if (index + 1 < selectedShiftIds.size()) {
            Shift shift = selectedShiftIds.get(index + 1);
            vo.setSchedulingShiftId(shift.getId());
            vo.setSchedulingName(shift.getName());
        } else {
            vo.setSchedulingShiftId("0");
            vo.setSchedulingName("休息");
        }
        // Only redraws; the edited object is shared with curMonthPlan, so there is no copy to
        // update.
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置日历控件的年月
     *
     * @param dateList          当月排班
     * @param currentYear       年
     * @param currentMonth      月
     * @param editPowerActivity 是否处于编辑状态
     */
    public void setCurMonthPlan(List<PlanDateVo> dateList, int currentYear, int currentMonth, boolean editPowerActivity) {
        // The caller's list is kept, not copied, so later changes on either side are shared; null
        // becomes an empty list.
        this.curMonthPlan = dateList == null ? new ArrayList<>() : dateList;
        this.currentYear = currentYear;
        this.currentMonth = currentMonth;
        this.editPowerActivity = editPowerActivity;
        showMonth();
        cells.clear();
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, hence currentMonth - 1.
        calendar.set(currentYear, currentMonth - 1, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so this is the number of blank cells
        // before day 1; a month starting on Wednesday (4) gets 3. The cells then follow list
        // order, so the plan list must start at day 1 and run in day order for each day to sit
        // under its weekday.
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < weekDay; i++) {
            cells.add(new PlanDateVo());
        }
        cells.addAll(curMonthPlan);
        adapter.notifyDataSetChanged();
        // The listener hears whether this month can be edited only outside edit mode; any day with
        // statype "2" makes the month editable.
        if (!editPowerActivity && monthChangeListener != null) {
            // 有今天及以后的日期时本月才可编辑
            boolean editEnable = false;
            for (PlanDateVo vo : curMonthPlan) {
                if ("2".equals(vo.getStatype())) {
                    editEnable = true;
                    break;
                }
            }
            monthChangeListener.onEditEnable(editEnable);
        }
    }

    public List<PlanDateVo> getCurMonthPlan() {
        return curMonthPlan;
    }

    public void setEditPowerActivity(boolean editPowerActivity) {
        this.editPowerActivity = editPowerActivity;
        // Redraws so the highlight color follows the new mode.
        adapter.notifyDataSetChanged();
    }

    public void setSelectedShiftIds(ArrayList<Shift> selectedShiftIds) {
        // Stored by reference; the order of this list is the order in which taps cycle through
        // shifts.
        this.selectedShiftIds = selectedShiftIds;
    }

    public void setMonthChangeListener(OnMonthChangeListener monthChangeListener) {
        this.monthChangeListener = monthChangeListener;
    }

    public interface OnMonthChangeListener {
        void onMonthChange(String date);

        void onEditEnable(boolean editEnable);
    }

    private class DayAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cells.size();
        }

        @Override
        public Object getItem(int position) {
            return cells.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled TextView when one is given; every property is set again below
            // because a reused view still carries the last cell's settings.
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, dp(6), 0, dp(6));
            tv.setTextSize(12);
            PlanDateVo vo = cells.get(position);
            if (TextUtils.isEmpty(vo.getDate())) {
                tv.setText("");
            } else {
                // Expects a date with three dash-separated parts and takes the third as the day;
                // parseInt drops a leading zero, so "07" shows as 7, and a non-numeric part
                // throws.
                String day = vo.getDate().split("-")[2];
                // An empty shift name falls back to the rest label when the shift id is "0", and
                // to blank otherwise.
                String name = TextUtils.isEmpty(vo.getSchedulingName()) ? ("0".equals(vo.getSchedulingShiftId()) ? "休息" : "") : vo.getSchedulingName();
                tv.setText(Integer.parseInt(day) + "\n" + name);
            }
            // Highlighted only while editing and only for editable days, the same cells onDayClick
            // accepts.
            tv.setTextColor(editPowerActivity && "2".equals(vo.getStatype()) ? Color.parseColor("#2F80ED") : Color.parseColor("#333333"));
            return tv;
        }
    }
}
