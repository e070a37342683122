/*
 * Wraps three calls about one ResponInfo. Each sends YqApplication.userCookie and the current
 * token along with a ResponInfo body. Every reply resolves in one listener call: data on status 0,
 * code and message for any other status, and the error text when the transport fails. Both
 * YqApplication values are read when each call starts.
 */
package com.mivara.app.part_score.score_duty.network.impl;

import com.mivara.app.part_score.score_duty.network.imodle.IDutyDetailModle;
import com.mivara.app.yiqi.entity.ResponInfo;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 岗位职责的详情、删除和新增/修改；查询和删除只带 respid。
 */
public class DutyDetaiImpl implements IDutyDetailModle {
    @Override
    public void getDeleteDetail(String respid, final IrqListener<String> listener) {
        ResponInfo responInfo = new ResponInfo();
        responInfo.setRespid(respid);
        // Unlike the queries in DutyCardsImpl, this request also sends the user cookie. A
        // successful reply delivers its String data unchanged.
        YqApiClient.getAPIService().getDeleteRespon(YqApplication.userCookie, YqApplication.getToken().getToken(), responInfo, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                // A non-zero status wins over any data in the reply.
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // The listener receives only the error's text.
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void getDutyDetail(String respid, final IrqListener<ResponInfo> listener) {
        ResponInfo responInfo = new ResponInfo();
        responInfo.setRespid(respid);
        // Same body shape as the delete call, but a successful reply delivers the server's
        // ResponInfo.
        YqApiClient.getAPIService().getResponDeail(YqApplication.userCookie, YqApplication.getToken().getToken(), responInfo, new Callback<ReturnVo<ResponInfo>>() {
            @Override
            public void success(ReturnVo<ResponInfo> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void editOrAddDuty(ResponInfo responInfo, final IrqListener<ResponInfo> listener) {
        // The caller's object is sent unchanged and is not updated from the reply. The server's
        // copy arrives separately through getNetResult.
        YqApiClient.getAPIService().getAddRespon(YqApplication.userCookie, YqApplication.getToken().getToken(), responInfo, new Callback<ReturnVo<ResponInfo>>() {
            @Override
            public void success(ReturnVo<ResponInfo> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Transport failures report text only, never a status code.
                listener.getNetError(retrofitError.toString());
            }
        });
    }
}
