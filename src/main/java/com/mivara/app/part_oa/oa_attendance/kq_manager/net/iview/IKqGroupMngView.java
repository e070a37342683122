/*
 * Receives a group's detail as a KqGroupVo and a pre-commit string, and signals create and delete
 * completion without a payload. It also takes error and nonzero-status reports.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;

public interface IKqGroupMngView {
    void getCreateGroupResult();
    void getKqGroupDetail(KqGroupVo kqGroupVo);
    void getCommitBeforeResult(String s);
    void deleteKqGourp();

    void getNetError(String error);
    void getNetResultCode(int statusCode,String msg);
}
