/*
 * Fetches group management data for the given query parameters and the current session token, then
 * routes the reply to the listener by its status code.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.impl;

import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupMngVo;
import com.mivara.app.part_cz.cz_composite_score.group.net.imodle.IGroupMngModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GroupMngImpl implements IGroupMngModle {
    @Override
    public void requestMsGroupVo(HashMap<String, String> map, final IrqListener<MsGroupMngVo> listener) {
        // A nonzero status code calls getNetResultCode with the code and message. A zero code
        // hands the MsGroupMngVo payload to getNetResult unchanged. A RetrofitError reaches
        // getNetError as its string form. One of the three runs for each request.
        YqApiClient.getAPIService().queryMixScoreGroup(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<MsGroupMngVo>>() {
            @Override
            public void success(ReturnVo<MsGroupMngVo> returnVo, Response response) {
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
}
