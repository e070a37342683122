/*
 * Runs two queries against the shared API service and relays each reply to an IrqListener. Each
 * method reads the token from YqApplication when called and forwards the caller's map unchanged.
 * In the Callback, a zero status code sends the data to getNetResult, any other code sends the
 * code and message to getNetResultCode, and a RetrofitError sends its text to getNetError.
 * queryKqCheckAttendance calls the same endpoint, with the same handling, as KqHomeImpl's method
 * of that name.
 */
package com.mivara.app.part_oa.oa_attendance.net.impl;

import com.mivara.app.part_oa.oa_attendance.entity.KqChangeCheckResult;
import com.mivara.app.part_oa.oa_attendance.entity.KqCountDetailVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IKqCountDetailModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class KqCountDetailImpl implements IKqCountDetailModle {
    @Override
    public void requestKqCountDetail(HashMap<String, String> map, final IrqListener<KqCountDetailVo> listener) {
        // The map goes to queryKqCountDetail as is; no keys are added or checked here.
        YqApiClient.getAPIService().queryKqCountDetail(YqApplication.getToken().getToken(),
                map, new Callback<ReturnVo<KqCountDetailVo>>() {
                    @Override
                    public void success(ReturnVo<KqCountDetailVo> returnVo, Response response) {
                        // Any nonzero code, such as 1, yields getNetResultCode(1, message) and
                        // skips the data entirely, even if the reply carried some.
                        if (returnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            listener.getNetResult(returnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        // The RetrofitError's toString() is the only detail passed on; its kind
                        // and any response it holds are dropped.
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }


    @Override
    public void queryKqCheckAttendance(HashMap<String, String> map, final IrqListener<KqChangeCheckResult> listener) {
        YqApiClient.getAPIService().queryKqCheckAttendance(YqApplication.getToken().getToken(),
                map, new Callback<ReturnVo<KqChangeCheckResult>>() {
                    @Override
                    public void success(ReturnVo<KqChangeCheckResult> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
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
