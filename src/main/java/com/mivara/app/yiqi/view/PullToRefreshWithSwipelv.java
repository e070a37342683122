/*
 * Another self-binding subclass of PullToRefreshLayout that adds no behaviour: pulls are detected
 * through the content child's canScrollVertically, as in the base, and listeners receive this
 * type.
 */
package com.mivara.app.yiqi.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带侧滑列表的下拉刷新 / 上拉加载布局（见 PullToRefreshLayout）
 */
public class PullToRefreshWithSwipelv extends PullToRefreshLayout<PullToRefreshWithSwipelv> {

    public PullToRefreshWithSwipelv(Context context) {
        super(context);
    }

    public PullToRefreshWithSwipelv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnFooterRefreshListener extends FooterListener<PullToRefreshWithSwipelv> {
    }

    public interface OnHeaderRefreshListener extends HeaderListener<PullToRefreshWithSwipelv> {
    }
}
