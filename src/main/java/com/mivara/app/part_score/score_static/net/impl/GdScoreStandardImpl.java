/*
 * Runs two queries: queryGdScoreTypeList, which returns a GdScoreStandardVo, and queryGdScoreType,
 * which returns a bare GdScoreType list. Each is sent asynchronously with YqApplication's token
 * and the caller's map. Both callbacks split replies the same way: statusCode 0 passes getData to
 * getNetResult, any other code goes with its message to getNetResultCode, and a Retrofit failure
 * goes as text to getNetError.
 */
package com.mivara.app.part_score.score_static.net.impl;

import com.mivara.app.part_score.score_static.modle.GdScoreStandardVo;
import com.mivara.app.part_score.score_static.modle.GdScoreType;
import com.mivara.app.part_score.score_static.net.iModle.IGdScoreStandardModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GdScoreStandardImpl implements IGdScoreStandardModle {
    @Override
    public void requstTypeList(HashMap<String, String> map, final IrqListener<GdScoreStandardVo> listener) {
        // requstTypeList returns the list wrapped with a count in a GdScoreStandardVo, while
        // requestGdType below returns the list alone, though both take the same map.
        YqApiClient.getAPIService().queryGdScoreTypeList(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<GdScoreStandardVo>>() {
            @Override
            public void success(ReturnVo<GdScoreStandardVo> listReturnVo, Response response) {
                // Any nonzero statusCode, including a negative one, goes to getNetResultCode, and
                // only 0 reaches getNetResult.
                if (listReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                } else {
                    listener.getNetResult(listReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestGdType(HashMap<String, String> map, final IrqListener<List<GdScoreType>> listener) {
        // Uses the same endpoint and handling as AddGdStandardImpl.requestGdType, and the two
        // differ only in which interface they serve.
        YqApiClient.getAPIService().queryGdScoreType(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<List<GdScoreType>>>() {
            @Override
            public void success(ReturnVo<List<GdScoreType>> listReturnVo, Response response) {
                if (listReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                } else {
                    listener.getNetResult(listReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Retrofit calls failure on network, conversion or non-2xx HTTP errors, and only
                // the error's toString() is forwarded.
                listener.getNetError(error.toString());
            }
        });
    }
}
