/*
 * Runs one query for a list of EarlyOrLateVo and relays the outcome to an IrqListener. It delivers
 * the data on status code zero, the code and message on any other code, and the RetrofitError text
 * on failure.
 */
package com.mivara.app.part_oa.oa_attendance.net.impl;

import com.mivara.app.part_oa.oa_attendance.entity.EarlyOrLateVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IKqLateOrEarlyModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class KqLateOrEarlyImpl implements IKqLateOrEarlyModle {
    @Override
    public void queryLateOrEarly(HashMap<String, String> map, final IrqListener<List<EarlyOrLateVo>> listener) {
        // The query goes to the queryKqMemberByDay endpoint with the caller's map unchanged and
        // the token read from YqApplication at call time.
        YqApiClient.getAPIService().queryKqMemberByDay(YqApplication.getToken().getToken(),
                map, new Callback<ReturnVo<List<EarlyOrLateVo>>>() {
                    @Override
                    public void success(ReturnVo<List<EarlyOrLateVo>> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            // The list is passed on without a null check.
                            listener.getNetResult(returnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }
                });

    }
}
