/*
 * Child row of the expandable comment list, reporting item type 1 so the adapter tells it apart
 * from the parent's 0, and carrying one position number.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentSontVo implements MultiItemEntity {

    private int childPosition;

    public CommentSontVo(int childPosition) {
        this.childPosition = childPosition;
    }

    /**
     * Leaves childPosition at its default of 0.
     */
    public CommentSontVo() {
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
