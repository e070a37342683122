/*
 * Second self-binding subclass of PullToRefreshLayout with identical behaviour; its nested
 * listener interfaces are separate types, so a PullToRefreshView listener cannot be set on it.
 */
package com.mivara.app.yiqi.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新 / 上拉加载布局（第二套）（见 PullToRefreshLayout）
 */
public class PullToRefreshView2 extends PullToRefreshLayout<PullToRefreshView2> {

    public PullToRefreshView2(Context context) {
        super(context);
    }

    public PullToRefreshView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnFooterRefreshListener extends FooterListener<PullToRefreshView2> {
    }

    public interface OnHeaderRefreshListener extends HeaderListener<PullToRefreshView2> {
    }
}
