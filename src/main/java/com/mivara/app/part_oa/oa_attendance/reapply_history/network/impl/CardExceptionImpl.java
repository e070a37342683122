/*
 * Sends and queries card exception records through the shared API service, attaching the current
 * session token to each call and adapting Retrofit's asynchronous callback to the caller's
 * listener. Both methods return at once. The outcome arrives later on exactly one listener method:
 * a nonzero status code goes to getNetResultCode, a zero status hands over the data, and a
 * transport or conversion failure goes to getNetError as text.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.impl;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.CardExceptionVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.imodle.ICardExceptionModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.IrqMsgListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CardExceptionImpl implements ICardExceptionModle {
    @Override
    public void sendKqCardMsg(HashMap<String, String> params, final IrqListener<String> listener) {
        // The token is read on every call, so a token replaced in YqApplication is used by the
        // next request without re-creating this object.
        YqApiClient.getAPIService().sendKqCardException(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                // Status 0 is the only success value. Any other code, for example 1 or -1, is
                // passed on with the server's message and no data.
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
    @Override
    public void queryCardException(HashMap<String, String> params, final IrqMsgListener<List<CardExceptionVo>> listener) {
        YqApiClient.getAPIService().queryKqCardException(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<List<CardExceptionVo>>>() {
            @Override
            public void success(ReturnVo<List<CardExceptionVo>> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    // Unlike the listener in sendKqCardMsg, IrqMsgListener also gets the server
                    // message along with the list on success.
                    listener.getNetResult(returnVo.getData(), returnVo.getMessage());
                }
            }
            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }
}
