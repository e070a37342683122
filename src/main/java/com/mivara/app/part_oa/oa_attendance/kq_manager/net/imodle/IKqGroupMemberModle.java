/*
 * Declares 26 member and permission operations whose results arrive through an IrqListener rather
 * than as return values. Sixteen methods deliver an ArrayList of EmploeeysInfoVo. The other ten
 * deliver a String: the set, update and add methods plus requesCheckPower,
 * requestCustomerAllotPower and requestCreatePower. Every method except requestCreateGroupMember
 * also takes a HashMap of string request parameters.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeysInfoVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface IKqGroupMemberModle {
    void queryVoucherDeductPowerUnsetMember(HashMap<String, String> map, IrqListener<ArrayList<EmploeeysInfoVo>> rqListener);

    void queryMixScorePowerMember(HashMap<String, String> map, IrqListener<ArrayList<EmploeeysInfoVo>> rqListener);

    void queryNoNeedMixScoreMember(HashMap<String, String> params, IrqListener<ArrayList<EmploeeysInfoVo>> rqListener);

    /**
     * The only method here without a parameter map, so a caller cannot narrow or vary the request;
     * the listener receives an EmploeeysInfoVo list.
     */
    void requestCreateGroupMember(IrqListener<ArrayList<EmploeeysInfoVo>> rqListener);

    void requestGroupMember(HashMap<String, String> params, IrqListener<ArrayList<EmploeeysInfoVo>> rqListener);

    /**
     * A write call: the listener gets a String, not the changed member list, so the caller has no
     * refreshed list from this call alone.
     */
    void setLogUnNeedMember(HashMap<String, String> map, IrqListener<String> rqListener);

    void queryLogUnNeedMember(HashMap<String, String> map, IrqListener<ArrayList<EmploeeysInfoVo>> rqListener);

    void setNoNeedMixScoreMember(HashMap<String, String> map, IrqListener<String> rqListener);

    /**
     * Despite the Power suffix, this delivers a member list, unlike requestCustomerAllotPower,
     * which delivers only a String.
     */
    void requestCtmAllotPower(HashMap<String, String> param, IrqListener<ArrayList<EmploeeysInfoVo>> rqListener);

    void setLogCreateMember(HashMap<String, String> map, IrqListener<String> rqListener);

    void queryLogGrowGroupMember(HashMap<String, String> map, IrqListener<ArrayList<EmploeeysInfoVo>> rqListener);

    void queryMixScoreZhMember(HashMap<String, String> map, IrqListener<ArrayList<EmploeeysInfoVo>> rqListener);

    void queryMixScoreUnSetMember(HashMap<String, String> map, IrqListener<ArrayList<EmploeeysInfoVo>> rqListener);

    void requesCheckPower(HashMap<String, String> map, IrqListener<String> rqListener);

    void addCustomerReceiveMember(HashMap<String, String> map, IrqListener<String> rqListener);

    void queryLogCreatePowerMember(HashMap<String, String> map, IrqListener<ArrayList<EmploeeysInfoVo>> rqListener);

    void queryLogReadPowerMember(HashMap<String, String> map, IrqListener<ArrayList<EmploeeysInfoVo>> rqListener);

    void queryMixScoreCreateMember(HashMap<String, String> map, IrqListener<ArrayList<EmploeeysInfoVo>> rqListener);

    void queryMixScoreDetailPowerMember(HashMap<String, String> map, IrqListener<ArrayList<EmploeeysInfoVo>> rqListener);

    /**
     * The update methods deliver a String result, while the matching query methods deliver the
     * member lists.
     */
    void updateMixScoreDetailMember(HashMap<String, String> map, IrqListener<String> rqListener);

    void updateMixScoreCreateMember(HashMap<String, String> map, IrqListener<String> rqListener);

    void requestCustomerAllotMember(HashMap<String, String> map, IrqListener<ArrayList<EmploeeysInfoVo>> rqListener);

    void requestCustomerAllotPower(HashMap<String, String> map, IrqListener<String> rqListener);

    void requestCreatePower(HashMap<String, String> map, IrqListener<String> rqListener);

    void queryLogMngPowerMember(HashMap<String, String> map, IrqListener<ArrayList<EmploeeysInfoVo>> rqListener);

    void addVoucherDeductPower(HashMap<String, String> map, IrqListener<String> rqListener);
}
