/*
 * Callbacks for the attendance home view: network errors, result codes with message, the home data
 * as a KqHomeVo, and an attendance check result.
 */
package com.mivara.app.part_oa.oa_attendance.net.iview;

import com.mivara.app.part_oa.oa_attendance.entity.KqChangeCheckResult;
import com.mivara.app.part_oa.oa_attendance.entity.KqHomeVo;

/**
 * 描述：考勤首页 <br>
 */
public interface IKqHomeView {
    /** 获取网络错误 */
    void getNetError(String error);

    /** 获取网络返回码 */
    void getNetResultCode(int i, String msg);

    void getNetInfo(KqHomeVo vo);

    void getKqCheckAttendance(KqChangeCheckResult vo);
}
