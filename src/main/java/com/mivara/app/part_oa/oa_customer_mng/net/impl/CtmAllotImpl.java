/*
 * Performs two customer-allotment calls through Retrofit: fetching the information needed before
 * allotting, and submitting an allotment. Both read the session token when called and route
 * results the same way. Status 0 goes to getNetResult, any other status goes to getNetResultCode
 * with the server message, and transport failures go to getNetError as text.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.impl;

import com.mivara.app.part_oa.oa_customer_mng.entity.CtmAllotNeedVo;
import com.mivara.app.part_oa.oa_customer_mng.net.imodle.ICtmAllotModle;
import com.mivara.app.part_score.score_audit.entity.CtmAllotCommitVo;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CtmAllotImpl implements ICtmAllotModle {
    @Override
    public void requestCtmAllotNeedInfo(final IrqListener<CtmAllotNeedVo> listener) {
        // The endpoint takes a parameter map, but this request has no inputs, so a fresh empty
        // HashMap is sent.
        YqApiClient.getAPIService().queryCtmAllotInfo(YqApplication.getToken().getToken(), new HashMap<>(), new Callback<ReturnVo<CtmAllotNeedVo>>() {
            @Override
            public void success(ReturnVo<CtmAllotNeedVo> returnVo, Response response) {
                // This check comes before the data is read, so a rejected request never reaches
                // getNetResult even if data is present.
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
    public void requestAllotCustomer(HashMap<String, ArrayList<CtmAllotCommitVo>> map, final IrqListener<String> listener) {
        // The reply's data is typed as Object and never read; only the status code and message are
        // used.
        YqApiClient.getAPIService().allotCtmMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                    return;
                }
                // Success carries no payload, so the listener receives an empty string, and the
                // call to getNetResult is itself the success signal.
                listener.getNetResult("");
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }
}
