/*
 * Declares void callbacks for a leave form. They deliver an ApplyLeaveVo and, in a separate call,
 * a VacationApply, plus a time map, a local picture path, default members and an apply permission.
 * Plain strings report add, update, delete, default-setting, check and member-update results.
 * Status codes and error texts come through their own callbacks.
 */
package com.mivara.app.part_oa.oa_apply.net.iview;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyLeaveVo;
import com.mivara.app.yiqi.entity.HaveApplyPermission;
import com.mivara.app.yiqi.table.VacationApply;

import java.util.HashMap;

public interface IApplyLeaveView {
    void getNetResultCode(int statusCode, String netResult);

    void getNetError(String errorMsg);

    void getApplyLeaveVo(ApplyLeaveVo applyLeaveVo);

    /**
     * Takes a VacationApply from another package, even though the parameter is named like the
     * ApplyLeaveVo given to getApplyLeaveVo.
     */
    void getVacationApply(VacationApply applyLeaveVo);

    void getleaveTimeWithKq(HashMap<String,String> timeMap);

    void getUploadPic(String localPath);

    void addEventSuccess(String data);

    void updateApplyEventSuccess(String data);

    void deleteApplyEventSuccess(String data);

    void setDefaultWriteSuccess(String data);

    void setDefaultCheckSuccess(String data);

    void checkApplySuccess(String data);

    void getDefaultMember(ApplyDefaultMemberVo data);

    void updateWhiteOrCheckMemberSuccess(String data);

    void getHaveApplyPermission(HaveApplyPermission permission);
}
