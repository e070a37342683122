/*
 * Fetches the newest attendance records from the queryKqMessageNews endpoint, sending the current
 * login token with the caller's map. The asynchronous Retrofit result goes to the IrqListener: the
 * list on status 0, the code and message on any other status, and the error's string form on
 * failure.
 */
package com.mivara.app.home.part_massage.net.impl;

import com.mivara.app.home.part_massage.entity.NewMsgKqVo;
import com.mivara.app.home.part_massage.net.imodle.INewMsgModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NewMsgImpl implements INewMsgModle {

    @Override
    public void queryNewMsg(HashMap<String, String> dataMap, final IrqListener<List<NewMsgKqVo>> listener) {
        YqApiClient.getAPIService().queryKqMessageNews(YqApplication.getToken().getToken(), dataMap, new Callback<ReturnVo<List<NewMsgKqVo>>>() {

            @Override
            public void success(ReturnVo<List<NewMsgKqVo>> returnVo, Response response) {
                // Any nonzero status is handed back as an error, and the list is dropped.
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
