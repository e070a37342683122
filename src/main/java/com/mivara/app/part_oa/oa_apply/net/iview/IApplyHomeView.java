/*
 * Declares void callbacks that deliver a status code with result text, an error text, two separate
 * lists of ApplyTypeVo, and a list of SleDeptModle entries.
 */
package com.mivara.app.part_oa.oa_apply.net.iview;

import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;
import com.mivara.app.part_score.score_standard.enity.SleDeptModle;

import java.util.List;

public interface IApplyHomeView {
    void getNetResultCode(int statusCode,String netResult);
    void getNetError(String errorMsg);
    /**
     * This and getTypeListIcon take the same list type, so only the method called tells the
     * implementer which list arrived.
     */
    void getTypeListCondition(List<ApplyTypeVo> typeVoList);
    void getTypeListIcon(List<ApplyTypeVo> typeVoList);
    void getDeptList(List<SleDeptModle> deptList);

}
