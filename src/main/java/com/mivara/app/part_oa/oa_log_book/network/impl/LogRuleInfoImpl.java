/*
 * Requests the rule information for a log group as one LogGroupVo, using the caller's parameters
 * and the current session token. On status 0 the object goes to getNetResult. Any other status
 * goes to getNetResultCode with the server's code and message. A failed request goes to
 * getNetError as text.
 */
package com.mivara.app.part_oa.oa_log_book.network.impl;

import com.mivara.app.part_oa.oa_log_book.entity.LogGroupVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogRuleInfoModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 日志规则网络请求实现
 */
public class LogRuleInfoImpl implements ILogRuleInfoModle{

    /**
     *获取规则信息
     *
     * @param map 请求参数
     * @param listener 接口
     */
    @Override
    public void requestRuleInfo(HashMap<String, String> map, final IrqListener<LogGroupVo> listener) {
        YqApiClient.getAPIService().requestLogGroupRule(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<LogGroupVo>>() {
            @Override
            public void success(ReturnVo<LogGroupVo> stringReturnVo, Response response) {
                // The result is a single object rather than a list; only status 0 hands it over.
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
