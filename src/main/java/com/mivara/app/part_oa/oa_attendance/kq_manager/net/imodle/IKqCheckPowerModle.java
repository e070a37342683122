/*
 * Declares asynchronous queries for member lists tied to Kq, log and apply permissions,
 * implemented by KqCheckPowerImpl. Each of the eight methods takes string request parameters and
 * an IrqListener. The listener later receives the typed list, a non-zero server status code with
 * its message, or network error text. Only requestCheckList yields EmploeeyVo items; the other
 * seven yield EmpInfoHolder items.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface IKqCheckPowerModle {
    void queryCzClassCheckMember(HashMap<String,String> map, IrqListener<ArrayList<EmpInfoHolder>> listener);

    void requestCheckList(HashMap<String,String> map, IrqListener<ArrayList<EmploeeyVo>> rqListener);

    void requestCheckPowerList(HashMap<String,String> map, IrqListener<ArrayList<EmpInfoHolder>> rqListener);

    void requestLogCheckPowerList(HashMap<String,String> map, IrqListener<ArrayList<EmpInfoHolder>> rqListener);

    void queryLogShareMember(HashMap<String,String> map, IrqListener<ArrayList<EmpInfoHolder>> rqListener);

    void queryKqWritePowerMember(HashMap<String,String> map, IrqListener<ArrayList<EmpInfoHolder>> rqListener);

    void queryApplyCheckPowerMember(HashMap<String,String> map, IrqListener<ArrayList<EmpInfoHolder>> rqListener);

    void queryApplyWritePowerMember(HashMap<String,String> map, IrqListener<ArrayList<EmpInfoHolder>> rqListener);
}
