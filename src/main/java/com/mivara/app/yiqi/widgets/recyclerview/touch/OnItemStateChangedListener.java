/*
 * Declares a callback reporting when a list item's swipe or drag state changes, with a named code
 * for each state.
 */
package com.mivara.app.yiqi.widgets.recyclerview.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖拽 / 侧滑状态变化回调；actionState 为 0 表示手指松开、操作结束
 */
public interface OnItemStateChangedListener {

    /**
     * These codes name the actionState values passed to onSelectedChanged.
     */
    int ACTION_STATE_IDLE = 0;
    int ACTION_STATE_SWIPE = 1;
    int ACTION_STATE_DRAG = 2;

    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
