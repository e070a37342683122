/*
 * Custom view that draws a month grid and holds two pieces of state: the selected day and the
 * first day of the shown month. Touches go through a GestureDetector: a tap is mapped to a cell by
 * dateAt and selected, and a mostly horizontal fling moves one month through turnMonth. Each
 * selection path ends in select, which moves the shown month to the selected day's month, redraws
 * and notifies the listener. onDraw rebuilds all 42 cells from firstCell on every pass.
 */
package com.mivara.app.part_oa.oa_schedule.view.ncalendar.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.mivara.app.part_oa.oa_schedule.view.ncalendar.listenter.OnMonthCalendarChangedListener;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * 月历：标题（年月）、星期行和 6 行日期格。点一天选中它；左右滑动翻到上/下个月
 * （默认同时选中新月份的同一天）。选中的日期变化时回调 OnMonthCalendarChangedListener。
 * setPoint 给的日期（yyyy-MM-dd）下面画一个小圆点。
 */
public class MonthCalendar extends View {

    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final float density;

    /**
     * Always day 1 of the displayed month; firstCell and the in-month colouring depend on this.
     */
    private LocalDate shownMonth;
    private LocalDate selectDate;
    private boolean defaultSelect = true;
    /**
     * Holds yyyy-MM-dd strings; onDraw compares each cell's formatted date against them, so
     * strings in any other format never match.
     */
    private final List<String> points = new ArrayList<>();
    private OnMonthCalendarChangedListener listener;

    public MonthCalendar(Context context) {
        this(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        selectDate = new LocalDate();
        shownMonth = selectDate.withDayOfMonth(1);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on the header rows gives null and is ignored. A tap on a greyed day of a
                // neighbouring month selects that day and switches to its month.
                LocalDate date = dateAt(e.getX(), e.getY());
                if (date != null) {
                    select(date, true);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a fling with more horizontal than vertical travel turns the month. A
                // leftward fling (negative velocity) moves forward, a rightward one moves back.
                if (e1 != null && Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
                    turnMonth(velocityX < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnMonthCalendarChangedListener(OnMonthCalendarChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 翻月时是否自动选中新月份的同一天（默认是）
     */
    public void setDefaultSelect(boolean defaultSelect) {
        this.defaultSelect = defaultSelect;
    }

    /**
     * 跳到并选中给定日期（yyyy-MM-dd），不合法的日期忽略
     */
    public void setDate(String formatDate) {
        try {
            // A parse failure is caught below and leaves the selection unchanged; a successful
            // parse notifies the listener just as a tap does.
            LocalDate date = LocalDate.parse(formatDate, DateTimeFormat.forPattern("yyyy-MM-dd"));
            select(date, true);
        } catch (RuntimeException e) {
            // 空或格式不对：保持原来的日期
        }
    }

    public void toToday() {
        select(new LocalDate(), true);
    }

    public DateTime getSelectDateTime() {
        return selectDate.toDateTimeAtStartOfDay();
    }

    public void setPoint(List<String> pointList) {
        // Replaces the marked dates instead of merging them; passing null clears them all.
        points.clear();
        if (pointList != null) {
            points.addAll(pointList);
        }
        invalidate();
    }

    private void turnMonth(int offset) {
        LocalDate month = shownMonth.plusMonths(offset);
        if (defaultSelect) {
            // Clamps the day to the target month's length, so moving on from 31 January gives 28
            // or 29 February.
            int day = Math.min(selectDate.getDayOfMonth(), month.dayOfMonth().getMaximumValue());
            select(month.withDayOfMonth(day), true);
        } else {
            // Only the shown month moves, and the listener is not called. The selected day may
            // then lie outside the grid and not be highlighted.
            shownMonth = month;
            invalidate();
        }
    }

    private void select(LocalDate date, boolean notify) {
        selectDate = date;
        shownMonth = date.withDayOfMonth(1);
        invalidate();
        if (notify && listener != null) {
            listener.onMonthCalendarChanged(date.toDateTimeAtStartOfDay());
        }
    }

    private LocalDate firstCell() {
        // 第一格是本月 1 号所在周的周日
        int dow = shownMonth.getDayOfWeek() % 7;
        return shownMonth.minusDays(dow);
    }

    private float headerHeight() {
        return 40 * density;
    }

    private float rowHeight() {
        // The title row and the weekday row take one header height each; the remaining height is
        // split into six equal rows.
        return (getHeight() - 2 * headerHeight()) / 6f;
    }

    private LocalDate dateAt(float x, float y) {
        float top = 2 * headerHeight();
        if (y < top || getWidth() == 0) {
            return null;
        }
        // Cells count days from firstCell: row 2, column 3 is 2 * 7 + 3 = 17 days after the first
        // Sunday.
        int col = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - top) / rowHeight());
        // Points at the right or bottom edge can round to column 7 or row 6, so they are rejected.
        if (col < 0 || col > 6 || row < 0 || row > 5) {
            return null;
        }
        return firstCell().plusDays(row * 7 + col);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Asks for two header heights plus six 44 dp rows, 80 + 264 = 344 dp in all. The width
        // always takes the size the parent offers.
        int wanted = (int) (2 * headerHeight() + 6 * 44 * density);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float head = headerHeight();
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setFakeBoldText(true);
        canvas.drawText(shownMonth.toString("yyyy年MM月"), getWidth() / 2f, head / 2f + textPaint.getTextSize() / 3f, textPaint);
        textPaint.setFakeBoldText(false);
        textPaint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEKS[i], cellW * i + cellW / 2f, head + head / 2f + textPaint.getTextSize() / 3f, textPaint);
        }
        LocalDate today = new LocalDate();
        LocalDate day = firstCell();
        float rowH = rowHeight();
        // The radius fits the smaller cell side with a 4 dp inset; for 48 x 44 dp cells it is 22 -
        // 4 = 18 dp.
        float radius = Math.min(cellW, rowH) / 2f - 4 * density;
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++) {
                float cx = cellW * col + cellW / 2f;
                float cy = 2 * head + rowH * row + rowH / 2f;
                // Comparing only the month number is enough, because 42 days never reach the same
                // month of another year.
                boolean inMonth = day.getMonthOfYear() == shownMonth.getMonthOfYear();
                if (day.equals(selectDate)) {
                    circlePaint.setStyle(Paint.Style.FILL);
                    circlePaint.setColor(Color.parseColor("#3A8EF6"));
                    canvas.drawCircle(cx, cy, radius, circlePaint);
                    textPaint.setColor(Color.WHITE);
                } else {
                    if (day.equals(today)) {
                        circlePaint.setStyle(Paint.Style.STROKE);
                        circlePaint.setStrokeWidth(density);
                        circlePaint.setColor(Color.parseColor("#3A8EF6"));
                        canvas.drawCircle(cx, cy, radius, circlePaint);
                    }
                    textPaint.setColor(Color.parseColor(inMonth ? "#333333" : "#CCCCCC"));
                }
                canvas.drawText(String.valueOf(day.getDayOfMonth()), cx, cy + textPaint.getTextSize() / 3f, textPaint);
                if (points.contains(day.toString("yyyy-MM-dd"))) {
                    circlePaint.setStyle(Paint.Style.FILL);
                    // The dot turns white on the selected fill so that it stays visible.
                    circlePaint.setColor(day.equals(selectDate) ? Color.WHITE : Color.parseColor("#3A8EF6"));
                    canvas.drawCircle(cx, cy + radius * 0.65f, 2 * density, circlePaint);
                }
                day = day.plusDays(1);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
