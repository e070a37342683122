/*
 * Declares two asynchronous queries with the same shape. Each takes a string parameter map and
 * hands an ArrayList of CustomerRegistVo to its listener.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.imodle;

import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerRegistVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface ICustomerRegistModle {
    void requestCustomerRegist(HashMap<String, String> map, IrqListener<ArrayList<CustomerRegistVo>> listener);
    /**
     * Has the same signature as requestCustomerRegist, but is served by a different endpoint.
     */
    void requestCustomerChange(HashMap<String, String> map, IrqListener<ArrayList<CustomerRegistVo>> listener);
}
