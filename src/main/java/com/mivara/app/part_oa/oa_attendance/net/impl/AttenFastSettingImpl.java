/*
 * Reads and saves the KqFastSettingVo through the shared API service, translating each reply for
 * an IrqListener. Both methods read the current token from YqApplication at call time and pass an
 * anonymous Callback. The reply's status code decides the route: zero sends the data to
 * getNetResult, and any other value sends the code and message to getNetResultCode. A
 * RetrofitError goes to getNetError as text. No state is kept between calls.
 */
package com.mivara.app.part_oa.oa_attendance.net.impl;

import com.mivara.app.part_oa.oa_attendance.entity.KqFastSettingVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IAttenFastSettingModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AttenFastSettingImpl implements IAttenFastSettingModle {
    @Override
    public void requestAttenFastSetting(final IrqListener<KqFastSettingVo> listener) {
        // A fresh empty map is sent on each call, so the fetch carries no request fields beyond
        // the token.
        HashMap<String, String> map = new HashMap<>();
        YqApiClient.getAPIService().requestFastAttenSetting(YqApplication.getToken().getToken(),
                map, new Callback<ReturnVo<KqFastSettingVo>>() {
                    @Override
                    public void success(ReturnVo<KqFastSettingVo> returnVo, Response response) {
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
    public void updateAttenFastSetting(KqFastSettingVo map, final IrqListener<String> listener) {
        // The parameter named map is a KqFastSettingVo, and it is passed straight to
        // updateFastAttenSetting as the request payload.
        YqApiClient.getAPIService().updateFastAttenSetting(YqApplication.getToken().getToken(),
                map, new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            // On success the listener gets whatever String the reply carried as
                            // data, with no null check.
                            listener.getNetResult(returnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }
}
