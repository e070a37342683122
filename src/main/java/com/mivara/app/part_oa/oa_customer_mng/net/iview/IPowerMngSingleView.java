/*
 * Callbacks for a single power member screen: error code and message, transport error, the member
 * list, and three separate success signals for delete, stop and match actions.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.iview;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;

import java.util.ArrayList;

public interface IPowerMngSingleView {
    void getNetResultCode(int resultCode, String result);

    void getNetError(String error);

    void getAllotPowerMember(ArrayList<EmploeeyVo> emploeeyVos);

    void getDeletePowerSuccess();
    void getStopPowerSuccess();
    void matchReceiveMemberSuccess();
}
