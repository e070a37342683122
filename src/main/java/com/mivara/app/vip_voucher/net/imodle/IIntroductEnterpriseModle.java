package com.mivara.app.vip_voucher.net.imodle;

import com.mivara.app.vip_voucher.entity.IntroductEnterpriseHomeVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 引入企业
 */
public interface IIntroductEnterpriseModle {

    /**
     * 查询引入企业列表
     * @param params
     * @param listener
     */
    public void queryIntroductEnterprise(HashMap<String,String> params, IrqListener<IntroductEnterpriseHomeVo> listener);
}
