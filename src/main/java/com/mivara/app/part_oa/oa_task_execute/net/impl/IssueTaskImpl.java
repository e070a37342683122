/*
 * Implements IssueTaskModle by calling the API client for task data and the file client for
 * uploads, and adapts each reply to the listener. Every method follows one pattern: send the
 * current token, plus the stored user cookie for most task calls. On success, a zero status code
 * goes to getNetResult and any other code, with its message, to getNetResultCode. On a transport
 * failure, the error's text goes to getNetError. The upload methods build a multipart body whose
 * file parts are all named files, and single-file uploads forward only the first path the server
 * returns.
 */
package com.mivara.app.part_oa.oa_task_execute.net.impl;

import com.mivara.app.part_oa.oa_task_execute.entity.TargetInfoTemplate;
import com.mivara.app.part_oa.oa_task_execute.net.imodle.IssueTaskModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.table.TargetInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

/**
 * Holds no state; each call builds its own request body and callback, so calls do not interfere
 * through this object.
 */
public class IssueTaskImpl implements IssueTaskModle {

    @Override
    public void uplodAideoFile(final File file, final IrqListener<String> listener) {
        MultipartTypedOutput output = new MultipartTypedOutput();
        TypedFile typedFile = new TypedFile("audio/*", file);
        output.addPart("files", typedFile);
        YqApiFileClient.getAPIService().uploadAudio(YqApplication.getToken().getToken(), output, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0)
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                else {
                    // Only the first path in the reply is passed on; an empty reply list would
                    // throw IndexOutOfBoundsException inside this callback instead of reaching the
                    // listener.
                    listener.getNetResult(returnVo.getData().get(0));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Only the error's string form reaches the listener, so the HTTP status and body
                // are not available to callers.
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void uplodVideoFile(final File file, final IrqListener<String> listener) {
        MultipartTypedOutput output = new MultipartTypedOutput();
        TypedFile typedFile = new TypedFile("audio/*", file);
        output.addPart("files", typedFile);
        YqApiFileClient.getAPIService().uploadVideo(YqApplication.getToken().getToken(), output, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0)
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                else {
                    listener.getNetResult(returnVo.getData().get(0));
                    // Files whose path contains videoCompress are deleted only after the listener
                    // has the uploaded path; other files are left on disk, and so is any file
                    // whose upload failed or got a non-zero code.
                    if (file.getAbsolutePath().contains("videoCompress")) {
                        file.delete();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void uploadImages(List<File> list, final IrqListener<List<String>> listener) {
        MultipartTypedOutput output = new MultipartTypedOutput();
        // Each file becomes its own part under the same name, so one request carries the whole
        // batch; an empty list adds no parts but the request is still sent.
        for (File file : list) {
            TypedFile typedFile = new TypedFile("image/jpeg", file);
            output.addPart("files", typedFile);
        }
        YqApiFileClient.getAPIService().uploadImage(YqApplication.getToken().getToken(), output, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0)
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                else {
                    // Unlike the single-file uploads, the whole returned list goes to the listener
                    // as received.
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
    public void requestTaskInfo(TargetInfo taskInfo, final IrqListener<TargetInfo> listener) {
        // Sends the given TargetInfo as the query body and hands back the TargetInfo from the
        // reply.
        YqApiClient.getAPIService().taskQuery(YqApplication.userCookie, YqApplication.getToken().getToken(),
            taskInfo , new Callback<ReturnVo<TargetInfo>>() {
                @Override
                public void success(ReturnVo<TargetInfo> returnVo, Response response) {
                    if (returnVo.getStatusCode() != 0)
                        listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                    else
                        listener.getNetResult(returnVo.getData());
                }

                @Override
                public void failure(RetrofitError error) {
                    listener.getNetError(error.toString());
                }
            });
    }

    /** 添加*/
    @Override
    public void addLuruTask(TargetInfo targetInfo, final IrqListener<String> listener) {
        // Unlike the other task calls here, this one sends only the token and no user cookie.
        YqApiClient.getAPIService().addLuRuTask(YqApplication.getToken().getToken(), targetInfo, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0)
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                else
                    listener.getNetResult(returnVo.getData());
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void queryTaskSetting(HashMap<String, String> map, final IrqListener<TargetInfoTemplate> listener) {
        // Passes the map through unchanged to queryTemplate; the listener gets either the template
        // from the reply or the status code and message.
        YqApiClient.getAPIService().queryTemplate(YqApplication.userCookie, YqApplication.getToken().getToken(),
                map , new Callback<ReturnVo<TargetInfoTemplate>>() {
                    @Override
                    public void success(ReturnVo<TargetInfoTemplate> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0)
                            listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                        else
                            listener.getNetResult(returnVo.getData());
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    @Override
    public void addTaskExecute(TargetInfo targetInfo, final IrqListener<String> listener) {
        // addTaskExecute and updateaskExecute send the same inputs and differ only in the endpoint
        // called, taskAdd versus taskAdjust.
        YqApiClient.getAPIService().taskAdd(YqApplication.userCookie, YqApplication.getToken().getToken(),
                targetInfo , new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0)
                            listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                        else
                            listener.getNetResult(returnVo.getData());
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    @Override
    public void updateaskExecute(TargetInfo targetInfo, final IrqListener<String> listener) {
        YqApiClient.getAPIService().taskAdjust(YqApplication.userCookie, YqApplication.getToken().getToken(),
                targetInfo , new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0)
                            listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                        else
                            listener.getNetResult(returnVo.getData());
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    @Override
    public void getTaskScoreRange(TargetInfo targetInfo, final IrqListener<TargetInfo> listener) {
        // Same request and reply shape as requestTaskInfo, but served by the getTaskScoreRange
        // endpoint.
        YqApiClient.getAPIService().getTaskScoreRange(YqApplication.userCookie, YqApplication.getToken().getToken(),
                targetInfo , new Callback<ReturnVo<TargetInfo>>() {
                    @Override
                    public void success(ReturnVo<TargetInfo> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0)
                            listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                        else
                            listener.getNetResult(returnVo.getData());
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    @Override
    public void uploadAwardImage(final File file, final IrqListener<String> listener) {
        MultipartTypedOutput output = new MultipartTypedOutput();
        // Uses the same image endpoint and part name as uploadImages but with one file, so it
        // forwards just the first returned path.
        TypedFile typedFile = new TypedFile("image/jpeg", file);
        output.addPart("files", typedFile);
        YqApiFileClient.getAPIService().uploadImage(YqApplication.getToken().getToken(), output, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0)
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                else {
                    // As with the audio upload, an empty reply list would throw here rather than
                    // call the listener.
                    listener.getNetResult(returnVo.getData().get(0));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }
}
