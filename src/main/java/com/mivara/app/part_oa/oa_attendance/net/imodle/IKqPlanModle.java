/*
 * Declares a KqPlanVo query driven by a string map and an update that answers with a String. The
 * update's map holds a list of PlanDateVo per key rather than plain strings.
 */
package com.mivara.app.part_oa.oa_attendance.net.imodle;

import com.mivara.app.part_oa.oa_attendance.entity.KqPlanVo;
import com.mivara.app.part_oa.oa_attendance.entity.PlanDateVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IKqPlanModle {
    void queryKqPlan(HashMap<String, String> map, IrqListener<KqPlanVo> listener);

    void updateKqPlan(HashMap<String, List<PlanDateVo>> map, IrqListener<String> listener);
}
