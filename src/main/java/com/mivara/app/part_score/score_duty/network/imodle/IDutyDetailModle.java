/*
 * Declares three calls about a single ResponInfo. Each answers through an IrqListener instead of a
 * return value.
 */
package com.mivara.app.part_score.score_duty.network.imodle;

import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.ResponInfo;

/**
 * 一条岗位职责：按 id 查详情、删除，新增或修改（同一个接口）。
 */
public interface IDutyDetailModle {
    /**
     * A successful call reports a String result, not a ResponInfo.
     */
    void getDeleteDetail(String respid, IrqListener<String> listener);

    void getDutyDetail(String respid, IrqListener<ResponInfo> listener);

    void editOrAddDuty(ResponInfo responInfo, IrqListener<ResponInfo> listener);
}
