/*
 * Contract for fetching group management data from string query parameters, with the result
 * delivered through a listener.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.imodle;

import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupMngVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IGroupMngModle {
    void requestMsGroupVo(HashMap<String,String> map, IrqListener<MsGroupMngVo> listener);
}
