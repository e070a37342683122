/*
 * Implements ICountPercentModle with four token-authenticated calls to the shared API service,
 * each passing the caller's parameter map as is. commitAnswer and reqeustTestInfo use the same
 * endpoints and reply handling as AnswerImpl, so a change to either endpoint's reply affects both
 * classes. For every call, a zero status code sends the data to getNetResult and any other code
 * sends the code and message to getNetResultCode. Transport or parsing failures are reported
 * through getNetError as the error's text.
 */
package com.mivara.app.part_oa.oa_test.net.impl;

import com.mivara.app.part_oa.oa_test.entity.ExamCountPercent;
import com.mivara.app.part_oa.oa_test.entity.ExamTopic;
import com.mivara.app.part_oa.oa_test.net.imodle.ICountPercentModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CountPercentImpl implements ICountPercentModle {
    @Override
    public void commitAnswer(HashMap<String, String> hashMap, final IrqListener<String> listener) {
        // As in AnswerImpl, the reply data is ignored.
        YqApiClient.getAPIService().queryQuestionAnswer(YqApplication.getToken().getToken(), hashMap, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    // A status of 0 always yields this fixed confirmation text, never server
                    // content.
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
        // This is the same queryQuestionContent endpoint that AnswerImpl.reqeustTestInfo calls.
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
    public void requestCountPercent(HashMap<String, String> hashMap, final IrqListener<ExamCountPercent> listener) {
        // This loads the percentage figures, and on status 0 the parsed ExamCountPercent is passed
        // straight through.
        YqApiClient.getAPIService().queryCountPercent(YqApplication.getToken().getToken(),
                hashMap, new Callback<ReturnVo<ExamCountPercent>>() {
                    @Override
                    public void success(ReturnVo<ExamCountPercent> returnVo, Response response) {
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
    public void updateExamState(HashMap<String, String> hashMap, final IrqListener<Object> listener) {
        // This calls the updateExamState endpoint, which is different from ExamManageImpl's
        // updateExamPageState.
        YqApiClient.getAPIService().updateExamState(YqApplication.getToken().getToken(),
                hashMap, new Callback<ReturnVo<Object>>() {
                    @Override
                    public void success(ReturnVo<Object> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            // The data is typed Object because the update result's shape is not
                            // used here, and it is passed through as received, even when it is
                            // null.
                            listener.getNetResult(returnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // A failure of any of the four calls lands here.
                        listener.getNetError(error.toString());
                    }
                });
    }

}
