/*
 * Connects a remark screen to its network model. Each public method hands its parameters to a
 * CheckRemarkImpl and wraps the reply in an IrqListener that forwards success data, server result
 * codes or error text to the attached view. The view is read from the inherited weak reference on
 * first use and cached in iView, so a view must be attached before either method runs.
 */
package com.mivara.app.part_cz.cz_mould.net.persent;

import com.mivara.app.part_cz.cz_mould.entity.EventRemarkVo;
import com.mivara.app.part_cz.cz_mould.net.impl.CheckRemarkImpl;
import com.mivara.app.part_cz.cz_mould.net.modle.ICheckRemarkModle;
import com.mivara.app.part_cz.cz_mould.net.view.ICheckRemarkView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public class CheckRemarkPersent extends BasePersenter<ICheckRemarkView> {
    private ICheckRemarkModle iModle;
    /**
     * Strong copy of the view, filled lazily from weakReference; once set it is reused by later
     * calls instead of being read again.
     */
    private ICheckRemarkView iView;

    public CheckRemarkPersent() {
        super();
        this.iModle = new CheckRemarkImpl();
    }

    public void saveCheckRemark(HashMap<String, Object> params) {
        if (iView == null)
            iView = weakReference.get();
        iModle.saveCheckRemark(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                // Each callback forwards only while viewIsExist() holds, so a reply arriving after
                // that check fails is dropped.
                if (viewIsExist())
                    iView.remarkSaveResult(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String message) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, message);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }


    public void queryCheckRemark(HashMap<String, String> params) {
        if (iView == null)
            iView = weakReference.get();
        iModle.queryCheckRemarkList(params, new IrqListener<ArrayList<EventRemarkVo>>() {
            @Override
            public void getNetResult(ArrayList<EventRemarkVo> returnVo) {
                if (viewIsExist())
                    iView.getRemarkList(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String message) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, message);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }
}
