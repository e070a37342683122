/*
 * Requests the power settings for the management screen. It hands the CtmPowerVo reply, a result
 * code or an error text to the attached view. The view is read from weakReference once and cached
 * in iView, and every callback checks viewIsExist() first, so late replies are ignored.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.persent;

import com.mivara.app.part_oa.oa_customer_mng.entity.CtmPowerVo;
import com.mivara.app.part_oa.oa_customer_mng.net.imodle.ICtmPowerMngModle;
import com.mivara.app.part_oa.oa_customer_mng.net.impl.CtmPowerMngImpl;
import com.mivara.app.part_oa.oa_customer_mng.net.iview.ICtmPowerMngView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

/**
 * 管理层权限管理
 */
public class CtmPowerMngPersent extends BasePersenter<ICtmPowerMngView> {
    private ICtmPowerMngModle iModle = new CtmPowerMngImpl();

    private ICtmPowerMngView iView;

    public void requestCtmPower(){
        if(null==iView){iView = weakReference.get();}
        iModle.requestCtmPower(new IrqListener<CtmPowerVo>() {
            @Override
            public void getNetResult(CtmPowerVo returnVo) {
                // The reply object is forwarded exactly as received, with no checks.
                if(viewIsExist()){iView.getPowerInfo(returnVo);}
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){iView.getNetResultCode(resultCode,msg);}
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){iView.getNetError(error);}
            }
        });
    }
}
