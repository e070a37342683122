/*
 * Fetches a ProductionRemark from the remote API and routes the reply to exactly one of three
 * listener calls.
 */
package com.mivara.app.part_cz.cz_mine.net.impl;

import com.mivara.app.part_cz.cz_audit.entity.ProductionRemark;
import com.mivara.app.part_cz.cz_mine.net.imodle.ICzMemoModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ICzMemoImpl implements ICzMemoModle {
    @Override
    public void queryCzMemeAndInvalide(IrqListener<ProductionRemark> iyqListener) {
        HashMap<String, String> map=new HashMap<>();
        // Sends the current user token with an empty parameter map; the method returns before any
        // reply arrives.
        YqApiClient.getAPIService().getCzRemark(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ProductionRemark>>() {
            @Override
            public void success(ReturnVo<ProductionRemark> returnVo, Response response) {
                // Any status code other than 0 goes to getNetResultCode with the server message;
                // only 0 delivers the payload through getNetResult.
                if(returnVo.getStatusCode()!=0){
                    iyqListener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else{
                    iyqListener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(final RetrofitError retrofitError) {
                // Failures reported by Retrofit reach the listener as the error's string form.
                iyqListener.getNetError(retrofitError.toString());
            }
        });
    }
}
