/*
 * Sends the two requests through the shared Retrofit API service and turns each reply into exactly
 * one of three listener calls. A reply whose status code is not 0 goes to getNetResultCode with
 * the server's code and message. A status of 0 passes the reply's data to getNetResult, and a
 * transport failure passes the error's text to getNetError. Both methods read the token from
 * YqApplication when called, so getToken() must return a non-null value before either runs.
 */
package com.mivara.app.home.part_application.net.impl;

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.home.part_application.net.imodle.IScoreFragmentModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.AppPermissionMk;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ScoreFragmentImpl implements IScoreFragmentModle {
    @Override
    public void requestMessageCount(MessageCount count, final IrqListener<MessageCount> listener) {
        Callback<ReturnVo<MessageCount>> callback = new Callback<ReturnVo<MessageCount>>() {
            @Override
            public void success(ReturnVo<MessageCount> messageCountReturnVo, Response response) {
                // Only status 0 counts as success; any other code, negative ones included, is
                // passed on with the message, and the data is not read.
                if (messageCountReturnVo.getStatusCode()!=0){
                    listener.getNetResultCode(messageCountReturnVo.getStatusCode(),messageCountReturnVo.getMessage());
                }else {
                    listener.getNetResult(messageCountReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // The listener receives only the error's string form, not the RetrofitError
                // itself, so the HTTP status and body are not available to it.
                listener.getNetError(retrofitError.toString());
            }
        };
        // The message-count call also sends the user cookie held in YqApplication, while the
        // permission query below sends only the token.
        YqApiClient.getAPIService().getMessageCount(YqApplication.userCookie,YqApplication.getToken().getToken(),count,callback);
    }

    @Override
    public void queryMkPermission(HashMap<String, String> params, final IrqListener<AppPermissionMk> listener) {
        Callback<ReturnVo<AppPermissionMk>> callback = new Callback<ReturnVo<AppPermissionMk>>() {
            @Override
            public void success(ReturnVo<AppPermissionMk> appPermissionMkReturnVo, Response response) {
                if (appPermissionMkReturnVo.getStatusCode()!=0){
                    listener.getNetResultCode(appPermissionMkReturnVo.getStatusCode(),appPermissionMkReturnVo.getMessage());
                }else {
                    listener.getNetResult(appPermissionMkReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        };
        // The caller's parameter map is passed to the service as given; this method neither adds
        // to it nor checks it.
        YqApiClient.getAPIService().queryMkPermission(YqApplication.getToken().getToken(),params,callback);
    }
}
