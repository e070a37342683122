/*
 * Fetches one employee's personal composite score with its assessment list by sending the caller's
 * parameter map and the current token to the API service asynchronously. The anonymous Callback
 * forwards a nonzero status code and message, the data on status 0, or the Retrofit error text on
 * failure.
 */
package com.mivara.app.part_cz.cz_composite_score.net.impl;

import com.mivara.app.part_cz.cz_composite_score.entity.EmpPersonalScoreVo;
import com.mivara.app.part_cz.cz_composite_score.net.imodle.IMsEmpModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 类描述：员工个人评分获取类
 */
public class MsEmpImpl implements IMsEmpModle {
    /**
     * 查询我的个人评分
     * 获取综合评分考核列表
     *
     * @param map      参数
     *                 1， userId               用户ID
     *                 2， date                 时间
     *                 3， secondMenuId         二级菜单ID
     *                 4， threeMenuId          三级菜单ID
     *                 5， juDiff               考核绩效职级
     * @param listener 回调
     */
    @Override
    public void queryMsEmpScore(HashMap<String, String> map, final IrqListener<EmpPersonalScoreVo> listener) {
        // The map goes through untouched, so keys such as secondMenuId, threeMenuId or juDiff that
        // the caller leaves out are simply absent from the request.
        YqApiClient.getAPIService().queryMixScoreEmp(YqApplication.getToken().getToken(), map,
                new Callback<ReturnVo<EmpPersonalScoreVo>>() {
                    @Override
                    public void success(ReturnVo<EmpPersonalScoreVo> empPersonalScoreVoReturnVo, Response response) {
                        if (empPersonalScoreVoReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(empPersonalScoreVoReturnVo.getStatusCode(), empPersonalScoreVoReturnVo.getMessage());
                        } else {
                            listener.getNetResult(empPersonalScoreVoReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Only the error's string form survives, so callers cannot inspect the
                        // HTTP status or the underlying cause.
                        listener.getNetError(error.toString());
                    }
                });
    }
}
