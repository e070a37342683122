/*
 * Callbacks that DeductPowerPersent drives: the member list after a query, a message after a
 * delete, plus shared result-code and error paths.
 */
package com.mivara.app.vip_voucher.net.iview;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;

import java.util.ArrayList;

/**
 * 抵扣权限
 */
public interface IDeductPowerView {

    void  getNetInfo(ArrayList<EmploeeyVo> returnVo);

    void getDeleteSuccess(String msg);

    void getNetResultCode(int resultCode, String msg);

    void getNetError(String error);
}
