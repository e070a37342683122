/*
 * Declares void callbacks for a clock-record change form. They deliver an ApplyLeaveVo, a
 * VacationApply, a time map, two KqChange results, a local picture path and default members. Plain
 * strings report add, update, delete, default-setting, check, member-update and change-update
 * outcomes. Unlike most form views here it has no apply-permission callback.
 */
package com.mivara.app.part_oa.oa_apply.net.iview;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyLeaveVo;
import com.mivara.app.yiqi.entity.KqChange;
import com.mivara.app.yiqi.table.VacationApply;

import java.util.HashMap;

public interface IKqChangeView {
    void getNetResultCode(int statusCode, String netResult);

    void getNetError(String errorMsg);

    void getApplyLeaveVo(ApplyLeaveVo applyLeaveVo);

    void getVacationApply(VacationApply applyLeaveVo);

    void getleaveTimeWithKq(HashMap<String,String> timeMap);

    /**
     * Takes the same KqChange type as getKqChangeTimeResult, so the two results are told apart
     * only by which method receives them.
     */
    void getKqChangeResult(KqChange kqChange);

    void getKqChangeTimeResult(KqChange kqChange);

    void getUploadPic(String localPath);

    void addEventSuccess(String data);

    void updateApplyEventSuccess(String data);

    void deleteApplyEventSuccess(String data);

    void setDefaultWriteSuccess(String data);

    void setDefaultCheckSuccess(String data);

    void checkApplySuccess(String data);

    void getDefaultMember(ApplyDefaultMemberVo data);

    void updateWhiteOrCheckMemberSuccess(String data);

    /**
     * This is the only callback here, besides its twin in IKqClockChangeView, that reports a
     * change-event update on its own.
     */
    void updateKpChangeEventSuccess(String data);


}
