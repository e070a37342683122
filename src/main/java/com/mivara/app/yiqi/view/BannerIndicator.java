/*
 * Supplies the rollviewpager hint view with dot images taken from two resource ids: one for the
 * current page and one for all the others.
 */
package com.mivara.app.yiqi.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jude.rollviewpager.hintview.ShapeHintView;

/**
 * 轮播图指示器：当前页用选中图，其余页用普通图
 */
public class BannerIndicator extends ShapeHintView {

    private int focusResId;
    private int normalResId;

    public BannerIndicator(Context context, int focusResId, int normalResId) {
        super(context);
        this.focusResId = focusResId;
        this.normalResId = normalResId;
    }

    @Override
    public Drawable makeFocusDrawable() {
        // Both ids must name real drawables; each is loaded through the view's Resources whenever
        // the library asks for it.
        return getResources().getDrawable(focusResId);
    }

    @Override
    public Drawable makeNormalDrawable() {
        return getResources().getDrawable(normalResId);
    }
}
