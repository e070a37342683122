/*
 * Implements the group detail contract over Retrofit. Each method passes the current session token
 * and its argument to one API endpoint and maps the reply onto the listener. All five methods
 * share the same rule. A reply with a nonzero status code goes to getNetResultCode with the code
 * and the server message. A zero code goes to getNetResult. A transport, HTTP or conversion
 * failure goes to getNetError as the error's string form. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.impl;

import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupDetailVo;
import com.mivara.app.part_cz.cz_composite_score.group.net.imodle.IGroupDetailModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GroupDetailImpl implements IGroupDetailModle {
    @Override
    public void requestGroupDetail(HashMap<String, String> map, final IrqListener<MsGroupDetailVo> listener) {
        // requestGroupDetail calls the requestMixScoreDetail endpoint and hands the reply's
        // MsGroupDetailVo to the listener unchanged.
        YqApiClient.getAPIService().requestMixScoreDetail(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<MsGroupDetailVo>>() {
            @Override
            public void success(ReturnVo<MsGroupDetailVo> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Network, HTTP and conversion errors all arrive here as one string, so the
                // listener cannot tell them apart.
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void requestMixScoreDetailNew(HashMap<String, String> map, final IrqListener<MsGroupDetailVo> listener) {
        // Same flow as requestGroupDetail but against the requestMixScoreDetailNew endpoint. Both
        // endpoints share the ReturnVo<MsGroupDetailVo> reply type, so a caller can switch between
        // them without changing its listener.
        YqApiClient.getAPIService().requestMixScoreDetailNew(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<MsGroupDetailVo>>() {
            @Override
            public void success(ReturnVo<MsGroupDetailVo> returnVo, Response response) {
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
    public void createGroup(MsGroupDetailVo infoVo, final IrqListener<String> listener) {
        // The whole MsGroupDetailVo is passed to the endpoint. Any data in the reply is dropped,
        // and success is signalled only by an empty string.
        YqApiClient.getAPIService().addMixScoreGroup(YqApplication.getToken().getToken(), infoVo, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult("");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void updateGroup(MsGroupDetailVo infoVo, final IrqListener<String> listener) {
        // Update mirrors create and differs only in the endpoint, so the listener alone cannot
        // show which of the two ran.
        YqApiClient.getAPIService().updateMixScoreGroup(YqApplication.getToken().getToken(), infoVo, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult("");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void deleteGroup(HashMap<String, Object> params, final IrqListener<String> listener) {
        // Delete takes Object-valued parameters, unlike the String maps of the two fetch methods,
        // so non-string values can go in without conversion.
        YqApiClient.getAPIService().deleteMixScoreGroup(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult("");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }
}
