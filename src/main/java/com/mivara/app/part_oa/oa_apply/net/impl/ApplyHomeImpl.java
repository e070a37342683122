/*
 * Fetches the data the application centre's home screen needs: the department list, the icons for
 * application types, and which application types the user may use. Each method sends the current
 * token and a parameter map to one API-service endpoint and reports through an IrqListener: status
 * 0 delivers the list, any other status delivers the code and message, and a failed request
 * delivers the error text.
 */
package com.mivara.app.part_oa.oa_apply.net.impl;

import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyHomeModle;
import com.mivara.app.part_score.score_standard.enity.SleDeptModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 申请中心 首页部分 网络业务
 */

public class ApplyHomeImpl implements IApplyHomeModle {

    /**
     * Unlike the other methods, this one takes no parameters from the caller; the request map is
     * built inside the method.
     */
    @Override
    public void requestDepartmentList(final IrqListener<List<SleDeptModle>> listener) {
        // A new map is built on every call with the fixed entry type "2", so callers cannot change
        // that filter, and no map is shared between calls.
        HashMap<String, String> item = new HashMap<>();
        item.put("type", "2");
        YqApiClient.getAPIService().queryDepartment(YqApplication.getToken().getToken(), item, new Callback<ReturnVo<List<SleDeptModle>>>() {
            @Override
            public void success(ReturnVo<List<SleDeptModle>> subjectApply, Response response) {
                // The whole department list arrives in one reply; nothing here pages, sorts or
                // caches it.
                if(subjectApply.getStatusCode()!=0){
                    listener.getNetResultCode(subjectApply.getStatusCode(),subjectApply.getMessage());
                }else {
                    listener.getNetResult(subjectApply.getData());
                }

            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * 查询所有申请类别 icon
     * @param itemIds
     * @param listener
     */
    @Override
    public void queryApplyTypeIcon(HashMap<String,String> itemIds, final IrqListener<List<ApplyTypeVo>> listener) {
        // Asks for the icon data of all application types; the list is passed on in the order the
        // server returns it.
        YqApiClient.getAPIService().queryApplyTypeIcon(YqApplication.getToken().getToken(), itemIds, new Callback<ReturnVo<List<ApplyTypeVo>>>() {
            @Override
            public void success(ReturnVo<List<ApplyTypeVo>> starModels, Response response) {
                // A status-0 reply with an empty or null list still goes to getNetResult
                // unchanged, so the listener has to handle both.
                if(starModels.getStatusCode()!=0){
                    listener.getNetResultCode(starModels.getStatusCode(),starModels.getMessage());
                }else {
                    listener.getNetResult(starModels.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * 查询是否有某些申请的权限
     * @param itemIds
     * @param listener
     */
    @Override
    public void queryApplyTypeCondition(HashMap<String,String> itemIds, final IrqListener<List<ApplyTypeVo>> listener) {
        // Uses the same reply type, a list of ApplyTypeVo, as queryApplyTypeIcon, but a separate
        // endpoint that answers which application types are allowed, so the two lists can differ
        // for the same user.
        YqApiClient.getAPIService().queryApplyTypeCondition(YqApplication.getToken().getToken(), itemIds, new Callback<ReturnVo<List<ApplyTypeVo>>>() {
            @Override
            public void success(ReturnVo<List<ApplyTypeVo>> starModels, Response response) {
                if(starModels.getStatusCode()!=0){
                    listener.getNetResultCode(starModels.getStatusCode(),starModels.getMessage());
                }else {
                    listener.getNetResult(starModels.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

}
