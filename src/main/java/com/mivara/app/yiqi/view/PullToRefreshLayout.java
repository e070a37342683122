/*
 * Vertical layout that wraps one content child between a header hint and a footer hint, each kept
 * at height zero until the user pulls. onInterceptTouchEvent uses the raw finger travel and the
 * content's scroll position to decide whether a drag belongs to the layout. onTouchEvent then
 * grows the matching hint to half that travel and, on release, either starts a refresh or
 * collapses both hints. While a refresh runs, mState blocks every new pull, and only the owner's
 * onHeaderRefreshComplete or onFooterRefreshComplete returns it to IDLE. Listeners receive the
 * concrete subclass through the self-typed parameter V.
 */
package com.mivara.app.yiqi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralledor.app.R;

/**
 * 下拉刷新 / 上拉加载布局：内容在顶部时下拉超过阈值松手触发头部刷新，内容在底部时上拉触发尾部加载；
 * 数据回来后由调用方 onHeaderRefreshComplete / onFooterRefreshComplete 收起；回调带具体的布局类 V
 */
public abstract class PullToRefreshLayout<V extends PullToRefreshLayout<V>> extends LinearLayout {

    /**
     * Values held in mState; any value other than IDLE makes both touch methods ignore new pulls.
     */
    private static final int IDLE = 0;
    private static final int HEADER_REFRESHING = 1;
    private static final int FOOTER_REFRESHING = 2;

    private TextView mHeaderView;
    private TextView mFooterView;
    /**
     * The pull threshold, which is also the height a hint stays at while refreshing: 50dp
     * converted to pixels, for example 150px at a density of 3.
     */
    private int mRefreshHeight;
    private int mTouchSlop;
    private float mLastY;
    private float mDownY;
    private int mState = IDLE;
    /**
     * The direction fixed when a drag is intercepted: 1 for pulling the header down, -1 for
     * pulling the footer up, 0 for neither.
     */
    private int mPullDirection = 0;
    private CharSequence mLastUpdated;

    private HeaderListener<V> mOnHeaderRefreshListener;
    private FooterListener<V> mOnFooterRefreshListener;

    public PullToRefreshLayout(Context context) {
        super(context);
        init();
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mRefreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        mHeaderView = newHintView();
        mFooterView = newHintView();
    }

