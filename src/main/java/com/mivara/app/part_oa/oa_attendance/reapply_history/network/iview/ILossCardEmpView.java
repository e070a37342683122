/*
 * Callbacks through which LossCardEmpPersent delivers one LossCardEmpVo, a network error text, or
 * a result code with message.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.iview;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.LossCardEmpVo;

public interface ILossCardEmpView {

    void getLossCardVo(LossCardEmpVo lossCardEmpVo);
    void getNetError(String e);
    void getNetResultCode(int code,String msg);
}
