/*
 * Implements IScoreEventDetailModle by sending the token held by YqApplication and the parameter
 * map to requestScoreEventDetail. The reply is then turned into one of three listener callbacks:
 * detail data, a status code with its message, or an error text.
 */
package com.mivara.app.part_score.score_search.network.impl;

import com.mivara.app.part_score.score_search.entity.ScoreEventDetailVo;
import com.mivara.app.part_score.score_search.network.imodle.IScoreEventDetailModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ScoreEventDetailImpl implements IScoreEventDetailModle {
    @Override
    public void requestScoreEventDetail(HashMap<String, String> map, final IrqListener<ScoreEventDetailVo> listener) {
        YqApiClient.getAPIService().requestScoreEventDetail(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ScoreEventDetailVo>>() {
            @Override
            public void success(ReturnVo<ScoreEventDetailVo> returnVo, Response response) {
                // Status 0 means success and passes the detail object on. Any other code reports
                // the code and message instead of data.
                if (returnVo.getStatusCode()!= 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                }else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // A RetrofitError covers network, HTTP and parsing failures, and is passed on only
                // as text.
                listener.getNetError(retrofitError.toString());
            }
        });
    }
}
