/*
 * Carries out the Leave apply requests against the shared remote API service, each as one
 * asynchronous Retrofit call whose reply is unpacked into an IrqListener. Each method reads the
 * token at call time and passes it with a map to one service method. On reply, status zero goes to
 * getNetResult with the data, any other status to getNetResultCode with code and message, and a
 * Retrofit failure to getNetError with the error text. Eight methods share their service calls
 * with ApplyKqImpl. The score, detail, KqTime, add and update calls are specific to Leave. No
 * state is kept, so calls can come in any order.
 */
package com.mivara.app.part_oa.oa_apply.net.impl;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyLeaveVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyLeaveModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.HaveApplyPermission;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.table.VacationApply;

import java.io.File;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

/**
 * Has no fields, and every callback captures only its own listener, so one instance can have
 * several requests in flight at once.
 */
public class ApplyLeaveImpl implements IApplyLeaveModle {


    @Override
    public void updateWhiteOrCheckMemberSuccess(HashMap<String, String> params,final IrqListener<String> listener) {
        // Uses the same write-or-check member service method as ApplyKqImpl and reports its String
        // result unchanged.
        YqApiClient.getAPIService().updateApplyWriteOrCheckMember(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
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
    public void requestLeaveApplyScore(HashMap<String, String> params,final IrqListener<VacationApply> listener) {
        // The map sent here is newly created and empty, so nothing the caller puts into params
        // reaches this request. This call and the image upload are the only ones in this class
        // that also pass YqApplication.userCookie, placed before the token.
        YqApiClient.getAPIService().getLeaveApplyScore(YqApplication.userCookie,YqApplication.getToken().getToken(), new HashMap<String, String>(), new Callback<ReturnVo<VacationApply>>() {
            @Override
            public void success(ReturnVo<VacationApply> returnVo, Response response) {
                // A zero status delivers the VacationApply from getData. Any other status, for
                // example a negative one, delivers only the code and the server message, and the
                // payload is not passed on.
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Only the error's string form goes to the listener, so network, HTTP and
                // conversion faults arrive in the same shape.
                listener.getNetError(error.toString());
            }
        });

    }

    @Override
    public void requestLeaveApplyDetail(HashMap<String, String> params, final IrqListener<ApplyLeaveVo> listener) {
        // Fetches one ApplyLeaveVo using the caller's params and passes it through whole, without
        // reading any of its fields.
        YqApiClient.getAPIService().requestApplyLeave(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<ApplyLeaveVo>>() {
            @Override
            public void success(ReturnVo<ApplyLeaveVo> returnVo, Response response) {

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
    public void requestApplyPermission(HashMap<String, String> params, final IrqListener<HaveApplyPermission> listener) {
        // The permission result is the same HaveApplyPermission type that ApplyKqImpl receives
        // from the same service method.
        YqApiClient.getAPIService().requestHaveApplyPermission(YqApplication.getToken().getToken(),params, new Callback<ReturnVo<HaveApplyPermission>>() {
            @Override
            public void success(ReturnVo<HaveApplyPermission> returnVo, Response response) {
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
    public void requestLeaveApplyWithKqTime(HashMap<String, String> params, final IrqListener<HashMap<String, String>> listener) {
        // The payload is a plain String-to-String map whose keys come from the server and are not
        // checked here. A caller that reads a key the server left out gets null from HashMap.get.
        YqApiClient.getAPIService().requestLeaveApplyWithKqTime(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<HashMap<String, String>>>() {
            @Override
            public void success(ReturnVo<HashMap<String, String>> returnVo, Response response) {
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
    public void deleteApplyEvent(HashMap<String, String> params,final IrqListener<String> listener) {
        // Deletion goes through the same service method as in ApplyKqImpl. Success carries only a
        // String, and the event is identified only by what params holds.
        YqApiClient.getAPIService().deleteApplyEvent(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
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
    public void addApplyEvent(HashMap<String, String> params, final IrqListener<String> listener) {
        // Add and update below differ only in the service method, addApplyLeave or
        // updateApplyLeave. Both report a String, so a caller reusing one listener for both has to
        // track which it called.
        YqApiClient.getAPIService().addApplyLeave(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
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
    public void updateApplyEvent(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().updateApplyLeave(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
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
    public void checkApplyEvent(HashMap<String, String> params, final IrqListener<String> listener) {
        // Uses the same check service method as ApplyKqImpl. The outcome is a String on status
        // zero, or a code and message otherwise.
        YqApiClient.getAPIService().checkApplyEvent(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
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
    public void queryApplyDefaultMember(HashMap<String, String> params, final IrqListener<ApplyDefaultMemberVo> listener) {
        // Returns an ApplyDefaultMemberVo. The two setters after it post their params to
        // setApplyDefaultCheckMember and setApplyDefaultWriteMember respectively.
        YqApiClient.getAPIService().queryApplyDefaultMember(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<ApplyDefaultMemberVo>>() {
            @Override
            public void success(ReturnVo<ApplyDefaultMemberVo> returnVo, Response response) {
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
    public void setDefaultCheck(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().setApplyDefaultCheckMember(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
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
    public void setDefaultWrite(HashMap<String, String> params, final IrqListener<String> listener) {
        // Like setDefaultCheck, it reports only a String. Failure handling is identical, so the
        // listener sees the same three outcomes for either setter.
        YqApiClient.getAPIService().setApplyDefaultWriteMember(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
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
    public void uploadImage(File file, final IrqListener<ImagePath> listener) {
        // The part is always labelled image/jpeg, whatever the file's real format. The File is
        // wrapped as given, without checking that it exists.
        TypedFile typedFile = new TypedFile("image/jpeg", file);
        // Takes no params map. The cookie, token, "multipart/form-data" and "apply_img" arguments
        // are fixed here, so only the file varies between uploads.
        YqApiClient.getAPIService().uploadAwardImage(YqApplication.userCookie,YqApplication.getToken().getToken(),"multipart/form-data", typedFile, "apply_img", new Callback<ReturnVo<ImagePath>>() {
            @Override
            public void success(ReturnVo<ImagePath> returnVo, Response response) {
                // An ImagePath reaches getNetResult only when the status is zero. Otherwise the
                // listener gets the code and message and no path.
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
