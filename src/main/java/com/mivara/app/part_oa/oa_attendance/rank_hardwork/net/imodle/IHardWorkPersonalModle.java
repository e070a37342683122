/*
 * Contract for fetching one employee's hard-work detail from a parameter map, delivered as a
 * RankPersonalVo through the listener.
 */
package com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.imodle;

import com.mivara.app.part_oa.oa_attendance.entity.RankPersonalVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IHardWorkPersonalModle {
    void queryHardWork(HashMap<String, String> maps, IrqListener<RankPersonalVo> listener);
}
