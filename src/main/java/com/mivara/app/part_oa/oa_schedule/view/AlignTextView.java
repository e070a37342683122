/*
 * Text view whose setAlign maps an Align value onto horizontal gravity while keeping the current
 * vertical gravity bits. This lets the text alignment change at runtime without disturbing
 * vertical placement.
 */
package com.mivara.app.part_oa.oa_schedule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可设对齐方式的文本（左对齐、居中、右对齐），用于对话框里的提示文字
 */
public class AlignTextView extends AppCompatTextView {

    public enum Align {
        ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT
    }

    /**
     * Starts as ALIGN_LEFT, but the constructors never apply it to gravity; only setAlign changes
     * the view's gravity.
     */
    private Align align = Align.ALIGN_LEFT;

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Align getAlign() {
        return align;
    }

    public void setAlign(Align align) {
        this.align = align;
        // Masking keeps only the vertical part: CENTER, which covers both axes, becomes
        // CENTER_VERTICAL, so replacing the horizontal part does not reset vertical centring.
        int vertical = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        switch (align) {
            case ALIGN_CENTER:
                setGravity(Gravity.CENTER_HORIZONTAL | vertical);
                break;
            case ALIGN_RIGHT:
                setGravity(Gravity.END | vertical);
                break;
            default:
                setGravity(Gravity.START | vertical);
                break;
        }
    }
}
