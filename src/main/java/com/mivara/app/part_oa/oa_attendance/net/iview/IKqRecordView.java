package com.mivara.app.part_oa.oa_attendance.net.iview;

import com.mivara.app.part_oa.oa_attendance.entity.AttendanceVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqChangeCheckResult;
import com.mivara.app.part_oa.oa_attendance.entity.KqRecordDateVo;

import java.util.List;

/**
 * 描述：考勤记录 <br>
 */
public interface IKqRecordView {
    /** 获取网络错误 */
    void getNetError(String error);

    /** 获取网络返回码 */
    void getNetResultCode(int i, String msg);

    /** 获取考勤信息 */
    void getKqRecord(AttendanceVo vo);

    /** 获取日期 */
    void getKqRecordDate(List<KqRecordDateVo> vos);

    /** 获取考勤状态 */
    void getKqCheckAttendance(KqChangeCheckResult vo);
}
