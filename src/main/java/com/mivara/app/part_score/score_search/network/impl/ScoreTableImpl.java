/*
 * Implements IScoreTableModle by sending the token held by YqApplication and the parameter map to
 * queryScoreTable. The reply is then turned into one of three listener callbacks: table data, a
 * status code with its message, or an error text.
 */
package com.mivara.app.part_score.score_search.network.impl;

import com.mivara.app.part_score.score_search.entity.TableVo;
import com.mivara.app.part_score.score_search.network.imodle.IScoreTableModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ScoreTableImpl implements IScoreTableModle {
    @Override
    public void requestTable(HashMap<String, String> map, final IrqListener<TableVo> listener) {
        YqApiClient.getAPIService().queryScoreTable(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<TableVo>>() {
            @Override
            public void success(ReturnVo<TableVo> returnVo, Response response) {
                // Only status 0 delivers the TableVo. Any other code reaches the listener as the
                // code plus the server message.
                if (returnVo.getStatusCode()!= 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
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
