/*
 * Declares the three asynchronous calls behind the event list: query events with a caller-built
 * parameter map, quick-review one event with a reason, and review one event. Each returns void and
 * reports through the passed IrqListener.
 */
package com.mivara.app.part_score.score_audit.net.imodle;

import com.mivara.app.part_score.score_audit.entity.JkEventVo;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.NextGrantId;

import java.util.HashMap;

public interface IJkEventModle {
    /**
     *  查询加扣分事件
     * @param irqListener
     */
    void requestJkEvent(HashMap<String,String> params,IrqListener<JkEventVo> irqListener);
    /**
     * 快速审核
     * @param irqListener
     */
    void quickJkEvent(String eventId,String reason, IrqListener<NextGrantId> irqListener);
    /**
     * 审核加扣分事件
     * @param eventId
     * @param irqListener
     */
    void checkJkEvent(String eventId, IrqListener<NextGrantId> irqListener);

}
