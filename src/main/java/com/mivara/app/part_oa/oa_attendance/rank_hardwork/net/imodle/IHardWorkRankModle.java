/*
 * Contract for fetching one page of hard-work ranking rows from a parameter map, delivered as a
 * list through the listener.
 */
package com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.imodle;

import com.mivara.app.part_oa.oa_attendance.entity.KqRankVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IHardWorkRankModle {
    void queryRankHardWork(HashMap<String, String> maps, IrqListener<List<KqRankVo>> listener);
}
