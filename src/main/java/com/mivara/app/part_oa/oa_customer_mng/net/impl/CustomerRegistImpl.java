/*
 * Implements two customer list queries that differ only in their endpoint, queryCustomerRegist or
 * queryCustomerChange. Each sends the current session token with the caller's parameter map. The
 * callback then picks one outcome. Status 0 sends the ArrayList of CustomerRegistVo to
 * getNetResult. Any other status sends the code and message to getNetResultCode. A failed request
 * sends the error text to getNetError.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.impl;

import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerRegistVo;
import com.mivara.app.part_oa.oa_customer_mng.net.imodle.ICustomerRegistModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CustomerRegistImpl implements ICustomerRegistModle {
    @Override
    public void requestCustomerRegist(HashMap<String, String> map, final IrqListener<ArrayList<CustomerRegistVo>> listener) {
        // The token is read anew from YqApplication on every call, so a token changed between
        // calls takes effect on the next request.
        YqApiClient.getAPIService().queryCustomerRegist(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<CustomerRegistVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<CustomerRegistVo>> returnVo, Response response) {
                // The status check must come first, because a nonzero code means the data is not
                // to be used. Returning here stops the listener from receiving both callbacks.
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                    return;
                }
                listener.getNetResult(returnVo.getData());
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestCustomerChange(HashMap<String, String> map, final IrqListener<ArrayList<CustomerRegistVo>> listener) {
        // Differs from requestCustomerRegist only in the endpoint; the map, token handling and
        // result routing are the same.
        YqApiClient.getAPIService().queryCustomerChange(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<CustomerRegistVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<CustomerRegistVo>> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                    return;
                }
                listener.getNetResult(returnVo.getData());
            }

            @Override
            public void failure(RetrofitError error) {
                // Only error.toString() is forwarded, so the listener gets text rather than the
                // RetrofitError itself.
                listener.getNetError(error.toString());
            }
        });
    }
}
