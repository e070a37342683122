/*
 * Callbacks for the attendance rule view: network errors, result codes with message, and the
 * loaded rule data.
 */
package com.mivara.app.part_oa.oa_attendance.net.iview;

import com.mivara.app.part_oa.oa_attendance.entity.KqRuleInfoVo;

/**
 * 描述：考勤规则 <br>
 */
public interface IKqRuleInfoView {
    /** 获取网络错误 */
    void getNetError(String error);

    /** 获取网络返回码 */
    void getNetResultCode(int i, String msg);

    void getNetInfo(KqRuleInfoVo vo);
}
