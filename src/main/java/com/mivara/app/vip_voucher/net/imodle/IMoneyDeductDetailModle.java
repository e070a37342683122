/*
 * Contract for fetching a deduction detail and submitting a deduction, each reporting back
 * asynchronously through an IrqListener.
 */
package com.mivara.app.vip_voucher.net.imodle;

import com.mivara.app.vip_voucher.entity.VoucherDeductVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 投票抵扣详情
 */
public interface IMoneyDeductDetailModle {

    /**
     * Delivers a VoucherDeductVo on success.
     */
    public void requestVocherDetail(HashMap<String,String> params,IrqListener<VoucherDeductVo> listener);

    public void requestVoucherDeduct(HashMap<String, String> params, IrqListener<String> listener);
}
