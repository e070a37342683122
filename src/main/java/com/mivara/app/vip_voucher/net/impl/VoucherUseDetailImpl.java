/*
 * Three asynchronous requests for voucher usage: requestVoucherInfoDetail returns a VoucherVo,
 * addVoucherWxEmp returns no value, and queryInroductEnterprise is reduced to a single count. Each
 * sends the current token and the caller's params. Each Callback branches on statusCode: 0 is
 * success, any other value goes to getNetResultCode with the server message, and Retrofit failures
 * go to getNetError as text.
 */
package com.mivara.app.vip_voucher.net.impl;

import com.mivara.app.vip_voucher.entity.IntroductEnterpriseHomeVo;
import com.mivara.app.vip_voucher.entity.VoucherVo;
import com.mivara.app.vip_voucher.net.imodle.IVoucherUseDetailModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 *代金券使用
 */
public class VoucherUseDetailImpl implements IVoucherUseDetailModle {

    @Override
    public void requestVoucherUseDetail(HashMap<String, String> params, final IrqListener<VoucherVo> listener) {
        // Uses requestVoucherInfoDetail, not the requestVoucherDetail endpoint used by
        // VoucherDetailImpl and VoucherInfoImpl.
        YqApiClient.getAPIService().requestVoucherInfoDetail(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<VoucherVo>>() {
            @Override
            public void success(ReturnVo<VoucherVo> voucherVoReturnVo, Response response) {
                if(voucherVoReturnVo.getStatusCode()!=0){
                    listener.getNetResultCode(voucherVoReturnVo.getStatusCode(),voucherVoReturnVo.getMessage());
                }else{
                    listener.getNetResult(voucherVoReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void addJumpWxEmp(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().addVoucherWxEmp(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> objectReturnVo, Response response) {
                if(objectReturnVo.getStatusCode()!=0){
                    listener.getNetResultCode(objectReturnVo.getStatusCode(),objectReturnVo.getMessage());
                }else{
                    // Success passes null rather than the empty string that ShareVoucherImpl
                    // passes, so listener code must accept a null String.
                    listener.getNetResult(null);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void queryIntroductEnterprise(HashMap<String, String> params, final IrqListener<Integer> listener) {
        // Uses the same endpoint and params handling as IntroductEnterpriseImpl, but the listener
        // is typed Integer and sees only the total.
        YqApiClient.getAPIService().queryInroductEnterprise(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<IntroductEnterpriseHomeVo>>() {
            @Override
            public void success(ReturnVo<IntroductEnterpriseHomeVo> introductEnterpriseHomeVoReturnVo, Response response) {
                if(introductEnterpriseHomeVoReturnVo.getStatusCode()!=0){
                    // A nonzero status skips getData entirely, so no total is read.
                    listener.getNetResultCode(introductEnterpriseHomeVoReturnVo.getStatusCode(),introductEnterpriseHomeVoReturnVo.getMessage());
                }else{
                    // Reads getTotalRecord() from data and discards the rest of the page, so the
                    // list itself never reaches this listener.
                    listener.getNetResult(introductEnterpriseHomeVoReturnVo.getData().getTotalRecord());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }
}
