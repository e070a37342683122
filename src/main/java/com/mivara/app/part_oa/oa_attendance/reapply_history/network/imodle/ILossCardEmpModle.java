/*
 * Declares one model call that takes its request parameters as a string map and reports a single
 * LossCardEmpVo to an IrqListener.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.imodle;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.LossCardEmpVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface ILossCardEmpModle {
    /**
     * 补卡记录列表搜索 根据部门查询部门员工（补卡记录）
     */
    void queryLossCardEmpVo(HashMap<String, String> map, IrqListener<LossCardEmpVo> iEntityListener);
}
