/*
 * Loads one JkTargetTongJi for the given parameters, and sends a JkTargetTongJi back through
 * updateRewardTask. Both calls are asynchronous and carry the current token. They share one status
 * rule: code 0 is success, and any other code goes to getNetResultCode with the server message. A
 * failed call reaches getNetError as text.
 */
package com.mivara.app.part_oa.oa_task_jk.network.impl;

import com.mivara.app.part_oa.oa_task_jk.entity.JkTargetTongJi;
import com.mivara.app.part_oa.oa_task_jk.network.imodle.IJkTaskEditModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class JkTaskEditImpl implements IJkTaskEditModle {

    @Override
    public void requestJkTaskDetail(HashMap<String, String> parmMap, final IrqListener<JkTargetTongJi> listener) {
        // Parameters pass through unchanged, and the result is delivered as a single
        // JkTargetTongJi.
        YqApiClient.getAPIService().requestJkTaskDetail(YqApplication.getToken().getToken(), parmMap, new Callback<ReturnVo<JkTargetTongJi>>() {
            @Override
            public void success(ReturnVo<JkTargetTongJi> jkTargetTongJiReturnVo, Response response) {
                if (jkTargetTongJiReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(jkTargetTongJiReturnVo.getStatusCode(), jkTargetTongJiReturnVo.getMessage());
                } else {
                    listener.getNetResult(jkTargetTongJiReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestEditJkTask(JkTargetTongJi mJkTargetTongJi, final IrqListener<String> listener) {
        // The edit sends the cookie, the token and the whole object. The reply is typed as
        // JkTargetTongJi even though the listener receives a String.
        YqApiClient.getAPIService().updateRewardTask(YqApplication.userCookie, YqApplication.getToken().getToken(), mJkTargetTongJi, new Callback<ReturnVo<JkTargetTongJi>>() {
            @Override
            public void success(ReturnVo<JkTargetTongJi> jkTargetTongJiReturnVo, Response response) {
                if (jkTargetTongJiReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(jkTargetTongJiReturnVo.getStatusCode(), jkTargetTongJiReturnVo.getMessage());
                } else {
                    // On success the server's message, not the returned data, becomes the result.
                    // A caller that needs the saved object must request the detail again.
                    listener.getNetResult(jkTargetTongJiReturnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

}
