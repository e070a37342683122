/*
 * Callbacks for a view that receives a list of ModleItemVo with a type string, an update success
 * signal, and the two failure paths.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.iview;

import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;

import java.util.List;

public interface IMannerItemView {
    void getModleItem(List<ModleItemVo> resultVo, String type);


    void getNetError(String error);

    void getNetResultCode(int resultCode, String msg);

    void updateItemSuccess();
}
