/*
 * Sends the home video requests through the Retrofit API service and turns each reply into one
 * listener callback. Every method except queryOrderStatus passes the token currently held by
 * YqApplication. Most methods also add the enterprise and employee ids cached in the two fields.
 * Each reply goes through the same branch. A non-zero status code reaches getNetResultCode with
 * the server message. Code zero hands the payload to getNetResult. A RetrofitError reaches
 * getNetError as its string form.
 */
package com.mivara.app.account_mng.net.impl;

import com.mivara.app.account_mng.entity.DakeClass;
import com.mivara.app.account_mng.entity.PayOrder;
import com.mivara.app.account_mng.entity.VideoModle;
import com.mivara.app.account_mng.net.imodle.IHomeVideoModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HomeVideoImpl implements IHomeVideoModle {
    /**
     * Both ids are read from DbManager once, when the instance is built, and later calls reuse
     * them. Construction calls getEnterpriseid and getEmployeeid directly on what DbManager
     * returns, so those records must exist at that moment.
     */
    private String orgId = DbManager.getInstance().getEnterpriseInfo(true).getEnterpriseid();
    private String empId = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();

    @Override
    public void reqeustVoucherIntent(final IrqListener<String> irqListener) {
        // The map is sent empty. No orgId or empId is added here, so the request carries only the
        // token.
        HashMap<String,String>  maps = new HashMap<>();
        YqApiClient.getAPIService().requestEnterprisePush(YqApplication.getToken().getToken(),
                maps,new Callback<ReturnVo<String>>(){

                    @Override
                    public void success(ReturnVo<String> pushIntegralResp, Response response) {
                        // Status 0 means success. Any other value, for example 1, goes to the
                        // listener together with the message, and the data is not forwarded.
                        if(pushIntegralResp.getStatusCode() != 0){
                            irqListener.getNetResultCode(pushIntegralResp.getStatusCode(),pushIntegralResp.getMessage());
                        }else{
                            irqListener.getNetResult(pushIntegralResp.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        irqListener.getNetError(error.toString());
                    }
                });
    }
    @Override
    public void requestVideo(final IrqListener<List<VideoModle>> irqListener) {

        // A fresh map is built on each call, so repeated list requests never share parameters; it
        // holds just the two cached ids.
        HashMap<String,String>  maps = new HashMap<>();
        maps.put("orgId",orgId);
        maps.put("empId",empId);

        YqApiClient.getAPIService().queryEnterpriseVideo(YqApplication.getToken().getToken(),
                maps,new Callback<ReturnVo<List<VideoModle>>>(){

                    @Override
                    public void success(ReturnVo<List<VideoModle>> videoList, Response response) {
                        //视频列表
                        if(videoList.getStatusCode() != 0){
                            irqListener.getNetResultCode(videoList.getStatusCode(),videoList.getMessage());
                        }else{
                            irqListener.getNetResult(videoList.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        irqListener.getNetError(error.toString());
                    }
                });
    }

    @Override
    public void requestPressGreat(HashMap<String, String> maps, final IrqListener<String> irqListener) {
        // Writes into the caller's own map. A map holding one entry comes back holding three, and
        // any orgId or empId the caller had set is replaced by the cached value.
        maps.put("orgId",orgId);
        maps.put("empId",empId);
        YqApiClient.getAPIService().requestVideoPress(YqApplication.getToken().getToken(), maps, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                if(stringReturnVo.getStatusCode() != 0){
                    irqListener.getNetResultCode(stringReturnVo.getStatusCode(),stringReturnVo.getMessage());
                }else{
                    irqListener.getNetResult(stringReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                irqListener.getNetError(error.toString());
            }
        });

    }

    @Override
    public void requestPayOrder(HashMap<String, String> maps, final IrqListener<PayOrder> irqListener) {
        // Only orgId is added. The employee id is not stamped here, so any employee field comes
        // from the caller's map.
        maps.put("orgId",orgId);
        YqApiClient.getAPIService().requestVideoPayOrder(YqApplication.getToken().getToken(), maps, new Callback<ReturnVo<PayOrder>>() {
            @Override
            public void success(ReturnVo<PayOrder> payOrderReturnVo, Response response) {
                if(payOrderReturnVo.getStatusCode() != 0){
                    irqListener.getNetResultCode(payOrderReturnVo.getStatusCode(),payOrderReturnVo.getMessage());
                }else{
                    irqListener.getNetResult(payOrderReturnVo.getData());
                }

            }
            @Override
            public void failure(RetrofitError error) {
                irqListener.getNetError(error.toString());
            }
        });

    }

    @Override
    public void queryOrderStatus(DakeClass dakeClass, final IrqListener<String> irqListener) {

        // The DakeClass object itself is the request body, and no token is passed, unlike every
        // other call in this class.
        YqApiClient.getAPIService().getOrderStatus(dakeClass, new Callback<ReturnVo<DakeClass>>() {
            @Override
            public void success(ReturnVo<DakeClass> resp, Response response) {
                if(resp.getStatusCode() != 0){
                    irqListener.getNetResultCode(resp.getStatusCode(),resp.getMessage());
                }else{
                    // On success the returned DakeClass is reduced to its order status string; no
                    // other field reaches the listener.
                    irqListener.getNetResult(resp.getData().getOrderStatus());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                irqListener.getNetError(error.toString());
            }
        });
    }
}
