/*
 * Loads the voucher home card data with queryVoucherHome, sending the token read at call time and
 * the caller's params. The reply is routed once it arrives. StatusCode 0 passes the VoucherHomeVo
 * in data to getNetResult, and any other code passes the code and message to getNetResultCode.
 * Retrofit failures pass the error string to getNetError.
 */
package com.mivara.app.vip_voucher.net.impl;

import com.mivara.app.vip_voucher.entity.VoucherHomeVo;
import com.mivara.app.vip_voucher.net.imodle.IVoucherHomeModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 *代金券
 */
public class VoucherHomeImpl implements IVoucherHomeModle {

    @Override
    public void queryVoucherCard(HashMap<String, String> params, final IrqListener<VoucherHomeVo> listener) {
        YqApiClient.getAPIService().queryVoucherHome(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<VoucherHomeVo>>() {
            @Override
            public void success(ReturnVo<VoucherHomeVo> voucherHomeVoReturnVo, Response response) {
                // A zero code is the only success case, and the message is not consulted then.
                if(voucherHomeVoReturnVo.getStatusCode()!=0){
                    listener.getNetResultCode(voucherHomeVoReturnVo.getStatusCode(),voucherHomeVoReturnVo.getMessage());
                }else{
                    listener.getNetResult(voucherHomeVoReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }
}
