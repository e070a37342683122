/*
 * Sends each Kq apply request to the shared remote API service and turns the reply into calls on
 * an IrqListener. Every method follows the same path. It reads the current token, passes it with
 * the caller's parameter map to one service method, and handles the typed ReturnVo in an anonymous
 * Retrofit Callback. A status code of zero hands the payload to getNetResult. Any other code hands
 * the code and server message to getNetResultCode, and a Retrofit failure hands the error text to
 * getNetError. No state is kept between calls, so the methods can be called in any order.
 */
package com.mivara.app.part_oa.oa_apply.net.impl;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyKqVo;
import com.mivara.app.part_oa.oa_apply.entity.KqRealTimeVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyKqModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.HaveApplyPermission;
import com.mivara.app.yiqi.entity.ImagePath;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

/**
 * Has no fields, and each method builds a fresh callback that captures only its listener, so one
 * instance can carry overlapping requests. The delete, check, permission, default-member,
 * write-or-check update and upload calls go to the same service methods that ApplyLeaveImpl uses.
 * Only the add, update, real-time and event-detail calls here go to Kq-specific service methods.
 */
public class ApplyKqImpl implements IApplyKqModle {
    @Override
    public void updateWhiteOrCheckMemberSuccess(HashMap<String, String> params, final IrqListener<String> listener) {
        // The token is read from YqApplication when the call is made, not stored, so a token
        // replaced between requests is picked up by the next one. The params map goes to the
        // service as given, with no keys added or checked here.
        YqApiClient.getAPIService().updateApplyWriteOrCheckMember(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                // Zero is the only status treated as success. For example, a reply with status 0
                // and data "ok" reaches getNetResult("ok"). A reply with any nonzero status,
                // positive or negative, goes to getNetResultCode with its message, and its data is
                // not passed on.
                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            // Retrofit calls failure instead of success when the exchange fails at the network,
            // HTTP or conversion level, so each request ends in exactly one of the listener's
            // three callbacks.
            @Override
            public void failure(RetrofitError error) {
                // Only the error's string form is passed on, so the listener can tell a network
                // fault from an HTTP error status or a conversion fault only by reading that text.
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestApplyPermission(HashMap<String, String> params, final IrqListener<HaveApplyPermission> listener) {
        // The HaveApplyPermission payload reaches the listener unchanged, and only when the status
        // is zero.
        YqApiClient.getAPIService().requestHaveApplyPermission(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<HaveApplyPermission>>() {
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
    public void deleteApplyEvent(HashMap<String, String> params, final IrqListener<String> listener) {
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
    public void requestRealTimePeroid(HashMap<String, String> params, final IrqListener<List<KqRealTimeVo>> listener) {
        // The list is passed on as the server sent it, neither sorted nor filtered here. An empty
        // list goes through getNetResult like any other.
        YqApiClient.getAPIService().requestApplyKqRealTime(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<List<KqRealTimeVo>>>() {
            @Override
            public void success(ReturnVo<List<KqRealTimeVo>> returnVo, Response response) {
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
    public void requestApplyKqEvent(HashMap<String, String> params, final IrqListener<ApplyKqVo> listener) {
        // Fetches a single ApplyKqVo using whatever keys params holds and passes the whole object
        // through without looking inside it.
        YqApiClient.getAPIService().requestApplyKqVo(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<ApplyKqVo>>() {
            @Override
            public void success(ReturnVo<ApplyKqVo> returnVo, Response response) {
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
        // Add and update below differ only in the service method called, addApplyKq or
        // updateApplyKq. Both report a String payload, so a caller that shares one listener
        // between them has to track which call it made.
        YqApiClient.getAPIService().addApplyKq(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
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
        YqApiClient.getAPIService().updateApplyKq(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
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
        // Returns an ApplyDefaultMemberVo. The two setters that follow send their params to
        // separate service methods, setApplyDefaultCheckMember and setApplyDefaultWriteMember, and
        // each reports only a String.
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
        // The part is always labelled image/jpeg, whatever the file's real format, so a PNG is
        // still sent under that type. The File is not checked for existence here.
        TypedFile typedFile = new TypedFile("image/jpeg", file);
        // Unlike the map-based calls, the upload takes no params map. It also sends
        // YqApplication.userCookie along with the fixed "multipart/form-data" and "apply_img"
        // arguments. An ImagePath reaches the listener only when the reply status is zero.
        YqApiClient.getAPIService().uploadAwardImage(YqApplication.userCookie, YqApplication.getToken().getToken(), "multipart/form-data", typedFile, "apply_img", new Callback<ReturnVo<ImagePath>>() {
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
}
