/*
 * Backs IGdAddTypeModle with three asynchronous service calls, each carrying the token held by
 * YqApplication. They are an unfiltered GdScoreType query, an add through addEmpGdType, and
 * addGdTypeList, whose reply is a GdAddVo. Every reply is sorted the same way: statusCode 0 hands
 * getData to getNetResult, any other code goes with its message to getNetResultCode, and a
 * Retrofit failure sends the error text to getNetError. The class keeps no state.
 */
package com.mivara.app.part_score.score_static.net.impl;

import com.mivara.app.part_score.score_static.modle.GdAddVo;
import com.mivara.app.part_score.score_static.modle.GdScoreType;
import com.mivara.app.part_score.score_static.net.iModle.IGdAddTypeModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GdAddTypeImpl implements IGdAddTypeModle {
    @Override
    public void requestGdType(final IrqListener<List<GdScoreType>> listener) {
        // The empty map sends the type query with no parameters. AddGdStandardImpl and
        // GdScoreStandardImpl instead forward the caller's map to the same queryGdScoreType call.
        HashMap<String, String> map = new HashMap<>();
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
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void addGdType(HashMap<String, String> map, final IrqListener<String> listener) {
        // AddGdStandardImpl.addGdType calls addGdScoreType, but this add goes to addEmpGdType,
        // even though the two interface methods share a name and signature.
        YqApiClient.getAPIService().addEmpGdType(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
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

    @Override
    public void requestAddGdType(HashMap<String, String> map, final IrqListener<GdAddVo> listener) {
        // requestAddGdType reads back a GdAddVo, which is a count plus a GdScoreType list, rather
        // than a string.
        YqApiClient.getAPIService().addGdTypeList(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<GdAddVo>>() {
            @Override
            public void success(ReturnVo<GdAddVo> returnVo, Response response) {
                // When statusCode is nonzero, getData is never read, so the listener receives no
                // GdAddVo in that case.
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Only the string form of the RetrofitError is passed on, so the listener cannot
                // see its kind or its HTTP status.
                listener.getNetError(error.toString());
            }
        });
    }
}
