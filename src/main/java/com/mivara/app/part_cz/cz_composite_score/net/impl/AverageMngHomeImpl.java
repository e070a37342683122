/*
 * Fetches the department list, the scoring group names for a month and the department average
 * scores through the shared API service, and hands each outcome to the caller's listener. All
 * three methods follow one pattern. Each reads the current token from the application, starts an
 * asynchronous Retrofit call with an anonymous Callback, and splits the reply three ways. A status
 * code other than 0 goes to getNetResultCode with the server message, status 0 delivers the
 * payload to getNetResult, and a transport failure delivers the error text to getNetError, so each
 * reply reaches one of the three listener methods.
 */
package com.mivara.app.part_cz.cz_composite_score.net.impl;

import com.mivara.app.part_cz.cz_composite_score.entity.AverageScoreVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsGroupShortVo;
import com.mivara.app.part_cz.cz_composite_score.net.imodle.IAverageMngHomeModle;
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

/**
 * 类描述：
 * 关于部门平均总分的获取类
 */
public class AverageMngHomeImpl implements IAverageMngHomeModle {
    /**
     * 查询所有部门
     *
     * @param listener 回调
     */
    @Override
    public void requestDeptList(final IrqListener<List<MinDepartment>> listener) {
        //查询所有部门
        YqApiClient.getAPIService().getMinDepartment(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<String, String>(),
                new Callback<ReturnVo<List<MinDepartment>>>() {
                    @Override
                    public void success(ReturnVo<List<MinDepartment>> listReturnVo, Response response) {
                        // Status 0 is treated as success. For example, a reply with status 2 and a
                        // message reaches getNetResultCode(2, message), and getNetResult is not
                        // called for that request.
                        if (listReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                        } else {
                            listener.getNetResult(listReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Network, HTTP and conversion errors arrive here rather than in success,
                        // and only their text form reaches the listener.
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * 请求评分组列表
     *
     * @param date     时间
     * @param listener 回调
     */
    @Override
    public void requestMixScoreGroupNameList(String date, final IrqListener<List<MsGroupShortVo>> listener) {
        HashMap<String, String> map = new HashMap<String, String>();
        // The date string is sent unchanged under the month key. Nothing in this method checks its
        // format or whether it is null.
        map.put("month", date);
        // Unlike requestDeptList, this call sends no user cookie, only the token and a map holding
        // the single month key.
        YqApiClient.getAPIService().queryMixScoreGroupName(YqApplication.getToken().getToken(), map,
                new Callback<ReturnVo<List<MsGroupShortVo>>>() {
                    @Override
                    public void success(ReturnVo<List<MsGroupShortVo>> listReturnVo, Response response) {
                        if (listReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                        } else {
                            listener.getNetResult(listReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * 请求平均分
     *
     * @param map      请求参数
     * @param listener 回调
     */
    @Override
    public void queryAverageScore(HashMap<String, String> map, final IrqListener<List<AverageScoreVo>> listener) {
        // The caller's map is passed straight through as the request parameters, so its keys must
        // match what the average-score endpoint expects.
        YqApiClient.getAPIService().queryMixScoreAverage(YqApplication.getToken().getToken(), map,
                new Callback<ReturnVo<List<AverageScoreVo>>>() {
                    @Override
                    public void success(ReturnVo<List<AverageScoreVo>> listReturnVo, Response response) {
                        if (listReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                        } else {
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
