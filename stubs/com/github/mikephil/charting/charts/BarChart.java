// Stand-in for MPAndroidChart 3.0 (not served; a renderer): a bar chart that draws its bars, values and x labels plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {
    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * These three flags are stored but never read, so there is no pinch or touch zoom and no bar
     * fitting, unlike MPAndroidChart, which acts on them.
     */
    private boolean mPinchZoom;
    private boolean mScaleEnabled = true;
    private boolean mFitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, float left, float top, float right, float bottom) {
        float labelSpace = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? dp(mXAxis.getTextSize()) + dp(4) : 0;
        float chartBottom = bottom - labelSpace;
        // Only the left axis scales the bars; the right axis is ignored and no y labels are drawn,
        // unlike MPAndroidChart.
        float min = mAxisLeft.hasCustomMinimum() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        float max = mAxisLeft.hasCustomMaximum() ? mAxisLeft.getAxisMaximum() : Math.max(mData.getYMax(), min + 1f);
        float range = max - min <= 0 ? 1f : max - min;
        float maxX = 0;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                maxX = Math.max(maxX, set.getEntryForIndex(i).getX());
            }
        }
        float slots = maxX + 1;
        float slotWidth = (right - left) / slots;
        if (mAxisLeft.isDrawGridLinesEnabled() && mAxisLeft.getGranularity() > 0) {
            // Grid lines use a fixed grey and ignore setGridColor and setGridLineWidth, which
            // MPAndroidChart honours.
            mPaint.setColor(0xFFDDDDDD);
            mPaint.setStrokeWidth(1);
            for (float v = min; v <= max; v += mAxisLeft.getGranularity()) {
                float y = chartBottom - (v - min) / range * (chartBottom - top);
                canvas.drawLine(left, y, right, y, mPaint);
            }
        }
        mPaint.setTextAlign(Paint.Align.CENTER);
        int setIndex = 0;
        for (IBarDataSet set : mData.getDataSets()) {
            mPaint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = left + (e.getX() + 0.5f) * slotWidth;
                float half = mData.getBarWidth() * slotWidth / 2f;
                float y = chartBottom - (e.getY() - min) / range * (chartBottom - top);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(cx - half, y, cx + half, chartBottom, mPaint);
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, setIndex, mViewPortHandler)
                        : String.valueOf(e.getY());
                if (text != null) {
                    mPaint.setColor(set.getValueTextColor());
                    canvas.drawText(text, cx, Math.max(top + mPaint.getTextSize(), y - dp(2)), mPaint);
                }
            }
            setIndex++;
        }
        if (labelSpace > 0) {
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            for (int x = 0; x < (int) slots; x++) {
                String label = mXAxis.getValueFormatter() != null
                        ? mXAxis.getValueFormatter().getFormattedValue(x, mXAxis) : String.valueOf(x);
                if (label != null) {
                    // X labels always go under the bars whatever setPosition chose, though the
                    // default position is TOP.
                    canvas.drawText(label, left + (x + 0.5f) * slotWidth, bottom - dp(2), mPaint);
                }
            }
        }
    }
}
