/*
 * Queries the log ranking list with the caller's parameters and the current session token. On
 * status 0 the server's LogRankVo list goes straight to getNetResult. Any other status goes to
 * getNetResultCode with the code and message. A failed request goes to getNetError as text.
 */
package com.mivara.app.part_oa.oa_log_book.network.impl;

import com.mivara.app.part_oa.oa_log_book.entity.LogRankVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogRankModle;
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
 *  日志排名 网络请求实现
 */
public class LogRankImpl implements ILogRankModle{

    /**
     * 排名列表请求
     *
     * @param map  请求参数
     * @param listener   接口
     */
    @Override
    public void queryLostRank(HashMap<String, String> map, final IrqListener<List<LogRankVo>> listener) {
        YqApiClient.getAPIService().queryLogRank(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<List<LogRankVo>>>() {
            @Override
            public void success(ReturnVo<List<LogRankVo>> listReturnVo, Response response) {
                // Only status 0 delivers the ranking; other codes report the server message and no
                // data.
                if (listReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                } else {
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
