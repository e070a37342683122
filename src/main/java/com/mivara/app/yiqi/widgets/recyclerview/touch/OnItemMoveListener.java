package com.mivara.app.yiqi.widgets.recyclerview.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖拽换位与侧滑删除的回调
 */
public interface OnItemMoveListener {

    /**
     * 拖拽中两项换位；返回 true 表示已处理
     */
    boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    /**
     * 侧滑删除了一项
     */
    void onItemDismiss(RecyclerView.ViewHolder srcHolder);
}
