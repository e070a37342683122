/*
 * Receives the tapped menu button's bridge and the row's adapter position.
 */
package com.mivara.app.yiqi.widgets.recyclerview;

/**
 * 侧滑菜单按钮点击
 */
public interface OnItemMenuClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
