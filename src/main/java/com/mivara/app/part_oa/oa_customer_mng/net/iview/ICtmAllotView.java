/*
 * Callbacks for an allotment screen: error code and message, transport error, the allotment data,
 * and an allotment success signal.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.iview;

import com.mivara.app.part_oa.oa_customer_mng.entity.CtmAllotNeedVo;

public interface ICtmAllotView {
    void getNetResultCode(int resultCode, String result);

    void getNetError(String error);

    void getAllotNeedInfo(CtmAllotNeedVo vo);
    void allotCtmSuccess();
}
