/*
 * Presenter for a deduction detail screen: it loads a VoucherDeductVo and submits a deduct
 * operation through MoneyDeductDetailImpl. Both methods fetch the view from weakReference once,
 * pass the caller's map straight to the model, and forward the three listener callbacks to the
 * view only while viewIsExist() is true.
 */
package com.mivara.app.vip_voucher.net.present;

import com.mivara.app.vip_voucher.entity.VoucherDeductVo;
import com.mivara.app.vip_voucher.net.imodle.IMoneyDeductDetailModle;
import com.mivara.app.vip_voucher.net.impl.MoneyDeductDetailImpl;
import com.mivara.app.vip_voucher.net.iview.IMoneyDeductDetailView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 抵扣详情
 */
public class MoneyDeductDetailPersent extends BasePersenter<IMoneyDeductDetailView> {

    /**
     * Shared by both requests; whichever runs first sets it, later calls reuse it, and it is
     * fetched again while it is still null.
     */
    private IMoneyDeductDetailView iView;
    private IMoneyDeductDetailModle iModle = new MoneyDeductDetailImpl();

    public void requestVoucherDetail(HashMap<String, String> map) {

        if (iView == null) {
            iView = weakReference.get();
        }

        // The reply lands in getVoucherDetailVo; codes and errors use the same view methods as the
        // deduct request, so the view cannot tell which request they came from.
        iModle.requestVocherDetail(map, new IrqListener<VoucherDeductVo>() {

            @Override
            public void getNetResult(VoucherDeductVo vo) {
                if (viewIsExist()) {
                    iView.getVoucherDetailVo(vo);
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

    /**
     * 抵扣操作
     */
    public void requestVoucherDeduct(HashMap<String, String> map) {

        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.requestVoucherDeduct(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String msg) {
                if (viewIsExist()) {
                    // The server's message string is passed unchanged to getVoucherDeductResult.
                    iView.getVoucherDeductResult(msg);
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
