/*
 * Issues three independent asynchronous requests, each reporting to its own IrqListener: a
 * JkTaskCycleVo for caller parameters, the JkDeptVo list, and a TargetInfoTemplate. Every request
 * sends the current token, and the template request also sends YqApplication.userCookie. The
 * methods share no state and need no call order. Each sends a status-0 reply's data to
 * getNetResult, a non-zero code and message to getNetResultCode, and a failed call's text to
 * getNetError.
 */
package com.mivara.app.part_oa.oa_task_jk.network.impl;

import com.mivara.app.part_oa.oa_task_execute.entity.TargetInfoTemplate;
import com.mivara.app.part_oa.oa_task_jk.entity.JkDeptVo;
import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskCycleVo;
import com.mivara.app.part_oa.oa_task_jk.network.imodle.IJkTaskCycleModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class JkTaskCycleImpl implements IJkTaskCycleModle {

    @Override
    public void requestIJkTaskCycle(HashMap<String, String> parmMap, final IrqListener<JkTaskCycleVo> listener) {
        // Caller-built parameters are forwarded unchanged, and the result arrives later as a
        // single JkTaskCycleVo rather than a list.
        YqApiClient.getAPIService().requestJkTaskCycle(YqApplication.getToken().getToken(), parmMap, new Callback<ReturnVo<JkTaskCycleVo>>() {
            @Override
            public void success(ReturnVo<JkTaskCycleVo> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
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
    public void requestIJkTaskDept(final IrqListener<ArrayList<JkDeptVo>> listener) {
        // The department request takes no filters from the caller, so it always sends an empty
        // parameter map.
        HashMap<String, String> parmMap = new HashMap<>();
        YqApiClient.getAPIService().requestJkTaskDept(YqApplication.getToken().getToken(), parmMap, new Callback<ReturnVo<ArrayList<JkDeptVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<JkDeptVo>> returnVo, Response response) {
                // The same rule applies as for the cycle request: with code 0 the department list
                // is delivered, and otherwise only the code and message are.
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    //查询激况设置
    @Override
    public void requestJkTaskSetting(final IrqListener<TargetInfoTemplate> listener) {
        // An empty, untyped map is sent. Unlike the other two requests, this call passes the user
        // cookie ahead of the token.
        HashMap map = new HashMap();

        YqApiClient.getAPIService().queryTemplate(YqApplication.userCookie, YqApplication.getToken().getToken(), map, new Callback<ReturnVo<TargetInfoTemplate>>() {
            @Override
            public void success(ReturnVo<TargetInfoTemplate> mMonthTaskDetail_returnVo, Response response) {
                // Only code 0 delivers the TargetInfoTemplate. Any other code reports the code and
                // message instead.
                if (mMonthTaskDetail_returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(mMonthTaskDetail_returnVo.getStatusCode(), mMonthTaskDetail_returnVo.getMessage());
                } else {
                    listener.getNetResult(mMonthTaskDetail_returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // A failure here is reported the same way as in the other two methods, as the
                // error's string form.
                listener.getNetError(retrofitError.toString());
            }
        });
    }

}
