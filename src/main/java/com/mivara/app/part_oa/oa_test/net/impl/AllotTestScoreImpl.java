/*
 * Implements IAllotTestScoreModle by sending each operation to the shared API service along with
 * the current login token and a map of string parameters. Each call installs a Retrofit callback
 * that checks the server status code on a reply. A status of zero sends the payload to
 * getNetResult, and any other value sends the code and message to getNetResultCode. Transport or
 * conversion failures reach getNetError as the error's text. Results arrive later through the
 * listener, not when the method returns.
 */
package com.mivara.app.part_oa.oa_test.net.impl;

import com.mivara.app.part_oa.oa_test.entity.ExamEventVo;
import com.mivara.app.part_oa.oa_test.entity.ExamPaperVo;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AllotTestScoreImpl implements IAllotTestScoreModle {

    @Override
    public void queryExamPagerList(final IrqListener<List<ExamPaperVo>> listener) {

        // The paper list query takes no caller parameters, so an empty map is sent together with
        // the token.
        HashMap<String, String> map = new HashMap<>();
        YqApiClient.getAPIService().queryAllotPagers(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<List<ExamPaperVo>>>() {
            @Override
            public void success(ReturnVo<List<ExamPaperVo>> returnVo, Response response) {
                // Example: a status of 0 passes getData() on, while a status of 1 calls
                // getNetResultCode(1, message) and leaves getNetResult uncalled.
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Only the error's string form reaches the listener, so the caller receives no
                // status code on this path.
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void queryExamDetail(HashMap<String, String> map, final IrqListener<ExamEventVo> listener) {

        // The caller's map is forwarded unchanged, so every key the detail endpoint needs must
        // already be in it.
        YqApiClient.getAPIService().queryAllotEvent(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ExamEventVo>>() {
            @Override
            public void success(ReturnVo<ExamEventVo> returnVo, Response response) {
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

    @Override
    public void allotExamScore(HashMap<String, String> map, final IrqListener<String> listener) {

        // The reply data is passed on as a String on success, the same way as the other two calls.
        YqApiClient.getAPIService().newAllotExamScore(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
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
