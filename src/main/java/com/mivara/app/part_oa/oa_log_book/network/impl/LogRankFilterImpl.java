/*
 * Loads the two lists a rank filter chooses from, departments and log groups, and returns both as
 * MinDepartment lists. Departments come back from the server already typed. Groups arrive as raw
 * maps and are converted here. Each request ends in one listener call: the data on status 0, the
 * server's code and message on another status, or the error text when the request fails.
 */
package com.mivara.app.part_oa.oa_log_book.network.impl;

import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogRankFilterModle;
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
 * 日志等级筛选 网络请求实现
 */
public class LogRankFilterImpl implements ILogRankFilterModle{

    /**
     * 请求 department 机构
     *
     * @param listener 请求成功，失败后的回调类
     */
    @Override
    public void requestDeptList(final IrqListener<List<MinDepartment>> listener) {
        // 请求 服务器获取 department list 数据
        YqApiClient.getAPIService().getMinDepartment(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<String, String>(),
                new Callback<ReturnVo<List<MinDepartment>>>() {
                    // Besides the token, this request also sends YqApplication.userCookie with an
                    // empty parameter map, and the server's department list is passed on without
                    // conversion.
                    @Override
                    public void success(ReturnVo<List<MinDepartment>> json_minDepartmentList, Response response) {
                        // Only status 0 delivers the list; other codes pass the server's code and
                        // message.
                        if(json_minDepartmentList.getStatusCode() != 0){
                            listener.getNetResultCode(json_minDepartmentList.getStatusCode(), json_minDepartmentList.getMessage());
                        }
                        else {
                            listener.getNetResult(json_minDepartmentList.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // The listener receives the error only as a string.
                        listener.getNetError(error.toString());
                    }
                });

    }

    /**
     * 组请求
     *
     * @param listener   接口
     */
    @Override
    public void queryLogGroupList(final IrqListener<List<MinDepartment>> listener) {

        // This repeats the group request in LogHomeImpl, with the same empty parameters and the
        // same conversion, so the two should be changed together.
        YqApiClient.getAPIService().queryLogGroupName(YqApplication.getToken().getToken(), new HashMap<String, String>(),
                new Callback<ReturnVo<List<HashMap<String, Object>>>>() {
                    @Override
                    public void success(ReturnVo<List<HashMap<String, Object>>> listReturnVo, Response response) {
                        if(listReturnVo.getStatusCode() != 0){
                            listener.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                        }
                        else {
                            // groupId maps to id and groupName maps to text, in server order; a
                            // key missing from a map leaves that field null, which lets group
                            // entries share the type used for departments.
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
                        // The listener receives the error only as a string.
                        listener.getNetError(error.toString());
                    }
                });
    }
}
