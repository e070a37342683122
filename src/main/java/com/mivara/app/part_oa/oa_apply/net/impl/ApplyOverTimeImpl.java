/*
 * Sends each overtime-application request to the shared API service and turns the reply into calls
 * on the caller's IrqListener. Every method follows one path. It reads the current token from
 * YqApplication and passes it, with the caller's parameter map, to a service method together with
 * a Retrofit Callback. A reply with status code 0 delivers its data through getNetResult. Any
 * other code delivers the code and message through getNetResultCode, and a RetrofitError delivers
 * its text through getNetError. The class holds no fields, so calls share no state and the code
 * needs no particular order.
 */
package com.mivara.app.part_oa.oa_apply.net.impl;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyOverTimeVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyOverTimeModle;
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

/**
 * 加班申请
 */
public class ApplyOverTimeImpl implements IApplyOverTimeModle {


    /**
     * 更新抄送（可写）权限人员
     *
     * @param param
     * @param listener
     */
    @Override
    public void updateWhiteOrCheckMemberSuccess(HashMap<String, String> param, final IrqListener<String> listener) {

        // The token is read again on every call rather than kept, so a token replaced in
        // YqApplication is used by the next request. The param map is handed on as it stands, and
        // nothing here checks its keys or values, so the caller must supply whatever this endpoint
        // expects.
        YqApiClient.getAPIService().updateApplyWriteOrCheckMember(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<String>>() {
            // With a Retrofit 1 Callback, the call returns at once and either success or failure
            // runs later, so the caller must not expect a listener call before this method
            // returns.
            @Override
            public void success(ReturnVo<String> vo, Response response) {
                // Only 0 counts as success; any other value, negative ones included, goes to the
                // result-code path. For example, status 3 with message "x" produces
                // getNetResultCode(3, "x"), and getNetResult is not called for that reply.
                if (vo.getStatusCode() != 0) {
                    listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                } else {
                    // The data field is passed on exactly as the converter produced it; nothing is
                    // checked or transformed before the listener sees it.
                    listener.getNetResult(vo.getData());
                }
            }

            // Retrofit 1 sends network errors, non-2xx HTTP statuses and bodies that could not be
            // converted here rather than to success. A reply that reaches success but carries a
            // non-zero status is therefore a different case from this one.
            @Override
            public void failure(RetrofitError error) {
                // Only the error's toString text reaches the listener; the error kind, any HTTP
                // status and the response body are not passed on, so a caller that needs them has
                // to read them from error here.
                listener.getNetError(error.toString());
            }
        });
    }

