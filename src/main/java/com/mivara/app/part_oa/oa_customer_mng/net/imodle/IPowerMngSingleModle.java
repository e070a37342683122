/*
 * Declares six asynchronous calls that report through IrqListener. One map-driven query returns
 * MatchReceiveEmpVo entries. Three map-driven actions have a String result. Two parameterless
 * queries return EInfoVo lists.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.imodle;

import com.mivara.app.part_oa.oa_customer_mng.entity.EInfoVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.MatchReceiveEmpVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IPowerMngSingleModle {
    void queryMatchReceiveMember(HashMap<String, String> map, IrqListener<List<MatchReceiveEmpVo>> netCallback);
    void deleteReceiverPower(HashMap<String, String> map, IrqListener<String> netCallback);
    void matchReceiverMember(HashMap<String, String> map, IrqListener<String> netCallback);
    void stopReceiverPower(HashMap<String, String> map, IrqListener<String> netCallback);
    void queryAllotPowerMembers(IrqListener<List<EInfoVo>> netCallback);
    void queryReceiveCtmMemeber(IrqListener<List<EInfoVo>> netCallback);
}
