/*
 * Sends the caller's map to awardClassSelect with the current token and returns one JkStandardVo.
 * Status code 0 yields the data through getNetResult. Any other code goes to getNetResultCode with
 * the server message, and transport failures go to getNetError as a string.
 */
package com.mivara.app.part_score.score_standard.net.impl;

import com.mivara.app.part_score.score_standard.enity.JkStandardVo;
import com.mivara.app.part_score.score_standard.net.imodle.IAwardStandarSelectModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AwardStandardSelectImpl implements IAwardStandarSelectModle {
    @Override
    public void searchStandrad(HashMap<String, String> jkApply, IrqListener<JkStandardVo> irqListener) {
        YqApiClient.getAPIService().awardClassSelect(YqApplication.getToken().getToken(), jkApply, new Callback<ReturnVo<JkStandardVo>>() {
            @Override
            public void success(ReturnVo<JkStandardVo> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0){
                    irqListener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else{
                    irqListener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                irqListener.getNetError(retrofitError.toString());
            }
        });
    }
}
