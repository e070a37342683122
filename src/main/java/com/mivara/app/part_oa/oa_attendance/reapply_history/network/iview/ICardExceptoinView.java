/*
 * Callbacks through which CardExceptionPresent hands a screen the send result, the exception list
 * with a message, errors and result codes.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.iview;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.CardExceptionVo;

import java.util.List;

public interface ICardExceptoinView {

    void sendKqMsgSuccess(String s);
    void getCardExceptionList(List<CardExceptionVo> cardExceptionVoList,String msg);
    void getNetError(String e);
    void getNetResultCode(int code,String msg);
}
