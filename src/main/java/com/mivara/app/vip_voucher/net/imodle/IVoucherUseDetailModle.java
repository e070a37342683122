/*
 * Contract for loading a voucher's usage detail, the addJumpWxEmp request, and an
 * introduced-enterprise count.
 */
package com.mivara.app.vip_voucher.net.imodle;

import com.mivara.app.vip_voucher.entity.VoucherVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 *代金券使用详情
 */
public interface IVoucherUseDetailModle {

    public void requestVoucherUseDetail(HashMap<String,String> params,IrqListener<VoucherVo> listener);

    /**
     * 跳转阅读详情
     * @param params
     * @param listener
     */
    public void addJumpWxEmp(HashMap<String, String> params, IrqListener<String> listener);

    /**
     * Same name as in IIntroductEnterpriseModle, but reports just an Integer.
     */
    public void queryIntroductEnterprise(HashMap<String,String> params, IrqListener<Integer> listener);

}
