/*
 * Declares void callbacks for a business-trip form. Each one passes a single result to the
 * implementer: a status code with text, an error text, an ApplyBussinessTripVo, a local picture
 * path, default members, an apply permission, or a plain string. The plain strings come back from
 * the add, update, delete, default-write, default-check, check and member-update actions. Nothing
 * here sets an order of calls.
 */
package com.mivara.app.part_oa.oa_apply.net.iview;

import com.mivara.app.part_oa.oa_apply.entity.ApplyBussinessTripVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.yiqi.entity.HaveApplyPermission;

public interface IApplyBussinessTirpView {
    /**
     * The code and the text arrive in one call, so an implementer has both without keeping state
     * between calls.
     */
    void getNetResultCode(int statusCode, String netResult);
    void getNetError(String errorMsg);
    void getBussinessTripDetailVo(ApplyBussinessTripVo bussinessTripDetailVo);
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
