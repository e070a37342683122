/*
 * Contract for loading voucher info, using a voucher, and checking whether the caller may use it.
 */
package com.mivara.app.vip_voucher.net.imodle;

import com.mivara.app.vip_voucher.entity.VoucherVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 代金券详情
 */
public interface IVoucherInfoModle {

    public void requestVoucherInfo(HashMap<String,String> params,IrqListener<VoucherVo> listener);

    public void useVoucher(HashMap<String, String> params, IrqListener<String> listener);

    /**
     * The permission arrives as a Boolean.
     */
    public void getUseVoucherPower(HashMap<String, String> params, IrqListener<Boolean> listener);
}
