/*
 * Moves a text view's left compound icon from the vertical middle of wrapped text up beside the
 * first line, recomputing its bounds after every layout pass.
 */
package com.mivara.app.part_cz.cz_salary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 说明文字：左侧带小图标（drawableLeft），图标与首行文字对齐
 */
public class AlignWithIvTextView extends AppCompatTextView {

    public AlignWithIvTextView(Context context) {
        super(context);
    }

    public AlignWithIvTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignWithIvTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        android.graphics.drawable.Drawable[] drawables = getCompoundDrawables();
        android.graphics.drawable.Drawable start = drawables[0];
        // Skipped for single-line text, where the centred default already sits beside the only
        // line.
        if (start != null && getLineCount() > 1) {
            // 图标移到首行的高度（默认在多行文字的竖直中间）
            int lineHeight = getLineHeight();
            int textHeight = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
            // Bounds are relative to the centred drawing spot. With a padded height of 100 and a
            // line height of 20, the offset is -40, so a 16-pixel icon gets top -38 and bottom
            // -22.
            int offset = -(textHeight - lineHeight) / 2;
            android.graphics.Rect bounds = start.copyBounds();
            int h = bounds.height();
            bounds.top = offset + (lineHeight - h) / 2;
            bounds.bottom = bounds.top + h;
            start.setBounds(bounds);
        }
    }
}
