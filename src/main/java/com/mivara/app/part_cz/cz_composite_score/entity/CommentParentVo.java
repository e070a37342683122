/*
 * Top-level expandable row for the adapter library, reporting item type 0 and level 0 and holding
 * CommentSontVo children through its base class.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentParentVo extends AbstractExpandableItem<CommentSontVo> implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }


}
