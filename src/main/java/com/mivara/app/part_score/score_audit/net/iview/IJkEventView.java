/*
 * Receives the event-list outcomes: the queried events as JkEventVo, review and quick-review
 * results as NextGrantId, and network errors either as text or as a status code with message.
 */
package com.mivara.app.part_score.score_audit.net.iview;

import com.mivara.app.part_score.score_audit.entity.JkEventVo;
import com.mivara.app.yiqi.entity.NextGrantId;

public interface IJkEventView {

    /**
     * 返回网络错误
     */
    void getNetError(String error);

    /**
     * 返回网络错误代码
     */
    void getNetResultCode(int code, String error);

    /**
     * 获取审核结果
     * @param result
     */
    void getCheckResult(NextGrantId result);


    /**
     * 获取快速审核的结果
     * @param result
     */
    void getQuickResult(NextGrantId result);

    /**
     * 获取加扣分事件的结果
     * @param jkEventVo
     */
    void getJkEvents(JkEventVo jkEventVo);
}
