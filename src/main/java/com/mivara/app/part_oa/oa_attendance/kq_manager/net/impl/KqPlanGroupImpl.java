/*
 * Loads the attendance plan-group summary in one asynchronous request, using the current session
 * token. A status-0 reply's data goes to getNetResult, any other status to getNetResultCode with
 * its message, and a failed call to getNetError.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupHomeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle.IKqPlanGroupModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class KqPlanGroupImpl implements IKqPlanGroupModle {

    @Override
    public void queryKqPlanGroup(final IrqListener<KqGroupHomeVo> listener) {
        // The map is left empty, so the request carries only the token, yet the service method
        // still takes a parameter map.
        HashMap<String,String> data = new HashMap<>();
        YqApiClient.getAPIService().queryKqPlanGroup(YqApplication.getToken().getToken(),data, new Callback<ReturnVo<KqGroupHomeVo>>() {
            @Override
            public void success(ReturnVo<KqGroupHomeVo> returnvo, Response response) {
                if (returnvo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnvo.getStatusCode(), returnvo.getMessage());
                } else {
                    listener.getNetResult(returnvo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError((error.toString()));
            }
        });
    }
}
