/*
 * Callbacks for the attendance count view, delivering network errors, result codes with message,
 * the department and attendance group lists, and the list of count rows.
 */
package com.mivara.app.part_oa.oa_attendance.net.iview;

import com.mivara.app.part_oa.oa_attendance.entity.KqCountVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.yiqi.entity.MinDepartment;

import java.util.List;

public interface IKqCountView {

    /** 获取网络错误 */
    void getNetError(String error);

    /** 获取网络返回码 */
    void getNetResultCode(int i, String msg);

    /** 获取部门 */
    void getDeptList(List<MinDepartment> deptVo);

    /** 获取考勤组 */
    void getKqGroupList(List<KqGroupVo> mItems);

    void getKqCountList(List<KqCountVo> countVos);

}
