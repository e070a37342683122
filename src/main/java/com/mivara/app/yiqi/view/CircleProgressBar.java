/*
 * Every setter invalidates, so a change shows on the next frame. The ring geometry is recomputed
 * from the view's current size on each draw, so it follows resizes, and the maximum is fixed at
 * 100 with no setter.
 */
package com.mivara.app.yiqi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度条：背景圆环上按 progress / 100 画前景圆弧（从正上方顺时针）
 */
public class CircleProgressBar extends View {

    private int progress;
    private int maxProgress = 100;
    private int progressFrontColor = 0xff3f9bfa;
    private int progressBackgroundColor = Color.LTGRAY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(maxProgress, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressFrontColor(int color) {
        this.progressFrontColor = color;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        this.progressBackgroundColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is one twelfth of the shorter side, and the oval is inset by half a stroke so
        // the thick line is not clipped. For example, a 120×120 view gives a stroke of 10 and an
        // oval from 5 to 115 on both axes.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        float half = stroke / 2;
        float size = Math.min(getWidth(), getHeight());
        // On a non-square view, the square ring is centred along the longer side.
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        paint.setColor(progressBackgroundColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(progressFrontColor);
        // The sweep is 360 × progress / 100, so progress 25 draws a 90-degree arc.
        canvas.drawArc(oval, -90, 360f * progress / maxProgress, false, paint);
    }
}
