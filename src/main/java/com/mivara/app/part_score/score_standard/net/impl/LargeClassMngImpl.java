/*
 * Edits, lists and deletes large classes through token-signed asynchronous calls built from the
 * caller's map. Non-zero status codes go to getNetResultCode with the server message, and
 * transport failures go to getNetError. On status 0, getLargeClass passes the server's list on.
 * The edit and delete methods instead report a fixed success text and ignore any data in the
 * response.
 */
package com.mivara.app.part_score.score_standard.net.impl;

import com.mivara.app.part_score.score_standard.enity.JkLargeClass;
import com.mivara.app.part_score.score_standard.net.imodle.ILargeClassMngModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LargeClassMngImpl implements ILargeClassMngModle {



    @Override
    public void editLargeClass(HashMap<String, String> map, IrqListener<String> irqListener) {

        YqApiClient.getAPIService().awardClassAdd(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0){
                    irqListener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else{
                    irqListener.getNetResult("修改成功");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                irqListener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void getLargeClass(HashMap<String, String> map, IrqListener<List<JkLargeClass>> irqListener) {

        YqApiClient.getAPIService().awardClassQuery(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<List<JkLargeClass>>>() {
            @Override
            public void success(ReturnVo<List<JkLargeClass>> listReturnVo, Response response) {
                if (listReturnVo.getStatusCode() != 0){
                    irqListener.getNetResultCode(listReturnVo.getStatusCode(),listReturnVo.getMessage());
                }else{
                    irqListener.getNetResult(listReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                irqListener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void delteteLargeClass(HashMap<String, String> map, IrqListener<String> irqListener) {
        YqApiClient.getAPIService().awardClassAdd(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0){
                    irqListener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else{
                    irqListener.getNetResult("删除成功");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                irqListener.getNetError(retrofitError.toString());
            }
        });
    }
}
