/*
 * Serves the standards home screen with four token-signed asynchronous calls: module permissions,
 * the class type list, audit-people info and message counts. Each success callback sends status 0
 * data to getNetResult and any other status, with its message, to getNetResultCode. Each failure
 * goes to getNetError as the error's string. requestCheckPeople and requestMessageCount also send
 * the stored user cookie.
 */
package com.mivara.app.part_score.score_standard.net.impl;

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.part_score.score_standard.enity.AwardAuditPeopleRead;
import com.mivara.app.part_score.score_standard.enity.JkLargeClass;
import com.mivara.app.part_score.score_standard.net.imodle.IJkStandardHomeModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.AppPermissionMk;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class JkStandardHomeImpl implements IJkStandardHomeModle {

    @Override
    public void queryMkPermission(HashMap<String, String> map, IrqListener<AppPermissionMk> v) {
        YqApiClient.getAPIService().queryMkPermission(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<AppPermissionMk>>() {
            @Override
            public void success(ReturnVo<AppPermissionMk> returnVo, Response response) {
                if (returnVo.getStatusCode() == 0){
                    v.getNetResult(returnVo.getData());
                }else{
                    v.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                v.getNetError(retrofitError.toString());
            }
        });
    }



    @Override
    public void requestType(IrqListener<List<JkLargeClass>> irqListener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type","1");// 1：大类
        YqApiClient.getAPIService().awardClassQuery(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<List<JkLargeClass>>>() {
            @Override
            public void success(ReturnVo<List<JkLargeClass>> listReturnVo, Response response) {
                if (listReturnVo.getStatusCode() != 0){
                    irqListener.getNetResultCode(listReturnVo.getStatusCode(),listReturnVo.getMessage());
                }else{
                    irqListener.getNetResult(listReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                irqListener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void requestCheckPeople(IrqListener<AwardAuditPeopleRead> irqListener) {
        // The map stays empty, so the request carries only the cookie and token.
        HashMap<String, String> map = new HashMap<>();
        YqApiClient.getAPIService().getAwardAuditPeopleRead(YqApplication.userCookie,YqApplication.getToken().getToken(), map, new Callback<ReturnVo<AwardAuditPeopleRead>>() {
            @Override
            public void success(ReturnVo<AwardAuditPeopleRead> awardAuditPeopleReadReturnVo, Response response) {

                if (awardAuditPeopleReadReturnVo.getStatusCode() != 0){
                    irqListener.getNetResultCode(awardAuditPeopleReadReturnVo.getStatusCode(),awardAuditPeopleReadReturnVo.getMessage());
                }else{
                    irqListener.getNetResult(awardAuditPeopleReadReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                irqListener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void requestMessageCount(MessageCount messageCount, IrqListener<MessageCount> irqListener) {

        // The caller's MessageCount object is sent as the request body, and the server's
        // MessageCount comes back through the listener.
        YqApiClient.getAPIService().getMessageCount(YqApplication.userCookie,YqApplication.getToken().getToken(), messageCount, new Callback<ReturnVo<MessageCount>>() {
            @Override
            public void success(ReturnVo<MessageCount> messageCountReturnVo, Response response) {

                if (messageCountReturnVo.getStatusCode() != 0){
                    irqListener.getNetResultCode(messageCountReturnVo.getStatusCode(),messageCountReturnVo.getMessage());
                }else{
                    irqListener.getNetResult(messageCountReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                irqListener.getNetError(retrofitError.toString());
            }
        });

    }
}
