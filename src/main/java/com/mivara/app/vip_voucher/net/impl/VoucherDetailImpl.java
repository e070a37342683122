/*
 * Handles two calls: fetching a VoucherVo via requestVoucherDetail and submitting use via
 * requestUseVoucher. Each sends the current token and the given params asynchronously, then maps
 * the parsed reply by statusCode. A code of 0 means success, and anything else is passed on with
 * the server message. VoucherInfoImpl.requestVoucherInfo hits the same detail endpoint.
 */
package com.mivara.app.vip_voucher.net.impl;

import com.mivara.app.vip_voucher.entity.VoucherVo;
import com.mivara.app.vip_voucher.net.imodle.IVoucherDetailModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 *代金券详情
 */
public class VoucherDetailImpl implements IVoucherDetailModle {


    @Override
    public void requestVocherDetail(HashMap<String, String> params, final IrqListener<VoucherVo> listener) {
        YqApiClient.getAPIService().requestVoucherDetail(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<VoucherVo>>() {
            @Override
            public void success(ReturnVo<VoucherVo> voucherVoReturnVo, Response response) {
                // For example, status 0 forwards the VoucherVo, while a body status of 500 would
                // forward 500 and its message instead.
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
    public void requestUserVoucherResult(HashMap<String, String> params, final IrqListener<String> listener) {
        // The use request's reply body is typed Object and never read.
        YqApiClient.getAPIService().requestUseVoucher(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> objectReturnVo, Response response) {
                if(objectReturnVo.getStatusCode()!=0){
                    listener.getNetResultCode(objectReturnVo.getStatusCode(),objectReturnVo.getMessage());
                }else{
                    // An empty string marks success, and the interface's String type carries no
                    // result here.
                    listener.getNetResult("");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Transport and HTTP errors reach the listener as text only.
                listener.getNetError(error.toString());
            }
        });
    }
}
