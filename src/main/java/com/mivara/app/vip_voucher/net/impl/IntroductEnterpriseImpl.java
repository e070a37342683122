/*
 * Loads the introduced-enterprise page for the given params with the current token, and hands the
 * whole IntroductEnterpriseHomeVo to the listener when statusCode is 0. Any nonzero code is passed
 * with its message to getNetResultCode, and Retrofit failures become getNetError with the error's
 * string form.
 */
package com.mivara.app.vip_voucher.net.impl;

import com.mivara.app.vip_voucher.entity.IntroductEnterpriseHomeVo;
import com.mivara.app.vip_voucher.net.imodle.IIntroductEnterpriseModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 引入企业
 */
public class IntroductEnterpriseImpl implements IIntroductEnterpriseModle {

    @Override
    public void queryIntroductEnterprise(HashMap<String, String> params, final IrqListener<IntroductEnterpriseHomeVo> listener) {

        // VoucherUseDetailImpl calls this same endpoint but keeps only the record total.
        YqApiClient.getAPIService().queryInroductEnterprise(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<IntroductEnterpriseHomeVo>>() {
            @Override
            public void success(ReturnVo<IntroductEnterpriseHomeVo> introductEnterpriseHomeVoReturnVo, Response response) {
              if(introductEnterpriseHomeVoReturnVo.getStatusCode()!=0){
                  listener.getNetResultCode(introductEnterpriseHomeVoReturnVo.getStatusCode(),introductEnterpriseHomeVoReturnVo.getMessage());
              }else{
                  listener.getNetResult(introductEnterpriseHomeVoReturnVo.getData());
              }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network, HTTP-status and body-conversion errors from Retrofit land here, never
                // in success.
                listener.getNetError(error.toString());
            }
        });
    }
}
