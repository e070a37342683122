/*
 * Sends one permission query with the current token and the caller's map. The reply becomes one
 * listener call: data for status 0, code and message for any other status, and the error text on
 * transport failure.
 */
package com.mivara.app.part_score.score_duty.network.impl;

import com.mivara.app.part_score.score_duty.network.imodle.IMkPermissionModle;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 模块权限的请求。
 */
public class MkPermissionImpl implements IMkPermissionModle {
    @Override
    public void queryMkPermission(HashMap<String, String> map, final IrqListener<AppPermissionMk> listener) {
        // YqApplication.getToken() is read when the call starts, so a token replaced later does
        // not change a request already sent.
        YqApiClient.getAPIService().queryMkPermission(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<AppPermissionMk>>() {
            @Override
            public void success(ReturnVo<AppPermissionMk> returnVo, Response response) {
                // A non-zero status goes to getNetResultCode and any data in that reply is
                // dropped.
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
}
