/*
 * Image view that clips its drawing to a circle centered in the view, with a radius of half the
 * shorter side.
 */
package com.mivara.app.yiqi.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像：按宽高较小的一边裁成圆形显示
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Reused and rebuilt on every draw, so size changes need no extra handling.
     */
    private final Path clipPath = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Before layout the size is zero, and the image draws unclipped. For example, a 100 by 60
        // view gets a circle of radius 30 centered at (50, 30), which leaves the side areas blank.
        if (w > 0 && h > 0) {
            clipPath.reset();
            clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
            // save and restore limit the clip to the image drawing, so later drawing on the same
            // canvas is not clipped.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
