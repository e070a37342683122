/*
 * Implements the item add, delete, update and group update requests. Each one sends a string
 * parameter map and the current session token to its own endpoint. Replies follow one shared rule:
 * a nonzero status code goes to getNetResultCode with the server message, zero goes to
 * getNetResult, and a RetrofitError goes to getNetError as its string form. Only add forwards the
 * reply payload. The other three report success with an empty string.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.impl;

import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.group.net.imodle.IMsModleModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MsModleImpl implements IMsModleModle {
    @Override
    public void addMsModle(HashMap<String, String> map, final IrqListener<ModleItemVo> listener) {
        // The reply is typed ReturnVo<ModleItemVo>, and its data goes to the listener unchanged,
        // so the caller receives the item object the server returns rather than its own request
        // map.
        YqApiClient.getAPIService().addMsModle(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ModleItemVo>>() {
            @Override
            public void success(ReturnVo<ModleItemVo> returnVo, Response response) {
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
    public void deleteMsModle(HashMap<String, String> map, final IrqListener<String> listener) {
        // Delete discards any reply data. The empty string only tells the listener that the status
        // code was zero.
        YqApiClient.getAPIService().deleteMsModle(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<Object>>() {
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
    public void updateMsModle(HashMap<String, String> map, final IrqListener<String> listener) {
        // This goes to the updateMsModle endpoint with a string map, whereas
        // MannerItemImpl.updateMsModle sends a whole ModleItemVo to updateMsModle1. The two are
        // separate requests.
        YqApiClient.getAPIService().updateMsModle(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<Object>>() {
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
    public void updateGroupMsModle(HashMap<String, String> map, final IrqListener<String> listener) {
        // Group update has the same shape as update and delete, taking a map and returning an
        // empty string, and differs only in the endpoint it calls.
        YqApiClient.getAPIService().updateGroupMsModle(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<Object>>() {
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
