/*
 * Wraps the API service's requestCheckAccrose call and reports the outcome through an IrqListener.
 * The session token is read from YqApplication at call time and sent with the caller's parameter
 * map. A zero status code counts as success, any other code is forwarded with the server message,
 * and transport or conversion failures arrive as the error's string form.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.network.imodle.ICheckDetailModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CheckDetailImpl implements ICheckDetailModle {
    @Override
    public void requestCheckAccrose(HashMap<String, String> map, final IrqListener<String> listener) {
        YqApiClient.getAPIService().requestCheckAccrose(YqApplication.getToken().getToken(), map, new Callback<ReturnVo>() {
            @Override
            public void success(ReturnVo returnVo, Response response) {
                if(returnVo.getStatusCode() != 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    // On success the listener receives a fixed literal rather than anything from
                    // the response, so no reply data reaches the caller.
                    listener.getNetResult("成功");
                }

            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }
}
