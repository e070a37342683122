/*
 * Declares one model call that takes its request parameters as a string map and reports a list of
 * LossCardMngVo to an IrqListener.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.imodle;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.LossCardMngVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface ILossCardMngModle {
    /**
     * 补卡记录列表搜索 获取部门（补卡记录）
     */
    void queryLossCardMng(HashMap<String, String> map, IrqListener<List<LossCardMngVo>> iListListener);
}
