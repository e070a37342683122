/*
 * Wraps twelve change-work apply requests around the shared API service, passing the token read at
 * call time with a parameter map or an image file, and reports each reply to an IrqListener. All
 * twelve callbacks share one dispatch rule: statusCode 0 forwards getData to getNetResult, any
 * other code goes to getNetResultCode with the server message, and a RetrofitError reaches
 * getNetError as its string. Eight methods call the same service endpoints as
 * ApplyBussinessTripImpl above. The other four are requestLeaveApplyWithKqTime,
 * requestChangeWorkDetail, updateApplyEvent and addApplyChangeWork. No fields are kept, so each
 * call is independent of the others.
 */
package com.mivara.app.part_oa.oa_apply.net.impl;

import com.mivara.app.part_oa.oa_apply.entity.ApplyChangeWorkVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyChangeWorkModle;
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

public class ApplyChangeWorkImp implements IApplyChangeWorkModle {
    /**
     * Uses the same endpoint and handling as updateWhiteOrCheckMemberSuccess in
     * ApplyBussinessTripImpl. The listener is final so that the anonymous Callback can capture it.
     */
    @Override
    public void updateWhiteOrCheckMemberSuccess(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().updateApplyWriteOrCheckMember(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> myApplyNo, Response response) {
                // A reply with statusCode 1 and message m becomes getNetResultCode(1, m).
                // getNetResult fires only for 0.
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
     * Returns HaveApplyPermission data to the listener without a null check once the status is 0.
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
     * Unlike the other queries, this returns its data as a raw String-to-String map rather than an
     * entity. Its keys and value formats are whatever the server sends, and nothing here validates
     * them.
     */
    @Override
    public void requestLeaveApplyWithKqTime(HashMap<String, String> params, final IrqListener<HashMap<String, String>> listener) {
        YqApiClient.getAPIService().requestLeaveApplyWithKqTime(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<HashMap<String, String>>>() {
            @Override
            public void success(ReturnVo<HashMap<String, String>> rv, Response response) {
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
     * Calls the service method spelled requesApplyChangeWorkDetail and hands back the
     * ApplyChangeWorkVo converted from the response body.
     */
    @Override
    public void requestChangeWorkDetail(HashMap<String, String> param, final IrqListener<ApplyChangeWorkVo> listener) {
        YqApiClient.getAPIService().requesApplyChangeWorkDetail(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<ApplyChangeWorkVo>>() {
            @Override
            public void success(ReturnVo<ApplyChangeWorkVo> rv, Response response) {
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
     * Shares the deleteApplyEvent endpoint with the business-trip class. Besides the token, the
     * params map is the only request-specific input.
     */
    @Override
    public void deleteApplyEvent(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().deleteApplyEvent(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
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
     * Despite its general name, this posts to updateApplyChangeWorkDetail rather than to an
     * endpoint the business-trip class also uses. It pairs with requestChangeWorkDetail, which
     * reads the same kind of detail.
     */
    @Override
    public void updateApplyEvent(HashMap<String, String> param, final IrqListener<String> listener) {

        YqApiClient.getAPIService().updateApplyChangeWorkDetail(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<String>>() {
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
     * A status code of 0 is the only success signal from checkApplyEvent, and the String data it
     * returns is then passed on as is.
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
     * Posts params to addApplyChangeWork.
     */
    @Override
    public void addApplyChangeWork(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().addApplyChangeWork(YqApplication.getToken().getToken(), params, new Callback<ReturnVo<String>>() {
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
                // The RetrofitError is reduced to its toString text, so the listener receives
                // neither the HTTP response nor the error kind as objects.
                listener.getNetError(retrofitError.toString());

            }
        });
    }

    /**
     * Reads default members as an ApplyDefaultMemberVo. setDefaultCheck and setDefaultWrite below
     * post to separate endpoints and return only String data.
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
     * Posts to setApplyDefaultCheckMember. A non-zero status leaves the listener with only the
     * code and the message.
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

    /**
     * Has the same shape as setDefaultCheck; only the endpoint, setApplyDefaultWriteMember,
     * differs.
     */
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
        // A fixed image/jpeg content type is attached to the file. TypedFile holds only the File,
        // and its bytes are read when Retrofit writes the multipart body.
        TypedFile img = new TypedFile("image/jpeg", path);
        // This call sends the user cookie alongside the token, which none of the map-based calls
        // do, plus the literal "multipart/form-data" and "apply_img" arguments.
        YqApiClient.getAPIService().uploadAwardImage(YqApplication.userCookie,
                YqApplication.getToken().getToken(), "multipart/form-data",
                img, "apply_img", new Callback<ReturnVo<ImagePath>>() {
                    @Override
                    public void success(ReturnVo<ImagePath> returnVo, Response response) {
                        // ImagePath data is forwarded only on status 0, as in every other callback
                        // in this class.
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
