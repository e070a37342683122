/*
 * Loads attendance rule information. requestKqRuleInfo passes its parameter map to the
 * KqRuleInfoImpl model and forwards the KqRuleInfoVo, a server result code or a network error to
 * the view, each only while viewIsExist() holds.
 */
package com.mivara.app.part_oa.oa_attendance.net.persent;

import com.mivara.app.part_oa.oa_attendance.entity.KqRuleInfoVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IKqRuleInfoModle;
import com.mivara.app.part_oa.oa_attendance.net.impl.KqRuleInfoImpl;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqRuleInfoView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 考勤规则
 */
public class KqRuleInfoPersent extends BasePersenter<IKqRuleInfoView> {

    /**
     * Filled from weakReference on the first request and kept for later replies.
     */
    private IKqRuleInfoView iView;
    private IKqRuleInfoModle iModle;

    public KqRuleInfoPersent() {
        iModle = new KqRuleInfoImpl();
    }

    public void requestKqRuleInfo(HashMap<String, String> hashMap) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The model method is named requestKqInfoVo; a successful reply goes to the view's
        // getNetInfo.
        iModle.requestKqInfoVo(hashMap, new IrqListener<KqRuleInfoVo>() {
            @Override
            public void getNetResult(KqRuleInfoVo returnVo) {
                if (viewIsExist()) {
                    iView.getNetInfo(returnVo);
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
