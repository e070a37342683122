/*
 * Sends two apply-type requests through the shared API service and reports each reply to an
 * IrqListener: queryApplyType fetches a list of ApplyTypeVo, and updateApplyType posts a list of
 * ApplyTypeV. The class keeps no state, and each call reads the current token at the moment it is
 * made.
 */
package com.mivara.app.part_oa.oa_apply.net.impl;

import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeV;
import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyAddModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ApplyAddImpl implements IApplyAddModle {

    @Override
    public void queryApplyType(HashMap<String, String> params, final IrqListener<List<ApplyTypeVo>> listener) {
        YqApiClient.getAPIService().queryApplyTypeIconNew(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<List<ApplyTypeVo>>>() {
            @Override
            public void success(ReturnVo<List<ApplyTypeVo>> returnVo, Response response) {
                // A reply counts as success only when statusCode is 0. Any other value, say 5 or
                // -1, goes to getNetResultCode together with the server message, and the data is
                // never read.
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Transport and conversion failures reach the listener only as the RetrofitError's
                // string form, never as a status code.
                listener.getNetError(retrofitError.toString());

            }
        });
    }

    @Override
    public void updateApplyType(ArrayList<ApplyTypeV> applyTypeVs, final IrqListener<String> listener) {
        // The list is not sent bare. It is wrapped as the value of the single key "list", so the
        // request body is a one-entry map, and a null list is still put under that key.
        HashMap<String, ArrayList<ApplyTypeV>> param = new HashMap<String, ArrayList<ApplyTypeV>>();
        param.put("list",applyTypeVs);
        YqApiClient.getAPIService().updateApplyType(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> rv, Response response) {
                if (rv.getStatusCode() != 0) {
                    listener.getNetResultCode(rv.getStatusCode(), rv.getMessage());
                } else {
                    listener.getNetResult(rv.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }
}
