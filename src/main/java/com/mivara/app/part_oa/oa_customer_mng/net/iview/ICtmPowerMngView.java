/*
 * Callbacks for a power management screen: error code with message, transport error text, or the
 * power data object.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.iview;

import com.mivara.app.part_oa.oa_customer_mng.entity.CtmPowerVo;

public interface ICtmPowerMngView {
    void getNetResultCode(int resultCode, String result);

    void getNetError(String error);

    void getPowerInfo(CtmPowerVo vo);
}
