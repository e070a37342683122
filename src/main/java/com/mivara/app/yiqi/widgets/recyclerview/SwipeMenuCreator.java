/*
 * Fills both side menus for a row's view type each time a menu is about to show.
 */
package com.mivara.app.yiqi.widgets.recyclerview;

/**
 * 为每一项创建左右两侧的侧滑菜单
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
