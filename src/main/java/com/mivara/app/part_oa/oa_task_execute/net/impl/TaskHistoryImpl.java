/*
 * Fetches a task's score history as a list of JkGrantNew records by passing the caller's param map
 * and the current token to queryTaskScoreHistory.
 */
package com.mivara.app.part_oa.oa_task_execute.net.impl;

import com.mivara.app.part_score.score_audit.entity.JkGrantNew;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Unlike the other classes in this package, it implements no model interface, so callers create
 * and use it directly.
 */
public class TaskHistoryImpl {

    public void queryTaskScoreHistory(HashMap<String, String> param, final IrqListener<List<JkGrantNew>> listener) {
        YqApiClient.getAPIService()
                .queryTaskScoreHistory(
                        YqApplication.getToken().getToken(),
                        param,
                        new Callback<ReturnVo<List<JkGrantNew>>>() {
                            @Override
                            public void success(ReturnVo<List<JkGrantNew>> returnVo, Response response) {
                                // Status 0 delivers the list. Any other code goes to
                                // getNetResultCode with the server message, and Retrofit failures
                                // go to getNetError as text.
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
}
