/*
 * Sends attendance-group requests to the server through the shared API service and reports each
 * outcome to an IrqListener. Every method reads the current session token when it is called, sends
 * it with the payload, and registers an asynchronous Retrofit callback, so it returns before any
 * result arrives. All callbacks follow one rule: a reply whose status code is not 0 goes to
 * getNetResultCode with the server message, a status-0 reply hands its data to getNetResult, and a
 * failed call goes to getNetError as the error's text. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl;

import android.text.TextUtils;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle.IKqGroupMngModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class KqGroupMngImpl implements IKqGroupMngModle {
    @Override
    public void createKqGroup(KqGroupVo kqGroupVo, final IrqListener<String> listener) {
        // A group with a scheduling string is a cycle (zhouqi) group and uses its own endpoint
        if(!TextUtils.isEmpty(kqGroupVo.getSchedulingStr())){
            // TextUtils.isEmpty treats both null and an empty string as empty, so only a non-empty
            // scheduling string reaches this endpoint. Either way, the same KqGroupVo object is
            // sent as the request body.
            YqApiClient.getAPIService().createKqZhouQiGroup(YqApplication.getToken().getToken(),kqGroupVo,
                    new Callback<ReturnVo<String>>() {
                        @Override
                        public void success(ReturnVo<String> stringReturnVo, Response response) {
                            // Status 0 is the only success code. Any other value, positive or
                            // negative, is reported with its message, and getData is not read.
                            if (stringReturnVo.getStatusCode() != 0) {
                                listener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                            } else {
                                listener.getNetResult(stringReturnVo.getData());
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Network, HTTP or parsing failures arrive here instead of success, so
                            // the listener gets exactly one of the three callbacks per request.
                            listener.getNetError((error.toString()));
                        }
                    });
        }else{
            // A null or empty scheduling string uses the plain group endpoint, with the same
            // status handling as the cycle branch.
            YqApiClient.getAPIService().createKqGroup(YqApplication.getToken().getToken(),kqGroupVo, new Callback<ReturnVo<String>>() {
                @Override
                public void success(ReturnVo<String> stringReturnVo, Response response) {
                    if (stringReturnVo.getStatusCode() != 0) {
                        listener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                    } else {
                        listener.getNetResult(stringReturnVo.getData());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    listener.getNetError((error.toString()));
                }
            });
        }

    }

    @Override
    public void requestKqGroup(HashMap<String, String> data, final IrqListener<KqGroupVo> listener) {
        // The caller-built query map is passed through unchanged. On status 0 the decoded group
        // object goes to getNetResult.
        YqApiClient.getAPIService().requestKqGroupDetail(YqApplication.getToken().getToken(),data, new Callback<ReturnVo<KqGroupVo>>() {
            @Override
            public void success(ReturnVo<KqGroupVo> kqGroupVoReturnVo, Response response) {
                if (kqGroupVoReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(kqGroupVoReturnVo.getStatusCode(), kqGroupVoReturnVo.getMessage());
                } else {
                    listener.getNetResult(kqGroupVoReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError((error.toString()));
            }
        });
    }

    @Override
    public void toCommitBefore(HashMap<String, String> data, final IrqListener<String> listener) {
        // On status 0 the server's string data is returned. This class does not inspect it, so its
        // meaning is left to the listener.
        YqApiClient.getAPIService().toCommitBefore(YqApplication.getToken().getToken(),data, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                if (stringReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                } else {
                    listener.getNetResult(stringReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError((error.toString()));
            }
        });
    }

    @Override
    public void deleteKqGroup(HashMap<String, String> data, final IrqListener<String> listener) {
        // Deletion counts as successful on status 0, and the string data is passed on. A nonzero
        // status reaches getNetResultCode rather than getNetError, so a listener must handle both
        // paths.
        YqApiClient.getAPIService().deleteKqGroup(YqApplication.getToken().getToken(), data, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                if (stringReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                } else {
                    listener.getNetResult(stringReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError((error.toString()));
            }
        });
    }
}
