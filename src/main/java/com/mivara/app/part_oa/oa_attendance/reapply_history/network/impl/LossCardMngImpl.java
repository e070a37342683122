/*
 * Fetches a list of LossCardMngVo records through queryKqLossCardMng, passing the caller's
 * parameter map unchanged with the current session token. Results reach the listener
 * asynchronously and are split by the server's status code: 0 delivers the list, and any other
 * code delivers the code and message without data.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.impl;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.LossCardMngVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.imodle.ILossCardMngModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LossCardMngImpl implements ILossCardMngModle {
    @Override
    public void queryLossCardMng(HashMap<String, String> params, final IrqListener<List<LossCardMngVo>> listener) {
        YqApiClient.getAPIService().queryKqLossCardMng(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<List<LossCardMngVo>>>() {
            @Override
            public void success(ReturnVo<List<LossCardMngVo>> returnVo, Response response) {
                // A response that parsed but carries a nonzero status is reported as a server
                // result, not as a network error, so callers can tell the two apart.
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
