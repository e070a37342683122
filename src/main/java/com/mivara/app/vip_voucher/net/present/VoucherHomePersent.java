/*
 * Presenter with a single card query: the caller's map goes to VoucherHomeImpl, the reply's
 * VoucherHomeVo reaches the view through getVoucherCard, and codes and errors are passed through.
 */
package com.mivara.app.vip_voucher.net.present;

import com.mivara.app.vip_voucher.entity.VoucherHomeVo;
import com.mivara.app.vip_voucher.net.imodle.IVoucherHomeModle;
import com.mivara.app.vip_voucher.net.impl.VoucherHomeImpl;
import com.mivara.app.vip_voucher.net.iview.IVoucherHomeView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 代金券首页
 *
 */
public class VoucherHomePersent extends BasePersenter<IVoucherHomeView> {

    /**
     * Fetched from weakReference on the first query and kept; fetched again while it is null.
     */
    private IVoucherHomeView iView;
    private IVoucherHomeModle iModle = new VoucherHomeImpl();

    public void queryVoucherHomeVo(HashMap<String, String> map) {

        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.queryVoucherCard(map, new IrqListener<VoucherHomeVo>() {

            @Override
            public void getNetResult(VoucherHomeVo vo) {
                // Every callback is dropped when viewIsExist() is false, so a reply that arrives
                // after the view check fails makes no view call.
                if (viewIsExist()) {
                    iView.getVoucherCard(vo);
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
