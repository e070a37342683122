/*
 * Loads the scoring items of an employee's scoring group and submits changed scores. Both run
 * asynchronously through the shared API service with the current token. The query reuses the
 * personal-score endpoint and unwraps the list from its reply, while the commit sends a commit
 * object and forwards the server's string data. Both callbacks route a nonzero status code to
 * getNetResultCode, status 0 to getNetResult and Retrofit failures to getNetError.
 */
package com.mivara.app.part_cz.cz_composite_score.net.impl;

import com.mivara.app.part_cz.cz_composite_score.entity.CareScoreCommitVo;
import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;
import com.mivara.app.part_cz.cz_composite_score.entity.MsPersonalScoreVo;
import com.mivara.app.part_cz.cz_composite_score.net.imodle.IMsCareScoreModle;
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
 * 类描述：评分修改类
 */
public class MsCareScoreImpl implements IMsCareScoreModle {
    /**
     * 请求员工评分组信息
     * (请求个人评分接口)
     *
     * @param map
     * @param listener
     */
    @Override
    public void queryMsCareScore(HashMap<String, String> map, final IrqListener<List<ModleItemVo>> listener) {
        // This is the same endpoint the personal score request uses, so the reply type is the
        // whole personal-score object, not a list.
        YqApiClient.getAPIService().requestMisScorePersonal(YqApplication.getToken().getToken(), map,
                new Callback<ReturnVo<MsPersonalScoreVo>>() {
                    @Override
                    public void success(ReturnVo<MsPersonalScoreVo> msPersonalScoreVoReturnVo, Response response) {
                        if (msPersonalScoreVoReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(msPersonalScoreVoReturnVo.getStatusCode(), msPersonalScoreVoReturnVo.getMessage());
                        } else {
                            // Only the item list inside the reply data is handed on, which is why
                            // the listener's type is a List of ModleItemVo rather than the full
                            // personal-score object.
                            listener.getNetResult(msPersonalScoreVoReturnVo.getData().getList());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * 提交评分
     *
     * @param vo
     * @param listener
     */
    @Override
    public void commitMsCareScore(CareScoreCommitVo vo, final IrqListener<String> listener) {
        // The commit object is passed as is instead of a string map, so any field the server needs
        // must be set on it before this call.
        YqApiClient.getAPIService().requestMisScoreCare(YqApplication.getToken().getToken(), vo,
                new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> stringReturnVo, Response response) {
                        if (stringReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                        } else {
                            listener.getNetResult(stringReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }
}
