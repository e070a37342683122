package com.mivara.app.vip_voucher.net.imodle;

import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 分享代金券
 */
public interface IShareVoucherModle {

    /**
     * 分享代金券给企业
     * @param params
     * @param listener
     */
    public void sharedVoucher(HashMap<String, String> params, IrqListener<String> listener);
}
