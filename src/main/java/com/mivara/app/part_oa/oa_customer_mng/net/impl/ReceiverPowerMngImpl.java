/*
 * Wraps three backend requests about receiver-power members and turns Retrofit callbacks into
 * IrqListener callbacks. Each method sends the current session token from YqApplication and a
 * parameter map through YqApiClient's API service, and the reply arrives asynchronously. A status
 * code of 0 passes on the data, or an empty string for commands. Any other code goes to
 * getNetResultCode with the server message. Transport failures reach getNetError as text. The
 * class keeps no state between calls.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.impl;

import com.mivara.app.part_oa.oa_customer_mng.entity.ReceiverPowerVo;
import com.mivara.app.part_oa.oa_customer_mng.net.imodle.IReceiverPowerMngModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ReceiverPowerMngImpl implements IReceiverPowerMngModle {
    /**
     * The query sends an empty parameter map, so the request carries only the token, and getData()
     * is handed to the listener unchanged.
     */
    @Override
    public void queryReceiverPowerMemner(final IrqListener<ArrayList<ReceiverPowerVo>> listener) {
        YqApiClient.getAPIService().queryReceiverPowerMember(YqApplication.getToken().getToken(), new HashMap<String, String>(), new Callback<ReturnVo<ArrayList<ReceiverPowerVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<ReceiverPowerVo>> arrayListReturnVo, Response response) {
                // Only 0 counts as success; any other value, positive or negative, is reported as
                // a code plus message instead of data.
                if(arrayListReturnVo.getStatusCode() != 0){
                    listener.getNetResultCode(arrayListReturnVo.getStatusCode(),arrayListReturnVo.getMessage());
                }else{
                    listener.getNetResult(arrayListReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Only the RetrofitError's toString text reaches the listener, so HTTP status and
                // response body are not passed along separately.
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * The caller-supplied params are forwarded as is. The raw ReturnVo type suffices because only
     * status and message are read, and success is signalled with an empty string.
     */
    @Override
    public void deleteReceiverPower(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().deleteReceiverPowerMember(YqApplication.getToken().getToken(), params, new Callback<ReturnVo>() {
            @Override
            public void success(ReturnVo returnVo, Response response) {
                if(returnVo.getStatusCode() != 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else{
                    listener.getNetResult("");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * Same flow as deleteReceiverPower, differing only in the endpoint called.
     */
    @Override
    public void stopReceiverPower(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().stopReceiverPowerMember(YqApplication.getToken().getToken(), params, new Callback<ReturnVo>() {
            @Override
            public void success(ReturnVo returnVo, Response response) {
                if(returnVo.getStatusCode() != 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else{
                    listener.getNetResult("");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }
}
