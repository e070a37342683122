/*
 * Looks up GourpNameBean entries through the queryGorouName endpoint in one asynchronous call,
 * sending the token and the caller's map. Status 0 passes the list through unchanged, any other
 * status goes to getNetResultCode with the message, and a Retrofit failure reaches getNetError as
 * its text.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.GourpNameBean;
import com.mivara.app.part_cz.cz_salary.network.imodle.IQueryGourpModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class QueryGourpImpl implements IQueryGourpModle {
    @Override
    public void queryGroup(HashMap<String, String> map, final IrqListener<ArrayList<GourpNameBean>> listener) {
        YqApiClient.getAPIService().queryGorouName(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<GourpNameBean>>>() {
            @Override
            public void success(ReturnVo<ArrayList<GourpNameBean>> returnVo, Response response) {
                // On a non-zero status the list is never read, so for one request the listener
                // sees either a result or a code, never both.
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
