/*
 * Callbacks for item editing: add returns the new ModleItemVo, while update, delete and group item
 * changes only signal success; errors come through two shared methods.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.iview;

import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;

public interface IMsModleItemView {
    void addItemSuccess(ModleItemVo resultVo);

    void updateItemSuccess();

    void deleteItemSuccess();

    void getNetError(String error);

    void getNetResultCode(int resultCode, String msg);

    void updateGroupModleSuccess();
}
