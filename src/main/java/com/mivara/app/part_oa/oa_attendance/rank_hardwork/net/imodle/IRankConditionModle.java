/*
 * Contract for loading two filter option lists, departments and KqGroupVo groups, each delivered
 * asynchronously through its own listener.
 */
package com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.imodle;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.MinDepartment;

import java.util.List;

public interface IRankConditionModle {
    void requestDeptList(IrqListener<List<MinDepartment>> irqListener);

    void requestKqGroupList(IrqListener<List<KqGroupVo>> irqListener);
}
