/*
 * Receives the group home summary, a list of unset EmploeeyVo entries, and network-error and
 * status-code reports. The summary uses the KqGroupHomeVo type that KqPlanGroupImpl fetches.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupHomeVo;

import java.util.ArrayList;

public interface IKqGroupHomeView {
    void getGroupList(KqGroupHomeVo kqGroupsVo);
    void getUnSetMember(ArrayList<EmploeeyVo> unSetList);
    void getNetError(String error);
    void getNetResultCode(int statusCode,String msg);
}
