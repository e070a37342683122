/*
 * Sends the caller's query parameters, with the current session token, to the
 * queryPersonTestDetail endpoint and reports the reply to an IrqListener<ExamReceive>. The
 * Retrofit callback makes exactly one listener call per request. It calls getNetResult with the
 * payload when the status code is 0, getNetResultCode with the code and message for any other
 * status, and getNetError with the error text when the call fails.
 */
package com.mivara.app.part_oa.oa_test.net.impl;

import com.mivara.app.part_oa.oa_test.entity.ExamReceive;
import com.mivara.app.part_oa.oa_test.net.imodle.IPersonTestResultModel;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PersonTestResultImpl implements IPersonTestResultModel {
    @Override
    public void requestQuestList(HashMap<String, String> map, final IrqListener<ExamReceive> listener) {
        YqApiClient.getAPIService().queryPersonTestDetail(YqApplication.getToken().getToken(),
                map, new Callback<ReturnVo<ExamReceive>>() {
                    @Override
                    public void success(ReturnVo<ExamReceive> examReceiveReturnVo, Response response) {
                        // Only status 0 counts as success, and the early return keeps getNetResult
                        // from firing after the error report.
                        if(examReceiveReturnVo.getStatusCode()!=0){
                            listener.getNetResultCode(examReceiveReturnVo.getStatusCode(),examReceiveReturnVo.getMessage());
                            return;
                        }
                        listener.getNetResult(examReceiveReturnVo.getData());
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }
}
