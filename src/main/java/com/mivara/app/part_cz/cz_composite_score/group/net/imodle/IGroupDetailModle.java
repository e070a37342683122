/*
 * Contract for group-level requests: two ways of fetching a group's details from string
 * parameters, plus create, update and delete. Each method reports its result through the listener
 * passed in instead of returning a value.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.imodle;

import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupDetailVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IGroupDetailModle {
    void requestGroupDetail(HashMap<String,String> map, IrqListener<MsGroupDetailVo> listener);
    void requestMixScoreDetailNew(HashMap<String,String> map, IrqListener<MsGroupDetailVo> listener);
    void createGroup(MsGroupDetailVo infoVo, IrqListener<String> listener);
    void updateGroup(MsGroupDetailVo infoVo, IrqListener<String> listener);
    void deleteGroup(HashMap<String, Object> params,IrqListener<String> listener);

}
