// Stand-in for RollViewPager (not served): page dots drawn from two drawable resources.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class IconHintView extends ShapeHintView {
    private final int focusResId;
    private final int normalResId;

    public IconHintView(Context context, int focusResId, int normalResId) {
        super(context);
        this.focusResId = focusResId;
        this.normalResId = normalResId;
    }

    /**
     * Unlike the library, which scales both icons to size, this stub ignores size.
     */
    public IconHintView(Context context, int focusResId, int normalResId, int size) {
        this(context, focusResId, normalResId);
    }

    @Override
    public Drawable makeFocusDrawable() {
        return getResources().getDrawable(focusResId);
    }

    @Override
    public Drawable makeNormalDrawable() {
        return getResources().getDrawable(normalResId);
    }
}
