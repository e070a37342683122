/*
 * Requests a JkTaskRankVo for caller-supplied parameters using the current token. The asynchronous
 * outcome goes to an IrqListener: data on status 0, code and message on other codes, and error
 * text on failure.
 */
package com.mivara.app.part_oa.oa_task_jk.network.impl;

import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskRankVo;
import com.mivara.app.part_oa.oa_task_jk.network.imodle.IJkTaskRankModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class JkTaskRankImpl implements IJkTaskRankModle {

    @Override
    public void requestIJkTaskRank(HashMap<String, String> parmMap, final IrqListener<JkTaskRankVo> listener) {
        // This method returns before the response arrives, and all results come only through the
        // listener.
        YqApiClient.getAPIService().requestJkTaskRank(YqApplication.getToken().getToken(), parmMap, new Callback<ReturnVo<JkTaskRankVo>>() {
            @Override
            public void success(ReturnVo<JkTaskRankVo> returnVo, Response response) {
                // For example, code 0 hands over the JkTaskRankVo, while code 2 hands over 2 and
                // the server message.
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
