/*
 * Sends a map of score item lists, together with the current session token, to the add endpoint,
 * and turns the reply into one of three listener calls.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.impl;

import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.group.net.imodle.IAddSocreItemModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddSocreItemImpl implements IAddSocreItemModle {
    @Override
    public void addScoreModle(HashMap<String, List<ModleItemVo>> map, final IrqListener<String> listener) {
        // The call returns at once, and the listener fires later from the Retrofit callback. A
        // nonzero status code goes to getNetResultCode with the server message. A zero code yields
        // an empty string, so callers learn only that the request succeeded and get no data back.
        // A RetrofitError reaches getNetError as its string form.
        YqApiClient.getAPIService().groupAddMsModle(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<Object>>() {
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
