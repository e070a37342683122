/*
 * Groups three token-authenticated score requests: listing exam papers, fetching an ExamScoreCount
 * for given parameters, and allotting exam scores. Each call passes the session token and a
 * parameter map to the API service and maps the ReturnVo reply onto one IrqListener callback.
 * Status 0 is success, any other status is a coded error carrying the server message, and a
 * RetrofitError is reported as a network error by its string form. The class keeps no fields, so
 * the methods are independent of each other.
 */
package com.mivara.app.part_oa.oa_test.net.impl;

import com.mivara.app.part_oa.oa_test.entity.ExamPaper;
import com.mivara.app.part_oa.oa_test.entity.ExamScoreCount;
import com.mivara.app.part_oa.oa_test.net.imodle.IScoreCountModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ScoreCountImpl implements IScoreCountModle {
    @Override
    public void requestExamPages(final IrqListener<ArrayList<ExamPaper>> listener) {
        // The paper list takes no caller parameters, so an empty map fills the endpoint's map
        // argument.
        HashMap<String,String> map=new HashMap<>();
        YqApiClient.getAPIService().queryExamPages(YqApplication.getToken().getToken(),
                map,new Callback<ReturnVo<ArrayList<ExamPaper>>>() {
                    @Override
                    public void success(ReturnVo<ArrayList<ExamPaper>> examPageReturnVo, Response response) {
                        if(examPageReturnVo.getStatusCode()!=0){
                            listener.getNetResultCode(examPageReturnVo.getStatusCode(),examPageReturnVo.getMessage());
                            return;
                        }
                        listener.getNetResult(examPageReturnVo.getData());
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    @Override
    public void requestScoreCount(HashMap<String, String> map, final IrqListener<ExamScoreCount> listener) {
        YqApiClient.getAPIService().queryScoreCount(YqApplication.getToken().getToken(),
                map, new Callback<ReturnVo<ExamScoreCount>>() {
                    @Override
                    public void success(ReturnVo<ExamScoreCount> examReceiveReturnVo, Response response) {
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

    @Override
    public void allotScore(HashMap<String, String> map, final IrqListener<String> listener) {
        YqApiClient.getAPIService().allotExamScore(YqApplication.getToken().getToken(),
                map, new Callback<ReturnVo<Object>>() {
                    @Override
                    public void success(ReturnVo<Object> examReceiveReturnVo, Response response) {
                        // Any non-zero status reports the code and message and stops, so the
                        // success text below is sent only when the server returned 0.
                        if(examReceiveReturnVo.getStatusCode()!=0){
                            listener.getNetResultCode(examReceiveReturnVo.getStatusCode(),examReceiveReturnVo.getMessage());
                            return;
                        }
                        // The response body is ignored on success and the listener gets a fixed
                        // Chinese confirmation string instead. This is why the listener is typed
                        // String while the callback is ReturnVo<Object>.
                        listener.getNetResult("下达积分成功");
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }
}
