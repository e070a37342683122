/*
 * Fetches the list of apply items from the remote API service in one asynchronous call and hands
 * it to an IrqListener. The token is read at call time, and the caller's params map is sent
 * unchanged. A zero status delivers the list, any other status delivers its code and message, and
 * a Retrofit failure delivers the error text.
 */
package com.mivara.app.part_oa.oa_apply.net.impl;

import com.mivara.app.part_oa.oa_apply.entity.ApplyItemVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyListModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ApplyListImpl implements IApplyListModle {
    @Override
    public void queryApplyEvent(HashMap<String, String> params, final IrqListener<List<ApplyItemVo>> listener) {
        YqApiClient.getAPIService().queryApplyEvent(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<List<ApplyItemVo>>>() {
            @Override
            public void success(ReturnVo<List<ApplyItemVo>> returnVo, Response response) {

                // The list is passed on exactly as returned, unsorted and unfiltered, and an empty
                // list counts as success.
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
