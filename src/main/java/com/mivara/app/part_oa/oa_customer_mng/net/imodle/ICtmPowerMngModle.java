/*
 * Declares a single parameterless asynchronous request whose CtmPowerVo result goes to the given
 * listener.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.imodle;

import com.mivara.app.part_oa.oa_customer_mng.entity.CtmPowerVo;
import com.mivara.app.yiqi.base.IrqListener;

public interface ICtmPowerMngModle {
    void requestCtmPower(IrqListener<CtmPowerVo> netCallback);

}
