/*
 * Callbacks for the schedule view: network errors, result codes with message, the loaded plan, and
 * an update confirmation string.
 */
package com.mivara.app.part_oa.oa_attendance.net.iview;

import com.mivara.app.part_oa.oa_attendance.entity.KqPlanVo;

/**
 * 描述：日程安排 <br>
 */
public interface IKqPlanView {

    /** 获取网络错误 */
    void getNetError(String error);

    /** 获取网络返回码 */
    void getNetResultCode(int i, String msg);

    void getKqPlan(KqPlanVo vo);

    void getUpdateSuccess(String success);

}
