/*
 * Two request wrappers that send the caller's parameter map with the current session token and
 * relay the result to an IrqListener. Both use the same rule: status code zero passes the response
 * data through, other codes go to getNetResultCode with the message, and Retrofit failures go to
 * getNetError as a string.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.CheckPeopleDetail;
import com.mivara.app.part_cz.cz_salary.network.imodle.ICheckPersonDetailModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CheckPersonDetailImpl implements ICheckPersonDetailModle {
    @Override
    public void requestCheckPersonDetail(HashMap<String, String> map, final IrqListener<ArrayList<CheckPeopleDetail>> listener) {
        // The reply is parsed as a list of CheckPeopleDetail and given to the listener directly,
        // without copying, filtering or reordering.
        YqApiClient.getAPIService().requestCheckDetailList(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<CheckPeopleDetail>>>() {
            @Override
            public void success(ReturnVo<ArrayList<CheckPeopleDetail>> returnVo, Response response) {
                if(returnVo.getStatusCode() != 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    listener.getNetResult(returnVo.getData());
                }

            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestCheckAccrose(HashMap<String, String> map, final IrqListener listener) {
        // CheckDetailImpl calls the same endpoint but reports a fixed literal, whereas this method
        // forwards the response data. Because ReturnVo and IrqListener are raw types here, the
        // data reaches the listener without a compile-time type, so the listener has to know what
        // the endpoint returns and cast it.
        YqApiClient.getAPIService().requestCheckAccrose(YqApplication.getToken().getToken(), map, new Callback<ReturnVo>() {
            @Override
            public void success(ReturnVo returnVo, Response response) {
                if(returnVo.getStatusCode() != 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    // A zero status code is the only condition for this branch; the data is not
                    // checked before it is passed on.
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
