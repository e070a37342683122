/*
 * Sends the scanned-code parameters to the API along with the current token, and turns the
 * Retrofit callback into listener calls. A nonzero status code goes to getNetResultCode, a zero
 * status becomes an empty result, and a transport failure becomes an error string.
 */
package com.mivara.app.home.net.impl;

import com.mivara.app.home.net.imodle.IScanCodeModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ScanCodeImpl implements IScanCodeModle {
    @Override
    public void checkScanCode(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().checkLoginScanCode(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
            @Override public void success(ReturnVo<String> returnVo, Response response) {
                // A status code of 0 is treated as success, and the response payload is not passed
                // on: the listener receives only an empty string.
                if(returnVo.getStatusCode()!= 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    listener.getNetResult("");
                }
            }

            // 网络请求错误回调
            @Override public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }
}
