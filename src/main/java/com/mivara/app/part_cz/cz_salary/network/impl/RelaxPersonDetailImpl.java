/*
 * Fetches one RelaxPersonDetailModle through the requestAnXinDetail endpoint in one asynchronous
 * call, sending the token with the caller's map. Status 0 delivers the detail unchanged to
 * getNetResult, any other status goes to getNetResultCode with the server message, and a Retrofit
 * failure reaches getNetError as its text.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.RelaxPersonDetailModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IRelaxPersonDetailModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RelaxPersonDetailImpl implements IRelaxPersonDetailModle {
    @Override
    public void requestDetail(HashMap<String, String> map, final IrqListener<RelaxPersonDetailModle> listener) {
        YqApiClient.getAPIService().requestAnXinDetail(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<RelaxPersonDetailModle>>() {
            @Override
            public void success(ReturnVo<RelaxPersonDetailModle> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Only the error's toString() is forwarded, so the listener cannot distinguish a
                // network fault from an HTTP or conversion fault.
                listener.getNetError(error.toString());
            }
        });
    }
}
