/*
 * Presenter that sends a voucher share request through ShareVoucherImpl and reports the outcome to
 * the view, which is fetched once from weakReference and called only while viewIsExist() is true.
 */
package com.mivara.app.vip_voucher.net.present;

import com.mivara.app.vip_voucher.net.imodle.IShareVoucherModle;
import com.mivara.app.vip_voucher.net.impl.ShareVoucherImpl;
import com.mivara.app.vip_voucher.net.iview.IShareVoucherView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 分享代金券
 */
public class ShareVoucherPersent extends BasePersenter<IShareVoucherView> {

    /**
     * Lazily cached view; it stays null and is fetched again if weakReference.get() returns null.
     */
    private IShareVoucherView iView;
    private IShareVoucherModle iModle = new ShareVoucherImpl();

    public void sentVoucherToEnterprise(HashMap<String, String> map) {

        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.sharedVoucher(map, new IrqListener<String>() {

            @Override
            public void getNetResult(String result) {
                if (viewIsExist()) {
                    // The result string is ignored; the view gets only a payload-free
                    // sharedVoucherSuccess call.
                    iView.sharedVoucherSuccess();
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    // Codes and errors pass through unchanged.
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
