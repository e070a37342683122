/*
 * Sends the requests for saving, reading and deleting a log group, each asynchronous and stamped
 * with the session token read at call time. Replies follow one rule: status 0 hands the data to
 * the listener, any other code hands over the code and message, and a failed request hands over
 * the error text.
 */
package com.mivara.app.part_oa.oa_log_book.network.impl;

import com.mivara.app.part_oa.oa_log_book.entity.LogGroupVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogGroupCreateModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LogGroupCreateImpl implements ILogGroupCreateModle {
    /**
     * Creating and updating both use this one call with a whole LogGroupVo; nothing here tells the
     * two apart, so that choice rests with the object's contents and the server.
     */
    @Override
    public void addOrUpdateLogGrowGroup(LogGroupVo param, final IrqListener<String> listener) {
        YqApiClient.getAPIService().addOrUpdateLogGroup(YqApplication.getToken().getToken() ,param, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                if (stringReturnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(stringReturnVo.getStatusCode(),stringReturnVo.getMessage());
                }else {
                    listener.getNetResult(stringReturnVo.getData());
                }
            }
            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    /**
     * Loads a group as a LogGroupVo, the same type addOrUpdateLogGrowGroup sends, so a loaded
     * group can be edited and passed back to it.
     */
    @Override
    public void requestLogGrowGroupDetail(HashMap<String, String> param, final IrqListener<LogGroupVo> listener) {
        YqApiClient.getAPIService().requestLogGroupDetail(YqApplication.getToken().getToken() ,param, new Callback<ReturnVo<LogGroupVo>>() {
            @Override
            public void success(ReturnVo<LogGroupVo> vo, Response response) {
                if (vo.getStatusCode()!=0) {
                    listener.getNetResultCode(vo.getStatusCode(),vo.getMessage());
                }else {
                    listener.getNetResult(vo.getData());
                }
            }
            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    /**
     * Deletes the group chosen by the parameters and forwards the server's string data unchanged;
     * no local copy is cleared here.
     */
    @Override
    public void deleteLogGroupDetail(HashMap<String, String> param, final IrqListener<String> listener) {
        YqApiClient.getAPIService().deleteLogGroup(YqApplication.getToken().getToken() ,param, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> vo, Response response) {
                if (vo.getStatusCode()!=0) {
                    listener.getNetResultCode(vo.getStatusCode(),vo.getMessage());
                }else {
                    listener.getNetResult(vo.getData());
                }
            }
            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }
}
