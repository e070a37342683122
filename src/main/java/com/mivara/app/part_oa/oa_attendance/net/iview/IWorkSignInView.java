package com.mivara.app.part_oa.oa_attendance.net.iview;

import com.mivara.app.part_oa.oa_attendance.entity.AttendanceVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqCheckVo;

/**
 * 描述：工作签到 <br>
 */
public interface IWorkSignInView {
    /** 获取网络错误 */
    void getNetError(String error);

    /** 获取网络返回码 */
    void getNetResultCode(int i, String msg);

    /** 获取考勤信息 */
    void getKqRecord(AttendanceVo vo);

    /** 返回考勤结果 */
    void getKqCheckResult(KqCheckVo vo);

    /** 获取考勤记录失败 */
    void getKqRecordError(int code, String msg);

}
