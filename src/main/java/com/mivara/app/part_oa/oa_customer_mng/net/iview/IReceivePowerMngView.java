/*
 * Callbacks a receiver-power screen implements: error code with message, transport error text, or
 * the receiver-power list.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.iview;

import com.mivara.app.part_oa.oa_customer_mng.entity.ReceiverPowerVo;

import java.util.ArrayList;

public interface IReceivePowerMngView {
    void getNetResultCode(int resultCode, String result);

    void getNetError(String error);

    void getReceiverPower(ArrayList<ReceiverPowerVo> receiverPowerVos);
}
