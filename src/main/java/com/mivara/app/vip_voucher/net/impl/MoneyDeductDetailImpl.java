/*
 * Wraps two deduction calls: one fetches a VoucherDeductVo detail, and the other submits the
 * deduction. Both pass the current token plus the caller's params map unchanged and run
 * asynchronously. Each finishes with one listener call: getNetResult on statusCode 0,
 * getNetResultCode on any other code, and getNetError on a Retrofit failure.
 */
package com.mivara.app.vip_voucher.net.impl;

import com.mivara.app.vip_voucher.entity.VoucherDeductVo;
import com.mivara.app.vip_voucher.net.imodle.IMoneyDeductDetailModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 投票抵扣详情
 */
public class MoneyDeductDetailImpl implements IMoneyDeductDetailModle {


    @Override
    public void requestVocherDetail(HashMap<String, String> params, final IrqListener<VoucherDeductVo> listener) {
        YqApiClient.getAPIService().requestVoucherDeductDetail(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<VoucherDeductVo>>() {
            @Override
            public void success(ReturnVo<VoucherDeductVo> voucherDeductVoReturnVo, Response response) {
                // Status 0 is the only success value, and anything else, negative values included,
                // is reported with the server message.
                if(voucherDeductVoReturnVo.getStatusCode()!=0){
                    listener.getNetResultCode(voucherDeductVoReturnVo.getStatusCode(),voucherDeductVoReturnVo.getMessage());
                }else{
                    listener.getNetResult(voucherDeductVoReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestVoucherDeduct(HashMap<String, String> params, final IrqListener<String> listener) {
        // The deduction reply body is typed Object and is not inspected.
        YqApiClient.getAPIService().requestVoucherDeduct(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> objectReturnVo, Response response) {
                if(objectReturnVo.getStatusCode()!=0){
                    listener.getNetResultCode(objectReturnVo.getStatusCode(),objectReturnVo.getMessage());
                }else{
                    // Success is signalled by an empty string, so callers learn of success from
                    // the callback itself and not from its value.
                    listener.getNetResult("");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Error text is RetrofitError.toString(), not a parsed server message.
                listener.getNetError(error.toString());
            }
        });
    }
}
