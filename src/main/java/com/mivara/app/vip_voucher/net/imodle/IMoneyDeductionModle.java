package com.mivara.app.vip_voucher.net.imodle;

import com.mivara.app.vip_voucher.entity.VoucherHomeVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 投票抵扣
 */
public interface IMoneyDeductionModle {

    /**
     * 请求代金券投票抵扣
     * @param params
     * @param listener
     */
    public void queryVoucherMoneyDeduct(HashMap<String, String> params, IrqListener<VoucherHomeVo> listener);

    /**
     * 请求代金券投票抵扣数量
     * @param params
     * @param listener
     */
    public void requestVoucherMoneyDeductionCount(HashMap<String, String> params, IrqListener<HashMap<String, String>> listener);

}
