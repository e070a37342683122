/*
 * Declares three asynchronous calls. A parameterless query returns an ArrayList of
 * ReceiverPowerVo. Delete and stop actions each take a string parameter map and report a String
 * result.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.imodle;

import com.mivara.app.part_oa.oa_customer_mng.entity.ReceiverPowerVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface IReceiverPowerMngModle {
    void queryReceiverPowerMemner(IrqListener<ArrayList<ReceiverPowerVo>> netCallback);
    void deleteReceiverPower(HashMap<String, String> map, IrqListener<String> netCallback);
    void stopReceiverPower(HashMap<String, String> map, IrqListener<String> netCallback);
}
