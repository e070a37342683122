/*
 * Declares void callbacks for an overtime form. They carry an ApplyOverTimeVo, a local picture
 * path, default members and an apply permission. Plain strings report add, update, delete,
 * default-setting, check and member-update results. Status codes and error texts arrive
 * separately.
 */
package com.mivara.app.part_oa.oa_apply.net.iview;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyOverTimeVo;
import com.mivara.app.yiqi.entity.HaveApplyPermission;

public interface IApplyOverTimeView {
    void getNetResultCode(int statusCode, String netResult);

    void getNetError(String errorMsg);

    /**
     * The name is getApplyLeaveVo but the parameter is ApplyOverTimeVo, so a class implementing
     * this and IApplyLeaveView needs two overloads of that name.
     */
    void getApplyLeaveVo(ApplyOverTimeVo applyOverTimeVo);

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
