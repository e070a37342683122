/*
 * Sends three requests through the shared API service, each with the token from
 * YqApplication.getToken(). That method must return non-null before any call is made. Each reply
 * ends in one listener call, and a transport failure reaches getNetError as the RetrofitError's
 * text rather than as a code. The two query methods forward the caller's map as given, while the
 * department request builds its own.
 */
package com.mivara.app.part_score.score_duty.network.impl;

import com.mivara.app.part_score.score_duty.entity.DutyCardsVo;
import com.mivara.app.part_score.score_duty.network.imodle.IDutyCardModle;
import com.mivara.app.part_score.score_standard.enity.SleDeptModle;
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
 * 职责卡片、职责列表和部门列表的请求；状态 0 交出数据，其它状态交出服务器的提示。
 */
public class DutyCardsImpl implements IDutyCardModle {
    @Override
    public void requestDutyCard(HashMap<String, String> map, final IrqListener<DutyCardsVo> listener) {
        // The token is read when the call starts, and the caller's map is sent unchanged.
        YqApiClient.getAPIService().queryDutyCards(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<DutyCardsVo>>() {
            @Override
            public void success(ReturnVo<DutyCardsVo> returnVo, Response response) {
                // Zero is the only success code. Any other code goes to getNetResultCode even if
                // the reply also carries data, so getNetResult never sees a rejected reply.
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Only the error's string form is passed on, so the listener cannot inspect the
                // HTTP status or the response body.
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void requestDutyList(HashMap<String, String> map, final IrqListener<DutyCardsVo> listener) {
        // Same handling as requestDutyCard but against queryDutyList; both deliver a DutyCardsVo.
        YqApiClient.getAPIService().queryDutyList(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<DutyCardsVo>>() {
            @Override
            public void success(ReturnVo<DutyCardsVo> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void requestDepartmentList(final IrqListener<List<SleDeptModle>> listener) {
        HashMap<String, String> params = new HashMap<>();
        // The type is fixed at "2", so every department request sends the same parameter and
        // callers cannot change it.
        params.put("type", "2");
        YqApiClient.getAPIService().queryDepartment(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<List<SleDeptModle>>>() {
            @Override
            public void success(ReturnVo<List<SleDeptModle>> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // As in the other two methods, a failure gives the listener text only.
                listener.getNetError(retrofitError.toString());
            }
        });
    }
}
