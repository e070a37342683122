/*
 * Declares one model call that takes its request parameters as a string map and reports a list of
 * ReapplyItemVo to an IrqListener.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.imodle;

import com.mivara.app.part_oa.oa_attendance.entity.ReapplyItemVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IReapplyHistroyModle {
    void queryReapplyHistroy(HashMap<String, String> map, IrqListener<List<ReapplyItemVo>> irqListener);
}
