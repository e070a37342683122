/*
 * Loads Kq group data through queryKqGroup and a member list through queryKqPowerMember, each with
 * the current session token and the caller's parameters. Results go to the caller's IrqListener as
 * data on status 0, as a code and message otherwise, or as error text on a RetrofitError. The
 * class holds no fields, so the two calls do not depend on each other's order.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.impl;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqGroupHomeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle.IKqGroupHomeModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class KqGroupHomeImpl implements IKqGroupHomeModle {
    @Override
    public void queryKqGroupModle(HashMap<String, String> map, final IrqListener<KqGroupHomeVo> rqListener) {
        // Same endpoint as KqGroupBindImpl.queryKqGroupList; the caller's map is forwarded
        // unchanged, so the map alone decides which request the server sees.
        YqApiClient.getAPIService().queryKqGroup(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<KqGroupHomeVo>>() {
            @Override
            public void success(ReturnVo<KqGroupHomeVo> vo, Response response) {
                // Only status 0 hands over the KqGroupHomeVo; any other code goes to the listener
                // with its message.
                if (vo.getStatusCode() != 0) {
                    rqListener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                } else {
                    rqListener.getNetResult(vo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                rqListener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void queryUnSetKqMember(HashMap<String, String> map, final IrqListener<ArrayList<EmploeeyVo>> rqListener) {
        // Despite the method name, this calls queryKqPowerMember, the endpoint
        // KqCheckPowerImpl.requestCheckList also uses; the EmploeeyVo list is passed through
        // without filtering.
        YqApiClient.getAPIService().queryKqPowerMember(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ArrayList<EmploeeyVo>>>() {
            @Override
            public void success(ReturnVo<ArrayList<EmploeeyVo>> arrayListReturnVo, Response response) {
                if (arrayListReturnVo.getStatusCode() != 0) {
                    rqListener.getNetResultCode(arrayListReturnVo.getStatusCode(), arrayListReturnVo.getMessage());
                } else {
                    rqListener.getNetResult(arrayListReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // A failed request reaches the listener only as text, the same as every other
                // method in this class.
                rqListener.getNetError(retrofitError.toString());
            }
        });
    }
}
