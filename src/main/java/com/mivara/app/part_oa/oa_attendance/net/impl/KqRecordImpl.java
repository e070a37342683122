/*
 * Fetches attendance records, the dates that carry records, and an attendance check result from
 * the remote API, each as an asynchronous Retrofit call carrying the token held by YqApplication.
 * Every callback follows one rule. Status code 0 hands the ReturnVo payload to the listener's
 * getNetResult, and any other code goes to getNetResultCode with the server message. A Retrofit
 * failure goes to getNetError as its string form. Only queryWorkClasses alters the payload before
 * passing it on.
 */
package com.mivara.app.part_oa.oa_attendance.net.impl;

import com.mivara.app.part_oa.oa_attendance.entity.AttendanceVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqChangeCheckResult;
import com.mivara.app.part_oa.oa_attendance.entity.KqRecordDateVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IKqRecordModle;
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
 * 描述：考勤记录 <br>
 */
public class KqRecordImpl implements IKqRecordModle {

    @Override
    public void queryWorkClasses(HashMap<String, String> params, final IrqListener<AttendanceVo> listener) {
        // Uses the same queryKqRecord endpoint and the same reply handling as
        // WorkSignInImpl.queryWorkClasses, so a change to one should be matched in the other.
        YqApiClient.getAPIService().queryKqRecord(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<AttendanceVo>>() {
                    @Override
                    public void success(ReturnVo<AttendanceVo> vo, Response response) {
                        if (vo.getStatusCode() != 0) {
                            listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                        } else {
                            // On success the envelope's message is copied into the AttendanceVo as
                            // its day warning, so the one message field carries error text on
                            // failure and warning text on success.
                            vo.getData().setDayWarning(vo.getMessage());
                            listener.getNetResult(vo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    @Override
    public void queryRecordDate(HashMap<String, String> params, final IrqListener<List<KqRecordDateVo>> listener) {
        // The listener receives the date list exactly as deserialized; no sorting or filtering
        // happens here.
        YqApiClient.getAPIService().queryKqRecordDate(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<List<KqRecordDateVo>>>() {
                    @Override
                    public void success(ReturnVo<List<KqRecordDateVo>> vo, Response response) {
                        if (vo.getStatusCode() != 0) {
                            listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                        } else {
                            listener.getNetResult(vo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    @Override
    public void queryKqCheckAttendance(HashMap<String, String> params, final IrqListener<KqChangeCheckResult> listener) {
        // params are forwarded unchanged; which keys the check needs is decided by the caller.
        YqApiClient.getAPIService().queryKqCheckAttendance(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<KqChangeCheckResult>>() {
                    @Override
                    public void success(ReturnVo<KqChangeCheckResult> vo, Response response) {
                        if (vo.getStatusCode() != 0) {
                            listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                        } else {
                            listener.getNetResult(vo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }
}
