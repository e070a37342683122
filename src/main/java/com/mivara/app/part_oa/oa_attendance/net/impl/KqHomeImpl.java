/*
 * Fetches a KqHomeVo and a KqChangeCheckResult from the shared API service and relays each to an
 * IrqListener. Both methods take the token from YqApplication when called and pass the caller's
 * map through untouched. The Callback then picks the route: status code zero gives getNetResult
 * the data, any other code gives getNetResultCode the code and message, and a RetrofitError gives
 * getNetError its string form.
 */
package com.mivara.app.part_oa.oa_attendance.net.impl;

import com.mivara.app.part_oa.oa_attendance.entity.KqChangeCheckResult;
import com.mivara.app.part_oa.oa_attendance.entity.KqHomeVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IKqHomeModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class KqHomeImpl implements IKqHomeModle {
    @Override
    public void requestKqPerson(HashMap<String, String> map, final IrqListener<KqHomeVo> listener) {
        // The map is forwarded to requestKqHomePerson unchanged; this class adds nothing to it.
        YqApiClient.getAPIService().requestKqHomePerson(YqApplication.getToken().getToken(),
                map, new Callback<ReturnVo<KqHomeVo>>() {
                    @Override
                    public void success(ReturnVo<KqHomeVo> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            // The data is delivered without a null check, so listeners receive
                            // whatever the reply held.
                            listener.getNetResult(returnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }


    /**
     * 查询打卡记录
     *
     * @param map
     * @param listener
     */
    @Override
    public void queryKqCheckAttendance(HashMap<String, String> map, final IrqListener<KqChangeCheckResult> listener) {
        // Issues the same call, with the same reply handling, as
        // KqCountDetailImpl.queryKqCheckAttendance.
        YqApiClient.getAPIService().queryKqCheckAttendance(YqApplication.getToken().getToken(),
                map, new Callback<ReturnVo<KqChangeCheckResult>>() {
                    @Override
                    public void success(ReturnVo<KqChangeCheckResult> returnVo, Response response) {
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
