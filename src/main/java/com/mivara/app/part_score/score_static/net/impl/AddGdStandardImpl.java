/*
 * Sends GdScoreType query, add and delete requests through the shared API service, and attaches
 * the current token from YqApplication to each one. Each method returns at once, and its outcome
 * later reaches the listener by one of three routes. If statusCode is 0, getNetResult receives the
 * data; any other status sends the code and message to getNetResultCode; and a failed request
 * sends the error text to getNetError. The class keeps no state between calls.
 */
package com.mivara.app.part_score.score_static.net.impl;

import com.mivara.app.part_score.score_static.modle.GdScoreType;
import com.mivara.app.part_score.score_static.net.iModle.IAddGdStandardModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddGdStandardImpl implements IAddGdStandardModle {
    /**
     * The listener is final so that the anonymous Callback can still use it after this method has
     * returned.
     */
    @Override
    public void requestGdType(HashMap<String, String> map, final IrqListener<List<GdScoreType>> listener) {
        // The token is read when the call is made, so a token replaced later applies to the next
        // request. The caller's map goes straight to the service as the request parameters.
        YqApiClient.getAPIService().queryGdScoreType(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<List<GdScoreType>>>() {
            @Override
            public void success(ReturnVo<List<GdScoreType>> listReturnVo, Response response) {
                // A response that arrives is not yet a success, because only statusCode 0 counts.
                // For example, status 1 sends 1 and the message to getNetResultCode, and getData
                // is never read.
                if (listReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                } else {
                    listener.getNetResult(listReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Retrofit calls failure for network, conversion or non-2xx HTTP errors. Only
                // error.toString() reaches the listener, not the RetrofitError itself.
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void addGdType(HashMap<String, String> map, final IrqListener<String> listener) {
        // Works the same way as requestGdType but calls addGdScoreType, and the data comes back as
        // a string.
        YqApiClient.getAPIService().addGdScoreType(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void delGdType(HashMap<String, String> map, final IrqListener<String> listener) {
        // The delete uses the same status check, and the listener gets the string data from
        // deleteGdScoreType only when statusCode is 0.
        YqApiClient.getAPIService().deleteGdScoreType(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }
}
