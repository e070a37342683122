/*
 * Wraps the task-execution requests behind the ITaskExeDetaiModle methods: task adjust, query,
 * issue, delete and state change, task chat comments, and picture, audio and video upload. Callers
 * get results through a listener instead of Retrofit callbacks. Every method sends the current
 * token from YqApplication.getToken(), and the four calls that take a TargetInfo also send
 * YqApplication.userCookie, so both must be set before any call. Each callback follows one
 * pattern: a non-zero status code goes to getNetResultCode with the server message, status zero
 * passes data to getNetResult, and a Retrofit failure goes to getNetError as the error's text.
 * Upload methods build a multipart body of parts named "files" and reduce the returned URL list to
 * one string.
 */
package com.mivara.app.part_oa.oa_task_execute.net.impl;

import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_oa.oa_task_execute.net.imodle.ITaskExeDetaiModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.IrqMsgListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.table.TargetInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

/**
 * Holds no state of its own. Each method starts one asynchronous Retrofit request and returns at
 * once, so results arrive only later, through the listener passed in.
 */
public class TaskExeDetaiImpl implements ITaskExeDetaiModle {

    /**
     * Sends the edited TargetInfo to the taskAdjust endpoint. On status 0 the listener receives
     * the server's string data; otherwise it receives the status code and message.
     */
    @Override
    public void updateaskExecute(TargetInfo targetInfo, final IrqListener<String> listener) {
        // The cookie comes before the token in this call's argument order, the same order used by
        // the other TargetInfo calls below.
        YqApiClient.getAPIService().taskAdjust(YqApplication.userCookie, YqApplication.getToken().getToken(),
                targetInfo, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                // Status 0 means success in this API. Any other value, positive or negative, is
                // routed to getNetResultCode, so callers must handle both paths.
                if (stringReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                } else {
                    listener.getNetResult(stringReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network, HTTP and conversion errors all reach the caller only as the
                // RetrofitError's text, so no status code is available on this path.
                listener.getNetError(error.toString());
            }
        });
    }

