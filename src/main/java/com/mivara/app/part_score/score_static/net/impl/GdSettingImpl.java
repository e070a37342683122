/*
 * Sends two token-authenticated requests through the shared API client: one for the department
 * list and one for the score setting list. Each Retrofit callback becomes one of three listener
 * calls. A reply with status code 0 hands its data to getNetResult, any other code hands the code
 * and message to getNetResultCode, and a transport failure hands the error text to getNetError.
 * Both methods return at once, and the listener is called later from the callback.
 */
package com.mivara.app.part_score.score_static.net.impl;

import com.mivara.app.part_score.score_standard.enity.SleDeptModle;
import com.mivara.app.part_score.score_static.modle.GdScoreSettingVo;
import com.mivara.app.part_score.score_static.net.iModle.IGdSettingModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GdSettingImpl implements IGdSettingModle {
    @Override
    public void requestDepartmentList(final IrqListener<List<SleDeptModle>> listener) {
        HashMap<String, String> params = new HashMap<>();
        // The department query always carries type set to 2, and callers cannot change it because
        // the map is built here rather than passed in.
        params.put("type", "2");
        // The token is read at the moment of each call, so a token replaced between calls is
        // picked up by the next request.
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
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestGdSettingList(HashMap<String, String> params, IrqListener<GdScoreSettingVo> listener) {
        // The caller's map goes straight to the service call as the request parameters; this
        // method adds nothing to it, not even the fixed type used for departments.
        YqApiClient.getAPIService().queryGdScoreSettingList(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<GdScoreSettingVo>>() {
            @Override
            public void success(ReturnVo<GdScoreSettingVo> returnVo, Response response) {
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
