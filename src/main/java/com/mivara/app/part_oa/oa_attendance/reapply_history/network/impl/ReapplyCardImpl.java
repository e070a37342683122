/*
 * Groups the requests behind the card reapply flow: submitting a reapply, deleting and viewing a
 * reapply record, uploading an attendance image, loading the information a reapply form needs, and
 * setting default check and write members. Each method starts an asynchronous call on the shared
 * API service with the current session token and returns immediately. The seven Retrofit callbacks
 * share one pattern, so any change to how results are reported must be repeated in each of them.
 * Status 0 passes the data on, any other status passes the code and message, and a RetrofitError
 * passes its text. The class holds no fields, so no call here depends on an earlier one.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.network.impl;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyDetailVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyNeedVo;
import com.mivara.app.part_oa.oa_attendance.reapply_history.network.imodle.IReapplyCardModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.ImagePath;

import java.io.File;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class ReapplyCardImpl implements IReapplyCardModle {
    @Override
    public void reapplyCard(HashMap<String, String> params, final IrqListener<String> listener) {
        // The params map is forwarded without any check in this class; which keys the request
        // needs is not decided here.
        YqApiClient.getAPIService().requestKqReapply(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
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
    public void deleteReapplyRecord(HashMap<String, String> params, final IrqListener<String> listener) {
        // Deletion reports its outcome as a String. The same zero or nonzero status rule decides
        // between getNetResult and getNetResultCode.
        YqApiClient.getAPIService().requestKqRecrdDelete(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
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
    public void reapplyRecordDetail(HashMap<String, String> params, final IrqListener<ReapplyDetailVo> listener) {
        // On status 0 the record detail arrives as a single ReapplyDetailVo. Any other status
        // gives the caller no detail object, only the code and message.
        YqApiClient.getAPIService().requestKqRecrdDetail(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<ReapplyDetailVo>>() {
            @Override
            public void success(ReturnVo<ReapplyDetailVo> returnVo, Response response) {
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
    public void uploadImage(File file, final IrqListener<ImagePath> listener) {
        // The MIME type is fixed to image/jpeg whatever the file's real format. The File is only
        // wrapped at this point, not read.
        TypedFile typedFile = new TypedFile("image/jpeg", file);
        // Unlike the other methods, this one also sends YqApplication.userCookie, an explicit
        // multipart/form-data content type string and the literal attendance_img, in the argument
        // order uploadAwardImage declares. On success the listener gets an ImagePath rather than a
        // String.
        YqApiClient.getAPIService().uploadAwardImage(YqApplication.userCookie, YqApplication.getToken().getToken(), "multipart/form-data", typedFile, "attendance_img", new Callback<ReturnVo<ImagePath>>() {
            @Override
            public void success(ReturnVo<ImagePath> returnVo, Response response) {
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
    public void requestReapplyNeedInfo(HashMap<String, String> params, final IrqListener<ReapplyNeedVo> listener) {
        // On status 0 the data needed to fill a reapply form arrives as one ReapplyNeedVo. This
        // method is independent of reapplyCard, which sends its own params map.
        YqApiClient.getAPIService().requestKqReapplyNeedInfo(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<ReapplyNeedVo>>() {
            @Override
            public void success(ReturnVo<ReapplyNeedVo> returnVo, Response response) {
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
    public void setDefaultCheckMember(HashMap<String, String> params, final IrqListener<String> listener) {
        // setDefaultCheckMember and setDefaultWriteMember are identical apart from the API method
        // called. Keep them in step when changing either one.
        YqApiClient.getAPIService().setKqDefaultCheckMember(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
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
    public void setDefaultWriteMember(HashMap<String, String> params, final IrqListener<String> listener) {
        // Like setDefaultCheckMember, a successful call delivers the server's String data, and any
        // nonzero status delivers only the code and message.
        YqApiClient.getAPIService().setKqDefaultWriteMember(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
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
}
