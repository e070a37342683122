/*
 * Passes a map of query parameters to the change-history model and relays its asynchronous answer
 * to the attached view. The view is taken from weakReference on the first call and kept in iView.
 * Each of the three listener callbacks forwards only while viewIsExist() reports true, so a reply
 * that arrives after the view is gone is dropped.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.persent;

import com.mivara.app.part_oa.oa_customer_mng.entity.CtmAllotHistoryVo;
import com.mivara.app.part_oa.oa_customer_mng.net.imodle.IChangeHistoryModle;
import com.mivara.app.part_oa.oa_customer_mng.net.impl.ChangeHistoryImpl;
import com.mivara.app.part_oa.oa_customer_mng.net.iview.IChangeHistoryView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 申请记录
 */
public class ChangeHistoryPersent extends BasePersenter<IChangeHistoryView> {
    private IChangeHistoryModle iModle = new ChangeHistoryImpl();

    private IChangeHistoryView iView;

    public void queryCustomerChnageHistory(HashMap<String,String> param){
        // The field is filled only while it is still null, so later calls reuse the first view
        // obtained.
        if(null==iView){iView = weakReference.get();}
        iModle.queryChangeHistory(param, new IrqListener<ArrayList<CtmAllotHistoryVo>>() {
            @Override
            public void getNetResult(ArrayList<CtmAllotHistoryVo> returnVo) {
                if(viewIsExist()){iView.getNetInfo(returnVo);}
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
