/*
 * Loads the management-level top-of-page data for a chosen date and returns it through the
 * listener after an asynchronous call carrying the current token. Replies split on the status
 * code: 0 delivers the data and anything else delivers the code and message. Retrofit failures
 * deliver the error text.
 */
package com.mivara.app.part_cz.cz_composite_score.net.impl;

import com.mivara.app.part_cz.cz_composite_score.entity.MsMngHomeVo;
import com.mivara.app.part_cz.cz_composite_score.net.imodle.IMsMngHomeModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 类描述：综合评分之管理层顶部信息实现类
 */
public class MsMngHomeImpl implements IMsMngHomeModle {
    /**
     * 获得管理层页面所有信息
     *
     * @param map      map参数
     *                 1，userId                         用户ID
     *                 2，chooseDate                     筛选条件时间
     * @param listener
     */
    @Override
    public void requestMsMngHomeVo(HashMap<String, String> map, final IrqListener<MsMngHomeVo> listener) {
        // The token is read when the call starts, so a request begun before the token changes
        // still carries the old value.
        YqApiClient.getAPIService().requestMisScoreMngHome(YqApplication.getToken().getToken(), map,
                new Callback<ReturnVo<MsMngHomeVo>>() {
                    @Override
                    public void success(ReturnVo<MsMngHomeVo> msMngHomeVoReturnVo, Response response) {
                        // A nonzero code such as 5 means getNetResult is never called for this
                        // request.
                        if (msMngHomeVoReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(msMngHomeVoReturnVo.getStatusCode(), msMngHomeVoReturnVo.getMessage());
                        } else {
                            listener.getNetResult(msMngHomeVoReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }
}
