/*
 * Concrete PullToRefreshLayout that binds V to itself, so its listeners receive a
 * PullToRefreshView; the nested interfaces only name the listener types for that binding.
 */
package com.mivara.app.yiqi.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新 / 上拉加载布局（见 PullToRefreshLayout）
 */
public class PullToRefreshView extends PullToRefreshLayout<PullToRefreshView> {

    public PullToRefreshView(Context context) {
        super(context);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnFooterRefreshListener extends FooterListener<PullToRefreshView> {
    }

    public interface OnHeaderRefreshListener extends HeaderListener<PullToRefreshView> {
    }
}
