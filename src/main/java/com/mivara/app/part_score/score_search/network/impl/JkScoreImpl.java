/*
 * Implements IJkScoreModle with two asynchronous API calls that differ only in the service method
 * they invoke. Each call sends the token held by YqApplication along with the caller's parameter
 * map. The reply becomes one listener callback: a result, a nonzero status with its message, or a
 * transport error.
 */
package com.mivara.app.part_score.score_search.network.impl;

import com.mivara.app.part_score.score_search.entity.ScoreJkEventVo;
import com.mivara.app.part_score.score_search.network.imodle.IJkScoreModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class JkScoreImpl implements IJkScoreModle {
    @Override
    public void requestJkScoreEvent(HashMap<String, String> map, final IrqListener<ArrayList<ScoreJkEventVo>> listener) {
        YqApiClient.getAPIService().queryScoreJkEvent(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<ScoreJkEventVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<ScoreJkEventVo>> returnVo, Response response) {
                // A reply that arrives is not yet a success. Only status 0 hands the data to
                // getNetResult. Any other code goes to getNetResultCode with the server's message;
                // for example, status 1 delivers (1, message) and no list.
                if (returnVo.getStatusCode()!= 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                }else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Network, HTTP and parsing failures reach the listener only as the error's string
                // form, never as a status code.
                listener.getNetError(retrofitError.toString());
            }
        });

    }

    @Override
    public void requestJkScoreEventTable(HashMap<String, String> map, IrqListener<ArrayList<ScoreJkEventVo>> listener) {
        YqApiClient.getAPIService().queryScoreJkEventTask(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<ScoreJkEventVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<ScoreJkEventVo>> returnVo, Response response) {
                if (returnVo.getStatusCode()!= 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                }else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }
}
