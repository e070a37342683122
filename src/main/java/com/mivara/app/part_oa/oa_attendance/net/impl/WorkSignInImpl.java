/*
 * Backs the sign-in screen with two asynchronous Retrofit calls carrying the token held by
 * YqApplication: loading the attendance record and submitting an attendance check. Each callback
 * sends nonzero status codes with the server message to getNetResultCode and Retrofit failures to
 * getNetError as strings. On code 0 it passes on the payload after copying the envelope's message
 * into it.
 */
package com.mivara.app.part_oa.oa_attendance.net.impl;

import com.mivara.app.part_oa.oa_attendance.entity.AttendanceVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqCheckVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IWorkSignInModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 描述：工作签到 <br>
 */
public class WorkSignInImpl implements IWorkSignInModle {
    @Override
    public void queryWorkClasses(HashMap<String, String> params, final IrqListener<AttendanceVo> listener) {
        YqApiClient.getAPIService().queryKqRecord(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<AttendanceVo>>() {
                    @Override
                    public void success(ReturnVo<AttendanceVo> vo, Response response) {
                        if (vo.getStatusCode() != 0) {
                            listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                        } else {
                            // The server message is kept as the record's day warning, mirroring
                            // KqRecordImpl.queryWorkClasses.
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
    public void requestKqCheck(HashMap<String, String> params, final IrqListener<KqCheckVo> listener) {
        YqApiClient.getAPIService().requestKqCheck(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<KqCheckVo>>() {
                    @Override
                    public void success(ReturnVo<KqCheckVo> kqCheckVoReturnVo, Response response) {
                        if (kqCheckVoReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(kqCheckVoReturnVo.getStatusCode(), kqCheckVoReturnVo.getMessage());
                        } else {
                            KqCheckVo vo = kqCheckVoReturnVo.getData();
                            // A success reply may carry no data, so an empty KqCheckVo is made;
                            // the message can still be attached and the listener never gets null
                            // on this path.
                            if (vo == null) {
                                vo = new KqCheckVo();
                            }

                            // The envelope message is copied onto the object so the listener reads
                            // it alongside the check data.
                            vo.setMsg(kqCheckVoReturnVo.getMessage());
                            listener.getNetResult(vo);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

}
