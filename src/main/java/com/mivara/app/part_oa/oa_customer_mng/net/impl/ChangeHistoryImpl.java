/*
 * Fetches customer change history through Retrofit's callback API, sending the current session
 * token and the caller's parameter map. It routes the outcome to exactly one of the listener's
 * three methods.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.impl;

import com.mivara.app.part_oa.oa_customer_mng.entity.CtmAllotHistoryVo;
import com.mivara.app.part_oa.oa_customer_mng.net.imodle.IChangeHistoryModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChangeHistoryImpl implements IChangeHistoryModle {
    @Override
    public void queryChangeHistory(HashMap<String, String> map, final IrqListener<ArrayList<CtmAllotHistoryVo>> netCallback) {
        // The token is read from YqApplication on each call, so every request uses the token
        // current at that moment.
        YqApiClient.getAPIService().customerChangeHistory(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<CtmAllotHistoryVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<CtmAllotHistoryVo>> returnVo, Response response) {
                // A reply that arrived but carries a nonzero status is an application error, so
                // its data is ignored. For example, status 0 leads to getNetResult, while status 3
                // leads to getNetResultCode(3, message).
                if (returnVo.getStatusCode() != 0) {
                    netCallback.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                    return;
                }
                netCallback.getNetResult(returnVo.getData());
            }

            @Override
            public void failure(RetrofitError error) {
                // Transport or conversion failures arrive here, and only the error's string form
                // is passed on.
                netCallback.getNetError(error.toString());
            }
        });
    }
}
