/*
 * Callbacks through which a view receives the attendance ranking list, a server result code with
 * its message, or a network error.
 */
package com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.iview;

import com.mivara.app.part_oa.oa_attendance.entity.KqRankVo;

import java.util.List;

public interface IHardWorkRankView {
    void getKqRankList(List<KqRankVo> kqRankVoList);
    void getNetResultCode(int code,String msg);
    void getNetError(String error);
}
