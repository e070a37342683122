/*
 * Fetches one page of events by sending the caller's query map to awardStandardQuery with the
 * current token. SuggestStandardFragment, via its presenter, supplies this map with the page,
 * filter and search keys. A status of 0 delivers the list through getNetResult; any other status
 * goes to getNetResultCode with the server message, and transport failures go to getNetError.
 */
package com.mivara.app.part_score.score_standard.net.impl;

import com.mivara.app.part_score.score_standard.net.imodle.IJkStandardListModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.JkEvent;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class JkStandardListImpl implements IJkStandardListModle {
    @Override
    public void requestStandard(HashMap<String, String> productionEvent, IrqListener<List<JkEvent>> irqListener) {

        YqApiClient.getAPIService().awardStandardQuery(YqApplication.getToken().getToken(), productionEvent, new Callback<ReturnVo<List<JkEvent>>>() {
            @Override
            public void success(ReturnVo<List<JkEvent>> listReturnVo, Response response) {
                if (listReturnVo.getStatusCode() != 0){
                    irqListener.getNetResultCode(listReturnVo.getStatusCode(),listReturnVo.getMessage());
                }else{
                    irqListener.getNetResult(listReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                irqListener.getNetError(retrofitError.toString());
            }
        });
    }
}
