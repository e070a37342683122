/*
 * Callbacks for a view that loads one MsGroupMngVo, plus a network error and a result-code failure
 * path.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.iview;

import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupMngVo;

public interface IGroupMngView {
    void getGroupVo(MsGroupMngVo resultVo);

    void getNetError(String error);

    void getNetResultCode(int resultCode, String msg);


}
