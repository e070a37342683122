/*
 * Carries the task scoring and audit requests: task state change, score submission, scoring
 * standards, award image upload, and the audit steps on JkGrant records (detail, reject, check,
 * delete, grant data). Each method sends the current token, several also send the user cookie, and
 * each turns the Retrofit reply into listener calls. A non-zero status goes to getNetResultCode
 * with the message, status zero goes to getNetResult, and a failure goes to getNetError as text.
 * The reject and check calls build their own parameter maps and set nextGrantId to "auto" in both.
 */
package com.mivara.app.part_oa.oa_task_execute.net.impl;

import com.mivara.app.part_oa.oa_task_execute.entity.TaskStandardVo;
import com.mivara.app.part_oa.oa_task_execute.net.imodle.ITaskScoreModle;
import com.mivara.app.part_score.score_audit.entity.JkGrantNew;
import com.mivara.app.part_score.score_audit.entity.JkGrantNewRoot;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.entity.NextGrantId;
import com.mivara.app.yiqi.table.JkGrant;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class TaskScoreImpl implements ITaskScoreModle {

    /**
     * Makes the same request as TaskExeDetaiImpl.updateTaskState: the params map goes to
     * updateTaskstate with the token only.
     */
    @Override
    public void updateTaskState(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService().updateTaskstate(
                YqApplication.getToken().getToken(), params,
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

    /**
     * Deletes the audit record given by jkGrant. The JkGrant the server returns is not read; on
     * status 0 the listener gets a fixed message instead.
     */
    @Override
    public void deleteJkEvent(JkGrant jkGrant, final IrqListener<String> listener) {
        YqApiClient.getAPIService().jKAudiDel(
                YqApplication.userCookie,
                YqApplication.getToken().getToken(),
                jkGrant,
                new Callback<ReturnVo<JkGrant>>() {
                    @Override
                    public void success(ReturnVo<JkGrant> vo, Response response) {
                        if (vo.getStatusCode() != 0) {
                            listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                        } else {
                            // The listener receives this fixed text rather than any server data.
                            listener.getNetResult("删除成功");
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());

                    }
                });
    }

    /**
     * Passes params to checkTaskScoreSuccess with the token only and returns the server's string
     * data on status 0.
     */
    @Override
    public void checkTaskScoreSuccess(HashMap<String, String> params, final IrqListener<String> listener) {
        YqApiClient.getAPIService()
                .checkTaskScoreSuccess(
                        YqApplication.getToken().getToken(),
                        params,
                        new Callback<ReturnVo<String>>() {
                            @Override
                            public void success(ReturnVo<String> returnVo,
                                                Response response) {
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

    /**
     * Loads the JkEvent detail for the given grant, sending cookie and token, and passes the event
     * on unchanged.
     */
    @Override
    public void getEventDetail(JkGrant jkGrant, final IrqListener<JkEvent> listener) {
        YqApiClient.getAPIService().getJkEventDetail(
                YqApplication.userCookie,
                YqApplication.getToken().getToken(),
                jkGrant,
                new Callback<ReturnVo<JkEvent>>() {
                    @Override
                    public void success(ReturnVo<JkEvent> vo, Response response) {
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
     * Sends taskScoreId and jkReason to jKAuditNoPass with cookie and token, and passes the
     * returned NextGrantId to the listener.
     */
    @Override
    public void quickJkEvent(String taskScoreId, String jkReason, final IrqListener<NextGrantId> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        // The map keys are the request's field names: taskScoreId travels as grantids and jkReason
        // as bohuireason. Renaming a key changes what jKAuditNoPass receives.
        hashMap.put("grantids", taskScoreId);
        hashMap.put("bohuireason", jkReason);
        hashMap.put("nextGrantId", "auto");//下一步审核人
        YqApiClient.getAPIService().jKAuditNoPass(
                YqApplication.userCookie,
                YqApplication.getToken().getToken(),
                hashMap,
                new Callback<ReturnVo<NextGrantId>>() {
                    @Override
                    public void success(ReturnVo<NextGrantId> vo, Response response) {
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
     * Sends one grant's checkstatus and isprint values to acrossJkEvent with the token only, with
     * no cookie unlike quickJkEvent, and passes on the returned NextGrantId.
     */
    @Override
    public void checkJkEvent(String grantid, String checkstatus, String isprint, final IrqListener<NextGrantId> listener) {

        HashMap<String,String> hashMap=new HashMap<>();
        // The key here is grantid, singular, whereas quickJkEvent sends grantids.
        hashMap.put("grantid", grantid);
        hashMap.put("checkstatus", checkstatus);
        hashMap.put("isprint", isprint);
        hashMap.put("nextGrantId",  "auto");//下一步审核人
        YqApiClient.getAPIService().acrossJkEvent(
                YqApplication.getToken().getToken(),
                hashMap,
                new Callback<ReturnVo<NextGrantId>>() {
                    @Override
                    public void success(ReturnVo<NextGrantId> grantIdReturnVo, Response response) {
                        if (grantIdReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(grantIdReturnVo.getStatusCode(), grantIdReturnVo.getMessage());
                        } else {
                            listener.getNetResult(grantIdReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Submits one JkGrantNew score entry to addTaskAllotScore. On status 0 the listener gets an
     * empty string, so the server's data is not passed on.
     */
    @Override
    public void addTaskScore(JkGrantNew jkGrantNew, final IrqListener<String> listener) {

        YqApiClient.getAPIService().addTaskAllotScore(
                YqApplication.getToken().getToken(),
                jkGrantNew,
                new Callback<ReturnVo<String>>() {

                    @Override
                    public void success(
                            ReturnVo<String> stringReturnVo, Response response) {
                        if (stringReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                        } else {
                            // Callers can learn only that the call succeeded; the content of this
                            // result carries no information.
                            listener.getNetResult("");
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Fetches the TaskStandardVo list for the given params, sending the token only.
     */
    @Override
    public void requestTaskStandard(HashMap<String, String> params, final IrqListener<List<TaskStandardVo>> listener) {

        YqApiClient.getAPIService().requestTaskStandard(
                YqApplication.getToken().getToken(),
                params,
                new Callback<ReturnVo<List<TaskStandardVo>>>() {
                    @Override
                    public void success(ReturnVo<List<TaskStandardVo>> listReturnVo, Response response) {
                        if(listReturnVo.getStatusCode()!=0){
                            listener.getNetResultCode(listReturnVo.getStatusCode(),listReturnVo.getMessage());
                        }else {
                            listener.getNetResult(listReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Uploads one image through YqApiClient, not the file client used in TaskExeDetaiImpl, and
     * returns an ImagePath.
     */
    @Override
    public void uploadImage(File file, final IrqListener<ImagePath> listener) {
        TypedFile typedFile = new TypedFile("image/jpeg", file);
        // The arguments are cookie, token, the content-type text multipart/form-data, the image
        // part labelled image/jpeg, and the fixed value taskExecuteImg.
        YqApiClient.getAPIService().uploadAwardImage(
                YqApplication.userCookie,
                YqApplication.getToken().getToken(),
                "multipart/form-data",
                typedFile,
                "taskExecuteImg",
                new Callback<ReturnVo<ImagePath>>() {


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

    /**
     * Loads the audit grant data for the given JkGrant as a JkGrantNewRoot, sending cookie and
     * token.
     */
    @Override
    public void requestJkAunditGrant(JkGrant jkGrant, final IrqListener<JkGrantNewRoot> listener) {
        YqApiClient.getAPIService().requestJkAunditGrant(
                YqApplication.userCookie, YqApplication.getToken().getToken(),
                jkGrant,
                new Callback<ReturnVo<JkGrantNewRoot>>() {
                    @Override
                    public void success(ReturnVo<JkGrantNewRoot> listReturnVo, Response response) {
                        // A non-zero status passes only the code and message; the JkGrantNewRoot
                        // is handed on only when the status is 0.
                        if (listReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                        } else {
                            listener.getNetResult(listReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }
}
