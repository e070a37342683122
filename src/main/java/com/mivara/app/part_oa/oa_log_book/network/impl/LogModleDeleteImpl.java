/*
 * Sends a request to delete a log template, using the caller's map as the parameters and the
 * current session token. On status 0 the listener gets the server's string data. Any other status
 * gives the server's code and message. A failed request gives the error text.
 */
package com.mivara.app.part_oa.oa_log_book.network.impl;

import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogModleDeleteModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 日志模板列表 删除功能网络请求类
 */
public class LogModleDeleteImpl implements ILogModleDeleteModle{
    /**
     * 日志模板删除
     *
     * @param map       日志模板信息
     * @param listener  接口
     */
    @Override
    public void deleteLogModle(HashMap<String, String> map, final IrqListener<String> listener) {
        YqApiClient.getAPIService().deleteLogModle(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                // Status 0 alone counts as a completed delete; other codes are reported with their
                // message and no data.
                if(stringReturnVo.getStatusCode() != 0){
                    listener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                }
                else {
                    listener.getNetResult(stringReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The listener receives the error only as a string.
                listener.getNetError(error.toString());
            }
        });
    }
}