    /**
     * Uploads every path in filePathList in one multipart request and reports the returned URLs as
     * a single comma-joined string.
     */
    @Override
    public void uplodMoreFile(ArrayList<String> filePathList,
                             final IrqListener<String> listener) {
        // One multipart body collects all files, so the server receives them in a single request
        // rather than one request per path.
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        for (String path : filePathList) {
            File file = new File(path);
            // Each path adds one part under the same repeated field name "files", in list order,
            // and every part is labelled image/jpeg.
            multipartTypedOutput.addPart("files", new TypedFile(
                    "image/jpeg", file));
        }

        // Uploads go through YqApiFileClient rather than YqApiClient, and only the token is sent,
        // without the user cookie.
        YqApiFileClient.getAPIService()
                .uploadImage(
                        YqApplication.getToken().getToken(),
                        multipartTypedOutput,
                        new Callback<ReturnVo<List<String>>>() {

                            @Override
                            public void success(
                                    ReturnVo<List<String>> stringReturnVo,
                                    Response response) {
                                if (stringReturnVo.getStatusCode() != 0) {
                                    listener.getNetResultCode(
                                            stringReturnVo.getStatusCode(),
                                            stringReturnVo.getMessage());
                                } else {
                                    // The data is the list of stored file URLs the server returns
                                    // for the uploaded parts.
                                    List<String> imgStrs = stringReturnVo
                                            .getData();
                                    // With more than one URL they are joined. For example, [a.jpg,
                                    // b.jpg, c.jpg] becomes "a.jpg,b.jpg,c.jpg"; a single URL is
                                    // passed unchanged.
                                    if (imgStrs.size() > 1) {
                                        StringBuilder sb = new StringBuilder();
                                        for (int i = 0; i < imgStrs.size(); i++) {
                                            // The first URL is appended without a leading comma,
                                            // and every later one gets a comma before it, so the
                                            // result never starts or ends with a separator.
                                            if (i == 0) {
                                                sb.append(imgStrs.get(i));
                                            } else {
                                                sb.append(",");
                                                sb.append(imgStrs.get(i));
                                            }
                                        }
                                        // The caller receives one string and must split on commas
                                        // to recover the separate URLs.
                                        listener.getNetResult(sb.toString());
                                    } else {
                                        // In the single-URL case the first element is sent as is,
                                        // which is the same string the join loop would build.
                                        listener.getNetResult(imgStrs.get(0));
                                    }
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                listener.getNetError(error.toString());
                            }
                        });
    }

    /**
     * Uploads one picture as a single "files" part labelled image/jpeg and reports the first URL
     * the server returns.
     */
    @Override
    public void uplodPicFile(File file, final IrqListener<String> listener) {
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();

        multipartTypedOutput.addPart("files", new TypedFile("image/jpeg", file));
        YqApiFileClient.getAPIService()
                .uploadImage(
                        YqApplication.getToken().getToken(),
                        multipartTypedOutput,
                        new Callback<ReturnVo<List<String>>>() {

                            @Override
                            public void success(
                                    ReturnVo<List<String>> stringReturnVo,
                                    Response response) {
                                if (stringReturnVo.getStatusCode() != 0) {
                                    listener.getNetResultCode(
                                            stringReturnVo.getStatusCode(),
                                            stringReturnVo.getMessage());
                                } else {
                                    // Only the first entry of the returned list is kept, because
                                    // exactly one file was sent.
                                    listener.getNetResult(stringReturnVo
                                            .getData().get(0));
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                listener.getNetError(error.toString());
                            }
                        });
    }

    @Override
    public void uplodAideoFile(File file, final IrqListener<String> listener) {

        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();

        multipartTypedOutput.addPart("files", new TypedFile("audio/*", file));

        YqApiFileClient.getAPIService()
                .uploadAudio(
                        YqApplication.getToken().getToken(),
                        multipartTypedOutput,
                        new Callback<ReturnVo<List<String>>>() {
                            @Override
                            public void success(
                                    ReturnVo<List<String>> stringReturnVo,
                                    Response response) {
                                if (stringReturnVo.getStatusCode() != 0) {
                                    listener.getNetResultCode(
                                            stringReturnVo.getStatusCode(),
                                            stringReturnVo.getMessage());
                                } else {
                                    listener.getNetResult(stringReturnVo
                                            .getData().get(0));
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                listener.getNetError(error.toString());
                            }
                        });
    }

    @Override
    public void uplodVideoFile(File file, final IrqListener<String> listener) {
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        multipartTypedOutput.addPart("files", new TypedFile("audio/*", file));
        YqApiFileClient.getAPIService()
                .uploadVideo(
                        YqApplication.getToken().getToken(),
                        multipartTypedOutput,
                        new Callback<ReturnVo<List<String>>>() {

                            @Override
                            public void success(
                                    ReturnVo<List<String>> stringReturnVo,
                                    Response response) {
                                if (stringReturnVo.getStatusCode() != 0) {
                                    listener.getNetResultCode(
                                            stringReturnVo.getStatusCode(),
                                            stringReturnVo.getMessage());
                                } else {
                                    listener.getNetResult(stringReturnVo
                                            .getData().get(0));
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                listener.getNetError(error.toString());
                            }
                        });
    }

    /**
     * Passes the caller's params map straight to deleteTaskChat with the token only. The keys are
     * whatever the caller puts in the map.
     */
    @Override
    public void deleteChatContent(HashMap<String, String> params,
                               final IrqListener<String> listener) {
        YqApiClient.getAPIService().deleteTaskChat(
                YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> stringReturnVo,
                                        Response response) {
                        if (stringReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(
                                    stringReturnVo.getStatusCode(),
                                    stringReturnVo.getMessage());
                        } else {
                            listener.getNetResult(stringReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Fetches the task comments as a ChatModle list. Unlike the other methods here, success also
     * hands the server message to the IrqMsgListener.
     */
    @Override
    public void requestChatContent(HashMap<String, String> params,
                                   final IrqMsgListener<List<ChatModle>> irqMsgListener) {
        YqApiClient.getAPIService().queryTaskComment(
                YqApplication.getToken().getToken(),
                params,
                new Callback<ReturnVo<List<ChatModle>>>() {
                    @Override
                    public void success(
                            ReturnVo<List<ChatModle>> stringReturnVo,
                            Response response) {

                        if (stringReturnVo.getStatusCode() != 0) {
                            irqMsgListener.getNetResultCode(stringReturnVo.getStatusCode(),
                                    stringReturnVo.getMessage());
                        } else {
                            // Both the data and the message are forwarded, so the caller can show
                            // the server's text alongside the returned list.
                            irqMsgListener.getNetResult(stringReturnVo.getData(),
                                    stringReturnVo.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        irqMsgListener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Posts a new comment built from params to addTaskComment and returns the server's string data
     * on status 0.
     */
    @Override
    public void addChatInfo(HashMap<String, String> params, final IrqListener<String> irqListener) {
        YqApiClient.getAPIService().addTaskComment(
                YqApplication.getToken().getToken(),
                params,
                new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> stringReturnVo,
                                        Response response) {
                        if (stringReturnVo.getStatusCode() != 0) {
                            irqListener.getNetResultCode(stringReturnVo.getStatusCode(),
                                    stringReturnVo.getMessage());
                        } else {
                            irqListener.getNetResult(stringReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        irqListener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Queries one task by the given TargetInfo and hands the listener the TargetInfo the server
     * returns, not the object that was passed in.
     */
    @Override
    public void requestTaskInfo(TargetInfo targetInfo, final IrqListener<TargetInfo> irqListener) {
        YqApiClient.getAPIService().taskQuery(
                YqApplication.userCookie,
                YqApplication.getToken().getToken(),
                targetInfo,
                new Callback<ReturnVo<TargetInfo>>() {

                    @Override
                    public void success(ReturnVo<TargetInfo> stringReturnVo,
                                        Response response) {
                        if (stringReturnVo.getStatusCode() != 0) {
                            irqListener.getNetResultCode(stringReturnVo.getStatusCode(),
                                    stringReturnVo.getMessage());
                        } else {
                            irqListener.getNetResult(stringReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        irqListener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Submits the TargetInfo to the taskIssue endpoint with cookie and token, and passes the
     * server's string data on.
     */
    @Override
    public void taskIssue(TargetInfo targetInfo, final IrqListener<String> irqListener) {
        YqApiClient.getAPIService().taskIssue(
                YqApplication.userCookie,
                YqApplication.getToken().getToken(),
                targetInfo,
                new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> stringReturnVo,
                                        Response response) {
                        if (stringReturnVo.getStatusCode() != 0) {
                            irqListener.getNetResultCode(stringReturnVo.getStatusCode(),
                                    stringReturnVo.getMessage());
                        } else {
                            irqListener.getNetResult(stringReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        irqListener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Changes the task state through updateTaskstate with a params map and the token only.
     * TaskScoreImpl.updateTaskState makes the same call.
     */
    @Override
    public void updateTaskState(HashMap<String, String> params, final IrqListener<String> irqListener) {
        YqApiClient.getAPIService().updateTaskstate(
                YqApplication.getToken().getToken(), params,
                new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> stringReturnVo,
                                        Response response) {
                        if (stringReturnVo.getStatusCode() != 0) {
                            irqListener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                        }else {
                            irqListener.getNetResult(stringReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        irqListener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Deletes the task described by the TargetInfo with cookie and token. On status 0 the listener
     * gets the server's string data.
     */
    @Override
    public void deleteTask(TargetInfo targetInfo, final IrqListener<String> irqListener) {
        YqApiClient.getAPIService().taskDelete(
                YqApplication.userCookie,
                YqApplication.getToken().getToken(),
                targetInfo,
                new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> stringReturnVo,
                                        Response response) {
                        if (stringReturnVo.getStatusCode() != 0) {
                            irqListener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                        } else {
                            irqListener.getNetResult(stringReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        irqListener.getNetError(error.toString());
                    }
                });
    }


}
