/*
 * Three request wrappers over the shared API service, each following the same path: fetch the
 * current session token from YqApplication, send it with the caller's parameter map, and turn the
 * Retrofit callback into IrqListener calls. A status code of zero means success, and any other
 * code reaches getNetResultCode together with the server message. A RetrofitError is reported as
 * its toString text. The methods differ only in which endpoint they call and what they hand over
 * on success.
 */
package com.mivara.app.part_cz.cz_salary.network.impl;

import com.mivara.app.part_cz.cz_salary.entity.CheckModle;
import com.mivara.app.part_cz.cz_salary.network.imodle.ICheckListModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CheckListImpl implements ICheckListModle{
    @Override
    public void requestCheckList(HashMap<String, String> map, final IrqListener<CheckModle> listener) {
        // The token is fetched on every call, so a token replaced between calls is picked up by
        // the next request.
        YqApiClient.getAPIService().requestCheckList(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<CheckModle>>() {
            @Override
            public void success(ReturnVo<CheckModle> returnVo, Response response) {
                if(returnVo.getStatusCode() != 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    // Only the parsed CheckModle payload is passed on; the status code and message
                    // are not needed past the zero check.
                    listener.getNetResult(returnVo.getData());
                }

            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestCheckSetting(HashMap<String, String> map, final IrqListener<ReturnVo<Object>> listener) {
        YqApiClient.getAPIService().requestCheckSetting(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> returnVo, Response response) {
                if(returnVo.getStatusCode() != 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    // Unlike requestCheckList, the whole ReturnVo is passed on rather than just
                    // its data, so the listener can still read the status code, message and
                    // payload itself.
                    listener.getNetResult(returnVo);
                }

            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestUnCheckPower(HashMap<String, String> map, final IrqListener<String> listener) {
        YqApiClient.getAPIService().requestUnCheckPower(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if(returnVo.getStatusCode() != 0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    // Success yields a fixed literal, and whatever String data the reply carried
                    // is dropped.
                    listener.getNetResult("成功");
                }

            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }
}
