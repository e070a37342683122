/*
 * Declares two apply-type operations, each handing its result to an IrqListener. One queries with
 * string parameters and gets ApplyTypeVo items; the other sends ApplyTypeV items and gets a
 * String.
 */
package com.mivara.app.part_oa.oa_apply.net.imodle;

import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeV;
import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *@desc OA审批模块 添加或 审批公用的接口model
 */
public interface IApplyAddModle {
    void queryApplyType(HashMap<String, String> pars, IrqListener<List<ApplyTypeVo>> irqListener);
    void updateApplyType(ArrayList<ApplyTypeV> list, IrqListener<String> irqListener);
}
