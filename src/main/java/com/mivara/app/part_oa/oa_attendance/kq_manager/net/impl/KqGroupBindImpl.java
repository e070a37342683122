/*
 * Implements the two Kq group binding calls by sending the session token plus caller parameters to
 * the server and relaying the answer to an IrqListener. Both methods split the outcome the same
 * way: a non-zero status code with its message, data on code 0, or the RetrofitError text on
 * failure. Neither method keeps state, and each returns before the answer arrives.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupHomeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle.IKqGroupBindModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class KqGroupBindImpl implements IKqGroupBindModle {
    @Override
    public void queryKqGroupList(HashMap<String,String> map, final IrqListener<KqGroupHomeVo> rqListener) {
        // Uses the same queryKqGroup endpoint as KqGroupHomeImpl.queryKqGroupModle, so both
        // deliver a KqGroupHomeVo for the same parameter map.
        YqApiClient.getAPIService().queryKqGroup(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<KqGroupHomeVo>>() {
            @Override
            public void success(ReturnVo<KqGroupHomeVo> kqGroupHomeVos, Response response) {
                if (kqGroupHomeVos.getStatusCode() != 0) {
                    rqListener.getNetResultCode(kqGroupHomeVos.getStatusCode(), kqGroupHomeVos.getMessage());
                } else {
                    rqListener.getNetResult(kqGroupHomeVos.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                rqListener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void requestRegistDevice(HashMap<String,String> map, final IrqListener<String> rqListener) {
        // Calls kqDeviceRegist; on success the listener receives the String data field as
        // returned, without parsing.
        YqApiClient.getAPIService().kqDeviceRegist(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                // A refused registration surfaces here as a non-zero code, separate from
                // getNetError, which only covers failed requests.
                if (stringReturnVo.getStatusCode() != 0) {
                    rqListener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                } else {
                    rqListener.getNetResult(stringReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Only the error text is passed on, so a listener cannot retry based on an HTTP
                // status from this call.
                rqListener.getNetError(retrofitError.toString());
            }
        });
    }

}
