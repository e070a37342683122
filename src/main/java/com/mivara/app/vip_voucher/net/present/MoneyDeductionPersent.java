/*
 * Presenter for an amount deduction screen with two independent requests through
 * MoneyDeductionImpl: a query that yields a VoucherHomeVo and a count request that yields a string
 * map. Each method resolves the view from weakReference if it is not yet cached, hands the
 * caller's map to the model, and forwards the listener's result, code or error to the view only
 * while viewIsExist() returns true.
 */
package com.mivara.app.vip_voucher.net.present;

import com.mivara.app.vip_voucher.entity.VoucherHomeVo;
import com.mivara.app.vip_voucher.net.imodle.IMoneyDeductionModle;
import com.mivara.app.vip_voucher.net.impl.MoneyDeductionImpl;
import com.mivara.app.vip_voucher.net.iview.IMoneyDeductionView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 金额抵用
 *
 */
public class MoneyDeductionPersent extends BasePersenter<IMoneyDeductionView> {

    /**
     * Cached once by the first request of either kind and reused by both.
     */
    private IMoneyDeductionView iView;
    private IMoneyDeductionModle iModle = new MoneyDeductionImpl();

    public void queryVoucherMoneyDeduction(HashMap<String, String> map) {

        if (iView == null) {
            iView = weakReference.get();
        }

        // Success goes to getVoucherMoneyDeduction; the count request below shares the code and
        // error methods, so only their success callbacks tell the two replies apart.
        iModle.queryVoucherMoneyDeduct(map, new IrqListener<VoucherHomeVo>() {

            @Override
            public void getNetResult(VoucherHomeVo vo) {
                if (viewIsExist()) {
                    iView.getVoucherMoneyDeduction(vo);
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

    public void requestVoucherMoneyDeductionCount(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.requestVoucherMoneyDeductionCount(map, new IrqListener<HashMap<String, String>>() {
            @Override
            public void getNetResult(HashMap<String, String> returnVo) {
                if (viewIsExist()) {
                    // The map arrives from the model as it is and goes to the view without being
                    // inspected.
                    iView.getVoucherMoneyDeductionCount(returnVo);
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
