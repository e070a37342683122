/*
 * Makes an image view that the user drags inside its parent and that acts as a click on a short
 * tap. On down it records the finger's screen position and caches the parent's size. Each move
 * shifts the view by the finger's change since the last event, clamped between the title height at
 * the top and a bottom margin above the parent's bottom. On up, small travel counts as a tap;
 * otherwise the view animates to the nearer side edge. The move and up steps use the parent size
 * cached on down.
 */
package com.mivara.app.part_oa.oa_log_book.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.mivara.app.yiqi.utils.DisplayUtil;

// 语音悬浮按钮
public class DragImageVoice extends AppCompatImageView {

    /**
     * Finger screen position at the previous event; each move adds only the change since then, so
     * the view follows the finger without jumping.
     */
    private int lastX, lastY;
    private int downX = 0;
    private int downY = 0;
    private int upX = 0;
    private int upY = 0;
    /**
     * Cached on each down and used by the clamps and the edge snap until the next down.
     */
    private int parentHeight;
    private int parentWidth;
    private ViewGroup parent;
    /**
     * Smallest y the view may take, in pixels exactly as passed to setTitleHeight.
     */
    private int titleHeight;
    /**底部控件的高度*/
    private int bottomMargin;

    public DragImageVoice(Context context) {
        super(context);
    }

    public DragImageVoice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                //按下事件时，获取父亲的引用是为了自己控制ViewParent不来拦截onTouch事件
                ViewParent mParent = getParent();

                lastX = rawX;
                downX = rawX;
                lastY = rawY;
                downY = rawY;
                if (mParent != null) {
                    // Keeps the parent from taking over the gesture while dragging.
                    mParent.requestDisallowInterceptTouchEvent(true);
                    parent = ((ViewGroup) mParent);
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                int dx = rawX - lastX;
                int dy = rawY - lastY;

                float x = getX() + dx;
                float y = getY() + dy;

                //检测边界条件
                if (x < 0) {
                    x = 0;
                } else if (x > parentWidth - getWidth()) {
                    x = parentWidth - getWidth();
                }
                // Set to 80dp in pixels on the first move and kept afterwards; with parentHeight
                // 1600 and height 120, y then stops at 1480 minus that margin.
                if(bottomMargin == 0){
                    bottomMargin = DisplayUtil.dp2px(getContext(), 80);
                }

                if (y < titleHeight) {
                    y = titleHeight;
                } else if (y > parentHeight - getHeight() - bottomMargin) {
                    /*
                    加80是因为悬浮球不要贴着底栏
                     */
                    y = parentHeight - getHeight() - bottomMargin;
                }

                setX(x);
                setY(y);
                lastX = rawX;
                lastY = rawY;
                break;

            case MotionEvent.ACTION_UP:
                upX = (int) event.getRawX();
                upY = (int) event.getRawY();

                float distanceX = Math.abs(Math.abs(upX) - Math.abs(downX));
                float distanceY = Math.abs(Math.abs(upY) - Math.abs(downY));
                // Down at (100,200) and up at (105,208) give a distance of 8, so this is a click;
                // over 10 counts as a drag and snaps instead.
                float distance = Math.max(distanceX, distanceY);
                if (distance <= 10) {
                    performClick();
                } else {
                    moveHide(rawX);
                }
                break;
            default:
                break;
        }
        // Consumes every event so the rest of the gesture keeps arriving here.
        return true;
    }

    /**吸附到左边边界 右边边界*/
    private void moveHide(int rawX) {
        // Side is chosen by the finger's screen x against half the parent width: with 1080, rawX
        // 600 goes right and 400 goes left. Both run a 300 ms decelerating move of x.
        if (rawX >= parentWidth / 2) {
            this.animate().setInterpolator(new DecelerateInterpolator())
                    .setDuration(300)
                    .xBy(parentWidth - getWidth() - getX())
                    .start();
        } else {
            ObjectAnimator x = ObjectAnimator.ofFloat(this, "x", new float[]{getX(), 0});
            x.setInterpolator(new DecelerateInterpolator());
            x.setDuration(300);
            x.start();
        }
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

}
