/*
 * Callbacks a registration list screen implements: error code with message, transport error text,
 * or the list of customer registrations.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.iview;

import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerRegistVo;

import java.util.ArrayList;

public interface ICustomerRegistView {
    void getNetResultCode(int resultCode, String result);

    void getNetError(String error);

    void getCustomerRegistList(ArrayList<CustomerRegistVo> customerRegistList);
}
