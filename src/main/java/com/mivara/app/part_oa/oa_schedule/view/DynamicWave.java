/*
 * Draws one sine curve across the view. Each setFactor call clamps the volume, rescales the
 * amplitude, advances the phase by 0.6 radians and requests a redraw, so repeated calls make the
 * wave move.
 */
package com.mivara.app.part_oa.oa_schedule.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 语音输入时的声波：setFactor 给音量（0–30），振幅随之变化，0 时是一条直线
 */
public class DynamicWave extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float factor;
    private float phase;

    public DynamicWave(Context context) {
        this(context, null);
    }

    public DynamicWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#3A8EF6"));
    }

    public void setFactor(int volume) {
        // Clamps to 0..30, then normalises: volume 15 gives 0.5, 45 gives 1 and -3 gives 0.
        factor = Math.max(0, Math.min(volume, 30)) / 30f;
        phase += 0.6f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float mid = getHeight() / 2f;
        // The 0.02 floor keeps a barely visible wave at factor 0. On a 100 px tall view with a 4
        // px stroke and factor 0.5, amp is (50 - 4) * 0.5 = 23.
        float amp = (getHeight() / 2f - paint.getStrokeWidth()) * Math.max(factor, 0.02f);
        path.reset();
        for (int x = 0; x <= w; x += 4) {
            // One period spans a third of the width, so three waves fit. The max(..., 1) avoids
            // dividing by zero when the width is 0.
            float y = mid + (float) (amp * Math.sin(2 * Math.PI * x / Math.max(w / 3f, 1) + phase));
            if (x == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
    }
}
