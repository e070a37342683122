/*
 * Receives the VoucherHomeVo from VoucherHomePersent's card query, or a result code with its
 * message, or an error string.
 */
package com.mivara.app.vip_voucher.net.iview;

import com.mivara.app.vip_voucher.entity.VoucherHomeVo;

/**
 * 代金券首页
 *
 */
public interface IVoucherHomeView {

    void getVoucherCard(VoucherHomeVo vo);

    void getNetResultCode(int resultCode, String msg);

    void getNetError(String error);
}
