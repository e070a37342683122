/*
 * Reads and updates attendance rules through the shared API service. The query returns the list of
 * rules matching a caller-supplied parameter map, and the update sends a whole KqRuleVo as the
 * request body. Both report asynchronously to an IrqListener. Status 0 delivers the reply data,
 * any other status goes to getNetResultCode with the server message, and a failed call goes to
 * getNetError.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqRuleVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle.IKqRuleHomeModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class KqRuleHomeImpl implements IKqRuleHomeModle {
    @Override
    public void queryKqRuleHome(HashMap<String, String> data, final IrqListener<ArrayList<KqRuleVo>> listener) {
        // The interface method is queryKqRuleHome, but the service endpoint called is queryKqRule.
        // The parameter map is passed through unchanged.
        YqApiClient.getAPIService().queryKqRule(YqApplication.getToken().getToken(),data, new Callback<ReturnVo<ArrayList<KqRuleVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<KqRuleVo>> returnvo, Response response) {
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

    @Override
    public void updateKqRule(KqRuleVo mkqRuleVo, final IrqListener<String> listener) {
        // On status 0 the update's string data is handed on unread, and this class keeps no
        // reference to the rule.
        YqApiClient.getAPIService().updateKqRule(YqApplication.getToken().getToken(), mkqRuleVo, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnvo, Response response) {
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
