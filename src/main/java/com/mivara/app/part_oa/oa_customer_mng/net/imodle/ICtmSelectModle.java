/*
 * Declares one asynchronous search that sends a string parameter map and returns a List of
 * CustomerRegistVo through the listener.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.imodle;

import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerRegistVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface ICtmSelectModle {
    void queryRegistCtm(HashMap<String, String> map, IrqListener<List<CustomerRegistVo>> listener);
}
