/*
 * Wraps four log-book server calls, each sent asynchronously through the shared API service with
 * the caller's parameter map and the session token read at call time. Every method returns at once
 * and the outcome arrives later through the listener, which gets one call per request:
 * getNetResult with the payload when the status code is 0, getNetResultCode with the code and
 * message for any other code, or getNetError with the text of a transport failure. The class keeps
 * no state, so the calls may be made in any order.
 */
package com.mivara.app.part_oa.oa_log_book.network.impl;

import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.IGrowthLogModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GrowthLogImpl implements IGrowthLogModle {

    /**
     * Asks for the caller's log permissions; the map of names to flags is passed on as received,
     * so a key the server leaves out is simply absent rather than false.
     */
    @Override
    public void requestLogPower(HashMap<String, String> param,final IrqListener<HashMap<String,Boolean>> listener) {
        // The token is looked up on every call rather than stored, so whichever token the
        // application holds at that moment is the one sent.
        YqApiClient.getAPIService().queryLogPower(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<HashMap<String,Boolean>>>() {
            @Override
            public void success(ReturnVo<HashMap<String,Boolean>> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    listener.getNetResult(returnVo.getData());
                }
            }
            @Override
            public void failure(RetrofitError error) {
                // Only the string form of the error is forwarded; any HTTP response the error
                // carries is not passed on.
                listener.getNetError(error.toString());
            }
        });
    }

    /**
     * Fetches the personal log list; a null data field with status 0 reaches the listener as null,
     * so the receiver must handle that case as well as an empty list.
     */
    @Override
    public void queryPersonalLogModle(HashMap<String, String> param, final IrqListener<List<LogModleVo>> listener) {
        YqApiClient.getAPIService().queryPersonalLogList(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<List<LogModleVo>>>() {
            @Override
            public void success(ReturnVo<List<LogModleVo>> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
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
    public void checkAddLogState(HashMap<String, String> param, final IrqListener<HashMap<String, String>> listener) {
        YqApiClient.getAPIService().checkAddLogState(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<HashMap<String, String>>>() {
            @Override
            public void success(ReturnVo<HashMap<String, String>> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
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
    public void requestWrite(HashMap<String, String> param, final IrqListener<Object> listener) {
        YqApiClient.getAPIService().requestWrite(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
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
