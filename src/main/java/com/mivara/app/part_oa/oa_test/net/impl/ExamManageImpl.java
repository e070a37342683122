/*
 * Implements IExamManageModle on top of the shared API service, sending the current token with
 * every request. requestExamPages sends an empty map, while the state calls forward the caller's
 * params. Each reply is split on its status code: 0 passes the data to getNetResult, and anything
 * else passes the code and message to getNetResultCode. Network or conversion errors go to
 * getNetError as the error's string. Results arrive later through the listener, so callers must
 * wait for the callback before using the data.
 */
package com.mivara.app.part_oa.oa_test.net.impl;

import com.mivara.app.part_oa.oa_test.entity.ExamPaper;
import com.mivara.app.part_oa.oa_test.entity.ExamStateVo;
import com.mivara.app.part_oa.oa_test.net.imodle.IExamManageModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ExamManageImpl implements IExamManageModle {
    @Override
    public void requestExamPages(final IrqListener<ArrayList<ExamPaper>> listener) {
        // The paper list takes no caller input, so only the token and an empty map are sent.
        HashMap<String, String> map = new HashMap<>();
        YqApiClient.getAPIService().queryExamPages(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<ExamPaper>>>() {
            @Override
            public void success(ReturnVo<ArrayList<ExamPaper>> arrayListReturnVo, Response response) {
                if (arrayListReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(arrayListReturnVo.getStatusCode(), arrayListReturnVo.getMessage());
                } else {
                    // On status 0 the list is delivered as parsed, and its contents are not
                    // checked here.
                    listener.getNetResult(arrayListReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestExamPagesState(HashMap<String, String> params, final IrqListener<ExamStateVo> listener) {
        // params must carry whatever keys queryExamPageState needs, because they are sent without
        // any changes.
        YqApiClient.getAPIService().queryExamPageState(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<ExamStateVo>>() {
            @Override
            public void success(ReturnVo<ExamStateVo> examStateVoReturnVo, Response response) {
                if (examStateVoReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(examStateVoReturnVo.getStatusCode(), examStateVoReturnVo.getMessage());
                } else {
                    listener.getNetResult(examStateVoReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    /**
     * 更新標簽狀態
     */
    @Override
    public void updateExamState(HashMap<String, String> params, final IrqListener<String> listener) {
        // This uses the page-state endpoint updateExamPageState, and the reply data is delivered
        // as a String.
        YqApiClient.getAPIService().updateExamPageState(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                if (stringReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                } else {
                    listener.getNetResult(stringReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Errors from all three calls are reduced to text in the same way.
                listener.getNetError(error.toString());
            }
        });
    }
}
