/*
 * Screen callbacks that take a VoucherVo, an int result, a message string, a result code with its
 * message, or an error string.
 */
package com.mivara.app.vip_voucher.net.iview;

import com.mivara.app.vip_voucher.entity.VoucherVo;

/**
 * 抵扣详情
 *
 */
public interface IVoucherUseDetailView {

    void getVoucherUseDetailVo(VoucherVo vo);

    void getSharedEnterpriseCount(int result);

    void addJumpWxEmpResult(String msg);

    void getNetResultCode(int resultCode, String msg);

    void getNetError(String error);
}
