/*
 * Fetches and adds attendance modes for a group over the API service and reports results to an
 * IrqListener. Status 0 passes the data on, any other status goes to getNetResultCode with the
 * message, and a failed call goes to getNetError as text. Both calls are asynchronous and read the
 * session token when invoked.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle.IKqModeModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class KqModeImpl implements IKqModeModle {
    @Override
    public void queryKqMode(String mKqGroupId, final IrqListener<List<KqModeVo>> listener) {
        // The group id is the only query parameter, under the key groupid. No check is made here
        // for a null or empty id.
        HashMap<String,String> data = new HashMap<>();
        data.put("groupid",mKqGroupId);
        YqApiClient.getAPIService().queryKqMode(YqApplication.getToken().getToken(),data, new Callback<ReturnVo<List<KqModeVo>>>() {
            @Override
            public void success(ReturnVo<List<KqModeVo>> returnvo, Response response) {
                if (returnvo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnvo.getStatusCode(), returnvo.getMessage());
                } else {
                    listener.getNetResult(returnvo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError((error.toString()));
            }
        });
    }

    @Override
    public void addKqMode(KqModeVo mKqmodevo, final IrqListener<String> listener) {
        // The whole KqModeVo is sent as the request body. On status 0 the reply's string data is
        // passed to getNetResult.
        YqApiClient.getAPIService().addKqMode(YqApplication.getToken().getToken(),mKqmodevo, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnvo, Response response) {
                if (returnvo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnvo.getStatusCode(), returnvo.getMessage());
                } else {
                    listener.getNetResult(returnvo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError((error.toString()));
            }
        });
    }
}
