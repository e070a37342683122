/*
 * Declares void callbacks for a task form. They carry an ApplyTaskDownVo, a local picture path,
 * default members and an apply permission. Plain strings report add, update, delete,
 * default-setting, check and member-update results. Status codes and error texts come through two
 * callbacks of their own.
 */
package com.mivara.app.part_oa.oa_apply.net.iview;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyTaskDownVo;
import com.mivara.app.yiqi.entity.HaveApplyPermission;

public interface IApplyTaskDownView {
    void getNetResultCode(int statusCode, String netResult);

    void getNetError(String errorMsg);

    void getApplyTaskDetail(ApplyTaskDownVo taskDownVo);

    void getUploadPic(String localPath);

    void addTaskDownSuccess(String data);

    void updateApplyEventSuccess(String data);

    void deleteApplyEventSuccess(String data);

    void setDefaultWriteSuccess(String data);

    void setDefaultCheckSuccess(String data);

    void checkApplySuccess(String data);

    /**
     * Uses the queryDefaultMember name, as IApplyGoodsView does, instead of the getDefaultMember
     * used by most other views here.
     */
    void queryDefaultMember(ApplyDefaultMemberVo data);

    void updateWhiteOrCheckMemberSuccess(String data);

    void getHaveApplyPermission(HaveApplyPermission permission);
}
