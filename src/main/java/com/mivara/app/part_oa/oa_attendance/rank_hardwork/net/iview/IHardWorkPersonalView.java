/*
 * Callbacks through which a view receives one person's hard-work ranking data, a server result
 * code, or a network error.
 */
package com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.iview;

import com.mivara.app.part_oa.oa_attendance.entity.RankPersonalVo;

public interface IHardWorkPersonalView {
    void queryHardWorkList(RankPersonalVo rankPersonalVo);
    void getNetResultCode(int code,String msg);
    void getNetError(String error);
}
