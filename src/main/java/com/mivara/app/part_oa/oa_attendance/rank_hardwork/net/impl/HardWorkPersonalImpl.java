/*
 * Sends the hard-work personal query with the current token and routes the reply to one of the
 * listener's three outcomes.
 */
package com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.impl;

import com.mivara.app.part_oa.oa_attendance.entity.RankPersonalVo;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.imodle.IHardWorkPersonalModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HardWorkPersonalImpl implements IHardWorkPersonalModle {
    @Override
    public void queryHardWork(HashMap<String, String> maps, final IrqListener<RankPersonalVo> listener) {
        // The token is read at call time, so each request carries whatever token the application
        // holds at that moment.
        String token = YqApplication.getToken().getToken();
        YqApiClient.getAPIService().queryHardWrokPersonal(token, maps, new Callback<ReturnVo<RankPersonalVo>>() {
            @Override
            public void success(ReturnVo<RankPersonalVo> returnVo, Response response) {
                // Status code 0 counts as success and passes the data on. Any other code goes to
                // getNetResultCode with the server message, and a transport failure goes to
                // getNetError as the error's text.
                if (returnVo.getStatusCode() == 0) {
                    listener.getNetResult(returnVo.getData());
                } else {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }
}
