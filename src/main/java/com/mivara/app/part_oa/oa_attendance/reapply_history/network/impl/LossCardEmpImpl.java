/*
 * Fetches one LossCardEmpVo for the given query parameters through queryKqLossCardEmp, using the
 * current session token. The answer is asynchronous. Status code 0 hands the data to getNetResult,
 * any other code goes to getNetResultCode with the server message, and a RetrofitError is reduced
 * to its toString text for getNetError.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.impl;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.LossCardEmpVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.imodle.ILossCardEmpModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LossCardEmpImpl implements ILossCardEmpModle {
    @Override
    public void queryLossCardEmpVo(HashMap<String, String> params, final IrqListener<LossCardEmpVo> listener) {
        YqApiClient.getAPIService().queryKqLossCardEmp(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<LossCardEmpVo>>() {
            @Override
            public void success(ReturnVo<LossCardEmpVo> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Only the error's text reaches the listener; its kind, such as network or HTTP,
                // is not passed on.
                listener.getNetError(error.toString());
            }
        });
    }
}
