/*
 * Declares the model calls for card exception records: one queries a list of CardExceptionVo
 * through an IrqMsgListener, and the other sends an attendance card message that reports a String
 * result.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.imodle;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.CardExceptionVo;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.IrqMsgListener;

import java.util.HashMap;
import java.util.List;

public interface ICardExceptionModle {
    void queryCardException(HashMap<String, String> map, IrqMsgListener<List<CardExceptionVo>> irqListener);
    void sendKqCardMsg(HashMap<String, String> map, IrqListener<String> irqListener);
}
