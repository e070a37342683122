/*
 * Fetches the log-book home data: the list of log groups and a list of logs. Each call sends the
 * current session token and ends in one listener call. A server status of 0 calls getNetResult
 * with the data. Any other status calls getNetResultCode with the server's code and message. A
 * request that fails calls getNetError with the error's text.
 */
package com.mivara.app.part_oa.oa_log_book.network.impl;

import com.mivara.app.part_oa.oa_log_book.entity.LogListVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogHomeModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.MinDepartment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 *    日志列表 网络请求实现
 */
public class LogHomeImpl implements ILogHomeModle{
    /**
     * 组请求
     *
     * @param listener   接口
     */
    @Override
    public void queryLogGroupList(final IrqListener<List<MinDepartment>> listener) {

        // The group request takes no parameters, so an empty map is sent with the token; the token
        // is read at call time, so the session's current value is used.
        YqApiClient.getAPIService().queryLogGroupName(YqApplication.getToken().getToken(), new HashMap<String, String>(),
                new Callback<ReturnVo<List<HashMap<String, Object>>>>() {
            @Override
            public void success(ReturnVo<List<HashMap<String, Object>>> listReturnVo, Response response) {
                // Status 0 is the only success case; any other code skips the data and hands the
                // code and message to the listener.
                if(listReturnVo.getStatusCode() != 0){
                    listener.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                }
                else {
                    // Raw group maps become MinDepartment items in server order: groupId becomes
                    // id and groupName becomes text, and a key missing from a map leaves that
                    // field null.
                    List<MinDepartment> departmentList = new ArrayList<MinDepartment>();
                    for(HashMap<String, Object> map : listReturnVo.getData()){
                        MinDepartment department = new MinDepartment();
                        department.setId((String) map.get("groupId"));
                        department.setText((String) map.get("groupName"));
                        departmentList.add(department);
                    }
                    listener.getNetResult(departmentList);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Only the error's string form reaches the listener, not the error object.
                listener.getNetError(error.toString());
            }
        });
    }

    /**
     * 列表请求
     *
     * @param map  请求参数
     * @param listener   接口
     */
    @Override
    public void queryLogList(HashMap<String, String> map, final IrqListener<List<LogListVo>> listener) {
        // The caller's parameter map is sent unchanged, and on status 0 the server's list is
        // passed on without conversion.
        YqApiClient.getAPIService().queryLogList(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<List<LogListVo>>>() {
            @Override
            public void success(ReturnVo<List<LogListVo>> listReturnVo, Response response) {
                if(listReturnVo.getStatusCode() != 0){
                    listener.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                }
                else {
                    listener.getNetResult(listReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }
}
