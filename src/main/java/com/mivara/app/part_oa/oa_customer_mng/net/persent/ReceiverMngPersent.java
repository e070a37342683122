/*
 * Fetches the list of members holding receiver power and passes it, a result code or an error text
 * to the attached view. No parameters are sent. The view is taken from weakReference on the first
 * call and cached in iView, and each callback forwards only while viewIsExist() returns true.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.persent;

import com.mivara.app.part_oa.oa_customer_mng.entity.ReceiverPowerVo;
import com.mivara.app.part_oa.oa_customer_mng.net.imodle.IReceiverPowerMngModle;
import com.mivara.app.part_oa.oa_customer_mng.net.impl.ReceiverPowerMngImpl;
import com.mivara.app.part_oa.oa_customer_mng.net.iview.IReceivePowerMngView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;

/**
 * 接单员
 */
public class ReceiverMngPersent extends BasePersenter<IReceivePowerMngView> {
    private IReceivePowerMngView iView;
    private IReceiverPowerMngModle iModle = new ReceiverPowerMngImpl();

    public void queryReceiverPowerMember() {
        if (null == iView) {
            iView = weakReference.get();
        }
        iModle.queryReceiverPowerMemner(new IrqListener<ArrayList<ReceiverPowerVo>>() {
            @Override
            public void getNetResult(ArrayList<ReceiverPowerVo> returnVo) {
                if (viewIsExist()) {
                    // The ArrayList from the model is forwarded as the same object, even when it
                    // is null, with no conversion step of the kind the queries in
                    // PowerMngSinglePersent use.
                    iView.getReceiverPower(returnVo);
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
