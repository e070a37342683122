/*
 * Reports scrolling and dragging to a single ScrollViewListener. The listener hears every scroll
 * offset change, each drag move with its distance from the down point, and the end of a gesture
 * while at the very top. The down point is recorded in dispatchTouchEvent so it exists even when a
 * child consumed the down.
 */
package com.mivara.app.home.part_contact.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 带滚动回调的 ScrollView：滚动位置变化、手指拖动和滚回顶部时通知监听者
 */
public class MyScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollUpChanged();

        void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScrollMoveChanged(MyScrollView scrollViewListener, int y, float dy, float oldy);
    }

    private ScrollViewListener scrollViewListener;
    private float downY;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // dispatchTouchEvent sees the down before any child or interception, while onTouchEvent
        // may never receive it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (scrollViewListener != null) {
                    // dy is the total distance from the down, positive when dragging downward;
                    // down at 300 and now at 380 gives 80. The down y itself is the last argument.
                    scrollViewListener.onScrollMoveChanged(this, getScrollY(), ev.getY() - downY, downY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Fires only if the gesture ends with scrollY at 0, for example after pulling down
                // while already at the top.
                if (scrollViewListener != null && getScrollY() == 0) {
                    scrollViewListener.onScrollUpChanged();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
