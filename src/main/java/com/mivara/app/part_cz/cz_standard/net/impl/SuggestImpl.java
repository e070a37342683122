/*
 * Loads and saves suggestion management records through the shared Retrofit API service, passing
 * the current token and a parameter map with each request. In both calls a status of 0 delivers
 * the reply data to the listener, any other status delivers the code and message, and a transport
 * failure delivers the error text.
 */
package com.mivara.app.part_cz.cz_standard.net.impl;

import com.mivara.app.part_cz.cz_audit.entity.SuggestMngVo;
import com.mivara.app.part_cz.cz_standard.net.imodle.ISuggestModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SuggestImpl implements ISuggestModle {

    @Override
    public void requestSuggestMngInfo(HashMap<String, String> params, final IrqListener<SuggestMngVo> listener) {
        YqApiClient.getAPIService().requestCzStandardMng(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<SuggestMngVo>>() {
            @Override
            public void success(ReturnVo<SuggestMngVo> returnVo, Response response) {
                // Example: a reply with status 3 sends 3 and its message to getNetResultCode, and
                // getNetResult is not called.
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                }else{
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
    public void addOrEidtMngInfo(HashMap<String, String> params, final IrqListener<String> listener) {
        // The save reply carries string data, which is handed to the listener unchanged.
        YqApiClient.getAPIService().updateCzStandardMng(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> mngId, Response response) {
                // The parameter named mngId is the whole reply wrapper, not an id. Its status is
                // checked first, and only its data is passed on when the status is 0.
                if (mngId.getStatusCode()!=0){

                    listener.getNetResultCode(mngId.getStatusCode(),mngId.getMessage());
                }else{

                    listener.getNetResult(mngId.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }


}
