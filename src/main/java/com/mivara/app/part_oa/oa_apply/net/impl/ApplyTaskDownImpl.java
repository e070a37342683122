/*
 * Sends each task-assignment request to the shared API service and maps the reply onto the
 * caller's IrqListener, using the same steps as the overtime class. The current token and the
 * caller's map go out; status 0 goes to getNetResult, other codes go to getNetResultCode, and
 * RetrofitError text goes to getNetError. Only adding, updating and detail lookup use task-down
 * service methods. Permission, delete, approval, default-member and upload calls reach the same
 * service methods as the overtime class. With no fields, each call stands alone, and the code
 * imposes no call order.
 */
package com.mivara.app.part_oa.oa_apply.net.impl;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyTaskDownVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyTaskDownModle;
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
 * 下达任务
 */
public class ApplyTaskDownImpl implements IApplyTaskDownModle {

    /**
     * 更新抄送（可写）权限人员
     *
     * @param param
     * @param listener
     */
    @Override
    public void updateWhiteOrCheckMemberSuccess(HashMap<String, String> param, final IrqListener<String> listener) {

        // The token comes from YqApplication at the moment of the call, and param is passed on
        // without any checks. The method returns before the reply arrives, and one of the callback
        // methods below reports it later.
        YqApiClient.getAPIService().updateApplyWriteOrCheckMember(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> vo, Response response) {
                // A status of 0 is the only success value. For example, status -1 with a message
                // is passed as getNetResultCode(-1, message), and the data of that reply is
                // ignored.
                if (vo.getStatusCode() != 0) {
                    listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                } else {
                    listener.getNetResult(vo.getData());
                }
            }

            // Reached for network errors, non-2xx HTTP statuses and conversion failures, which
            // Retrofit 1 reports as a RetrofitError instead of calling success.
            @Override
            public void failure(RetrofitError error) {
                // Only the string form of the error is passed on, so the listener cannot tell a
                // timeout from an HTTP error without changes here.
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
        // On status 0 the listener receives the HaveApplyPermission object from the reply;
        // non-zero codes and errors follow the same mapping as above.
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
     * 删除申请事件
     *
     * @param param
     * @param listener
     */
    @Override
    public void deleteApplyEvent(HashMap<String, String> param, final IrqListener<String> listener) {
        // Deletion uses the same deleteApplyEvent service method as the overtime class, so the
        // record removed depends only on what param carries.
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
     * 更新下达任务事件
     *
     * @param param
     * @param listener
     */
    @Override
    public void updateApplyEvent(HashMap<String, String> param, final IrqListener<String> listener) {

        // Edits go to updateApplyTaskDown, while new entries go to addApplyTaskDown further down;
        // both pass the map through unchanged and deliver the reply's String data on status 0.
        YqApiClient.getAPIService().updateApplyTaskDown(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<String>>() {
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
     * 审批
     *
     * @param param
     * @param listener
     */
    @Override
    public void checkApplyEvent(HashMap<String, String> param, final IrqListener<String> listener) {

        // Approval uses the shared checkApplyEvent service method, so the task and the decision
        // must both be described by param, because nothing task-specific is added here.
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
     * 获取下达任务详情
     *
     * @param param
     * @param listener
     */
    @Override
    public void requestAppTaskDetail(HashMap<String, String> param, final IrqListener<ApplyTaskDownVo> listener) {

        // Fetches through queryApplyTaskDownDetail and reads the reply as ApplyTaskDownVo, which
        // is what the listener receives on status 0.
        YqApiClient.getAPIService().queryApplyTaskDownDetail(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<ApplyTaskDownVo>>() {
            @Override
            public void success(ReturnVo<ApplyTaskDownVo> vo, Response response) {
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
     * 新增下达任务
     *
     * @param param
     * @param listener
     */
    @Override
    public void addApplyTaskDown(HashMap<String, String> param, final IrqListener<String> listener) {
        // Submits param to addApplyTaskDown; on status 0 the listener receives the String data of
        // the reply, and other codes are passed on with their message.
        YqApiClient.getAPIService().addApplyTaskDown(YqApplication.getToken().getToken(), param, new Callback<ReturnVo<String>>() {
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
        // On status 0 the listener receives an ApplyDefaultMemberVo; the two setters that follow
        // change these lists through their own requests, and this class caches nothing.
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
        // Writes the check list through setApplyDefaultCheckMember. Its result is reported on its
        // own, so a caller that also changes the write list gets two independent outcomes.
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

        // Uses setApplyDefaultWriteMember, the counterpart of the method above, with the same
        // status and error mapping.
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
     * Uploads one image file and reports its stored location as an ImagePath, sending
     * YqApplication.userCookie as well as the token.
     */
    @Override
    public void uploadImage(File file, final IrqListener<ImagePath> listener) {
        // The file is declared as image/jpeg with no check of its contents. It is read only when
        // the request body is written, so it must remain on disk until the callback runs.
        TypedFile typedFile = new TypedFile("image/jpeg", file);
        // Argument order is cookie, token, multipart content type string, file part, then the
        // fixed "apply_img" value, matching the overtime upload call.
        YqApiClient.getAPIService().uploadAwardImage(YqApplication.userCookie, YqApplication.getToken().getToken(), "multipart/form-data", typedFile, "apply_img", new Callback<ReturnVo<ImagePath>>() {
            @Override
            public void success(ReturnVo<ImagePath> awardVoReturnVo, Response response) {
                // A non-zero status reports the code and message; zero hands the ImagePath to the
                // listener.
                if (awardVoReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(awardVoReturnVo.getStatusCode(), awardVoReturnVo.getMessage());
                } else {
                    listener.getNetResult(awardVoReturnVo.getData());
                }
            }

            // A dropped or rejected upload arrives here as a RetrofitError, and only its text
            // reaches the listener.
            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());

            }
        });
    }
}
