/*
 * Receives the scoring-rule outcomes: loaded PrizeBuckle data, a PrizeBuckle after a successful
 * tag setting, and network errors as text or as a code with message.
 */
package com.mivara.app.part_score.score_audit.net.iview;

import com.mivara.app.part_score.score_audit.entity.PrizeBuckle;

public interface JkAuditSettingView {
    /**
     * 获取记分规则数据
     * @param prizeBuckle
     */
    void getPrizeBuckleDataResult(PrizeBuckle prizeBuckle);

    /**
     * 设置加扣分成功
     */
    void getSetTagSuccess(PrizeBuckle prizeBuckle);

    /**
     * 返回网络错误代码
     */
    void getNetResultCode(int code, String error);

    /**
     * 返回网络错误
     */
    void getNetError(String error);
}
