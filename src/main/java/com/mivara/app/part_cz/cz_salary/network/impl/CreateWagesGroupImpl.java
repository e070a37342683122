/*
 * Submits an OaSalaryGroup as the request body, together with the stored user cookie and the
 * current session token, and reports back through an IrqCreate listener.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.OaSalaryGroup;
import com.mivara.app.part_cz.cz_salary.network.imodle.ICreateWagesGroupModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CreateWagesGroupImpl implements ICreateWagesGroupModle {
    @Override
    public void requestContanct(OaSalaryGroup bean, final IrqCreate listener) {
        YqApiClient.getAPIService().createWagesGroup(YqApplication.userCookie, YqApplication.getToken().getToken(), bean, new Callback<ReturnVo>() {
            @Override
            public void success(ReturnVo returnVo, Response response) {
                // There is no branch on the status code: every parsed reply, zero or not, goes to
                // getNetResultCode, so the listener decides what counts as success.
                listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                // Network, HTTP and conversion failures all end up here as the error's string
                // form.
                listener.getNetError(error.toString());
            }
        });
    }
}
