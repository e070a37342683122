/*
 * Receives from IntroductEnterprisePersent either the queried IntroductEnterpriseHomeVo, a result
 * code with its message, or an error string.
 */
package com.mivara.app.vip_voucher.net.iview;

import com.mivara.app.vip_voucher.entity.IntroductEnterpriseHomeVo;

public interface IIntroductEnterpriseView {

    void getIntroductEnterpriseVo(IntroductEnterpriseHomeVo vo);

    void getNetResultCode(int resultCode, String msg);

    void getNetError(String error);

}
