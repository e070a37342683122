/*
 * Presenter for the application list. queryApplyEvent caches the view from the inherited weak
 * reference, passes the filter map to the ApplyListImpl model and forwards the reply. A list of
 * ApplyItemVo goes to getApplyEvent, while a status code or error string goes to the shared view
 * handlers, each only when viewIsExist() reports true.
 */
package com.mivara.app.part_oa.oa_apply.net.present;

import com.mivara.app.part_oa.oa_apply.entity.ApplyItemVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyListModle;
import com.mivara.app.part_oa.oa_apply.net.impl.ApplyListImpl;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyListView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

/**
 * Description: 申请表
 */

public class ApplyListPresent extends BasePersenter<IApplyListView> {

    private IApplyListView iView;
    private IApplyListModle iModle;

    public ApplyListPresent() {
        iModle = new ApplyListImpl();
    }


    //查询事件
    public void queryApplyEvent(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }

        // The map is passed through unchanged, and this presenter adds no parameters of its own.
        iModle.queryApplyEvent(map, new IrqListener<List<ApplyItemVo>>() {
            @Override
            public void getNetResult(List<ApplyItemVo> returnVo) {
                if (viewIsExist()) {
                    iView.getApplyEvent(returnVo);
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
