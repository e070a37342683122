/*
 * Presenter for the employee home screen: requestMsEmpHomeVo sends a parameter map through
 * MsEmpHomeImpl and forwards the MsEmpHomeVo, a result code with message, or an error string to
 * IMsEmpHomeView. The view is fetched from the base class's weakReference on first use, and every
 * callback is skipped unless viewIsExist() returns true.
 */
package com.mivara.app.part_cz.cz_composite_score.net.present;

import com.mivara.app.part_cz.cz_composite_score.entity.MsEmpHomeVo;
import com.mivara.app.part_cz.cz_composite_score.net.imodle.IMsEmpHomeModle;
import com.mivara.app.part_cz.cz_composite_score.net.impl.MsEmpHomeImpl;
import com.mivara.app.part_cz.cz_composite_score.net.iview.IMsEmpHomeView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * @Description 个人员工---首页Present
 */
public class MsEmpHomePresent extends BasePersenter<IMsEmpHomeView> {

    /**
     * Set lazily by requestMsEmpHomeVo and kept for later calls.
     */
    private IMsEmpHomeView iView;
    private IMsEmpHomeModle iModle;

    public MsEmpHomePresent() {
        iModle = new MsEmpHomeImpl();
    }

    /**
     * 个人员工的首页接口信息
     */
    public void requestMsEmpHomeVo(HashMap<String, String> map) {
        if (null == iView) {
            iView = weakReference.get();
        }
        // A new listener is made per call, so each request reports back on its own.
        iModle.requestMsEmpHomeVo(map, new IrqListener<MsEmpHomeVo>() {
            @Override
            public void getNetResult(MsEmpHomeVo returnVo) {
                if (viewIsExist()) {
                    iView.getMsEmpVo(returnVo);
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
