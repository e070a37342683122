/*
 * Mutable collection of menu items for one row, kept together with the context it was created from
 * and an integer view type.
 */
package com.mivara.app.home.part_contact.rightmovelist;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的侧滑菜单：按加入顺序排列的菜单项（顺序即点击回调里的 index）
 */
public class SwipeMenu {

    private final Context mContext;
    private final List<SwipeMenuItem> mItems = new ArrayList<>();
    /**
     * Defaults to 0 until setViewType is called.
     */
    private int mViewType;

    public SwipeMenu(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public void removeMenuItem(SwipeMenuItem item) {
        // Removes the first item equal to the argument. SwipeMenuItem does not override equals, so
        // this means the same instance, and an absent item is ignored.
        mItems.remove(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // Returns the live backing list, so a caller's changes alter the menu itself.
        return mItems;
    }

    public SwipeMenuItem getMenuItem(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
        return mItems.get(index);
    }

    public int getViewType() {
        return mViewType;
    }

    public void setViewType(int viewType) {
        this.mViewType = viewType;
    }
}
