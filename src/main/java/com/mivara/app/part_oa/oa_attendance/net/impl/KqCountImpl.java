/*
 * Loads departments, KqGroupVo groups and KqCountVo records from the shared API service and hands
 * each list to an IrqListener. All three methods follow one pattern: read the token from
 * YqApplication at call time and issue the request with an anonymous Callback. A zero status code
 * goes to getNetResult with the list, any other code to getNetResultCode, and a RetrofitError to
 * getNetError as text. The two list loaders send a new empty map, so only requestKqCountList
 * carries caller fields. The class keeps no fields, so one instance can serve any number of calls.
 */
package com.mivara.app.part_oa.oa_attendance.net.impl;

import com.mivara.app.part_oa.oa_attendance.entity.KqCountVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IKqCountModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.MinDepartment;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class KqCountImpl implements IKqCountModle {
    /**
     * 获取部门列表
     *
     * @param listener
     */
    @Override
    public void requestDeptList(final IrqListener<List<MinDepartment>> listener) {
        // Unlike the other two methods, this call also passes YqApplication.userCookie ahead of
        // the token; both values are read when the method runs.
        YqApiClient.getAPIService().getMinDepartment(YqApplication.userCookie, YqApplication.getToken().getToken(),
                new HashMap<String, String>(), new Callback<ReturnVo<List<MinDepartment>>>() {
                    @Override
                    public void success(ReturnVo<List<MinDepartment>> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0) {
                            // The nonzero-code branch never calls getData(), so a rejected reply
                            // with a list attached still delivers no list.
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            listener.getNetResult(returnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }

    /**
     * 考勤分组列表
     *
     * @param listener
     */
    @Override
    public void requestKqGroupList(final IrqListener<List<KqGroupVo>> listener) {
        YqApiClient.getAPIService().queryKqGroupList(YqApplication.getToken().getToken(),
                new HashMap<String, String>(), new Callback<ReturnVo<List<KqGroupVo>>>() {
                    @Override
                    public void success(ReturnVo<List<KqGroupVo>> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            // The group list is handed on as received, with no null check or
                            // copying here.
                            listener.getNetResult(returnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }

    /**
     * 考勤记录统计
     *
     * @param map
     * @param listener
     */
    @Override
    public void requestKqCountList(HashMap<String, String> map, final IrqListener<List<KqCountVo>> listener) {
        // Whatever keys the caller put in the map are sent unchanged to queryKqCount; an empty map
        // sends none.
        YqApiClient.getAPIService().queryKqCount(YqApplication.getToken().getToken(),
                map, new Callback<ReturnVo<List<KqCountVo>>>() {
                    @Override
                    public void success(ReturnVo<List<KqCountVo>> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            listener.getNetResult(returnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }
}
