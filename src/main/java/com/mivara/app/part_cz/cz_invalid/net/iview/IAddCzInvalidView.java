/*
 * View callbacks that AddCzInvalidPersent fires with results for saving, checking, image upload,
 * event, detail and grant lookups, plus a status-code path and an error-text path shared by every
 * request.
 */
package com.mivara.app.part_cz.cz_invalid.net.iview;

import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.yiqi.entity.NextGrantId;

public interface IAddCzInvalidView {
    void getAddCzResult(String result);

    void getCheckCzResult(NextGrantId nextGrantId);

    void getUploadPic(String url);

    void getAddEventInfo(ProductionEvent event);

    void getProductionDetail(ProductionValue productionValue);

    void getGrantInfo(ProductionValue productionValue);

    void getNetResultCode(int code, String tip);

    void getNetError(String tip);

    void toReadProduction(Object object);
}
