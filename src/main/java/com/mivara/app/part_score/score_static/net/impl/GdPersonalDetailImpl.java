/*
 * Fetches a GdPersonalVo through queryGdPersonal and deletes through deletePersonalType. Both
 * calls run asynchronously and send YqApplication's token with the caller's map as parameters.
 * Each reply reaches the IrqListener in one of three ways: getNetResult with the data for
 * statusCode 0, getNetResultCode with the code and message for any other status, or getNetError
 * with the text of a RetrofitError.
 */
package com.mivara.app.part_score.score_static.net.impl;

import com.mivara.app.part_score.score_static.modle.GdPersonalVo;
import com.mivara.app.part_score.score_static.net.iModle.IGdPersonalModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GdPersonalDetailImpl implements IGdPersonalModle {
    @Override
    public void requestDetail(HashMap<String, String> map, final IrqListener<GdPersonalVo> listener) {
        YqApiClient.getAPIService().queryGdPersonal(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<GdPersonalVo>>() {
            @Override
            public void success(ReturnVo<GdPersonalVo> gdPersonalVoReturnVo, Response response) {
                // Only statusCode 0 yields the GdPersonalVo. For example, status 2 reports 2 and
                // the server's message, and the listener gets no detail.
                if (gdPersonalVoReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(gdPersonalVoReturnVo.getStatusCode(), gdPersonalVoReturnVo.getMessage());
                } else {
                    listener.getNetResult(gdPersonalVoReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestDeleteType(HashMap<String, String> map, final IrqListener<String> listener) {
        // The callback variable is still named gdPersonalVoReturnVo, but here it holds a
        // ReturnVo<String>, which is the string result of the delete.
        YqApiClient.getAPIService().deletePersonalType(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> gdPersonalVoReturnVo, Response response) {
                if (gdPersonalVoReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(gdPersonalVoReturnVo.getStatusCode(), gdPersonalVoReturnVo.getMessage());
                } else {
                    listener.getNetResult(gdPersonalVoReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The listener gets only the error's string form, so it cannot inspect the error's
                // kind or HTTP status.
                listener.getNetError(error.toString());
            }
        });
    }
}
