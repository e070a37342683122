/*
 * Declares void callbacks for a go-out form. They carry a status code with text, an error text, an
 * ApplyGoOutVo, a time map, a local picture path, default members and an apply permission. Plain
 * strings come back for add, update, delete, default-setting, check and member-update results. An
 * implementer receives each result through its own method.
 */
package com.mivara.app.part_oa.oa_apply.net.iview;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyGoOutVo;
import com.mivara.app.yiqi.entity.HaveApplyPermission;

import java.util.HashMap;

public interface IApplyGoOutView {
    void getNetResultCode(int statusCode, String netResult);

    void getNetError(String errorMsg);

    void getGoOutDetailVo(ApplyGoOutVo goOutVo);

    /**
     * Has the same name and parameter type as getleaveTimeWithKq in the change-work and leave
     * views, so one class can serve all three with a single method.
     */
    void getleaveTimeWithKq(HashMap<String,String> timeMap);

    void getUploadPic(String localPath);

    void addGoOutEventSuccess(String data);

    void updateApplyEventSuccess(String data);

    void deleteApplyEventSuccess(String data);

    void setDefaultWriteSuccess(String data);

    void setDefaultCheckSuccess(String data);

    void checkApplySuccess(String data);

    void getDefaultMember(ApplyDefaultMemberVo data);

    void updateWhiteOrCheckMemberSuccess(String data);

    void getHaveApplyPermission(HaveApplyPermission permission);
}
