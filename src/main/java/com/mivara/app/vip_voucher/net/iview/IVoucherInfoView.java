/*
 * Callbacks for VoucherInfoPersent: the voucher info, a boolean permission flag, a payload-free
 * call after use, and the code and error paths.
 */
package com.mivara.app.vip_voucher.net.iview;

import com.mivara.app.vip_voucher.entity.VoucherVo;

/**
 * 抵扣详情
 */
public interface IVoucherInfoView {

    void getVoucherInfoVo(VoucherVo vo);

    void getUseVoucherPower(boolean power);

    void getNetResultCode(int resultCode, String msg);

    void useVoucherSuccess();

    void getNetError(String error);
}