    /**
     * 申请相关操作权限
     *
     * @param param
     * @param listener
     */
    @Override
    public void requestApplyPermission(HashMap<String, String> param, final IrqListener<HaveApplyPermission> listener) {
        // Same token, status and error mapping as the method above; on status 0 the listener
        // receives a HaveApplyPermission object instead of a string.
        YqApiClient.getAPIService().requestHaveApplyPermission(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<HaveApplyPermission>>() {
            @Override
            public void success(ReturnVo<HaveApplyPermission> vo, Response response) {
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

    /**
     * 更新申请事件
     *
     * @param param
     * @param listener
     */
    @Override
    public void updateApplyEvent(HashMap<String, String> param, final IrqListener<String> listener) {

        // Edits go to updateApplyOverTime while new entries go to addApplyOverTime further down,
        // so the two operations reach different service methods even though both take the same
        // kind of map.
        YqApiClient.getAPIService().updateApplyOverTime(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<String>>() {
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

    /**
     * 查询加班申请详情
     *
     * @param param
     * @param listener
     */
    @Override
    public void requestLeaveApplyDetail(HashMap<String, String> param, final IrqListener<ApplyOverTimeVo> listener) {
        // The reply is read as ApplyOverTimeVo from requestApplyOverTime, and on status 0 that
        // object is what the listener receives; the map is expected to identify the record to
        // fetch.
        YqApiClient.getAPIService().requestApplyOverTime(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<ApplyOverTimeVo>>() {
            @Override
            public void success(ReturnVo<ApplyOverTimeVo> vo, Response response) {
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

    /**
     * 删除申请事件
     *
     * @param param
     * @param listener
     */
    @Override
    public void deleteApplyEvent(HashMap<String, String> param, final IrqListener<String> listener) {
        // Deletion uses the generic deleteApplyEvent service method, not an overtime-specific one,
        // so which record is removed depends only on the keys the caller puts in param.
        YqApiClient.getAPIService().deleteApplyEvent(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<String>>() {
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

    /**
     * Submits param to addApplyOverTime; on status 0 the listener gets the String data of the
     * reply, and any other status or a RetrofitError is reported the same way as in the other
     * methods.
     */
    @Override
    public void addApplyEvent(HashMap<String, String> param, final IrqListener<String> listener) {

        YqApiClient.getAPIService().addApplyOverTime(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<String>>() {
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

    /**
     * 审批操作
     *
     * @param param
     * @param listener
     */
    @Override
    public void checkApplyEvent(HashMap<String, String> param, final IrqListener<String> listener) {

        // Approval goes through the generic checkApplyEvent service method, which the task-down
        // class also calls, so anything that separates one kind of application from another has to
        // come from param.
        YqApiClient.getAPIService().checkApplyEvent(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<String>>() {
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


    /**
     * 获取默认可写和抄送人员
     *
     * @param param
     * @param listener
     */
    @Override
    public void queryApplyDefaultMember(HashMap<String, String> param, final IrqListener<ApplyDefaultMemberVo> listener) {
        // On status 0 the listener receives an ApplyDefaultMemberVo. This query and the two
        // setters below are separate requests, and nothing is cached between them in this class.
        YqApiClient.getAPIService().queryApplyDefaultMember(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<ApplyDefaultMemberVo>>() {
            @Override
            public void success(ReturnVo<ApplyDefaultMemberVo> vo, Response response) {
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

    /**
     * 设置可抄送人员
     *
     * @param param
     * @param listener
     */
    @Override
    public void setDefaultCheck(HashMap<String, String> param, final IrqListener<String> listener) {
        YqApiClient.getAPIService().setApplyDefaultCheckMember(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<String>>() {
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

    /**
     * 设置可写人员
     *
     * @param param
     * @param listener
     */
    @Override
    public void setDefaultWrite(HashMap<String, String> param, final IrqListener<String> listener) {

        // Uses setApplyDefaultWriteMember, while the method above uses setApplyDefaultCheckMember;
        // the two lists are written by separate requests, and each one reports its own outcome.
        YqApiClient.getAPIService().setApplyDefaultWriteMember(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<String>>() {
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

    /**
     * Uploads one image file and reports where it was stored as an ImagePath. Unlike the other
     * methods, it also sends YqApplication.userCookie and builds a typed file part rather than
     * passing a map.
     */
    @Override
    public void uploadImage(File file, final IrqListener<ImagePath> listener) {
        // The part is labelled image/jpeg whatever the file holds, since no type check happens
        // here. TypedFile reads the file when the request body is written, so the file must still
        // exist after this method returns.
        TypedFile typedFile = new TypedFile("image/jpeg", file);
        // Arguments go in this order: cookie, token, the multipart content type string, the file
        // part and the fixed "apply_img" value. Swapping any two would bind a value to the wrong
        // request part.
        YqApiClient.getAPIService().uploadAwardImage(YqApplication.userCookie, YqApplication.getToken().getToken(), "multipart/form-data", typedFile, "apply_img", new Callback<ReturnVo<ImagePath>>() {
            @Override
            public void success(ReturnVo<ImagePath> awardVoReturnVo, Response response) {
                // Same rule as the map-based methods: a non-zero status gives the code and
                // message, and zero gives the ImagePath from the reply.
                if (awardVoReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(awardVoReturnVo.getStatusCode(), awardVoReturnVo.getMessage());
                } else {
                    listener.getNetResult(awardVoReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // An upload that never got a usable reply, such as a dropped connection or a
                // rejected request, arrives here, and only the error text reaches the listener.
                listener.getNetError(error.toString());

            }
        });
    }

}
