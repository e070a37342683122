/*
 * Implements IAnswerModle with three token-authenticated calls to the shared API service, each
 * forwarding the caller's parameter map unchanged. A reply's status code decides the branch: zero
 * reports success through getNetResult, and any other code goes to getNetResultCode with the
 * server message. Request failures go to getNetError as text. The two fetch methods use different
 * endpoints but both produce an ExamTopic.
 */
package com.mivara.app.part_oa.oa_test.net.impl;

import com.mivara.app.part_oa.oa_test.entity.ExamTopic;
import com.mivara.app.part_oa.oa_test.net.imodle.IAnswerModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AnswerImpl implements IAnswerModle {
    @Override
    public void commitAnswer(HashMap<String, String> hashMap, final IrqListener<String> listener) {
        // The reply is read as ReturnVo<Object> because its data is discarded and not handed to
        // the listener.
        YqApiClient.getAPIService().queryQuestionAnswer(YqApplication.getToken().getToken(), hashMap, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    // On status 0 the listener gets a fixed confirmation string instead of any
                    // server data, so callers cannot read a payload from a submission.
                    listener.getNetResult("提交成功");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void reqeustTestInfo(HashMap<String, String> hashMap, final IrqListener<ExamTopic> listener) {
        // This call loads the exam's question content through the queryQuestionContent endpoint.
        YqApiClient.getAPIService().queryQuestionContent(YqApplication.getToken().getToken(),
                hashMap, new Callback<ReturnVo<ExamTopic>>() {
                    @Override
                    public void success(ReturnVo<ExamTopic> returnVo, Response response) {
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
    public void reqeustTestDetail(HashMap<String, String> hashMap, final IrqListener<ExamTopic> listener) {
        // This call uses the queryTextDetail endpoint, which is separate from the content call
        // above even though both yield an ExamTopic.
        YqApiClient.getAPIService().queryTextDetail(YqApplication.getToken().getToken(), hashMap, new Callback<ReturnVo<ExamTopic>>() {
            @Override
            public void success(ReturnVo<ExamTopic> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A failed request reaches only getNetError, and neither result method is called
                // on this path.
                listener.getNetError(error.toString());
            }
        });
    }
}
