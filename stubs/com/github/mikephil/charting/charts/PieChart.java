// Stand-in for MPAndroidChart 3.0 (not served; a renderer): a pie chart that draws its slices and values plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private float mRotationAngle = 270f;
    /**
     * Stored only; the pie cannot be turned by touch here.
     */
    private boolean mRotateEnabled = true;
    /**
     * Slice labels are never drawn in this stub, whichever of the two setters sets this flag,
     * unlike MPAndroidChart.
     */
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, float left, float top, float right, float bottom) {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        if (set == null || sum <= 0) {
            return;
        }
        float size = Math.min(right - left, bottom - top) * 0.8f;
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        RectF box = new RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        float angle = mRotationAngle;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(dp(set.getValueTextSize()));
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getY() / sum * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, sweep, true, mPaint);
            float value = mUsePercentValues ? e.getY() / sum * 100f : e.getY();
            String text = set.getValueFormatter() != null
                    ? set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler) : String.valueOf(value);
            if (text != null) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float r = size / 2f * 0.65f;
                mPaint.setColor(set.getValueTextColor());
                canvas.drawText(text, cx + (float) (Math.cos(mid) * r), cy + (float) (Math.sin(mid) * r), mPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(cx, cy, size / 4f, mPaint);
        }
    }
}
