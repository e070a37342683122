/*
 * ViewPager that ignores all touch input, so pages change only through code, and that switches
 * pages without the slide animation.
 */
package com.mivara.app.part_cz.cz_project.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动的 ViewPager，只通过标签切换页面
 */
public class ViewPagerNoScroller extends ViewPager {

    public ViewPagerNoScroller(Context context) {
        super(context);
    }

    public ViewPagerNoScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Passing false skips the smooth scroll, so every change made through this method jumps
        // straight to the page.
        super.setCurrentItem(item, false);
    }
}
