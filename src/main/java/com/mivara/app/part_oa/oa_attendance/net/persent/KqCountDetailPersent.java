/*
 * Fetches attendance count detail and a check-attendance result for a view, passing the caller's
 * query maps to a model built in the constructor. Both requests follow the same steps: cache the
 * view from the base class's weakReference on first use, start the model call, and relay its
 * success, result-code or error reply to the view only while viewIsExist() holds. The two calls
 * share the cached iView but no result, so they can run in any order or at the same time. Their
 * success replies go to different view methods.
 */
package com.mivara.app.part_oa.oa_attendance.net.persent;

import com.mivara.app.part_oa.oa_attendance.entity.KqChangeCheckResult;
import com.mivara.app.part_oa.oa_attendance.entity.KqCountDetailVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IKqCountDetailModle;
import com.mivara.app.part_oa.oa_attendance.net.impl.KqCountDetailImpl;
import com.mivara.app.part_oa.oa_attendance.net.iview.IKqCountDetailView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public class KqCountDetailPersent extends BasePersenter<IKqCountDetailView> {
    private IKqCountDetailModle iModle;
    /**
     * The view is held strongly after the first non-null lookup, so later requests reuse it
     * without reading weakReference again.
     */
    private IKqCountDetailView iView;
    public KqCountDetailPersent() {
        iModle = new KqCountDetailImpl();
    }

    /**
     * 请求KqCountDetail数据
     * @param parames
     */
    public void requestKqCountDetail(HashMap<String, String> parames) {
        if(iView == null) {
            iView = weakReference.get();
        }
        // The parameter map goes to the model unchanged, and this layer adds no keys of its own.
        iModle.requestKqCountDetail(parames, new IrqListener<KqCountDetailVo>() {
            @Override
            public void getNetResult(KqCountDetailVo returnVo) {
                if(viewIsExist()) {
                    iView.getKqCountDetail(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * 请求KqChangeCheckResult
     * @param parames
     */
    public void queryKqCheckAttendance(HashMap<String, String> parames) {
        if(iView == null) {
            iView = weakReference.get();
        }
        iModle.queryKqCheckAttendance(parames, new IrqListener<KqChangeCheckResult>() {
            @Override
            public void getNetResult(KqChangeCheckResult returnVo) {
                if(viewIsExist()) {
                    // Check results have their own view callback, while failures from both
                    // requests share getNetResultCode and getNetError.
                    iView.getKqCheckAttendance(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }
}
