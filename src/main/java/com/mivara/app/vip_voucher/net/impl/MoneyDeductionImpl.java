/*
 * Provides the two deduction-home requests: one loads a VoucherHomeVo, and the other loads counts
 * as a string-to-string map. Each reads the token at call time, forwards params as given, and
 * returns before the reply arrives. The anonymous Callback then sends the data on statusCode 0,
 * the code and message otherwise, or the Retrofit error text on failure.
 */
package com.mivara.app.vip_voucher.net.impl;

import com.mivara.app.vip_voucher.entity.VoucherHomeVo;
import com.mivara.app.vip_voucher.net.imodle.IMoneyDeductionModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 投票抵扣
 */
public class MoneyDeductionImpl implements IMoneyDeductionModle {


    @Override
    public void queryVoucherMoneyDeduct(HashMap<String, String> params, final IrqListener<VoucherHomeVo> listener) {
        // Calls queryVoucherDeductMoneyHome, a different endpoint from the queryVoucherHome used
        // by VoucherHomeImpl, though both yield VoucherHomeVo.
        YqApiClient.getAPIService().queryVoucherDeductMoneyHome(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<VoucherHomeVo>>() {
            @Override
            public void success(ReturnVo<VoucherHomeVo> voucherHomeVoReturnVo, Response response) {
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

    @Override
    public void requestVoucherMoneyDeductionCount(HashMap<String, String> params, final IrqListener<HashMap<String, String>> listener) {
        // The count map is whatever the server returned in data, and its keys are not checked
        // here.
        YqApiClient.getAPIService().requestVoucherDeductMoneyCount(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<HashMap<String, String>>>() {
            @Override
            public void success(ReturnVo<HashMap<String, String>> hashMapReturnVo, Response response) {
                if(hashMapReturnVo.getStatusCode()!=0){
                    listener.getNetResultCode(hashMapReturnVo.getStatusCode(),hashMapReturnVo.getMessage());
                }else{
                    // With status 0 the map is passed through as returned, with no check on its
                    // contents.
                    listener.getNetResult(hashMapReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Failures report only the error's string form.
                listener.getNetError(error.toString());
            }
        });
    }
}
