/*
 * Implements ICzInvalidModle with a single call to queryCzInvalidDuty that sends the current token
 * and the caller's filter map, then relays the response. The listener gets a ProductionValue list
 * when the status code is 0, the code and message otherwise, or the error text on a RetrofitError.
 */
package com.mivara.app.part_cz.cz_invalid.net.impl;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_invalid.net.imodle.ICzInvalidModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CzInvalidImpl implements ICzInvalidModle {
    @Override
    public void requestCzInvalid(HashMap<String, String> stringHashMap, final IrqListener<List<ProductionValue>> listener) {
        // The map is handed to the service unchanged and this class adds no keys, so key names and
        // value formats must match what queryCzInvalidDuty expects.
        YqApiClient.getAPIService().queryCzInvalidDuty(YqApplication.getToken().getToken(), stringHashMap, new Callback<ReturnVo<List<ProductionValue>>>() {
            @Override
            public void success(ReturnVo<List<ProductionValue>> result, Response response) {

                if (result.getStatusCode() != 0) {
                    listener.getNetResultCode(result.getStatusCode(), result.getMessage());
                } else {
                    listener.getNetResult(result.getData());
                }

            }

            @Override
            public void failure(RetrofitError error) {

                listener.getNetError(error.toString());
            }
        });
    }
}
