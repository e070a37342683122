/*
 * Requests a list of ScoreJkEventVo records for the caller's parameters and reports the outcome to
 * an IrqListener. The call runs asynchronously through the shared API service and carries the
 * current token. Each response fires one listener method: data, status code with message, or error
 * text.
 */
package com.mivara.app.part_oa.oa_task_jk.network.impl;

import com.mivara.app.part_oa.oa_task_jk.network.imodle.IJkMemberModle;
import com.mivara.app.part_score.score_search.entity.ScoreJkEventVo;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class JkMememberImpl implements IJkMemberModle {

    @Override
    public void requestJkScoreEvent(HashMap<String, String> parmMap, final IrqListener<ArrayList<ScoreJkEventVo>> listener) {
        // This method adds nothing to parmMap, and it returns before any response arrives.
        YqApiClient.getAPIService().requestJkMemberDetail(YqApplication.getToken().getToken(), parmMap, new Callback<ReturnVo<ArrayList<ScoreJkEventVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<ScoreJkEventVo>> returnVo, Response response) {
                // Only status code 0 counts as success. For example, a reply with code 1 reaches
                // getNetResultCode with its message, and its data is dropped.
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network, HTTP and parsing failures all reach the listener only as the error's
                // string form.
                listener.getNetError(error.toString());
            }
        });
    }

}
