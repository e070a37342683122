/*
 * Declares the list-screen lookups, each reporting through an IrqListener: apply types by
 * condition, apply-type icons, and the department list as SleDeptModle items.
 */
package com.mivara.app.part_oa.oa_apply.net.imodle;

import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;
import com.mivara.app.part_score.score_standard.enity.SleDeptModle;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

/**
 \*@desc OA审批模块 列表申请的接口model
 */
public interface IApplyHomeModle {
    void queryApplyTypeCondition(HashMap<String, String> pars, IrqListener<List<ApplyTypeVo>> irqListener);
    void queryApplyTypeIcon(HashMap<String, String> pars, IrqListener<List<ApplyTypeVo>> irqListener);
    /**
     * Takes no parameter map, only the listener.
     */
    void requestDepartmentList( IrqListener<List<SleDeptModle>> irqListener);
}
