/*
 * Runs the single-event operations as asynchronous Retrofit calls, each signed with the current
 * app token. Every callback follows one pattern: status code 0 delivers the payload through
 * getNetResult; any other code passes the code and server message to getNetResultCode; a transport
 * failure passes the error's string form to getNetError. Exactly one listener method fires per
 * call. deleteStandard and requestStandard also send the stored user cookie.
 */
package com.mivara.app.part_score.score_standard.net.impl;

import com.mivara.app.part_score.score_standard.net.imodle.IAwardStandardModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.JkApply;
import com.mivara.app.yiqi.entity.JkEvent;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AwardStandardImpl implements IAwardStandardModle {

    @Override
    public void addStandard(JkEvent event, IrqListener<String> irqListener) {

        YqApiClient.getAPIService().addAwardEventNew(YqApplication.getToken().getToken(), event, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0){
                    irqListener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else{
                    irqListener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                irqListener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void deleteStandard(JkEvent event, IrqListener<String> irqListener) {

        YqApiClient.getAPIService().delAwardEvent(YqApplication.userCookie, YqApplication.getToken().getToken(), event, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0){
                    irqListener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else{
                    irqListener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                irqListener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void checkStandard(HashMap<String, String> event, IrqListener<String> irqListener) {

        YqApiClient.getAPIService().checkAwardEvent(YqApplication.getToken().getToken(), event, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0){
                    irqListener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else{
                    irqListener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                irqListener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void requestStandard(String eventid, IrqListener<JkEvent> irqListener) {
        JkApply jkAppay = new JkApply();
        jkAppay.setEventid(eventid);
        YqApiClient.getAPIService().getJkEvent(YqApplication.userCookie, YqApplication.getToken().getToken(), jkAppay, new Callback<ReturnVo<JkEvent>>() {
            @Override
            public void success(ReturnVo<JkEvent> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0){
                    irqListener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else{
                    irqListener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                irqListener.getNetError(retrofitError.toString());
            }
        });
    }
}
