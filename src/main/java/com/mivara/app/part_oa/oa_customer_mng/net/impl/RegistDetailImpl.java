/*
 * Performs the network calls behind a customer registration detail screen. It fetches a detail
 * record, a comment list and a list of constants, and sends comment, public-status, constant
 * add/update/delete and read-message requests. Every method sends the session token from
 * YqApplication and a parameter map through YqApiClient's API service, then turns the asynchronous
 * Retrofit callback into listener calls. Status code 0 yields the data, or an empty string for
 * commands. Any other code goes to getNetResultCode with the server message, and transport
 * failures reach getNetError as text. The class has no fields, so calls are independent of one
 * another.
 */
package com.mivara.app.part_oa.oa_customer_mng.net.impl;

import com.mivara.app.account_mng.entity.VideoCommentVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.CtmRegistDetailVo;
import com.mivara.app.part_oa.oa_customer_mng.entity.CustomerConstantsVo;
import com.mivara.app.part_oa.oa_customer_mng.net.imodle.IRegistDetailModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.IrqMsgListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegistDetailImpl implements IRegistDetailModle {
    /**
     * Posts through operatorResponse. The payload is typed Object because only status and message
     * are inspected, and success is reported to the listener as an empty string.
     */
    @Override
    public void addComment(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().operatorResponse(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> objectReturnVo, Response response) {
                if(objectReturnVo.getStatusCode() != 0){
                    listener.getNetResultCode(objectReturnVo.getStatusCode(),objectReturnVo.getMessage());
                }else{
                    listener.getNetResult("");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * Same handling as addComment but sent to changeCtmPublic; every request field comes from the
     * caller's params.
     */
    @Override
    public void changePublicCtm(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().changeCtmPublic(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> objectReturnVo, Response response) {
                if(objectReturnVo.getStatusCode() != 0){
                    listener.getNetResultCode(objectReturnVo.getStatusCode(),objectReturnVo.getMessage());
                }else{
                    listener.getNetResult("");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * A successful reply hands getData() to the listener as is, with no null or content check
     * here.
     */
    @Override
    public void requestRegistDetail(HashMap<String, String> params, final IrqListener<CtmRegistDetailVo> listener) {
        YqApiClient.getAPIService().requestCtmRegistDetail(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<CtmRegistDetailVo>>() {
            @Override
            public void success(ReturnVo<CtmRegistDetailVo> balanceVoReturnVo, Response response) {
                if(balanceVoReturnVo.getStatusCode() != 0){
                    listener.getNetResultCode(balanceVoReturnVo.getStatusCode(),balanceVoReturnVo.getMessage());
                }else{
                    listener.getNetResult(balanceVoReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * Unlike the other methods this uses IrqMsgListener, so a successful reply passes both the
     * comment list and the server message. The error and failure paths are the same as elsewhere.
     */
    @Override
    public void queryCommentList(HashMap<String, String> hashMap, final IrqMsgListener<List<VideoCommentVo>> listener) {
        YqApiClient.getAPIService().queryEnterpriseComment(YqApplication.getToken().getToken(), hashMap, new Callback<ReturnVo<List<VideoCommentVo>>>() {
            @Override
            public void success(ReturnVo<List<VideoCommentVo>> listReturnVo, Response response) {
                if(listReturnVo.getStatusCode() != 0){
                    listener.getNetResultCode(listReturnVo.getStatusCode(),listReturnVo.getMessage());
                }else{
                    // Even on success the message is passed along, so the caller can show server
                    // text next to the list.
                    listener.getNetResult(listReturnVo.getData(),listReturnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * Fetches the constants list from queryCustomerConstants and delivers getData() unchanged on
     * status 0.
     */
    @Override
    public void queryCustomerConstant(HashMap<String, String> params, final IrqListener<List<CustomerConstantsVo>> listener) {
        YqApiClient.getAPIService().queryCustomerConstants(YqApplication.getToken().getToken(),params,
                new Callback<ReturnVo<List<CustomerConstantsVo>>>() {
                    @Override
                    public void success(ReturnVo<List<CustomerConstantsVo>> listReturnVo, Response response) {
                        if(listReturnVo.getStatusCode() != 0){
                            listener.getNetResultCode(listReturnVo.getStatusCode(),listReturnVo.getMessage());
                        }else{
                            listener.getNetResult(listReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }

    /**
     * Uses raw ReturnVo because no payload is read; status 0 becomes an empty-string result.
     */
    @Override
    public void deleteConstant(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().deleteCustomerConstants(YqApplication.getToken().getToken(), params, new Callback<ReturnVo>() {
            @Override
            public void success(ReturnVo returnVo, Response response) {
                if(returnVo.getStatusCode() !=0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else{
                    listener.getNetResult("");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * Same success and error handling as deleteConstant, but sent to addOrUpdateCustomerConstants.
     */
    @Override
    public void editConstant(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().addOrUpdateCustomerConstants(YqApplication.getToken().getToken(), params, new Callback<ReturnVo>() {
            @Override
            public void success(ReturnVo returnVo, Response response) {
                if(returnVo.getStatusCode() !=0){
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else{
                    listener.getNetResult("");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * Builds its own parameter map from three ids instead of taking one from the caller. HashMap
     * accepts null values, so a null id is still put under its key and sent with the request.
     */
    @Override
    public void requestReadMsg(String projectId, String orgId, String empId, final IrqListener<String> listener) {
        HashMap<String,String> params = new HashMap<>();
        params.put("projectId",projectId);
        params.put("orgId",orgId);
        params.put("empId",empId);
        // The String data from a successful reply is passed to the listener unchanged, unlike the
        // command methods that report an empty string.
        YqApiClient.getAPIService().refreshVideoMsg(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                if(stringReturnVo.getStatusCode() != 0){
                    listener.getNetResultCode(stringReturnVo.getStatusCode(),stringReturnVo.getMessage());
                }else{
                    listener.getNetResult(stringReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }
}
