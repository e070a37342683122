/*
 * Fetches the current user's scoring groups for a month, and the detail of one group, each through
 * its own asynchronous endpoint with the current token. The two methods share no state and can be
 * called in any order. Each reply goes to getNetResultCode on a nonzero status, to getNetResult on
 * status 0 and to getNetError on a Retrofit failure.
 */
package com.mivara.app.part_cz.cz_composite_score.net.impl;

import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalDetailVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalScoreVo;
import com.mivara.app.part_cz.cz_composite_score.net.imodle.IMsPersonalScoreModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The class holds no fields, so one instance can serve several requests at once. Each call gets
 * its own anonymous Callback bound to its own listener.
 */
public class MsPersonalScoreImpl implements IMsPersonalScoreModle {

    /**
     * 获取当前用户所有评分组信息 请求个人评分接口 请求参数： month 评分时间
     *
     * @param map
     * @param listener
     */
    @Override
    public void requestMsPersonalScore(HashMap<String, String> map, final IrqListener<MsPersonalScoreVo> listener) {
        // MsCareScoreImpl also uses this endpoint but keeps only the item list, while this method
        // passes on the whole personal-score object.
        YqApiClient.getAPIService().requestMisScorePersonal(YqApplication.getToken().getToken(), map,
                new Callback<ReturnVo<MsPersonalScoreVo>>() {
                    @Override
                    public void success(ReturnVo<MsPersonalScoreVo> msPersonalScoreVoReturnVo, Response response) {
                        if (msPersonalScoreVoReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(msPersonalScoreVoReturnVo.getStatusCode(), msPersonalScoreVoReturnVo.getMessage());
                        } else {
                            listener.getNetResult(msPersonalScoreVoReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * 进入评分详情 请求个人评分详情
     *
     * @param map      1，month 评分时间值1 2，evaluateGroupId 评分组ID
     * @param listener
     */
    @Override
    public void requestMsPersonalDetail(HashMap<String, String> map, final IrqListener<MsPersonalDetailVo> listener) {
        // Per the interface, the map is expected to carry month and evaluateGroupId. It is
        // forwarded unchanged.
        YqApiClient.getAPIService().requestMisScorePersonalDetail(YqApplication.getToken().getToken(), map,
                new Callback<ReturnVo<MsPersonalDetailVo>>() {
                    @Override
                    public void success(ReturnVo<MsPersonalDetailVo> msPersonalDetailVoReturnVo, Response response) {
                        // Status 0 alone decides success, so a reply with status 0 and no detail
                        // still reaches getNetResult.
                        if (msPersonalDetailVoReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(msPersonalDetailVoReturnVo.getStatusCode(), msPersonalDetailVoReturnVo.getMessage());
                        } else {
                            listener.getNetResult(msPersonalDetailVoReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }
}
