/*
 * Backs the KqCheckVo request, the image upload and the ApplyTypeVo query with the shared API
 * service, relaying each reply to an IrqListener. All three methods read the token from
 * YqApplication at call time. Each routes a zero status code to getNetResult, any other code to
 * getNetResultCode, and a RetrofitError to getNetError as text. requestKqCheck differs on success:
 * it never hands on a null, and it copies the reply's message into the result. uploadImage also
 * sends YqApplication.userCookie and wraps the file for a multipart request.
 */
package com.mivara.app.part_oa.oa_attendance.net.impl;

import com.mivara.app.part_oa.oa_apply.entity.ApplyTypeVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqCheckVo;
import com.mivara.app.part_oa.oa_attendance.net.imodle.IKqLocationModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.ImagePath;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class KqLocationImpl implements IKqLocationModle {
    @Override
    public void requestKqCheck(HashMap<String, String> map, final IrqListener<KqCheckVo> listener) {
        YqApiClient.getAPIService().requestKqCheck(YqApplication.getToken().getToken(),
                map, new Callback<ReturnVo<KqCheckVo>>() {
                    @Override
                    public void success(ReturnVo<KqCheckVo> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            // A success with no data still yields an object: if getData() is null,
                            // a new KqCheckVo is made, so the listener never receives null from
                            // this branch.
                            KqCheckVo data = returnVo.getData();
                            if (null == data) {
                                data = new KqCheckVo();
                            }
                            // The server message is copied onto the result even on success. For
                            // example, status 0 with null data and message m gives a fresh
                            // KqCheckVo whose msg is m.
                            data.setMsg(returnVo.getMessage());
                            listener.getNetResult(data);
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }

    @Override
    public void uploadImage(File path, final IrqListener<ImagePath> listener) {
        // The MIME type is fixed to image/jpeg, whatever the file actually holds.
        TypedFile file = new TypedFile("image/jpeg", path);
        String groupName = "kqimg";
        // The upload goes through uploadAwardImage with the cookie, the token, a
        // multipart/form-data content-type string, the wrapped file and the kqimg group name.
        YqApiClient.getAPIService().uploadAwardImage(YqApplication.userCookie,YqApplication.getToken().getToken(), "multipart/form-data", file, groupName, new Callback<ReturnVo<ImagePath>>() {
            @Override
            public void success(ReturnVo<ImagePath> returnVo, Response response) {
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

    /**
     * 获取申请类型
     *
     * @param map
     * @param listener
     */
    @Override
    public void queryApplyType(HashMap<String, String> map, final IrqListener<List<ApplyTypeVo>> listener) {
        // The caller's map is sent to queryApplyTypeIcon as is, and the resulting list is
        // delivered unchanged.
        YqApiClient.getAPIService().queryApplyTypeIcon(YqApplication.getToken().getToken(),
                map, new Callback<ReturnVo<List<ApplyTypeVo>>>() {
                    @Override
                    public void success(ReturnVo<List<ApplyTypeVo>> returnVo, Response response) {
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
