/*
 * Presenter that forwards three voucher requests to a VoucherUseDetailImpl model and routes each
 * answer back to the view: the detail VoucherVo, a String result for the jump record, and an
 * enterprise count. Every request installs its own IrqListener, whose success, status-code and
 * error callbacks reach the view only when viewIsExist() returns true at callback time.
 */
package com.mivara.app.vip_voucher.net.present;

import com.mivara.app.vip_voucher.entity.VoucherVo;
import com.mivara.app.vip_voucher.net.imodle.IVoucherUseDetailModle;
import com.mivara.app.vip_voucher.net.impl.VoucherUseDetailImpl;
import com.mivara.app.vip_voucher.net.iview.IVoucherUseDetailView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 代金券转赠详情：详情、记录阅读跳转、推荐企业数
 */
public class VoucherUseDetailPersent extends BasePersenter<IVoucherUseDetailView> {

    /**
     * Taken from weakReference on the first request and reused afterwards; if get() returned null,
     * it is fetched again on the next request.
     */
    private IVoucherUseDetailView iView;
    /**
     * One model instance per presenter serves all three requests.
     */
    private IVoucherUseDetailModle iModle = new VoucherUseDetailImpl();

    public void requestVoucherUserDetail(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.requestVoucherUseDetail(map, new IrqListener<VoucherVo>() {
            @Override
            public void getNetResult(VoucherVo vo) {
                if (viewIsExist()) {
                    iView.getVoucherUseDetailVo(vo);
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

    public void addVoucherJumpWxEmp(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The server's String result is handed to addJumpWxEmpResult unchanged.
        iModle.addJumpWxEmp(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String msg) {
                if (viewIsExist()) {
                    iView.addJumpWxEmpResult(msg);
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

    public void queryIntroductEnterprise(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryIntroductEnterprise(map, new IrqListener<Integer>() {
            @Override
            public void getNetResult(Integer count) {
                if (viewIsExist()) {
                    // A null count is reported as 0, so the view always receives a plain int.
                    iView.getSharedEnterpriseCount(count == null ? 0 : count);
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
