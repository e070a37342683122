/*
 * Runs the scan-code check through the model and passes each outcome to the view taken from the
 * base class's weak reference. When viewIsExist reports false, the callback is dropped instead of
 * delivered.
 */
package com.mivara.app.home.net.persent;

import com.mivara.app.home.net.imodle.IScanCodeModle;
import com.mivara.app.home.net.impl.ScanCodeImpl;
import com.mivara.app.home.net.iview.IScanCodeView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class ScanCodePresent extends BasePersenter<IScanCodeView> {
    private IScanCodeView iView;
    private IScanCodeModle iModle;

    public ScanCodePresent(){
        iModle=new ScanCodeImpl();
    }
    public void checkScannerCode(HashMap<String, String> params) {
        // The view is read from the weak reference once and cached in this field, so later calls
        // reuse the cached reference.
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.checkScanCode(params, new IrqListener<String>() {
            @Override public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    // On success the model passes an empty string, so that is what
                    // checkCodeSuccess receives.
                    iView.checkCodeSuccess(returnVo);
                }
            }

            @Override public void getNetResultCode(int statusCode, String message) {
                if(viewIsExist()){
                    iView.getNetResultCode(statusCode,message);
                }
            }

            @Override public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }
}
