/*
 * Queries the list of log templates with the caller's parameters and the current session token. On
 * status 0 the server's LogModleVo list is passed straight to getNetResult. Any other status goes
 * to getNetResultCode with the code and message. A failed request goes to getNetError as text.
 */
package com.mivara.app.part_oa.oa_log_book.network.impl;

import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogModleSelectModle;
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
 * 日志模板列表 网络请求实现
 */
public class LogModleSelectImpl implements ILogModleSelectModle{

    /**
     * 模板请求
     *
     * @param map  请求参数
     * @param listener   接口
     */
    @Override
    public void queryLogModleList(HashMap<String, String> map, final IrqListener<List<LogModleVo>> listener) {
        YqApiClient.getAPIService().queryLogModle(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<List<LogModleVo>>>() {
            @Override
            public void success(ReturnVo<List<LogModleVo>> listReturnVo, Response response) {
                // Only status 0 delivers the list; other codes report the server message and no
                // data.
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
