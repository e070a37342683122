/*
 * Fetches a LogGroupHomeVo in one asynchronous call with the session token and the caller's
 * parameters, delivering it to the listener when the status code is 0.
 */
package com.mivara.app.part_oa.oa_log_book.network.impl;

import com.mivara.app.part_oa.oa_log_book.entity.LogGroupHomeVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogGroupHomeModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LogGroupHomeImpl implements ILogGroupHomeModle {
    @Override
    public void requestLogGroupHomeVo(HashMap<String, String> param, final IrqListener<LogGroupHomeVo> listener) {
        YqApiClient.getAPIService().requestLogGroupHomeVo(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<LogGroupHomeVo>>() {
            @Override
            public void success(ReturnVo<LogGroupHomeVo> vo, Response response) {
                // Any non-zero status, for example 1, goes to getNetResultCode(1, message) and the
                // data field is skipped; transport errors reach getNetError as text.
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
