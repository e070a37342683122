/*
 * Declares void callbacks for a form built on ApplyKqVo. They also carry a list of KqRealTimeVo, a
 * local picture path, default members and an apply permission. Plain strings report add, update,
 * delete, default-setting, check and member-update outcomes. Status codes and error texts come
 * through their own two callbacks.
 */
package com.mivara.app.part_oa.oa_apply.net.iview;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyKqVo;
import com.mivara.app.part_oa.oa_apply.entity.KqRealTimeVo;
import com.mivara.app.yiqi.entity.HaveApplyPermission;

import java.util.List;

public interface IApplyKqView {
    void getNetResultCode(int statusCode, String netResult);

    void getNetError(String errorMsg);

    void getApplyKqVo(ApplyKqVo applyKqVo);

    /**
     * The interface sets no bound on the list's size and says nothing about null.
     */
    void getRealTimePeroid(List<KqRealTimeVo> realTimeList);

    void getUploadPic(String localPath);

    void addEventSuccess(String data);

    /**
     * Named updateEventSuccess here, while most sibling views name the same role
     * updateApplyEventSuccess.
     */
    void updateEventSuccess(String data);

    void deleteApplyEventSuccess(String data);

    void setDefaultWriteSuccess(String data);

    void setDefaultCheckSuccess(String data);

    void checkApplySuccess(String data);

    void getDefaultMember(ApplyDefaultMemberVo data);

    void updateWhiteOrCheckMemberSuccess(String data);

    void getHaveApplyPermission(HaveApplyPermission permission);
}
