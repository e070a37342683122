/*
 * Contract with one call that loads the voucher home data as a VoucherHomeVo through a listener.
 */
package com.mivara.app.vip_voucher.net.imodle;

import com.mivara.app.vip_voucher.entity.VoucherHomeVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 *代金券
 */
public interface IVoucherHomeModle {

    public void queryVoucherCard(HashMap<String,String> params,IrqListener<VoucherHomeVo> listener);
}
