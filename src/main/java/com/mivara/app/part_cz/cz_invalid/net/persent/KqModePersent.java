/*
 * Handles attendance modes by reusing the attendance package's model and view types: it queries
 * the modes of a group and adds a mode through IKqModeModle, reporting to an IKqModeView. Both
 * methods cache the view from weakReference and forward success, a status code with tip, or a
 * network error only while viewIsExist() holds.
 */
package com.mivara.app.part_cz.cz_invalid.net.persent;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle.IKqModeModle;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl.KqModeImpl;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview.IKqModeView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.List;

public class KqModePersent extends BasePersenter<IKqModeView> {
    private IKqModeModle iModle = new KqModeImpl();
    private IKqModeView iView;

    /**
     * Fetches the modes for groupid and passes the list straight to getKqModeList.
     */
    public void queryKqMode(String groupid) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryKqMode(groupid, new IrqListener<List<KqModeVo>>() {
            @Override
            public void getNetResult(List<KqModeVo> returnVo) {
                if (viewIsExist())
                    iView.getKqModeList(returnVo);
            }

            @Override
            public void getNetResultCode(int code, String tip) {
                if (viewIsExist())
                    iView.getNetResultCode(code, tip);
            }

            @Override
            public void getNetError(String tip) {
                if (viewIsExist())
                    iView.getNetError(tip);
            }
        });

    }

    /**
     * Adds kqModeVo; the returned string is discarded and success is signalled by the
     * argument-less getAddKqModeResult, so the view learns only that the add succeeded.
     */
    public void addKqMode(KqModeVo kqModeVo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.addKqMode(kqModeVo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.getAddKqModeResult();
            }

            @Override
            public void getNetResultCode(int code, String tip) {
                if (viewIsExist())
                    iView.getNetResultCode(code, tip);
            }

            @Override
            public void getNetError(String tip) {
                if (viewIsExist())
                    iView.getNetError(tip);
            }
        });
    }

}
