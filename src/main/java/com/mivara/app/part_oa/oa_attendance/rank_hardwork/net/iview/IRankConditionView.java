/*
 * Callbacks through which a view receives the filter choices for a ranking (the department list
 * and the attendance group list), plus server result codes and network errors.
 */
package com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.iview;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.yiqi.entity.MinDepartment;

import java.util.List;

public interface IRankConditionView {
    void getDeptList(List<MinDepartment> list);
    void getKqGroupList(List<KqGroupVo> list);
    void getNetResultCode(int code,String msg);
    void getNetError(String error);
}
