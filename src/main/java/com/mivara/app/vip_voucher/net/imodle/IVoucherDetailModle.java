/*
 * Contract for loading a voucher's details and then submitting its use, with results returned
 * through listeners.
 */
package com.mivara.app.vip_voucher.net.imodle;

import com.mivara.app.vip_voucher.entity.VoucherVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 *代金券详情
 */
public interface IVoucherDetailModle {

    public void requestVocherDetail(HashMap<String,String> params,IrqListener<VoucherVo> listener);

    /**
     * Success carries only a String.
     */
    public void requestUserVoucherResult(HashMap<String, String> params, IrqListener<String> listener);
}
