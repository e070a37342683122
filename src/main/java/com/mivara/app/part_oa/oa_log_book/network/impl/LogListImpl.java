/*
 * Sends the log list query with the caller's parameters and the current session token. On status 0
 * the server's list goes straight to getNetResult. Any other status goes to getNetResultCode with
 * the server's code and message. A failed request goes to getNetError as text. The request and its
 * handling match the list query in LogHomeImpl.
 */
package com.mivara.app.part_oa.oa_log_book.network.impl;

import com.mivara.app.part_oa.oa_log_book.entity.LogListVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogListModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 日志列表网络请求实现
 */
public class LogListImpl implements ILogListModle{

    /**
     * 列表请求
     *
     * @param map  请求参数
     * @param listener   接口
     */
    @Override
    public void queryLogList(HashMap<String, String> map, final IrqListener<List<LogListVo>> listener) {
        YqApiClient.getAPIService().queryLogList(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<List<LogListVo>>>() {
            @Override
            public void success(ReturnVo<List<LogListVo>> listReturnVo, Response response) {
                // Only status 0 hands over data; any other code passes the server's code and
                // message instead.
                if(listReturnVo.getStatusCode() != 0){
                    listener.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                }
                else {
                    listener.getNetResult(listReturnVo.getData());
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
