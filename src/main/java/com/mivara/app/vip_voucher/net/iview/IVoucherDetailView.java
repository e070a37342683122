/*
 * Callbacks that VoucherDetailPresent drives: the detail object, the string reply to the use
 * request, and the shared code and error paths.
 */
package com.mivara.app.vip_voucher.net.iview;

import com.mivara.app.vip_voucher.entity.VoucherVo;

/**
 * 代金券详情
 *
 */
public interface IVoucherDetailView {

    void getVoucherDetailVo(VoucherVo vo);

    void getRequestUserVoucherResult(String result);

    void getNetResultCode(int resultCode, String msg);

    void getNetError(String error);
}
