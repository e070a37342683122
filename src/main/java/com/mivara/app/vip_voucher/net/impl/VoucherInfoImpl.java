/*
 * Groups three voucher requests: loading a VoucherVo, using the voucher through
 * useVoucherToEnterprise, and asking whether the current user holds use permission. All three send
 * the token from YqApplication and the params map, and each returns immediately. Each later makes
 * one listener call chosen by statusCode, and Retrofit failures are reported as error text. The
 * calls are independent, and nothing here makes the permission check run before use, so any
 * ordering is up to the caller.
 */
package com.mivara.app.vip_voucher.net.impl;

import com.mivara.app.vip_voucher.entity.VoucherVo;
import com.mivara.app.vip_voucher.net.imodle.IVoucherInfoModle;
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
public class VoucherInfoImpl implements IVoucherInfoModle {

    @Override
    public void requestVoucherInfo(HashMap<String, String> params, final IrqListener<VoucherVo> listener) {
        // Shares the requestVoucherDetail endpoint with VoucherDetailImpl, and both type the reply
        // as ReturnVo of VoucherVo.
        YqApiClient.getAPIService().requestVoucherDetail(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<VoucherVo>>() {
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
    public void useVoucher(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().useVoucherToEnterprise(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> voucherHomeVoReturnVo, Response response) {
                if(voucherHomeVoReturnVo.getStatusCode()!=0){
                    listener.getNetResultCode(voucherHomeVoReturnVo.getStatusCode(),voucherHomeVoReturnVo.getMessage());
                }else{
                    // Unlike the other String-returning calls, success here forwards the server's
                    // message rather than a fixed or empty string.
                    listener.getNetResult(voucherHomeVoReturnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The failure text comes from RetrofitError.toString().
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void getUseVoucherPower(HashMap<String, String> params, final IrqListener<Boolean> listener) {
        // Permission comes back as a Boolean in data, and a nonzero status still goes to
        // getNetResultCode rather than to getNetResult(false).
        YqApiClient.getAPIService().getVoucherUserPower(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<Boolean>>() {
            @Override
            public void success(ReturnVo<Boolean> voucherHomeVoReturnVo, Response response) {
                if(voucherHomeVoReturnVo.getStatusCode()!=0){
                    listener.getNetResultCode(voucherHomeVoReturnVo.getStatusCode(),voucherHomeVoReturnVo.getMessage());
                }else{
                    // The Boolean from data is forwarded as received.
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
