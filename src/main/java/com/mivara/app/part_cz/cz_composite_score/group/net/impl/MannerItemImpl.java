/*
 * Queries score items and updates a single item over Retrofit, each time with the current session
 * token. The query unwraps a ModleListVo reply into its result list and total record count. The
 * update reports success with an empty string. Both methods send nonzero status codes to
 * getNetResultCode and transport failures to getNetError.
 */
package com.mivara.app.part_cz.cz_composite_score.group.net.impl;

import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleListVo;
import com.mivara.app.part_cz.cz_composite_score.group.net.imodle.IMannerItemModle;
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

public class MannerItemImpl implements IMannerItemModle {
    @Override
    public void queryModleItem(HashMap<String, String> map, final IrqMsgListener<List<ModleItemVo>> listener) {
        YqApiClient.getAPIService().queryMsModle(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ModleListVo>>() {
            @Override
            public void success(ReturnVo<ModleListVo> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    // The list and the total count come from the same ModleListVo, so the listener
                    // receives both in a single getNetResult call instead of the wrapper object.
                    listener.getNetResult(returnVo.getData().getResults(),returnVo.getData().getTotalRecord());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void updateMsModle(ModleItemVo map, final IrqListener<String> listener) {
        // Unlike MsModleImpl.updateMsModle, which sends a string map to updateMsModle, this sends
        // the whole ModleItemVo to the separate updateMsModle1 endpoint.
        YqApiClient.getAPIService().updateMsModle1(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<Object>>() {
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
