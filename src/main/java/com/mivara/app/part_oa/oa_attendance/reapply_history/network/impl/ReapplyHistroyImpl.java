/*
 * Loads the reapply history as a list of ReapplyItemVo through queryKqHistroy, sending the
 * caller's parameters and the current session token. The call returns at once. Later the listener
 * receives the list when the status code is 0, the code and server message otherwise, or the
 * RetrofitError text when the request itself fails.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.impl;

import com.mivara.app.part_oa.oa_attendance.entity.ReapplyItemVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.imodle.IReapplyHistroyModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ReapplyHistroyImpl implements IReapplyHistroyModle {

    @Override
    public void queryReapplyHistroy(HashMap<String, String> params, final IrqListener<List<ReapplyItemVo>> listener) {
        YqApiClient.getAPIService().queryKqHistroy(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<List<ReapplyItemVo>>>() {
            @Override
            public void success(ReturnVo<List<ReapplyItemVo>> returnVo, Response response) {
                // Any status other than 0 goes to getNetResultCode even when the response holds
                // data, so the list is delivered only on status 0.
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
