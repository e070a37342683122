/*
 * Declares the callbacks a view implements to receive an EmploeeysInfoVo list and string payloads
 * for the permission pages. It also covers bare success signals for permission, receipt and
 * allotment actions, plus the network-error and status-code reports.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeysInfoVo;

import java.util.ArrayList;

public interface IKqGroupMemberView {
    void getNetInfo(ArrayList<EmploeeysInfoVo> data);

    /**
     * 添加流水账权限>>添加人员
     **/
    void addVoucherMngMemberSuccess(String v);
    /**
     * 操作流水账权限>>操作人员
     **/
    void updateLogCreatePowerSuccess();
    /**
     * 流水账权限>>未授权人员
     **/
    void updateLogUnSetPowerSuccess();
    /**
     * 流水账权限>>进入添加人员页面
     **/
    void getCreatePowerInfo(String v);
    void getNetError(String error);
    /**
     * 流水账权限>>进入操作人员页面
     **/
    void getCheckPowerInfo(String v);
    /**
     * 签收
     **/
    void addCustomerReceiveSuccess();
    /**
     * 分配
     **/
    void getCustomerAllotSuccess();
    void getNetResultCode(int statusCode,String msg);

    /**
     * Unlike the two callbacks after it, this success callback carries a string payload.
     */
    void updateMixScoreCreatePowerSuccess(String mixPowerVo);
    void setMixScoreUnNeedMemberSuccess();
    void updateMixScoreDetailPowerSuccess();
}
