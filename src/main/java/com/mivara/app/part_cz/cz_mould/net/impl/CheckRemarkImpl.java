/*
 * Wraps two remark endpoints: one queries a list of EventRemarkVo from string parameters, the
 * other saves remarks from object-valued parameters. Both send the current token and handle the
 * reply the same way. Status code 0 delivers the data through getNetResult. Any other code goes to
 * getNetResultCode with the server message, and a transport failure goes to getNetError with the
 * error's text.
 */
package com.mivara.app.part_cz.cz_mould.net.impl;

import com.mivara.app.part_cz.cz_mould.entity.EventRemarkVo;
import com.mivara.app.part_cz.cz_mould.net.modle.ICheckRemarkModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CheckRemarkImpl implements ICheckRemarkModle {


    @Override
    public void queryCheckRemarkList(HashMap<String, String> hashMap, IrqListener<ArrayList<EventRemarkVo>> irqListener) {
        YqApiClient.getAPIService().queryCheckRemark(YqApplication.getToken().getToken(), hashMap, new Callback<ReturnVo<ArrayList<EventRemarkVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<EventRemarkVo>> returnVo, Response response) {
                // Data is passed on only for status 0; with any other status the payload is
                // ignored even when present.
                if (returnVo.getStatusCode() != 0){
                    irqListener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    irqListener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                irqListener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void saveCheckRemark(HashMap<String, Object> hashMap, IrqListener<String> irqListener) {
        YqApiClient.getAPIService().saveCheckRemark(YqApplication.getToken().getToken(), hashMap, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0){
                    irqListener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    irqListener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                irqListener.getNetError(error.toString());
            }
        });
    }
}
