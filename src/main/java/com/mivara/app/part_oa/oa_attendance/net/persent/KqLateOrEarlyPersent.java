/*
 * Queries late-arrival and early-leave records and hands the list to a generic IBaseView rather
 * than a view interface of its own. Its one method caches the view from the base class's
 * weakReference and forwards the caller's map to a model built in the constructor. It then relays
 * the list, a result code or an error string to the view, but only while viewIsExist() holds.
 */
package com.mivara.app.part_oa.oa_attendance.net.persent;

import com.mivara.app.part_oa.oa_attendance.entity.EarlyOrLateVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IKqLateOrEarlyModle;
import com.mivara.app.part_oa.oa_attendance.net.impl.KqLateOrEarlyImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IBaseView;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public class KqLateOrEarlyPersent extends BasePersenter<IBaseView<List<EarlyOrLateVo>>> {
    private IKqLateOrEarlyModle iModle;
    private IBaseView<List<EarlyOrLateVo>> iView;
    public KqLateOrEarlyPersent() {
        iModle = new KqLateOrEarlyImpl();
    }

    /**
     * 请求迟到早退数据
     * @param parames
     */
    public void queryKqLateOrEarly(HashMap<String, String> parames) {
        // The view is cached on the first call; a null from get() leaves it unset, so the next
        // query looks it up again.
        if(iView == null) {
            iView = weakReference.get();
        }
        iModle.queryLateOrEarly(parames, new IrqListener<List<EarlyOrLateVo>>() {
            @Override
            public void getNetResult(List<EarlyOrLateVo> returnVo) {
                if(viewIsExist()) {
                    // The whole list goes to getNetInfo unchanged, and an empty list is passed on
                    // like any other.
                    iView.getNetInfo(returnVo);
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
