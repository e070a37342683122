/*
 * Fetches production events through the shared Retrofit API service using the current token, then
 * routes the outcome to the listener. A reply with status 0 delivers its data, any other status
 * delivers the code and message, and a transport failure delivers the error text.
 */
package com.mivara.app.part_cz.cz_standard.net.impl;

import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_standard.net.imodle.ICzExecuteModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CzExecuteImpl implements ICzExecuteModle {

    @Override
    public void queryCzExecute(HashMap<String, String> params, final IrqListener<List<ProductionEvent>> listener) {

        // The token is read from the application at the moment of each call, so a token changed
        // between calls is picked up.
        YqApiClient.getAPIService().getAllCzEventNew(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<List<ProductionEvent>>>() {
            @Override
            public void success(ReturnVo<List<ProductionEvent>> returnVo, Response response) {
                // Only status 0 delivers data. Any other code is passed on with its message.
                if(returnVo.getStatusCode()==0){
                    listener.getNetResult(returnVo.getData());
                }else{
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Only the error's text reaches the listener; the error's kind and any response it
                // holds are not passed on.
                listener.getNetError(error.toString());
            }
        });
    }
}
