/*
 * Declares one query that takes string parameters and delivers a list of ApplyItemVo through an
 * IrqListener.
 */
package com.mivara.app.part_oa.oa_apply.net.imodle;

import com.mivara.app.part_oa.oa_apply.entity.ApplyItemVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

/**
 \*@desc OA审批模块 列表申请的接口model
 */
public interface IApplyListModle {
    void queryApplyEvent(HashMap<String, String> pars, IrqListener<List<ApplyItemVo>> irqListener);
}
