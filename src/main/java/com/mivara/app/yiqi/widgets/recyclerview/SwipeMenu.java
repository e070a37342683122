/*
 * Ordered list of buttons for one side of a row, tagged with a direction constant.
 * SwipeRecyclerView builds new ones each time it shows a menu.
 */
package com.mivara.app.yiqi.widgets.recyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * 一侧的侧滑菜单：按加入顺序排列的按钮
 */
public class SwipeMenu {

    private final int direction;
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public SwipeMenu(int direction) {
        this.direction = direction;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // Returns the live list, not a copy.
        return items;
    }

    public boolean hasMenuItems() {
        return !items.isEmpty();
    }

    public int getDirection() {
        return direction;
    }
}
