/*
 * Contract for sending score item lists, grouped under string keys, to be added, with the outcome
 * reported to a string listener.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.imodle;

import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IAddSocreItemModle {
    void addScoreModle(HashMap<String, List<ModleItemVo>> map, IrqListener<String>listener);
}