    private TextView newHintView() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xff999999);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The hints are inserted at height zero, the header at index 0 before the inflated
        // children and the footer after them, so getContentView finds the content between them.
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Covers layouts built in code, where onFinishInflate never runs; the parent check keeps
        // the hints from being added twice.
        if (mHeaderView.getParent() == null) {
            addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
            addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        }
    }

    /**
     * 去掉头尾提示后的内容视图
     */
    private View getContentView() {
        // Returns the first child that is not a hint view; with no such child, contentAtTop and
        // contentAtBottom both treat the layout as being at its edge.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    private boolean contentAtTop() {
        View content = getContentView();
        return content == null || !content.canScrollVertically(-1);
    }

    private boolean contentAtBottom() {
        View content = getContentView();
        return content == null || !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // While a refresh runs, the layout never takes over touches, so the content keeps
        // scrolling normally.
        if (mState != IDLE) {
            return false;
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = e.getRawY();
                mPullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Travel is measured from the down point, not from the last move. A pull is
                // claimed only when it passes the touch slop, the content cannot scroll further
                // that way, and a listener exists for that end.
                float dy = e.getRawY() - mDownY;
                if (dy > mTouchSlop && contentAtTop() && mOnHeaderRefreshListener != null) {
                    mPullDirection = 1;
                    return true;
                }
                if (dy < -mTouchSlop && contentAtBottom() && mOnFooterRefreshListener != null) {
                    mPullDirection = -1;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Consumes every event while refreshing so no new pull can start.
        if (mState != IDLE) {
            return true;
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = e.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Half the finger travel sets the hint height, so reaching the threshold takes
                // twice its distance: with a 150px threshold, a 300px drag switches the label to
                // the release text.
                int distance = (int) ((e.getRawY() - mDownY) / 2);
                if (mPullDirection == 1 && distance > 0) {
                    setHintHeight(mHeaderView, distance);
                    mHeaderView.setText(distance >= mRefreshHeight ? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_pull_label);
                } else if (mPullDirection == -1 && distance < 0) {
                    setHintHeight(mFooterView, -distance);
                    mFooterView.setText(-distance >= mRefreshHeight ? R.string.pull_to_refresh_footer_release_label : R.string.pull_to_refresh_footer_pull_label);
                }
                mLastY = e.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release or cancel, the same halved travel decides the outcome. At or past the
                // threshold, the refresh state is entered and the hint stays open at
                // mRefreshHeight; otherwise both hints snap back to zero.
                int d = (int) ((e.getRawY() - mDownY) / 2);
                if (mPullDirection == 1 && d >= mRefreshHeight) {
                    headerRefreshing();
                } else if (mPullDirection == -1 && -d >= mRefreshHeight) {
                    footerRefreshing();
                } else {
                    setHintHeight(mHeaderView, 0);
                    setHintHeight(mFooterView, 0);
                }
                mPullDirection = 0;
                return true;
        }
        return super.onTouchEvent(e);
    }

    /**
     * Does nothing if the view has no layout params yet, that is, before it has been added to the
     * layout.
     */
    private void setHintHeight(View v, int h) {
        LayoutParams lp = (LayoutParams) v.getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.height = h;
        v.setLayoutParams(lp);
    }

    /**
     * 显示头部刷新并通知监听器（也供代码直接触发刷新）
     */
    public void headerRefreshing() {
        // Public so code can start a refresh without a gesture; the state is set before notifying,
        // so the listener already sees the layout as refreshing.
        mState = HEADER_REFRESHING;
        setHintHeight(mHeaderView, mRefreshHeight);
        mHeaderView.setText(R.string.pull_to_refresh_refreshing_label);
        notifyHeaderRefresh();
    }

    private void footerRefreshing() {
        mState = FOOTER_REFRESHING;
        setHintHeight(mFooterView, mRefreshHeight);
        mFooterView.setText(R.string.pull_to_refresh_footer_refreshing_label);
        notifyFooterRefresh();
    }

    protected void notifyHeaderRefresh() {
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderRefresh(self());
        }
    }

    protected void notifyFooterRefresh() {
        if (mOnFooterRefreshListener != null) {
            mOnFooterRefreshListener.onFooterRefresh(self());
        }
    }

    protected boolean hasHeaderListener() {
        return mOnHeaderRefreshListener != null;
    }

    /**
     * The owner must call this after a header refresh; until then, mState blocks pulls in both
     * directions.
     */
    public void onHeaderRefreshComplete() {
        mState = IDLE;
        setHintHeight(mHeaderView, 0);
    }

    /**
     * 收起头部并记下更新时间
     */
    public void onHeaderRefreshComplete(CharSequence lastUpdated) {
        // Stored only for getLastUpdated; the header label does not show it.
        mLastUpdated = lastUpdated;
        onHeaderRefreshComplete();
    }

    /**
     * Footer counterpart of onHeaderRefreshComplete; it must be called after a footer load to
     * allow pulls again.
     */
    public void onFooterRefreshComplete() {
        mState = IDLE;
        setHintHeight(mFooterView, 0);
    }

    public CharSequence getLastUpdated() {
        return mLastUpdated;
    }

    @SuppressWarnings("unchecked")
    private V self() {
        return (V) this;
    }

    public void setOnHeaderRefreshListener(HeaderListener<V> headerRefreshListener) {
        mOnHeaderRefreshListener = headerRefreshListener;
    }

    public void setOnFooterRefreshListener(FooterListener<V> footerRefreshListener) {
        mOnFooterRefreshListener = footerRefreshListener;
    }

    public interface FooterListener<V> {
        void onFooterRefresh(V view);
    }

    public interface HeaderListener<V> {
        void onHeaderRefresh(V view);
    }
}
