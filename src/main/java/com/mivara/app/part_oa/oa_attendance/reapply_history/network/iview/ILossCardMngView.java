/*
 * Callbacks through which LossCardMngPresent delivers the list of LossCardMngVo records, a network
 * error text, or a result code with message.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.iview;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.LossCardMngVo;

import java.util.List;

public interface ILossCardMngView {

    void getLostCardList(List<LossCardMngVo> lostCardMngVoList);
    void getNetError(String e);
    void getNetResultCode(int code,String msg);
}
