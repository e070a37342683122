/*
 * Declares three asynchronous calls. Their results come back through an IrqListener rather than as
 * return values.
 */
package com.mivara.app.part_score.score_duty.network.imodle;

import com.mivara.app.part_score.score_duty.entity.DutyCardsVo;
import com.mivara.app.part_score.score_standard.enity.SleDeptModle;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

/**
 * 职责卡片：按条件查卡片、查职责列表、查部门。结果经 listener 返回。
 */
public interface IDutyCardModle {
    void requestDutyCard(HashMap<String, String> map, IrqListener<DutyCardsVo> listener);

    void requestDutyList(HashMap<String, String> map, IrqListener<DutyCardsVo> listener);

    /**
     * Takes no filter map. DutyCardsImpl builds its own parameters for this request.
     */
    void requestDepartmentList(IrqListener<List<SleDeptModle>> listener);
}
