/*
 * Fetches one page of templates for the list screen: the parameter map (the list fragment fills
 * page, remarkdesc and czTransmitApply) is sent with the current token to the query endpoint.
 * Status 0 passes the CzMouldHomeVo to getNetResult. Any other status goes to getNetResultCode
 * with the server message, and a Retrofit failure goes to getNetError with its text.
 */
package com.mivara.app.part_cz.cz_mould.net.impl;

import com.mivara.app.part_cz.cz_mould.entity.CzMouldHomeVo;
import com.mivara.app.part_cz.cz_mould.net.modle.ICzMouldListModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CzMouldListImpl implements ICzMouldListModle {
    @Override
    public void queryCzMouldList(HashMap<String, String> hashMap, IrqListener<CzMouldHomeVo> irqListener) {
        YqApiClient.getAPIService().queryCzMouldQuery(YqApplication.getToken().getToken(), hashMap, new Callback<ReturnVo<CzMouldHomeVo>>() {
            @Override
            public void success(ReturnVo<CzMouldHomeVo> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    irqListener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    irqListener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                irqListener.getNetError(error.toString());
            }
        });
    }
}
