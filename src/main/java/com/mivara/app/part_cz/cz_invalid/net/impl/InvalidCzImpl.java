/*
 * Implements IInvalidCzModel with two service calls that send only the token and share one
 * callback pattern. Status 0 delivers the response data, another status delivers the code and
 * message, and a RetrofitError delivers its text. The query passes the caller's filters straight
 * through, while the department request builds its own empty filter map.
 */
package com.mivara.app.part_cz.cz_invalid.net.impl;

import com.mivara.app.part_cz.cz_invalid.entity.InvalidCzModle;
import com.mivara.app.part_cz.cz_invalid.net.imodle.IInvalidCzModel;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class InvalidCzImpl implements IInvalidCzModel {
    /**
     * Sends the filter map to queryCzDuty and delivers the InvalidCzModle list from a zero-status
     * response.
     */
    @Override
    public void queryCzInvalid(HashMap<String, String> stringHashMap, final IrqListener<List<InvalidCzModle>> listener) {
       YqApiClient.getAPIService().queryCzDuty(YqApplication.getToken().getToken(), stringHashMap, new Callback<ReturnVo<List<InvalidCzModle>>>() {
           @Override
           public void success(ReturnVo<List<InvalidCzModle>> result, Response response) {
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
     * Fetches QueryConditionModle data from wagesQueryCondition and takes no input from the
     * caller.
     */
    @Override
    public void requestDepartment(final IrqListener<QueryConditionModle> listener) {
        // A new empty map is sent on every call, so the request carries no filter fields, only the
        // token.
        HashMap<String,String> stringHashMap = new HashMap<String, String>();
        YqApiClient.getAPIService().wagesQueryCondition(YqApplication.getToken().getToken(),stringHashMap, new Callback<ReturnVo<QueryConditionModle>>() {
            @Override
            public void success(ReturnVo<QueryConditionModle> result, Response response) {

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
}
