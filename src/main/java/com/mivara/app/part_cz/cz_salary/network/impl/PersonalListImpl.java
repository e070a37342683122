/*
 * Fetches the personal list, the wage query conditions and the requestUnSetNumber value, each
 * through one asynchronous call carrying the token. Each reply is routed three ways: status 0
 * gives the data to getNetResult, other status codes go to getNetResultCode with the message, and
 * a Retrofit failure reaches getNetError as its text. Only requestPersonalList takes caller
 * parameters; the other two send an empty map.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.PersonalListModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.IPersonalListModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PersonalListImpl implements IPersonalListModle {
    /**
     * The PersonalListModle payload is handed over untouched, so every filter value must come from
     * the caller's map.
     */
    @Override
    public void requestPersonalList(HashMap<String, String> map, final IrqListener<PersonalListModle> listener) {
        YqApiClient.getAPIService().requestPersonalList(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<PersonalListModle>>() {
            @Override
            public void success(ReturnVo<PersonalListModle> returnVo, Response response) {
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
     * Identical to requestDepartment in MonthDetailImpl and MonthTotallImpl.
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

    /**
     * The data arrives typed as String. A caller that wants an integer must parse it, for example
     * with Integer.parseInt, and handle text that does not parse.
     */
    @Override
    public void requestUnSetNumber(final IrqListener<String> listener) {
        // The token is the only input needed, so the map stays empty.
        HashMap<String, String> map = new HashMap<>();
        YqApiClient.getAPIService().requestUnSetNumber(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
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
