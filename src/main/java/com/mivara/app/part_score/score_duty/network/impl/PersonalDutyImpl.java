/*
 * Sends queryPersonalDutyList with the current token and the caller's filter map. It answers
 * through the listener once per reply: data on status 0, code and message otherwise, and the error
 * text on failure.
 */
package com.mivara.app.part_score.score_duty.network.impl;

import com.mivara.app.part_score.score_duty.entity.PersonalDutyVo;
import com.mivara.app.part_score.score_duty.network.imodle.IPersonalDutyModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 个人岗位职责列表的请求。
 */
public class PersonalDutyImpl implements IPersonalDutyModle {
    @Override
    public void requestPersonalDuty(HashMap<String, String> map, final IrqListener<PersonalDutyVo> listener) {
        // The map is forwarded unchanged, and the token is read when the call starts.
        YqApiClient.getAPIService().queryPersonalDutyList(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<PersonalDutyVo>>() {
            @Override
            public void success(ReturnVo<PersonalDutyVo> returnVo, Response response) {
                // A non-zero status reports code and message and drops any data. Only status 0
                // calls getNetResult with the PersonalDutyVo.
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Transport errors reach the listener as text only.
                listener.getNetError(retrofitError.toString());
            }
        });
    }
}
