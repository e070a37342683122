/*
 * Sends the caller's parameter map with the session token to the registered-customer query. It
 * delivers one of three outcomes to the listener: the returned List of CustomerRegistVo, a server
 * status code with its message, or a network error string.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.impl;

import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerRegistVo;
import com.mivara.app.part_oa.oa_customer_mng.net.imodle.ICtmSelectModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CtmSelectImpl implements ICtmSelectModle {
    @Override
    public void queryRegistCtm(HashMap<String, String> map, final IrqListener<List<CustomerRegistVo>> netCallback) {
        // The listener is final so the anonymous Callback can still call it when Retrofit
        // completes the request later.
        YqApiClient.getAPIService().queryCtmMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<List<CustomerRegistVo>>>() {
            @Override
            public void success(ReturnVo<List<CustomerRegistVo>> returnVo, Response response) {
                // Only status 0 counts as success. For example, a reply with code 1 calls
                // getNetResultCode(1, message) and returns before getNetResult.
                if (returnVo.getStatusCode() != 0) {
                    netCallback.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                    return;
                }
                netCallback.getNetResult(returnVo.getData());
            }

            @Override
            public void failure(RetrofitError error) {
                netCallback.getNetError(error.toString());
            }
        });
    }
}
