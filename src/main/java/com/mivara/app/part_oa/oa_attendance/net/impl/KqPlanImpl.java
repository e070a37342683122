/*
 * Sends attendance schedule updates and queries to the remote API through asynchronous Retrofit
 * callbacks, passing the token held by YqApplication as the first argument of each call. Both
 * methods route replies the same way. A nonzero status code in the ReturnVo goes to the listener's
 * getNetResultCode with the server message, and code 0 goes to getNetResult. A Retrofit failure
 * goes to getNetError as the error's string. Results reach the caller only through the listener.
 */
package com.mivara.app.part_oa.oa_attendance.net.impl;

import com.mivara.app.part_oa.oa_attendance.entity.KqPlanVo;
import com.mivara.app.part_oa.oa_attendance.entity.PlanDateVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IKqPlanModle;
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
 * 描述：日程安排 <br>
 */
public class KqPlanImpl implements IKqPlanModle {

    @Override
    public void updateKqPlan(HashMap<String, List<PlanDateVo>> planMap, final IrqListener<String> listener) {
        YqApiClient.getAPIService().updateKqPlan(YqApplication.getToken().getToken(), planMap,
                new Callback<ReturnVo<KqPlanVo>>() {
                    @Override
                    public void success(ReturnVo<KqPlanVo> kqPlanVo, Response response) {
                        // Only 0 counts as success; any other code, negative included, is reported
                        // with the server's message and no data.
                        if (kqPlanVo.getStatusCode() != 0) {
                            listener.getNetResultCode(kqPlanVo.getStatusCode(), kqPlanVo.getMessage());
                        } else {
                            // The reply's KqPlanVo is discarded; the listener gets an empty string
                            // as a bare success signal.
                            listener.getNetResult("");
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    @Override
    public void queryKqPlan(HashMap<String, String> params, final IrqListener<KqPlanVo> listener) {
        YqApiClient.getAPIService().queryKqPlan(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<KqPlanVo>>() {
                    @Override
                    public void success(ReturnVo<KqPlanVo> kqPlanVo, Response response) {
                        if (kqPlanVo.getStatusCode() != 0) {
                            listener.getNetResultCode(kqPlanVo.getStatusCode(), kqPlanVo.getMessage());
                        } else {
                            listener.getNetResult(kqPlanVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }
}
