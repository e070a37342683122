/*
 * Maps integer values in [minValue, maxValue] to labels, draws the current one between two divider
 * lines with its neighbours above and below, and turns vertical drags or taps into a new value.
 * Every change from touch or smoothScrollToValue passes through changeTo, which clamps and
 * notifies only on a real change; setValue and the range setters clamp without notifying. Drag
 * distance lives in offsetY and is cleared when the finger lifts.
 */
package com.mivara.app.yiqi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ralledor.app.R;

/**
 * 滚动选择器：显示 displayedValues 中 [minValue, maxValue] 对应的文字，当前值居中，
 * 上下拖动换值，松手后停在最近一项并通知 OnValueChangeListener
 */
public class NumberPickerView extends View {

    /**
     * Rows that fit in the view's height; the selected row is the middle one.
     */
    private static final int SHOW_COUNT = 5;

    private String[] displayedValues;
    private int minValue = 0;
    private int maxValue = 0;
    private int value = 0;
    private OnValueChangeListener listener;

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    /**
     * Finger displacement in pixels since ACTION_DOWN; onDraw shifts every row by it.
     */
    private float offsetY;

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(Color.GRAY);
        normalPaint.setTextSize(sp(14));
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextSize(sp(17));
        linePaint.setColor(Color.LTGRAY);
        // app:npv_DisplayedValues 给出的文字数组，值域随之为 [0, 长度 - 1]
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPickerView);
        int valuesId = a.getResourceId(R.styleable.NumberPickerView_npv_DisplayedValues, 0);
        a.recycle();
        if (valuesId != 0) {
            displayedValues = getResources().getStringArray(valuesId);
            // minValue is still 0 here, so n strings give the range 0..n−1.
            maxValue = minValue + displayedValues.length - 1;
        }
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    public void setSelectedTextColor(int color) {
        selectedPaint.setColor(color);
        invalidate();
    }

    public void setNormalTextColor(int color) {
        normalPaint.setColor(color);
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public void setDisplayedValues(String[] displayedValues) {
        // Unlike refreshByNewDisplayedValues, this leaves minValue, maxValue and value unchanged;
        // labels past the array's end draw as empty text.
        this.displayedValues = displayedValues;
        invalidate();
    }

    public void setDisplayedValues(String[] displayedValues, boolean needRefresh) {
        this.displayedValues = displayedValues;
        if (needRefresh) {
            invalidate();
        }
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    /**
     * 换一组文字，值域变为 [minValue, minValue + 长度 - 1]，当前值超出时取最近的边界
     */
    public void refreshByNewDisplayedValues(String[] newDisplayedValues) {
        displayedValues = newDisplayedValues;
        // Null labels collapse the range to the single value minValue, and textOf then shows plain
        // numbers. For example, five labels with minValue 10 give 10..14, and a value of 20
        // becomes 14.
        maxValue = minValue + (newDisplayedValues == null ? 0 : newDisplayedValues.length - 1);
        if (value > maxValue) {
            value = maxValue;
        }
        if (value < minValue) {
            value = minValue;
        }
        invalidate();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (value < minValue) {
            value = minValue;
        }
        invalidate();
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (value > maxValue) {
            value = maxValue;
        }
        invalidate();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        // Clamps into the range and redraws without calling the listener.
        this.value = Math.max(minValue, Math.min(maxValue, value));
        invalidate();
    }

    /**
     * 当前值对应的文字
     */
    public String getContentByCurrValue() {
        return textOf(value);
    }

    private String textOf(int v) {
        // Without labels the number itself is shown; an index outside the array gives an empty
        // string.
        if (displayedValues == null) {
            return String.valueOf(v);
        }
        int index = v - minValue;
        if (index < 0 || index >= displayedValues.length) {
            return "";
        }
        return displayedValues[index];
    }

    private float itemHeight() {
        // Before layout the height is 0, so a 36sp row is used instead.
        return getHeight() > 0 ? getHeight() / (float) SHOW_COUNT : sp(36);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height holds five 36sp rows; an unspecified width falls back to 80sp, and
        // any other width mode takes the offered size as is.
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (sp(36) * SHOW_COUNT);
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) sp(80) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ih = itemHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawLine(0, cy - ih / 2, getWidth(), cy - ih / 2, linePaint);
        canvas.drawLine(0, cy + ih / 2, getWidth(), cy + ih / 2, linePaint);
        // Draws rows −3 to +3, one past each edge of the five visible rows, so a row scrolling in
        // is already painted.
        for (int i = -SHOW_COUNT / 2 - 1; i <= SHOW_COUNT / 2 + 1; i++) {
            int v = value + i;
            if (v < minValue || v > maxValue) {
                continue;
            }
            float y = cy + i * ih + offsetY;
            // The middle row keeps the selected style until the drag has moved it half a row away.
            Paint p = (i == 0 && Math.abs(offsetY) < ih / 2) ? selectedPaint : normalPaint;
            // Subtracting half of descent plus ascent centres the glyphs on y rather than putting
            // the baseline there.
            canvas.drawText(textOf(v), cx, y - (p.descent() + p.ascent()) / 2, p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float ih = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the vertical drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = event.getY();
                offsetY = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetY = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = event.getY() - downY;
                // Dragging up gives positive steps. With 40 px rows, moving the finger up 70 px
                // gives round(1.75) = 2, so the value rises by 2.
                int steps = Math.round(-moved / ih);
                // A lift within a quarter row counts as a tap: above the middle band it steps back
                // one, below it steps forward one, and inside it keeps the rounded drag, which is
                // 0.
                if (Math.abs(moved) < ih / 4 && event.getAction() == MotionEvent.ACTION_UP) {
                    // 点击上半或下半部分时移动一格
                    float cy = getHeight() / 2f;
                    if (event.getY() < cy - ih / 2) {
                        steps = -1;
                    } else if (event.getY() > cy + ih / 2) {
                        steps = 1;
                    }
                }
                // The offset is cleared before changeTo so the next draw shows the new value
                // centred.
                offsetY = 0;
                changeTo(value + steps);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 滚动到给定值，与手指滑动到该值一样通知监听器
     */
    public void smoothScrollToValue(int toValue) {
        // Takes effect at once through changeTo, so the listener fires just as it does for a drag.
        changeTo(toValue);
    }

    private void changeTo(int newVal) {
        // Clamping first means a drag past either end stops at the boundary, and a result equal to
        // the old value fires no callback.
        newVal = Math.max(minValue, Math.min(maxValue, newVal));
        int oldVal = value;
        value = newVal;
        invalidate();
        if (oldVal != newVal && listener != null) {
            listener.onValueChange(this, oldVal, newVal);
        }
    }
}
