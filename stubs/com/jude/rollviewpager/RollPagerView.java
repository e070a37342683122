// Stand-in for RollViewPager (not served): a ViewPager that turns its pages on a timer and shows page dots.
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.lang.reflect.Field;

public class RollPagerView extends RelativeLayout {
    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private GestureDetector mGestureDetector;
    private View mHintView;
    private int delay = 3000;
    private int gravity = 1;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private boolean paused = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!canPlay()) {
                return;
            }
            int cur = mViewPager.getCurrentItem() + 1;
            if (cur >= mAdapter.getCount()) {
                cur = 0;
            }
            mViewPager.setCurrentItem(cur);
            mHandler.postDelayed(this, delay);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library, this stub reads none of the rollviewpager XML attributes; attrs and
     * defStyle only reach RelativeLayout, so delay, hint gravity and hint padding come from the
     * setters alone.
     */
    public RollPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPager = new ViewPager(getContext());
        mViewPager.setId(View.generateViewId());
        mViewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null && getRealCount() > 0) {
                    ((HintView) mHintView).setCurrent(position % getRealCount());
                }
            }
        });
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mOnItemClickListener != null && getRealCount() > 0) {
                    mOnItemClickListener.onItemClick(mViewPager.getCurrentItem() % getRealCount());
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(turn);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    private int getRealCount() {
        if (mAdapter == null) {
            return 0;
        }
        return mAdapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) mAdapter).getRealCount() : mAdapter.getCount();
    }

    private boolean canPlay() {
        return !paused && delay > 0 && mAdapter != null && getRealCount() > 1 && isAttachedToWindow();
    }

    private void startPlay() {
        mHandler.removeCallbacks(turn);
        if (canPlay()) {
            mHandler.postDelayed(turn, delay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter && getRealCount() > 1) {
            int start = adapter.getCount() / 2;
            mViewPager.setCurrentItem(start - start % getRealCount(), false);
        }
        onAdapterChanged();
    }

    /** Called when the adapter's pages change: rebuilds the dots and restarts the timer. */
    public void onAdapterChanged() {
        initHint();
        startPlay();
    }

    public void setHintView(HintView hintview) {
        if (mHintView != null) {
            removeView(mHintView);
        }
        if (hintview == null || !(hintview instanceof View)) {
            mHintView = null;
            return;
        }
        mHintView = (View) hintview;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        mHintView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        addView(mHintView, lp);
        initHint();
    }

    private void initHint() {
        if (mHintView != null && mAdapter != null) {
            int count = getRealCount();
            ((HintView) mHintView).initView(count, gravity);
            if (count > 0) {
                ((HintView) mHintView).setCurrent(mViewPager.getCurrentItem() % count);
            }
        }
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        if (mHintView != null) {
            mHintView.setPadding(left, top, right, bottom);
        }
    }

    public void setHintGravity(int gravity) {
        this.gravity = gravity;
        initHint();
    }

    public void setHintAlpha(int alpha) {
        if (mHintView != null && mHintView.getBackground() != null) {
            mHintView.getBackground().setAlpha(alpha);
        }
    }

    public void setPlayDelay(int delay) {
        this.delay = delay;
        startPlay();
    }

    /** Sets how long one page turn takes, in ms. */
    public void setAnimationDurtion(final int during) {
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            Scroller mScroller = new Scroller(getContext(), new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            }) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, during);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    super.startScroll(startX, startY, dx, dy, during);
                }
            };
            mField.set(mViewPager, mScroller);
        } catch (Exception e) {
            // the pager keeps its own scroll speed
        }
    }

    public void pause() {
        paused = true;
        mHandler.removeCallbacks(turn);
    }

    public void resume() {
        paused = false;
        startPlay();
    }

    public boolean isPlaying() {
        return !paused && canPlay();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
