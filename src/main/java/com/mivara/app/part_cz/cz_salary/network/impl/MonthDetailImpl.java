/*
 * Fetches a month's pay detail and the wage query conditions, and requests a salary reset, each as
 * one asynchronous call carrying the token. Replies follow the shared pattern: status 0 hands the
 * data to getNetResult, any other status goes to getNetResultCode with the message, and a Retrofit
 * failure reaches getNetError as text. The three methods share no state and may be called in any
 * order.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.MonthPayListModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IMonthDetailModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MonthDetailImpl implements IMonthDetailModle {
    @Override
    public void requestMonthDetail(HashMap<String, String> map, final IrqListener<MonthPayListModle> listener) {
        YqApiClient.getAPIService().requestMonthPay(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<MonthPayListModle>>() {
            @Override
            public void success(ReturnVo<MonthPayListModle> returnVo, Response response) {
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
     * Takes no parameters from the caller. MonthTotallImpl and PersonalListImpl contain the
     * identical wagesQueryCondition request, so a change to how conditions are fetched belongs in
     * all three.
     */
    @Override
    public void requestDepartment(final IrqListener<QueryConditionModle> listener) {
        // The API method takes a parameter map, so an empty one is still passed; the token is the
        // only real input.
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

    /**
     * The caller supplies every reset parameter in the map. On status 0 the reply's String data is
     * delivered as received.
     */
    @Override
    public void requestReset(HashMap<String, String> map, final IrqListener<String> listener) {
        YqApiClient.getAPIService().resetSalary(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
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
