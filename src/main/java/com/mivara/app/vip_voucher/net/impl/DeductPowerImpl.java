/*
 * Sends the two deduction-permission requests through YqApiClient's service, each carrying the
 * current user token read at call time from YqApplication. Both calls are asynchronous: the method
 * returns at once, and the anonymous Retrofit Callback later routes the outcome to the caller's
 * listener. A parsed response with statusCode 0 counts as success. Any other code goes to
 * getNetResultCode with the server message, and transport errors go to getNetError.
 */
package com.mivara.app.vip_voucher.net.impl;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.vip_voucher.net.imodle.IDeductPowerModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 抵扣权限
 */
public class DeductPowerImpl implements IDeductPowerModle {

    @Override
    public void queryVoucherDeductPowerMember(HashMap<String, String> params, final IrqListener<ArrayList<EmploeeyVo>> listener) {
        YqApiClient.getAPIService().queryVoucherDeductPower(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<ArrayList<EmploeeyVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<EmploeeyVo>> emploeeyVoReturnVo, Response response) {
                // A nonzero status such as 1 means the server refused, so the code and message are
                // forwarded and getData is not read.
                if(emploeeyVoReturnVo.getStatusCode()!=0){
                    listener.getNetResultCode(emploeeyVoReturnVo.getStatusCode(),emploeeyVoReturnVo.getMessage());
                }else{
                    listener.getNetResult(emploeeyVoReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void deleteVoucherDeductPower(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().deleteVoucherDeductPower(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> objectReturnVo, Response response) {
                if(objectReturnVo.getStatusCode()!=0){
                    listener.getNetResultCode(objectReturnVo.getStatusCode(),objectReturnVo.getMessage());
                }else{
                    // The delete reply's body is typed Object and ignored, and the listener gets a
                    // fixed success text instead.
                    listener.getNetResult("删除成功");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }
}
