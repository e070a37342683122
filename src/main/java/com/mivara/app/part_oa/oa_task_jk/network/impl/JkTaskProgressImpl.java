/*
 * Requests a JkTaskProgressVo for caller-supplied parameters, sending the current token, and
 * reports to an IrqListener once the asynchronous reply arrives. Status code 0 delivers the data,
 * other codes deliver code and message, and failed calls deliver error text.
 */
package com.mivara.app.part_oa.oa_task_jk.network.impl;

import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskProgressVo;
import com.mivara.app.part_oa.oa_task_jk.network.imodle.IJkTaskProgressModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class JkTaskProgressImpl implements IJkTaskProgressModle {

    @Override
    public void requestIJkTaskProgress(HashMap<String, String> parmMap, final IrqListener<JkTaskProgressVo> listener) {
        // The parameter map is passed through as is, and the method returns immediately.
        YqApiClient.getAPIService().requestJkTaskProgress(YqApplication.getToken().getToken(), parmMap, new Callback<ReturnVo<JkTaskProgressVo>>() {
            @Override
            public void success(ReturnVo<JkTaskProgressVo> returnVo, Response response) {
                // A reply with a non-zero code yields no JkTaskProgressVo for the listener, only
                // the code and message.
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
