/*
 * Callbacks a list adapter implements to move or remove items.
 */
package com.mivara.app.part_cz.cz_salary.widget;

public interface ItemTouchHelperAdapter {
    //数据交换
    void onItemMove(int fromPosition, int toPosition);
    //数据删除
    void onItemDissmiss(int position);
}
