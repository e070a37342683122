/*
 * Implements the system-message model with the same callback mapping as the attendance model. The
 * login token and the caller's map go to a YqApiClient endpoint, and Retrofit's asynchronous
 * result is routed to the IrqListener. Status 0 delivers the reply data through getNetResult, any
 * other status delivers the code and message through getNetResultCode, and a Retrofit failure
 * delivers its string form through getNetError.
 */
package com.mivara.app.home.part_massage.net.impl;

import com.mivara.app.home.part_massage.entity.MessageSysVo;
import com.mivara.app.home.part_massage.net.imodle.IMsgSysModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MsgSysImpl implements IMsgSysModle {

    @Override
    public void queryMsgSys(HashMap<String, String> dataMap, final IrqListener<List<MessageSysVo>> listener) {
        YqApiClient.getAPIService().querySysMessage(YqApplication.getToken().getToken(), dataMap, new Callback<ReturnVo<List<MessageSysVo>>>() {
            @Override
            public void success(ReturnVo<List<MessageSysVo>> returnVo, Response response) {
                // A nonzero status means the server rejected the request, and the data is not
                // forwarded.
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The error is reduced to its toString text, so the listener gets no status code
                // or cause.
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void updateMsgReadable(HashMap<String, String> dataMap, final IrqListener<String> listener) {
        // Unlike the attendance read update, this reply is typed as String, and its data, rather
        // than a fixed empty string, reaches the listener.
        YqApiClient.getAPIService().requestSysMessageRead(YqApplication.getToken().getToken(), dataMap, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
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
