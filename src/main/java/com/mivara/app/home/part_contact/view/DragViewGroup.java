/*
 * Lays out a row with its first child filling the width and later children side by side to its
 * right, then slides the content by scrolling so those hidden children come into view. Once a
 * horizontal move passes the touch slop, touch handling follows the finger within 0..menuWidth and
 * on release snaps open or closed by a half-width rule. A static list of weak references tracks
 * opened rows, so opening one first closes, via closeAll, every other open row sharing the same
 * Context.
 */
package com.mivara.app.home.part_contact.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.lang.ref.WeakReference;

/**
 * 左滑露出操作按钮的列表行：第一个子 View 是内容，第二个是藏在右侧的按钮（如删除）。
 * 点按内容回调 onClick，滑开/合上回调 onSlided；closeAll 合上同一界面中所有已滑开的行。
 */
public class DragViewGroup extends ViewGroup {

    public interface onSlideListener {
        void onClick();

        void onSlided(boolean isSlide);
    }

    /**
     * Weak references keep this static list from holding rows, and through them their Context,
     * alive. Entries are added by open and removed only by closeAll.
     */
    private static final List<WeakReference<DragViewGroup>> OPENED = new ArrayList<>();

    private final Scroller scroller;
    private final int touchSlop;
    private onSlideListener listener;
    private float downX;
    private float lastX;
    /**
     * dragging becomes true once the current gesture has passed the slop horizontally; opened is
     * the target of the last open or close.
     */
    private boolean dragging;
    private boolean opened;

    public DragViewGroup(Context context) {
        this(context, null);
    }

    public DragViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlide(onSlideListener listener) {
        this.listener = listener;
    }

    /**
     * 合上属于这个界面的所有已滑开的行
     */
    public static void closeAll(Context context) {
        // Cleared references are pruned on the way. Matching rows are removed and snapped shut
        // without animation, which still fires onSlided(false) for a row that was open.
        Iterator<WeakReference<DragViewGroup>> it = OPENED.iterator();
        while (it.hasNext()) {
            DragViewGroup v = it.next().get();
            if (v == null) {
                it.remove();
            } else if (v.getContext() == context) {
                it.remove();
                v.close(false);
            }
        }
    }

    private int menuWidth() {
        // Only the second child counts; with a single child the row cannot slide.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // The content child is forced to the full width; later children may be up to that
            // width, following their own width params.
            int cw = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width);
            child.measure(cw, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The row height is the tallest child, fitted to the parent's height spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        int h = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // Children sit end to end from x = 0, so the button starts at the row's right edge and
            // shows only after scrolling by its width. Later children get at least the row height.
            child.layout(left, 0, left + w, i == 0 ? h : Math.max(h, child.getMeasuredHeight()));
            left += w;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is tested. Past the slop the row claims the gesture and
                // asks its parent, such as a list, to stop intercepting so vertical scrolling
                // cannot take it back.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                // Returning true on the down keeps the rest of the gesture coming here when no
                // child consumed it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // dx is the step since the last event, positive when moving left. Example: menu
                // 120 px, scrollX 100, a 30 px step left gives 130, clamped to 120.
                float dx = lastX - ev.getX();
                lastX = ev.getX();
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    int x = (int) Math.max(0, Math.min(menuWidth(), getScrollX() + dx));
                    scrollTo(x, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Half the menu width decides: with 120 px, release at 61 opens and at 60
                    // closes.
                    if (getScrollX() > menuWidth() / 2) {
                        open();
                    } else {
                        close(true);
                    }
                } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                    if (opened) {
                        close(true);
                    } else if (listener != null) {
                        listener.onClick();
                    }
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void open() {
        boolean was = opened;
        // closeAll runs only on a closed-to-open change. It also drops any stale entry this row
        // left after an earlier close, so the row is never listed twice and onSlided(true) fires
        // once per opening.
        if (!was) {
            closeAll(getContext());
        }
        // startScroll without a duration uses the Scroller's default.
        scroller.startScroll(getScrollX(), 0, menuWidth() - getScrollX(), 0);
        invalidate();
        opened = true;
        if (!was) {
            OPENED.add(new WeakReference<>(this));
            if (listener != null) {
                listener.onSlided(true);
            }
        }
    }

    public void close(boolean smooth) {
        if (smooth) {
            scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
            invalidate();
        } else {
            scroller.abortAnimation();
            scrollTo(0, 0);
        }
        // onSlided(false) fires only on an open-to-closed change, so repeated closes stay silent.
        boolean was = opened;
        opened = false;
        if (was && listener != null) {
            listener.onSlided(false);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's position and requests another until it finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }
}
