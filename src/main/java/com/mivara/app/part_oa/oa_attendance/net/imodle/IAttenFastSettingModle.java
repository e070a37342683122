/*
 * Declares a fetch of a KqFastSettingVo and an update that sends one back, each reporting through
 * an IrqListener rather than a return value.
 */
package com.mivara.app.part_oa.oa_attendance.net.imodle;

import com.mivara.app.part_oa.oa_attendance.entity.KqFastSettingVo;
import com.mivara.app.yiqi.base.IrqListener;

public interface IAttenFastSettingModle {
    void requestAttenFastSetting(IrqListener<KqFastSettingVo> listener);

    void updateAttenFastSetting(KqFastSettingVo map, IrqListener<String> listener);
}
