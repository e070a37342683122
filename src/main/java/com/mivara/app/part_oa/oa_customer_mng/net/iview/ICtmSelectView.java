/*
 * Callbacks a customer selection screen implements: error code with message, transport error text,
 * or the list of customers.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.iview;

import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerRegistVo;

import java.util.List;

public interface ICtmSelectView {
    void getNetResultCode(int resultCode, String result);

    void getNetError(String error);

    void getCustomerList(List<CustomerRegistVo> customerRegistVos);
}
