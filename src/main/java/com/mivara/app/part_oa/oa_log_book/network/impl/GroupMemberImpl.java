/*
 * Sends one asynchronous member query with the session token and the caller's parameters, then
 * routes the reply to the listener: the employee list when the status code is 0, the code and
 * message for any other code, and the error text when the request itself fails.
 */
package com.mivara.app.part_oa.oa_log_book.network.impl;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeysInfoVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.IGroupMemberModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GroupMemberImpl implements IGroupMemberModle {
    @Override
    public void queryUnSetLogGroupMember(HashMap<String, String> param, final IrqListener<ArrayList<EmploeeysInfoVo>> listener) {
        YqApiClient.getAPIService().queryUnSetLogMember(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<ArrayList<EmploeeysInfoVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<EmploeeysInfoVo>> returnVo, Response response) {
                // Zero is the only code treated as success; a reply with code 3, for example,
                // calls getNetResultCode(3, message) and the data field is never read.
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    listener.getNetResult(returnVo.getData());
                }
            }
            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }
}
