/*
 * Requests the employee's top-of-page composite score data asynchronously with the current token
 * and reports the outcome to the listener. A nonzero status sends the server code and message,
 * status 0 sends the data, and a Retrofit failure sends the error text.
 */
package com.mivara.app.part_cz.cz_composite_score.net.impl;

import com.mivara.app.part_cz.cz_composite_score.entity.MsEmpHomeVo;
import com.mivara.app.part_cz.cz_composite_score.net.imodle.IMsEmpHomeModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 类描述：员工综合评分获取数据的实现类
 */
public class MsEmpHomeImpl implements IMsEmpHomeModle {
    /**
     * 查询员工综合评分顶部信息
     *
     * @param map      请求参数
     * @param listener 回调
     */
    @Override
    public void requestMsEmpHomeVo(HashMap<String, String> map, final IrqListener<MsEmpHomeVo> listener) {
        // The caller's map, which per the interface holds userId and month, is sent unchanged.
        YqApiClient.getAPIService().requestMisScoreEmpHome(YqApplication.getToken().getToken(), map,
                new Callback<ReturnVo<MsEmpHomeVo>>() {
                    @Override
                    public void success(ReturnVo<MsEmpHomeVo> msEmpHomeVoReturnVo, Response response) {
                        // Any status other than 0, for example 1, skips the data and passes only
                        // the code and message.
                        if (msEmpHomeVoReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(msEmpHomeVoReturnVo.getStatusCode(), msEmpHomeVoReturnVo.getMessage());
                        } else {
                            listener.getNetResult(msEmpHomeVoReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }
}
