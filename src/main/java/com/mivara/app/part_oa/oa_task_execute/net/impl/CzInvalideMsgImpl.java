/*
 * Wraps three API client requests and turns their ReturnVo replies into listener callbacks, with a
 * status code of zero counting as success and delivering the payload through getNetResult. The
 * message count request reports every outcome, sending non-zero codes to getNetResultCode and
 * transport errors to getNetError. The permission and invalidation-check requests call back only
 * on a zero status.
 */
package com.mivara.app.part_oa.oa_task_execute.net.impl;

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.AppPermissionMk;
import com.mivara.app.yiqi.entity.CzInvalidCheckData;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CzInvalideMsgImpl {

    /**
     * 获取信息数量
     */
    public void requestMessageCount(MessageCount messageCount, final IrqListener<MessageCount> listener) {
        // Sends both the stored user cookie and the token; the token is looked up on each call
        // rather than kept in this class.
        YqApiClient.getAPIService().getMessageCount(YqApplication.userCookie,YqApplication.getToken().getToken(),messageCount,new Callback<ReturnVo<MessageCount>>() {
            @Override
            public void success(ReturnVo<MessageCount> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0)
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                else
                    listener.getNetResult(returnVo.getData());
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    /** 查询模块权限，失败时不回调*/
    public void queryMkPermission(HashMap<String, String> map, final IrqListener<AppPermissionMk> listener) {
        YqApiClient.getAPIService().queryMkPermission(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<AppPermissionMk>>() {
            @Override
            public void success(ReturnVo<AppPermissionMk> returnVo, Response response) {
                // A non-zero status is dropped just like a transport failure, so a caller waiting
                // on this callback may never hear back.
                if (returnVo.getStatusCode() == 0) {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }
    /** 作废校验，失败时不回调*/
    public void toCzInvalidCheck(HashMap<String, String> map, final IrqListener<CzInvalidCheckData> listener) {
        YqApiClient.getAPIService().toCzInvalidCheck(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<CzInvalidCheckData>>() {
            @Override
            public void success(ReturnVo<CzInvalidCheckData> returnVo, Response response) {
                // Same silent handling as the permission query: the listener never sees the
                // message of a rejected check.
                if (returnVo.getStatusCode() == 0) {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }
}
