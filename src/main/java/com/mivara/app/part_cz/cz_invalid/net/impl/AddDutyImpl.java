/*
 * Implements IAddDutyModle with three calls to the shared API service. Each sends only the current
 * token and the caller's HashMap, without the user cookie. Results come back through Retrofit
 * callbacks and are split on the status code: 0 means success, and any other code goes to
 * getNetResultCode with the server message. Transport errors go to getNetError as text.
 */
package com.mivara.app.part_cz.cz_invalid.net.impl;

import com.mivara.app.part_cz.cz_audit.entity.ProductionFinance;
import com.mivara.app.part_cz.cz_invalid.net.imodle.IAddDutyModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddDutyImpl implements IAddDutyModle {
    /**
     * Posts the map through addCzDuty. On success the listener gets a fixed string, and the
     * ProductionFinance data in the response is not passed on.
     */
    @Override
    public void addDuty(HashMap<String, String> stringHashMap, final IrqListener<String> listener) {

        YqApiClient.getAPIService().
                addCzDuty(YqApplication.getToken().getToken(), stringHashMap, new Callback<ReturnVo<ProductionFinance>>() {
                    @Override
                    public void success(ReturnVo<ProductionFinance> result, Response response) {

                        if (result.getStatusCode() != 0) {
                            listener.getNetResultCode(result.getStatusCode(), result.getMessage());
                        } else {
                            listener.getNetResult("成功");
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }


    /**
     * Calls the same addCzDuty endpoint with the same arguments as addDuty, but here a zero-status
     * response hands its ProductionFinance data to the listener.
     */
    @Override
    public void queryAreaCz(HashMap<String, String> stringHashMap, final IrqListener<ProductionFinance> listener) {
        YqApiClient.getAPIService().addCzDuty(
                YqApplication.getToken().getToken(), stringHashMap,
                new Callback<ReturnVo<ProductionFinance>>() {
                    @Override
                    public void success(ReturnVo<ProductionFinance> result, Response response) {

                        if (result.getStatusCode() != 0) {
                            listener.getNetResultCode(result.getStatusCode(), result.getMessage());
                        } else {
                            listener.getNetResult(result.getData());
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Sends the map to deleteCzDuty. Like addDuty, it reports the fixed string on success and does
     * not pass on any String data in the response.
     */
    @Override
    public void deleteDuty(HashMap<String, String> stringHashMap, final IrqListener<String> listener) {
        YqApiClient.getAPIService().
                deleteCzDuty(YqApplication.getToken().getToken(), stringHashMap, new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> result, Response response) {

                        if (result.getStatusCode() != 0) {
                            listener.getNetResultCode(result.getStatusCode(), result.getMessage());
                        } else {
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
