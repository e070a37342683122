/*
 * Drives two allotment requests through one CtmAllotImpl model. requestAllotNeedInfo loads the
 * data the allotment screen needs, and allotCusomer submits a map of CtmAllotCommitVo lists keyed
 * by string. Both share the iView field, which is filled from weakReference by whichever call
 * comes first. Both route status codes and errors to the same two view callbacks, gated by
 * viewIsExist().
 */
package com.mivara.app.part_oa.oa_customer_mng.net.persent;

import com.mivara.app.part_oa.oa_customer_mng.entity.CtmAllotNeedVo;
import com.mivara.app.part_oa.oa_customer_mng.net.imodle.ICtmAllotModle;
import com.mivara.app.part_oa.oa_customer_mng.net.impl.CtmAllotImpl;
import com.mivara.app.part_oa.oa_customer_mng.net.iview.ICtmAllotView;
import com.mivara.app.part_score.score_audit.entity.CtmAllotCommitVo;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 客服权限分配
 */
public class CtmAllotPersent extends BasePersenter<ICtmAllotView> {
    private ICtmAllotView iView;
    private ICtmAllotModle iModle = new CtmAllotImpl();

    /**
     * The model's String reply is not passed on; success reaches the view only as an
     * allotCtmSuccess call with no arguments.
     */
    public void allotCusomer(HashMap<String, ArrayList<CtmAllotCommitVo>> commentInfo){
        if(null==iView){iView = weakReference.get();}
        iModle.requestAllotCustomer(commentInfo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){iView.allotCtmSuccess();}
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){iView.getNetResultCode(resultCode,msg);}
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){iView.getNetError(error);}
            }
        });
    }

    public void requestAllotNeedInfo(){
        if(null==iView){iView = weakReference.get();}
        // The CtmAllotNeedVo from the model goes to the view unchanged through getAllotNeedInfo,
        // even when it is null.
        iModle.requestCtmAllotNeedInfo(new IrqListener<CtmAllotNeedVo>() {
            @Override
            public void getNetResult(CtmAllotNeedVo returnVo) {
                if(viewIsExist()){iView.getAllotNeedInfo(returnVo);}
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){iView.getNetResultCode(resultCode,msg);}
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){iView.getNetError(error);}
            }
        });
    }
}
