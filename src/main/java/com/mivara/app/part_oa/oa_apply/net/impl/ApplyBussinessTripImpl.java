/*
 * Wraps eleven business-trip apply requests around the shared API service, one method per
 * endpoint, and returns each result asynchronously to an IrqListener. Every method passes the
 * token, read at call time, plus the caller's parameter map or file. Each callback applies the
 * same rule: statusCode 0 sends getData to getNetResult, any other code goes to getNetResultCode
 * with the message, and a RetrofitError goes to getNetError as text. The class holds no fields, so
 * the calls are independent and no ordering between them is enforced here. uploadImage differs
 * from the rest by sending a file and the user cookie instead of a map.
 */
package com.mivara.app.part_oa.oa_apply.net.impl;

import com.mivara.app.part_oa.oa_apply.entity.ApplyBussinessTripVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyBussinessTripModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.HaveApplyPermission;
import com.mivara.app.yiqi.entity.ImagePath;

import java.io.File;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class ApplyBussinessTripImpl implements IApplyBussinessTripModle {

    /**
     * Posts the caller's params to updateApplyWriteOrCheckMember. The listener is declared final
     * because the anonymous Callback captures it.
     */
    @Override
    public void updateWhiteOrCheckMemberSuccess(HashMap<String, String> params, final IrqListener<String> listener) {
        // The token is read here, when the request is built, so a token that changes afterwards
        // does not alter this request.
        YqApiClient.getAPIService().updateApplyWriteOrCheckMember(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> myApplyNo, Response response) {
                // Only statusCode 0 means success. A reply with code 2 calls getNetResultCode(2,
                // message), and any data it carries is dropped.
                if (myApplyNo.getStatusCode() != 0) {
                    listener.getNetResultCode(myApplyNo.getStatusCode(), myApplyNo.getMessage());
                } else {
                    listener.getNetResult(myApplyNo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());

            }
        });
    }

    /**
     * Fetches a HaveApplyPermission object. On status 0, getData is passed on without a null
     * check.
     */
    @Override
    public void requestApplyPermission(HashMap<String, String> params, final IrqListener<HaveApplyPermission> listener) {
        YqApiClient.getAPIService().requestHaveApplyPermission(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<HaveApplyPermission>>() {
            @Override
            public void success(ReturnVo<HaveApplyPermission> rv, Response response) {
                if (rv.getStatusCode() != 0) {
                    listener.getNetResultCode(rv.getStatusCode(), rv.getMessage());
                } else {
                    listener.getNetResult(rv.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * Fetches a single ApplyBussinessTripVo for the given params. The declared response type
     * decides how the body is converted, and a conversion error arrives through failure rather
     * than success.
     */
    @Override
    public void requestBussinessTripDetail(HashMap<String, String> param, final IrqListener<ApplyBussinessTripVo> listener) {
        YqApiClient.getAPIService().requestApplyBussiness(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<ApplyBussinessTripVo>>() {
            @Override
            public void success(ReturnVo<ApplyBussinessTripVo> rv, Response response) {
                if (rv.getStatusCode() != 0) {
                    listener.getNetResultCode(rv.getStatusCode(), rv.getMessage());
                } else {
                    listener.getNetResult(rv.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * Uses the same request-and-dispatch pattern against deleteApplyEvent. The String data
     * returned on status 0 is forwarded unparsed.
     */
    @Override
    public void deleteApplyEvent(HashMap<String, String> param, final IrqListener<String> listener) {
        YqApiClient.getAPIService().deleteApplyEvent(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> rv, Response response) {
                if (rv.getStatusCode() != 0) {
                    listener.getNetResultCode(rv.getStatusCode(), rv.getMessage());
                } else {
                    listener.getNetResult(rv.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * Posts to updateBussinessTrip, which is the counterpart of addApplyBussinessTrip below. Both
     * forward their String data only on status 0.
     */
    @Override
    public void updateBussinessTrip(HashMap<String, String> param, final IrqListener<String> listener) {
        YqApiClient.getAPIService().updateBussinessTrip(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> rv, Response response) {
                if (rv.getStatusCode() != 0) {
                    listener.getNetResultCode(rv.getStatusCode(), rv.getMessage());
                } else {
                    listener.getNetResult(rv.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * A non-zero status from checkApplyEvent is reported through getNetResultCode, never through
     * getNetError. getNetError is reserved for failures where no ReturnVo arrived.
     */
    @Override
    public void checkApplyEvent(HashMap<String, String> param, final IrqListener<String> listener) {
        YqApiClient.getAPIService().checkApplyEvent(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> rv, Response response) {
                if (rv.getStatusCode() != 0) {
                    listener.getNetResultCode(rv.getStatusCode(), rv.getMessage());
                } else {
                    listener.getNetResult(rv.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * Posts params to addApplyBussinessTrip.
     */
    @Override
    public void addApplyBussinessTrip(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().addApplyBussinessTrip(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> myApplyNo, Response response) {
                if (myApplyNo.getStatusCode() != 0) {
                    listener.getNetResultCode(myApplyNo.getStatusCode(), myApplyNo.getMessage());
                } else {
                    listener.getNetResult(myApplyNo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());

            }
        });
    }

    /**
     * Reads default members as an ApplyDefaultMemberVo. setDefaultCheck and setDefaultWrite below
     * post to separate endpoints and return only String data, and nothing here refreshes an
     * ApplyDefaultMemberVo that was already fetched.
     */
    @Override
    public void queryApplyDefaultMember(HashMap<String, String> params, final IrqListener<ApplyDefaultMemberVo> listener) {
        YqApiClient.getAPIService().queryApplyDefaultMember(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<ApplyDefaultMemberVo>>() {
            @Override
            public void success(ReturnVo<ApplyDefaultMemberVo> rv, Response response) {
                if (rv.getStatusCode() != 0) {
                    listener.getNetResultCode(rv.getStatusCode(), rv.getMessage());
                } else {
                    listener.getNetResult(rv.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * Posts to setApplyDefaultCheckMember. It matches setDefaultWrite except for the endpoint.
     */
    @Override
    public void setDefaultCheck(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().setApplyDefaultCheckMember(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> rv, Response response) {
                if (rv.getStatusCode() != 0) {
                    listener.getNetResultCode(rv.getStatusCode(), rv.getMessage());
                } else {
                    listener.getNetResult(rv.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void setDefaultWrite(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().setApplyDefaultWriteMember(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> rv, Response response) {
                if (rv.getStatusCode() != 0) {
                    listener.getNetResultCode(rv.getStatusCode(), rv.getMessage());
                } else {
                    listener.getNetResult(rv.getData());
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
        // The part is always labelled image/jpeg, whatever the file's name. TypedFile reads the
        // file's bytes only when the request body is written, not here.
        TypedFile img = new TypedFile("image/jpeg", path);
        // Unlike the map-based calls, this passes the user cookie, the token, the literal
        // "multipart/form-data", the file and the fixed value "apply_img", in the order the
        // service method declares them.
        YqApiClient.getAPIService().uploadAwardImage(YqApplication.userCookie,
                YqApplication.getToken().getToken(), "multipart/form-data",
                img, "apply_img", new Callback<ReturnVo<ImagePath>>() {
                    @Override
                    public void success(ReturnVo<ImagePath> returnVo, Response response) {
                        // A successful reply yields an ImagePath, under the same status-0 rule as
                        // the other callbacks.
                        if (returnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            listener.getNetResult(returnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        // Network, HTTP and conversion errors all collapse into one string here,
                        // so the listener cannot tell them apart by type.
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }
}
