/*
 * Presenter for a voucher detail screen with two requests through VoucherDetailImpl: a use request
 * whose string reply goes to getRequestUserVoucherResult, and a detail request whose VoucherVo
 * goes to getVoucherDetailVo. Both take the view from weakReference the first time it is needed,
 * pass the caller's map unchanged, and forward callbacks only while viewIsExist() holds; result
 * codes and errors from either request reach the same two view methods.
 */
package com.mivara.app.vip_voucher.net.present;

import com.mivara.app.vip_voucher.entity.VoucherVo;
import com.mivara.app.vip_voucher.net.imodle.IVoucherDetailModle;
import com.mivara.app.vip_voucher.net.impl.VoucherDetailImpl;
import com.mivara.app.vip_voucher.net.iview.IVoucherDetailView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 代金券详情
 *
 */
public class VoucherDetailPresent extends BasePersenter<IVoucherDetailView> {

    /**
     * Shared by both requests; whichever runs first fills it, and a null from weakReference.get()
     * leaves it for the next call to try again.
     */
    private IVoucherDetailView iView;
    private IVoucherDetailModle iModle = new VoucherDetailImpl();

    /**
     * 代金券使用
     */
    public void requestVoucherUse(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.requestUserVoucherResult(map, new IrqListener<String>() {

            @Override
            public void getNetResult(String result) {
                if (viewIsExist()) {
                    // The raw result string is handed on without checks.
                    iView.getRequestUserVoucherResult(result);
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

    public void requestVoucherDetail(HashMap<String, String> map) {

        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.requestVocherDetail(map, new IrqListener<VoucherVo>() {

            @Override
            public void getNetResult(VoucherVo vo) {
                if (viewIsExist()) {
                    // The VoucherVo is passed on as delivered, with no null or content check here.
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
}
