/*
 * Builds a draggable two-part switch from a layout with a left and a right view, and reports taps
 * on either half through its own OnClickListener. The container intercepts every touch, so the
 * inner views never receive them. Its onTouchEvent drags the whole control inside the parent,
 * clamping y between the title height and the parent bottom, then snaps to the nearer side edge on
 * every release. A tap fires a callback only when the tapped half's view is selected, so
 * setLeftIvSelected and setRightIvSelected decide which taps get reported.
 */
package com.mivara.app.part_oa.oa_log_book.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.mivara.app.yiqi.utils.DisplayUtil;
import com.ralledor.app.R;

public class DragSwitchButton extends RelativeLayout {

    private int lastX, lastY;
    private int downX = 0;
    private int downY = 0;
    private int upX = 0;
    private int upY = 0;
    private int parentHeight;
    private int parentWidth;
    private ViewGroup parent;
    private int titleHeight;
    /**
     * Two-sided listener set through setOnClickListener below, separate from the View click
     * listener.
     */
    private OnClickListener onClickListener;
    private View ivLeft;
    private View ivRight;

    public DragSwitchButton(Context context) {
        this(context, null);
    }

    public DragSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_drag_switch, this);
        ivLeft = view.findViewById(R.id.bt_left);
        ivRight = view.findViewById(R.id.bt_right);
    }

    /**
     * Takes dp and stores pixels, which become the smallest y the control may reach.
     */
    public void setTitleHeight(int height) {
        this.titleHeight = DisplayUtil.dp2px(getContext(), height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }//在Down事件中，会直接拦截此事件，让自己的onTouchEvent来处理事件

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
                    // Stops the parent from intercepting the rest of the drag.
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
                    // With parentWidth 1080 and width 300, x stays within 0..780.
                    x = parentWidth - getWidth();
                }

                if (y < titleHeight) {
                    y = titleHeight;
                } else if (y > parentHeight - getHeight() - 0) {
                    y = parentHeight - getHeight() - 0;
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
                float distance = Math.max(distanceX, distanceY);
                // A tap is at most 10 raw pixels of travel on the larger axis; without a listener
                // a tap is only snapped, not reported.
                if (distance <= 10 && onClickListener != null) { //是点击事件
                    // Side comes from the touch x inside this view: with width 200, x 60 is below
                    // 100 and counts as left, while x 100 or more counts as right.
                    float v = getWidth() / 2f;
                    if(v > event.getX()) {  //点击了左边的按钮
                        // An unselected side ignores the tap without any callback.
                        if (ivLeft.isSelected()) {
                            onClickListener.onLeftClick();
                        }
                    }else{ //点击了右边按钮
                        if (ivRight.isSelected()) {
                            onClickListener.onRightClick();
                        }
                    }
                }
                // Runs after taps as well, so a tap also pulls the control to the nearer edge.
                moveHide(rawX);
                break;
            default:
                break;
        }
        return true;
    }

    private void moveHide(int rawX) {
        // Compares the finger's screen x with half the parent width; the right branch moves x by
        // the gap to parentWidth - getWidth(), the left one animates x to 0, both over 300 ms.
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

    /**
     * Overloads View's setter with the nested interface type; onTouchEvent calls this listener,
     * not a View click listener.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * A side's selected state gates its callback in onTouchEvent; the null check covers a layout
     * that lacks that view.
     */
    public void setLeftIvSelected(boolean selected) {
        if (ivLeft != null) {
            ivLeft.setSelected(selected);
        }
    }

    public void setRightIvSelected(boolean selected) {
        if (ivRight != null) {
            ivRight.setSelected(selected);
        }
    }

    public interface OnClickListener {
        void onLeftClick();

        void onRightClick();
    }

}
