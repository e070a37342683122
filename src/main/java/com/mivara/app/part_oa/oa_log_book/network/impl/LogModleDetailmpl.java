/*
 * Adds or edits a log template by sending a LogModleVo object with the current session token. The
 * two methods differ only in which API call they make. Both report status 0 with the server's
 * string data, any other status with its code and message, and a failed request with the error
 * text.
 */
package com.mivara.app.part_oa.oa_log_book.network.impl;

import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogModleDetailModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 日志模板详细 请求类
 */
public class LogModleDetailmpl implements ILogModleDetailModle{

    /**
     * 添加日志模板
     *
     * @param map 日志模板信息
     * @param listener 接口
     */
    @Override
    public void addLogModle(LogModleVo map, final IrqListener<String> listener) {
        // The template object is sent to the API unchanged, and the result data is a string.
        YqApiClient.getAPIService().addLogModle(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                // Status 0 hands the string data to getNetResult; any other code goes to
                // getNetResultCode with the server message.
                if(stringReturnVo.getStatusCode() != 0){
                    listener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                }
                else {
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
     * 修改日志模板
     *
     * @param map  日志模板信息
     * @param listener 接口
     */
    @Override
    public void editLogModle(LogModleVo map, final IrqListener<String> listener) {
        // The handling matches adding, and only the API call differs, so any change to result
        // handling has to be made in both methods.
        YqApiClient.getAPIService().editLogModle(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                if(stringReturnVo.getStatusCode() != 0){
                    listener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                }
                else {
                    listener.getNetResult(stringReturnVo.getData());
                }
            }

            // The listener receives the error only as a string.
            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

}
