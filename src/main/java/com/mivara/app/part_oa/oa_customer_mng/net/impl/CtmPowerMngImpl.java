/*
 * Requests a CtmPowerVo using the current session token and reports the outcome through exactly
 * one of the listener's three methods.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.impl;

import com.mivara.app.part_oa.oa_customer_mng.entity.CtmPowerVo;
import com.mivara.app.part_oa.oa_customer_mng.net.imodle.ICtmPowerMngModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CtmPowerMngImpl implements ICtmPowerMngModle {
    @Override
    public void requestCtmPower(final IrqListener<CtmPowerVo> listener) {
        // This request has no caller parameters, so a fresh empty map fills the endpoint's map
        // argument.
        YqApiClient.getAPIService().queryCustomerPowerMember(YqApplication.getToken().getToken(), new HashMap<>(), new Callback<ReturnVo<CtmPowerVo>>() {
            @Override
            public void success(ReturnVo<CtmPowerVo> returnVo, Response response) {
                // A nonzero status code is reported with its message instead of data. Status 0
                // forwards getData() unchanged.
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                    return;
                }
                listener.getNetResult(returnVo.getData());
            }

            @Override
            public void failure(RetrofitError error) {
                // Network and conversion errors arrive here and are reduced to their toString
                // text.
                listener.getNetError(error.toString());
            }
        });
    }
}
