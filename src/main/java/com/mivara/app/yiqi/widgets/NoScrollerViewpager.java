/*
 * ViewPager whose page changes only from code: both touch hooks return false, so swipes never turn
 * pages, and single-argument setCurrentItem always jumps without animation.
 */
package com.mivara.app.yiqi.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能手指滑动翻页的 ViewPager：只由代码 setCurrentItem 切换（主页、各模块首页的底部标签）
 */
public class NoScrollerViewpager extends ViewPager {

    public NoScrollerViewpager(Context context) {
        super(context);
    }

    public NoScrollerViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here and in onInterceptTouchEvent means the pager never consumes a
        // touch, while its pages still get their own events.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // 切换标签时不做滑动动画
        super.setCurrentItem(item, false);
    }
}
