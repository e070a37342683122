/*
 * Requests an ExamReceive from the queryQuestionAnswerQuest endpoint, sending the session token
 * with the caller's parameter map, and forwards the outcome to an IrqListener. The callback
 * settles each request with one listener call: the payload for status 0, the code and message for
 * any other status, or the RetrofitError's string when the call fails.
 */
package com.mivara.app.part_oa.oa_test.net.impl;

import com.mivara.app.part_oa.oa_test.entity.ExamReceive;
import com.mivara.app.part_oa.oa_test.net.imodle.ITestQuestionModel;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TestQuesionImpl implements ITestQuestionModel {

    @Override
    public void requestQuestList(HashMap<String, String> map, final IrqListener<ExamReceive> listener) {
        YqApiClient.getAPIService().queryQuestionAnswerQuest(YqApplication.getToken().getToken(),
                map, new Callback<ReturnVo<ExamReceive>>() {
                    @Override
                    public void success(ReturnVo<ExamReceive> examReceiveReturnVo, Response response) {
                        // Status 0 is the only success value, and returning after the error report
                        // prevents a second callback with the data.
                        if(examReceiveReturnVo.getStatusCode()!=0){
                            listener.getNetResultCode(examReceiveReturnVo.getStatusCode(),examReceiveReturnVo.getMessage());
                            return;
                        }
                        listener.getNetResult(examReceiveReturnVo.getData());
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }
}
