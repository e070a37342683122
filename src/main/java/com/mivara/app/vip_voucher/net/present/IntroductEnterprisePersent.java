/*
 * Presenter with one request: it passes the caller's map to IntroductEnterpriseImpl and routes the
 * reply to the view, sending the IntroductEnterpriseHomeVo to getIntroductEnterpriseVo and codes
 * and errors to the matching view methods.
 */
package com.mivara.app.vip_voucher.net.present;

import com.mivara.app.vip_voucher.entity.IntroductEnterpriseHomeVo;
import com.mivara.app.vip_voucher.net.imodle.IIntroductEnterpriseModle;
import com.mivara.app.vip_voucher.net.impl.IntroductEnterpriseImpl;
import com.mivara.app.vip_voucher.net.iview.IIntroductEnterpriseView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class IntroductEnterprisePersent extends BasePersenter<IIntroductEnterpriseView> {

    /**
     * View reference taken from weakReference on the first query and kept; a null from get()
     * leaves it null, so the next query tries again.
     */
    private IIntroductEnterpriseView iView;
    private IIntroductEnterpriseModle iModle = new IntroductEnterpriseImpl();

    public void queryIntroductEnterprise(HashMap<String, String> map) {

        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryIntroductEnterprise(map, new IrqListener<IntroductEnterpriseHomeVo>() {

            @Override
            public void getNetResult(IntroductEnterpriseHomeVo vo) {
                // Each callback checks viewIsExist() before it touches iView, so replies that
                // arrive after that check fails are dropped.
                if (viewIsExist()) {
                    iView.getIntroductEnterpriseVo(vo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }
}
