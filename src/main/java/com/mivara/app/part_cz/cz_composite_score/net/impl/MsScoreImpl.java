/*
 * Lists departments' score entry status under filter parameters and submits directly entered
 * composite scores. Both are asynchronous calls through the shared API service with the current
 * token. Each callback sends a nonzero status code and message to getNetResultCode, a Retrofit
 * failure's text to getNetError and, on status 0, the payload to getNetResult.
 */
package com.mivara.app.part_cz.cz_composite_score.net.impl;

import com.mivara.app.part_cz.cz_composite_score.entity.ScoreMngVo;
import com.mivara.app.part_cz.cz_composite_score.net.imodle.IMsScoreModle;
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
 * 类描述：综合评分管理接口实现类
 */
public class MsScoreImpl implements IMsScoreModle {
    /**
     * 评分部门列表
     *
     * @param map      map 1，date 请求时间
     *                 2，departmentName 部门名称
     *                 3，groupName 评分组名称
     *                 4，inputStatus 录入状态
     * @param listener
     */
    @Override
    public void queryMsScoreVo(HashMap<String, String> map, final IrqListener<List<ScoreMngVo>> listener) {
        // Filters such as date, departmentName, groupName and inputStatus come from the caller's
        // map exactly as given.
        YqApiClient.getAPIService().queryMisScoreMng(YqApplication.getToken().getToken(), map,
                new Callback<ReturnVo<List<ScoreMngVo>>>() {
                    @Override
                    public void success(ReturnVo<List<ScoreMngVo>> listReturnVo, Response response) {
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
     * 综合评分录入，成功时回调空字符串
     */
    @Override
    public void requestDirectScore(HashMap<String, String> map, final IrqListener<String> listener) {
        // The reply data is typed as Object because its contents are not used. Only the status
        // code and message matter to this method.
        YqApiClient.getAPIService().requestMisScoreDirect(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> objectReturnVo, Response response) {
                if (objectReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(objectReturnVo.getStatusCode(), objectReturnVo.getMessage());
                } else {
                    // The listener learns of success only through this call. The server payload is
                    // dropped.
                    listener.getNetResult("");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Failures report the error's string form, as the other requests do.
                listener.getNetError(error.toString());
            }
        });
    }
}
