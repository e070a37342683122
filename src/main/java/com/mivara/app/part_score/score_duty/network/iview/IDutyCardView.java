/*
 * Callbacks a duty-card screen implements to receive card data, a department list, transport
 * errors, or non-success server result codes.
 */
package com.mivara.app.part_score.score_duty.network.iview;

import com.mivara.app.part_score.score_duty.entity.DutyCardsVo;
import com.mivara.app.part_score.score_standard.enity.SleDeptModle;

import java.util.List;

public interface IDutyCardView {
    void getDutyCards(DutyCardsVo dutyCardsVo);

    void getDepartmentList(List<SleDeptModle> sleDeptModles);

    void getNetError(String error);

    void getNetResultCode(int code, String msg);
}
