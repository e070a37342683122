/*
 * Loads customer lists for two kinds of request, registrations and changes, through one
 * CustomerRegistImpl. Both methods take a string parameter map and share the cached iView obtained
 * from weakReference on first use. Both deliver their lists through the same getCustomerRegistList
 * callback, so the call alone does not tell the view which request produced a list.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.persent;

import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerRegistVo;
import com.mivara.app.part_oa.oa_customer_mng.net.impl.CustomerRegistImpl;
import com.mivara.app.part_oa.oa_customer_mng.net.iview.ICustomerRegistView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 代理商列表
 */
public class CustomerRegistPersent extends BasePersenter<ICustomerRegistView> {
    /**
     * The field is typed as the concrete CustomerRegistImpl rather than an interface, so both
     * request methods used below must exist on that class.
     */
    private CustomerRegistImpl iModle = new CustomerRegistImpl();

    private ICustomerRegistView iView;

    public void queryCustomerResgist(HashMap<String,String> param){
        if(null==iView){iView = weakReference.get();}
        iModle.requestCustomerRegist(param, new IrqListener<ArrayList<CustomerRegistVo>>() {
            @Override
            public void getNetResult(ArrayList<CustomerRegistVo> returnVo) {
                if(viewIsExist()){iView.getCustomerRegistList(returnVo);}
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

    public void queryCustomerChange(HashMap<String,String> param){
        if(null==iView){iView = weakReference.get();}
        iModle.requestCustomerChange(param, new IrqListener<ArrayList<CustomerRegistVo>>() {
            @Override
            public void getNetResult(ArrayList<CustomerRegistVo> returnVo) {
                // This is the same sink as queryCustomerResgist, so overlapping requests each call
                // getCustomerRegistList in the order their replies arrive.
                if(viewIsExist()){iView.getCustomerRegistList(returnVo);}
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
