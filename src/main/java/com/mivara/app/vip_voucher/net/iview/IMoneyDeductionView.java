/*
 * Callbacks that MoneyDeductionPersent fills: a VoucherHomeVo from the query, a string map from
 * the count request, and shared result-code and error paths.
 */
package com.mivara.app.vip_voucher.net.iview;

import com.mivara.app.vip_voucher.entity.VoucherHomeVo;

import java.util.HashMap;

/**
 * 金额抵用首页
 */
public interface IMoneyDeductionView {

    void getVoucherMoneyDeduction(VoucherHomeVo vo);

    void getVoucherMoneyDeductionCount(HashMap<String, String> map);

    void getNetResultCode(int resultCode, String msg);

    void getNetError(String error);
}
