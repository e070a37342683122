/*
 * Runs two queries, each yielding an ArrayList of EmploeeyVo for an IrqListener; the class
 * implements no interface, so callers use it directly. Both methods read the token from
 * YqApplication at call time and forward the caller's map unchanged. Status code zero goes to
 * getNetResult, any other code to getNetResultCode, and a RetrofitError to getNetError as text.
 */
package com.mivara.app.part_oa.oa_attendance.net.impl;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class KqMemberImpl{
    public void queryKqMember(HashMap<String,String> map, final IrqListener<ArrayList<EmploeeyVo>> listener){
        // Sent to the queryKqPowerMember endpoint; the result type is ArrayList rather than List,
        // so listeners must be typed to match.
        YqApiClient.getAPIService().queryKqPowerMember(YqApplication.getToken().getToken(), map,
                new Callback<ReturnVo<ArrayList<EmploeeyVo>>>() {
                    @Override
                    public void success(ReturnVo<ArrayList<EmploeeyVo>> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            listener.getNetResult(returnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }

    /**考核管理里面的人员查询**/

    public void queryMixScoreGroupMember(HashMap<String,String> map, final IrqListener<ArrayList<EmploeeyVo>> listener){
        // Uses requestMsGroupMemberSingle with the same reply handling as queryKqMember; only the
        // endpoint differs.
        YqApiClient.getAPIService().requestMsGroupMemberSingle(YqApplication.getToken().getToken(), map,
                new Callback<ReturnVo<ArrayList<EmploeeyVo>>>() {
                    @Override
                    public void success(ReturnVo<ArrayList<EmploeeyVo>> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            listener.getNetResult(returnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }
}
