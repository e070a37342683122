/*
 * Contract for querying score items, through a listener type whose result also carries a total
 * count, and for updating one item given as a ModleItemVo.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.imodle;

import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.IrqMsgListener;

import java.util.HashMap;
import java.util.List;

public interface IMannerItemModle {
    void queryModleItem(HashMap<String, String> map, IrqMsgListener<List<ModleItemVo>> listener);
    void updateMsModle(ModleItemVo map, IrqListener<String> listener);
}
