/*
 * Callbacks for the schedule's attendance group view: network errors, result codes with message,
 * and the group data.
 */
package com.mivara.app.part_oa.oa_attendance.net.iview;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupHomeVo;

/**
 * 描述：日程安排-考勤组 <br>
 */
public interface IKqPlanGroupView {
    /** 获取网络错误 */
    void getNetError(String error);

    /** 获取网络返回码 */
    void getNetResultCode(int i, String msg);

    void getGroupList(KqGroupHomeVo vo);
}
