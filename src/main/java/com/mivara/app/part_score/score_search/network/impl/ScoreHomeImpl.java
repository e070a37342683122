/*
 * Implements IScoreHomeModle by sending the token held by YqApplication and the parameter map to
 * queryScore. The reply is then turned into one of three listener callbacks: home data, a status
 * code with its message, or an error text.
 */
package com.mivara.app.part_score.score_search.network.impl;

import com.mivara.app.part_score.score_search.entity.ScoreHomeVo;
import com.mivara.app.part_score.score_search.network.imodle.IScoreHomeModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ScoreHomeImpl implements IScoreHomeModle {
    @Override
    public void queryScoreVo(HashMap<String, String> map, final IrqListener<ScoreHomeVo> listener) {
        YqApiClient.getAPIService().queryScore(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ScoreHomeVo>>() {
            @Override
            public void success(ReturnVo<ScoreHomeVo> returnVo, Response response) {
                // Only status 0 delivers the ScoreHomeVo. Any other code reaches the listener as
                // the code plus the server message.
                if(returnVo.getStatusCode() != 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Failures from network, HTTP or parsing arrive here and are passed on in string
                // form.
                listener.getNetError(retrofitError.toString());
            }
        });
    }
}
