/*
 * Declares void callbacks for a change-work form. They deliver a status code with text or an error
 * text, an ApplyChangeWorkVo, a time map, a local picture path, default members and an apply
 * permission. Plain strings come back from the add, update, delete, default-setting, check and
 * member-update actions. Its method set matches the leave and go-out views apart from the detail
 * and add names.
 */
package com.mivara.app.part_oa.oa_apply.net.iview;

import com.mivara.app.part_oa.oa_apply.entity.ApplyChangeWorkVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.yiqi.entity.HaveApplyPermission;

import java.util.HashMap;

public interface IApplyChangeWorkView {
    void getNetResultCode(int statusCode, String netResult);

    void getNetError(String errorMsg);

    void getChangeWorkDetail(ApplyChangeWorkVo detailVo);

    /**
     * The map's keys and values are both strings, and this interface fixes neither which keys
     * appear nor whether the map may be empty.
     */
    void getleaveTimeWithKq(HashMap<String,String> timeMap);

    void getUploadPic(String localPath);

    void addChangeWorkSuccess(String data);

    void updateApplyEventSuccess(String data);

    void deleteApplyEventSuccess(String data);

    void setDefaultWriteSuccess(String data);

    void setDefaultCheckSuccess(String data);

    void checkApplySuccess(String data);

    void getDefaultMember(ApplyDefaultMemberVo data);

    void updateWhiteOrCheckMemberSuccess(String data);

    void getHaveApplyPermission(HaveApplyPermission permission);
}
