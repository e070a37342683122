/*
 * Requests the monthly total and the wage query conditions, each as one asynchronous Retrofit call
 * carrying the token. Status 0 passes the data unchanged to getNetResult, any other status reaches
 * getNetResultCode with the message, and a Retrofit failure reaches getNetError as text. Neither
 * method converts data or keeps state.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.MonthTotalModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IMonthTotalModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MonthTotallImpl implements IMonthTotalModle {


    /**
     * The caller's map is sent as is, and the MonthTotalModle payload goes to the listener without
     * checks.
     */
    @Override
    public void requestMonthTotal(HashMap<String, String> map, final IrqListener<MonthTotalModle> listener) {
        YqApiClient.getAPIService().requestMonthTotal(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<MonthTotalModle>>() {
            @Override
            public void success(ReturnVo<MonthTotalModle> returnVo, Response response) {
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

    /**
     * The same empty-map wagesQueryCondition request as in MonthDetailImpl and PersonalListImpl; a
     * change to how conditions are fetched must be applied in all three.
     */
    @Override
    public void requestDepartment(final IrqListener<QueryConditionModle> listener) {
        HashMap<String, String> map = new HashMap<>();
        YqApiClient.getAPIService().wagesQueryCondition(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<QueryConditionModle>>() {
            @Override
            public void success(ReturnVo<QueryConditionModle> returnVo, Response response) {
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
