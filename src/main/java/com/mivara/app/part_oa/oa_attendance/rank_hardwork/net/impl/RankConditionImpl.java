/*
 * Loads the department list and the KqGroupVo group list that the ranking filter offers, each with
 * its own request and listener. Both send an empty parameter map and follow the same rule. Status
 * code 0 hands over the data, any other code goes to getNetResultCode with the server message, and
 * a transport failure goes to getNetError as the error's text.
 */
package com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.impl;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupVo;
import com.mivara.app.part_oa.oa_attendance.rank_hardwork.net.imodle.IRankConditionModle;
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

public class RankConditionImpl implements IRankConditionModle {
    @Override
    public void requestDeptList(final IrqListener<List<MinDepartment>> irqListener) {
        // The department request also sends the application's user cookie ahead of the token,
        // while the group request sends only the token.
        YqApiClient.getAPIService().getMinDepartment(YqApplication.userCookie, YqApplication.getToken().getToken(), new HashMap<String, String>(), new Callback<ReturnVo<List<MinDepartment>>>() {
            @Override
            public void success(ReturnVo<List<MinDepartment>> returnVo, Response response) {
                if (returnVo.getStatusCode() == 0) {
                    irqListener.getNetResult(returnVo.getData());
                } else {
                    irqListener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                irqListener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestKqGroupList(final IrqListener<List<KqGroupVo>> irqListener) {
        // The two requests are independent Retrofit callbacks, so their results can arrive in
        // either order. A caller that needs both lists has to track each listener on its own.
        YqApiClient.getAPIService().queryKqGroupList(YqApplication.getToken().getToken(), new HashMap<String, String>(), new Callback<ReturnVo<List<KqGroupVo>>>() {
            @Override
            public void success(ReturnVo<List<KqGroupVo>> listReturnVo, Response response) {
                if (listReturnVo.getStatusCode() == 0) {
                    irqListener.getNetResult(listReturnVo.getData());
                } else {
                    irqListener.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                irqListener.getNetError(error.toString());
            }
        });
    }
}
