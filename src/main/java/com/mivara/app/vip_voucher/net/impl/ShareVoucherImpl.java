/*
 * Sends a voucher to an enterprise via sendVoucherToEnterprise, using the current token and
 * caller-built params. The reply's data is ignored: statusCode 0 yields an empty string to
 * getNetResult, and any other code yields the code and message to getNetResultCode. Retrofit
 * failures yield the error text to getNetError.
 */
package com.mivara.app.vip_voucher.net.impl;

import com.mivara.app.vip_voucher.net.imodle.IShareVoucherModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 赠送代金券
 */
public class ShareVoucherImpl implements IShareVoucherModle {


    @Override
    public void sharedVoucher(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().sendVoucherToEnterprise(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> objectReturnVo, Response response) {
                if(objectReturnVo.getStatusCode()!=0){
                    // A refusal, such as status 2, is not retried here, and the caller decides
                    // what to do.
                    listener.getNetResultCode(objectReturnVo.getStatusCode(),objectReturnVo.getMessage());
                }else{
                    listener.getNetResult("");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }
}
