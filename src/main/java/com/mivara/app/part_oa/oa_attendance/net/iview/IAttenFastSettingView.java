/*
 * Callbacks a fast attendance setting view implements to receive network errors, result codes,
 * loaded settings and a save confirmation.
 */
package com.mivara.app.part_oa.oa_attendance.net.iview;

import com.mivara.app.part_oa.oa_attendance.entity.KqFastSettingVo;

/**
 * 描述：考勤快速设置 <br>
 */
public interface IAttenFastSettingView {
    /** 获取网络错误 */
    void getNetError(String error);

    /** 获取网络返回码 */
    void getNetResultCode(int i, String msg);

    void getAttenFastSetting(KqFastSettingVo vo);

    void fastAttenSttingSuccess(String success);
}
