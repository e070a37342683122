/*
 * Custom toggle drawn as a rounded track with a circular knob, which sits at the right end when
 * opened and at the left end when closed. A click flips the state before super.performClick runs,
 * so an OnClickListener reads the new value from isOpened. setOpened and toggleSwitch change the
 * state without firing any listener.
 */
package com.mivara.app.part_oa.oa_schedule.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：点一下就在开/关之间切换，切换后才通知点击监听者（监听者读到的是新状态）
 */
public class SwitchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A view that is not clickable never turns taps into performClick calls, so it would never
        // toggle.
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    @Override
    public boolean performClick() {
        setOpened(!opened);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Asks for 50 x 30 dp, which resolveSize caps to an exact or at-most parent size. At
        // density 2 the request is 100 x 60 px.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opened ? Color.parseColor("#4CD864") : Color.parseColor("#E5E5E5"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob centre sits one radius in from the end so the knob fits the rounded cap. Its
        // radius is reduced by 8% of the height to leave a margin of track around it.
        float cx = opened ? w - r : r;
        canvas.drawCircle(cx, r, r - h * 0.08f, paint);
    }
}
