/*
 * Callbacks for MoneyDeductDetailPersent: the detail object from the detail request, the message
 * from the deduct request, plus the shared code and error paths.
 */
package com.mivara.app.vip_voucher.net.iview;

import com.mivara.app.vip_voucher.entity.VoucherDeductVo;

/**
 * 抵扣详情
 */
public interface IMoneyDeductDetailView {

    void getVoucherDetailVo(VoucherDeductVo vo);

    void getNetResultCode(int resultCode, String msg);

    void getNetError(String error);

    void getVoucherDeductResult(String msg);
}
