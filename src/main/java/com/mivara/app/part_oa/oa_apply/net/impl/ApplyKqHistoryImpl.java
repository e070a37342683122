/*
 * Fetches the records of the attendance part of the application centre as a list of ApplyItemVo.
 * It sends the current token and the caller's map to queryApplyKqHistoryRecord, then routes the
 * reply: status 0 gives the list to getNetResult, other statuses give the code and message to
 * getNetResultCode, and failures give the error text to getNetError.
 */
package com.mivara.app.part_oa.oa_apply.net.impl;

import com.mivara.app.part_oa.oa_apply.entity.ApplyItemVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyKqHistoryModle;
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
 * 申请中心 出勤部分 网络业务
 */

public class ApplyKqHistoryImpl implements IApplyKqHistoryModle {

    @Override
    public void queryApplyEvent(HashMap<String,String> itemIds,final IrqListener<List<ApplyItemVo>> irqListener) {
        // Any paging or filter keys must already be in itemIds; this method adds nothing and
        // passes the list on unchanged.
        YqApiClient.getAPIService().queryApplyKqHistoryRecord(YqApplication.getToken().getToken(), itemIds, new Callback<ReturnVo<List<ApplyItemVo>>>() {
            @Override
            public void success(ReturnVo<List<ApplyItemVo>> applyEvent, Response response) {
                if(applyEvent.getStatusCode()!=0){
                    irqListener.getNetResultCode(applyEvent.getStatusCode(),applyEvent.getMessage());
                }else {
                    irqListener.getNetResult(applyEvent.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                irqListener.getNetError(retrofitError.toString());
            }
        });
    }
}
