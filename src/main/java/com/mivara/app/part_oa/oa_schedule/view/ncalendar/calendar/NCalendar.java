/*
 * Vertical LinearLayout that inserts a MonthCalendar as its first child during construction, ahead
 * of any children inflated from XML. It forwards selection changes from the month view to its own
 * listener. setPoint, toToday and setDate simply delegate to the month view.
 */
package com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.mivara.app.part_oa.oa_schedule.view.ncalendar.listenter.OnCalendarChangedListener;

import java.util.List;

/**
 * 日程首页的日历：上面一个月历（MonthCalendar），下面是布局里写在它里面的子 View（如日程列表）。
 * 选中日期变化时回调 OnCalendarChangedListener；setPoint 标出有日程的日期。
 */
public class NCalendar extends LinearLayout {

    private final MonthCalendar monthCalendar;
    private OnCalendarChangedListener listener;

    public NCalendar(Context context) {
        this(context, null);
    }

    public NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthCalendar = new MonthCalendar(context);
        // Index 0 keeps the calendar on top, because children declared in the layout are added
        // after the constructor runs.
        addView(monthCalendar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthCalendar.setOnMonthCalendarChangedListener(dateTime -> {
            // The listener is read when the callback fires, so it can be set after construction;
            // changes made before then are dropped.
            if (listener != null) {
                listener.onCalendarChanged(dateTime);
            }
        });
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    public void setPoint(List<String> pointList) {
        monthCalendar.setPoint(pointList);
    }

    public void toToday() {
        monthCalendar.toToday();
    }

    public void setDate(String formatDate) {
        monthCalendar.setDate(formatDate);
    }
}
