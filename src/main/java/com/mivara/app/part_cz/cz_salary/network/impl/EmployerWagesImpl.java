/*
 * Two request wrappers over the shared API service. One loads an EmployeWageModle for the given
 * parameters, and the other sends the map to the sendSalary endpoint. Each attaches the current
 * session token and treats status code zero as success, passing the response data on. Other codes
 * go with the server message to getNetResultCode, and Retrofit failures are reported as the
 * error's string form.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.EmployeWageModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IEmployerWagesModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EmployerWagesImpl implements IEmployerWagesModle {
    @Override
    public void requestEmployerWagesDetial(HashMap<String, String> map, final IrqListener<EmployeWageModle> listener) {
        // The token is read here on each call rather than cached, so the request uses whatever
        // token YqApplication holds at that moment.
        YqApiClient.getAPIService().requestEmploeyDetail(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<EmployeWageModle>>() {
            @Override
            public void success(ReturnVo<EmployeWageModle> returnVo, Response response) {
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
    public void requestCheckWages(HashMap<String, String> map, final IrqListener<String> listener) {
        // The interface method requestCheckWages is backed by the sendSalary endpoint, and the
        // String data of a zero-status reply goes to the listener unchanged.
        YqApiClient.getAPIService().sendSalary(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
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
}
