/*
 * Runs a filtered search of registered customers. The caller's parameter map goes straight to
 * CtmSelectImpl, and the resulting list, a result code or an error string is relayed to the view.
 * iView is pulled from weakReference only while it is still null, and each callback forwards only
 * if viewIsExist() holds.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.persent;

import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerRegistVo;
import com.mivara.app.part_oa.oa_customer_mng.net.imodle.ICtmSelectModle;
import com.mivara.app.part_oa.oa_customer_mng.net.impl.CtmSelectImpl;
import com.mivara.app.part_oa.oa_customer_mng.net.iview.ICtmSelectView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

/**
 * 代理商查询
 */
public class CtmSelectPersent extends BasePersenter<ICtmSelectView> {
    private ICtmSelectView iView;

    /**
     * The model is created together with the presenter, so every query from one presenter goes
     * through the same CtmSelectImpl instance.
     */
    private ICtmSelectModle iModel = new CtmSelectImpl();

    public void queryRegistCustomer(HashMap<String,String> param){
        if(null==iView){iView = weakReference.get();}
        iModel.queryRegistCtm(param, new IrqListener<List<CustomerRegistVo>>() {
            @Override
            public void getNetResult(List<CustomerRegistVo> returnVo) {
                if(viewIsExist()){iView.getCustomerList(returnVo);}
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
