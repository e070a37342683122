/*
 * Loads the attendance rule information from the remote API in one asynchronous Retrofit call that
 * carries the token held by YqApplication. Status code 0 passes the KqRuleInfoVo payload to the
 * listener, and any other code passes the code and server message to getNetResultCode. A transport
 * or conversion failure reaches getNetError as the RetrofitError's string.
 */
package com.mivara.app.part_oa.oa_attendance.net.impl;

import com.mivara.app.part_oa.oa_attendance.entity.KqRuleInfoVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IKqRuleInfoModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 描述：考勤规则实现 <br>
 */
public class KqRuleInfoImpl implements IKqRuleInfoModle {
    @Override
    public void requestKqInfoVo(HashMap<String, String> params, final IrqListener<KqRuleInfoVo> listener) {
        YqApiClient.getAPIService().requestKqRuleInfo(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<KqRuleInfoVo>>() {
            @Override
            public void success(ReturnVo<KqRuleInfoVo> returnVo, Response response) {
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
