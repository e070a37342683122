/*
 * Wraps two token-authenticated calls: one loads an ExamReceive through queryQuestionAnswerQuest,
 * and the other posts an exam state change through updateExamState. Both build their request from
 * the caller's map plus the session token. Each resolves into a single IrqListener call: the data
 * on status 0, the status code and message on any other status, or the error's text when the call
 * fails. The two methods share no state and can be called in any order.
 */
package com.mivara.app.part_oa.oa_test.net.impl;

import com.mivara.app.part_oa.oa_test.entity.ExamReceive;
import com.mivara.app.part_oa.oa_test.net.imodle.IQuestionCountModel;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class QuesionCountImpl implements IQuestionCountModel {
    @Override
    public void requestQuestList(HashMap<String, String> map, final IrqListener<ExamReceive> listener) {
        YqApiClient.getAPIService().queryQuestionAnswerQuest(YqApplication.getToken().getToken(),
                map, new Callback<ReturnVo<ExamReceive>>() {
                    @Override
                    public void success(ReturnVo<ExamReceive> examReceiveReturnVo, Response response) {
                        // A non-zero status stops here, so the listener never gets getNetResult
                        // for a rejected request.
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

    @Override
    public void updateExamState(HashMap<String, String> map, final IrqListener<Object> listener) {
        YqApiClient.getAPIService().updateExamState(YqApplication.getToken().getToken(),
                map, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> examReceiveReturnVo, Response response) {
                if(examReceiveReturnVo.getStatusCode()!=0){
                    listener.getNetResultCode(examReceiveReturnVo.getStatusCode(),examReceiveReturnVo.getMessage());
                    return;
                }
                // The listener receives whatever data the response carried, typed only as Object.
                listener.getNetResult(examReceiveReturnVo.getData());
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }
}
