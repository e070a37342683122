/*
 * Callback interface for a view that gets allotment, standard, grant, apply-info, quick and
 * deletion results, each through its own method.
 */
package com.mivara.app.part_cz.cz_project.net.iView;

import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.yiqi.entity.NextGrantId;

public interface ICzAllotView{
    void getCzAllotResult();
    void getNetError(String errStr);
    void getNetResultCode(int state, String result);

    void getCheckEventResult(String err);

    void getCzStandard(ProductionEvent event);

    void getUploadPic(String imgPath);

    void getGrantInfo(ProductionValue productionValue);

    void getCzApplyInfo(ProductionValue productionValue);

    void getQuickCzEventResult(NextGrantId nextGrantId);

    /**
     * Receives the count as a plain int, matching the Integer that ICzAllotModle.requestRestCz
     * delivers.
     */
    void getRestCz(int count);

    void getDeleteResult();
}
