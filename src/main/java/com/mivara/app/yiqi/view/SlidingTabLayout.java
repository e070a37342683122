/*
 * Horizontally scrollable tab bar that builds one tab per page of a ViewPager's adapter and
 * follows the pager through a private page listener. setViewPager fills the inner TabStrip with
 * tab views whose clicks call setCurrentItem. Page scroll and selection events move the indicator,
 * mark the selected tab and scroll it into view, then pass on to an optional outside listener.
 * setDistributeEvenly and setCustomTabView only affect tabs built by a later setViewPager call.
 */
package com.mivara.app.yiqi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 与 ViewPager 联动的标签栏：每页一个标签（标题取自 PagerAdapter），选中标签下画指示线，点击标签翻页
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * The scroll view's only child; it holds the tab views and draws the indicator under them.
     */
    private final TabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * Outside listener that receives each pager event after the tab bar has handled it.
     */
    private ViewPager.OnPageChangeListener viewPagerPageChangeListener;
    private final InternalViewPagerListener internalPageListener = new InternalViewPagerListener();
    private boolean distributeEvenly;
    /**
     * Zero means no custom layout, in which case plain padded TextViews are built.
     */
    private int tabViewLayoutId;
    private int tabViewTextViewId;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Filling the viewport lets an evenly distributed strip stretch to the full width when the
        // tabs are narrower than the screen.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * Only the first color is used; a call with no colors keeps the current one.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.indicatorColor = colors.length > 0 ? colors[0] : tabStrip.indicatorColor;
        tabStrip.invalidate();
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPagerPageChangeListener = listener;
    }

    public void setViewPager(ViewPager viewPager) {
        // Tabs are always rebuilt, and the internal listener is removed from any previous pager so
        // it stops driving this bar; passing null only clears the tabs.
        tabStrip.removeAllViews();
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(internalPageListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(internalPageListener);
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        final PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter yet, the strip stays empty until setViewPager is called again after an
        // adapter is set.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView tabTitleView;
            // With a custom layout, findViewById may return null; the tab then shows no title but
            // still switches pages.
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                tabTitleView = (TextView) tabView.findViewById(tabViewTextViewId);
            } else {
                tabTitleView = new TextView(getContext());
                tabTitleView.setGravity(Gravity.CENTER);
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
                tabTitleView.setPadding(padding, padding, padding, padding);
                tabView = tabTitleView;
            }
            // Zero width with weight 1 gives each tab an equal share of the strip.
            if (distributeEvenly) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                tabView.setLayoutParams(lp);
            }
            if (tabTitleView != null) {
                tabTitleView.setText(adapter.getPageTitle(i));
            }
            final int position = i;
            tabView.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabStrip.addView(tabView);
            tabView.setSelected(i == viewPager.getCurrentItem());
        }
        // Draws the indicator under the current page right away, before any pager event arrives.
        tabStrip.onViewPagerPageChanged(viewPager.getCurrentItem(), 0f);
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // positionOffset runs from 0 to 1 while sliding from position toward position + 1, and
            // the strip blends the indicator between those two tabs.
            tabStrip.onViewPagerPageChanged(position, positionOffset);
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(position == i);
            }
            tabStrip.onViewPagerPageChanged(position, 0f);
            // getChildAt returns null for a position past the last tab, for example when the
            // adapter grew without a new setViewPager; the scroll is then skipped.
            View selected = tabStrip.getChildAt(position);
            if (selected != null) {
                // Brings the selected tab's left edge to the left of the viewport, as far as the
                // scroll range allows.
                smoothScrollTo(selected.getLeft(), 0);
            }
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    private static class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        /**
         * 2dp in pixels; the indicator fills a band of this height at the bottom of the strip.
         */
        private final int indicatorThickness;
        /**
         * Package-visible so the outer class can set it directly.
         */
        int indicatorColor = 0xff33b5e5;
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; without this flag the indicator never appears.
            setWillNotDraw(false);
            indicatorThickness = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        }

        void onViewPagerPageChanged(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Guards against a position left over from an earlier pager that had more tabs.
            if (getChildCount() == 0 || selectedPosition >= getChildCount()) {
                return;
            }
            View selected = getChildAt(selectedPosition);
            float left = selected.getLeft();
            float right = selected.getRight();
            if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
                View next = getChildAt(selectedPosition + 1);
                // Linear blend of the two tabs' edges: at offset 0.25, with the selected tab
                // spanning 0 to 200 and the next spanning 200 to 300, left becomes 50 and right
                // becomes 225.
                left = selectionOffset * next.getLeft() + (1f - selectionOffset) * left;
                right = selectionOffset * next.getRight() + (1f - selectionOffset) * right;
            }
            paint.setColor(indicatorColor);
            canvas.drawRect(left, getHeight() - indicatorThickness, right, getHeight(), paint);
        }
    }
}
