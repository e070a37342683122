/*
 * Presenter for a voucher info screen with three requests through VoucherInfoImpl: load the
 * VoucherVo, ask for a use permission flag, and use the voucher. Each method takes the view from
 * weakReference if it is not yet cached, passes the caller's map to the model, and forwards the
 * listener callbacks to the view only while viewIsExist() returns true. Result codes and errors
 * from all three share the view's getNetResultCode and getNetError, so the view cannot tell which
 * request a code or error came from.
 */
package com.mivara.app.vip_voucher.net.present;

import com.mivara.app.vip_voucher.entity.VoucherVo;
import com.mivara.app.vip_voucher.net.imodle.IVoucherInfoModle;
import com.mivara.app.vip_voucher.net.impl.VoucherInfoImpl;
import com.mivara.app.vip_voucher.net.iview.IVoucherInfoView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 代金券详情
 *
 */
public class VoucherInfoPersent extends BasePersenter<IVoucherInfoView> {

    /**
     * One view reference shared by the three requests; the first request sets it, and it is
     * fetched again while it is null.
     */
    private IVoucherInfoView iView;
    private IVoucherInfoModle iModle = new VoucherInfoImpl();

    public void requestVoucherInfo(HashMap<String, String> map) {

        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.requestVoucherInfo(map, new IrqListener<VoucherVo>() {

            @Override
            public void getNetResult(VoucherVo vo) {
                if (viewIsExist()) {
                    iView.getVoucherInfoVo(vo);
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

    public void getUseVoucherPower(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }

        // Calls the model's getUseVoucherPower with the same map; the view method of the same name
        // receives the answer.
        iModle.getUseVoucherPower(map, new IrqListener<Boolean>() {

            // The Boolean is unboxed for the view's boolean parameter, so a null result from the
            // model would throw NullPointerException here.
            @Override
            public void getNetResult(Boolean result) {
                if (viewIsExist()) {
                    iView.getUseVoucherPower(result);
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

    public void useVoucher(HashMap<String, String> map) {

        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.useVoucher(map, new IrqListener<String>() {

            @Override
            public void getNetResult(String result) {
                // The result string is dropped; the view gets only the useVoucherSuccess call.
                if (viewIsExist()) {
                    iView.useVoucherSuccess();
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
