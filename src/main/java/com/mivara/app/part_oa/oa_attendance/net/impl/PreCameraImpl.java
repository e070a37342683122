/*
 * Handles the face-photo requests of attendance: looking up the stored face picture URL and
 * uploading a new picture. Each is an asynchronous Retrofit call with the token held by
 * YqApplication. Both callbacks send status 0 payloads to getNetResult, other codes with the
 * server message to getNetResultCode, and Retrofit failures to getNetError as strings.
 */
package com.mivara.app.part_oa.oa_attendance.net.impl;

import com.mivara.app.part_oa.oa_attendance.net.imodle.IPreCameraModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.io.File;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

/**
 * 描述：人脸识别相关请求 <br>
 */
public class PreCameraImpl implements IPreCameraModle {

    @Override
    public void requestKqFaceUrl(final IrqListener<String> listener) {
        // An empty map is sent, so the request carries only the token and no query parameters.
        HashMap<String, String> params = new HashMap<>();
        YqApiClient.getAPIService().kqFacePicQuery(YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void uploadFacePic(File file, final IrqListener<String> listener) {
        // The file is declared as image/jpeg whatever its real format, so callers must hand over a
        // JPEG. TypedFile reads the file only when the request body is written, so the file must
        // still exist then.
        TypedFile typedFile = new TypedFile("image/jpeg", file);
        YqApiClient.getAPIService().uploadKqFacePic(YqApplication.getToken().getToken(), typedFile, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> vo, Response response) {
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
