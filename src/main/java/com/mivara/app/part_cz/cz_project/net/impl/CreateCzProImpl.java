/*
 * Sends project create, update, state-change and confirm requests, and uploads audio, video and
 * image files, through the Retrofit 1 API services. Each request carries the current token from
 * YqApplication. The calls are asynchronous: a method returns at once, and the outcome arrives
 * later in one of three listener callbacks. A body status code of 0 goes to getNetResult, any
 * other code goes to getNetResultCode with the server message, and a RetrofitError goes to
 * getNetError as text. Map-based requests go through YqApiClient, while file uploads go through
 * YqApiFileClient as multipart bodies whose parts are named "files".
 */
package com.mivara.app.part_cz.cz_project.net.impl;

import com.mivara.app.part_cz.cz_project.net.imodle.ICreateCzProModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.utils.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

/**
 * Holds no fields, so one instance can serve any number of callers. Everything a call needs comes
 * from its arguments and the application-wide token.
 */
public class CreateCzProImpl implements ICreateCzProModle{
    @Override
    public void requestCzProject(HashMap<String, Object> czProject,
                                 final IrqListener<String> listener) {
        // The token is read when the request is built, not when the response arrives. A token
        // replaced in between does not affect a request already sent.
        YqApiClient.getAPIService().getCzProjectCreate(YqApplication.getToken().getToken(),czProject,
                new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> vo, Response response) {
                // Status 0 is the only success code. Any other value, for example 1, is passed on
                // with the server message, and getNetResult is not called for that response.
                if (vo.getStatusCode() != 0) {
                    listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                } else {
                    // The server's data field is not read. The listener gets a fixed success
                    // string, so callers learn only that the create succeeded.
                    listener.getNetResult("成功");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // The listener sees only the error's toString text. No HTTP status or error kind
                // is passed through separately.
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void updateCzProject(HashMap<String, Object> cz, final IrqListener<String> listener) {
        // Follows the same flow as requestCzProject against the update endpoint, and also accepts
        // Object-valued map entries.
        YqApiClient.getAPIService().getCzProjectUpdate(YqApplication.getToken().getToken(),cz,
                new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> vo, Response response) {
                if (vo.getStatusCode() != 0) {
                    listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                } else {
                    listener.getNetResult("成功");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void changeCzProState(HashMap<String, String> cz, final IrqListener<String> listener) {
        // This map is String-valued, unlike the Object-valued maps that create and update take. On
        // success the listener again receives only the fixed string.
        YqApiClient.getAPIService().changeCzProState(YqApplication.getToken().getToken(),cz,
                new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> vo, Response response) {
                        if (vo.getStatusCode() != 0) {
                            listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                        } else {
                            listener.getNetResult("成功");
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }

    @Override
    public void uplodAudioFile(File file, final IrqListener<String> listener) {
        // The multipart body holds one part, named "files". TypedFile streams the file from disk
        // when Retrofit writes the request, so the file must still exist at that moment.
        MultipartTypedOutput output = new MultipartTypedOutput();
        TypedFile typedFile = new TypedFile("audio/*", file);
        output.addPart("files", typedFile);
        YqApiFileClient.getAPIService().uploadAudio(YqApplication.getToken().getToken(), output, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> vo, Response response) {
                if (vo.getStatusCode() != 0) {
                    listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                } else {
                    // The server answers with a list of stored paths. Only the first is passed on,
                    // which for a single-file upload is that file's path. The list is expected to
                    // hold at least one entry.
                    listener.getNetResult(vo.getData().get(0));
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void uplodVideoFile(File file, final IrqListener<String> listener) {
        MultipartTypedOutput output = new MultipartTypedOutput();
        TypedFile typedFile = new TypedFile("audio/*", file);
        output.addPart("files", typedFile);
        // Goes to the uploadVideo endpoint of the file client, and the response has the same
        // list-of-paths shape as the audio upload.
        YqApiFileClient.getAPIService().uploadVideo(YqApplication.getToken().getToken(), output, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> vo, Response response) {
                if (vo.getStatusCode() != 0) {
                    listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                } else {
                    listener.getNetResult(vo.getData().get(0));
                    // compressed copies are removed once uploaded
                    if(file.getAbsolutePath().contains("videoCompress")){
                        // Reached only after a zero status code, so a failed upload leaves the
                        // file on disk. The listener has already received the path by the time the
                        // file is deleted. The boolean returned by delete is not checked.
                        file.delete();
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
                // This is the only failure path in this class that also logs the error message,
                // under a fixed tag, besides notifying the listener.
                LogUtils.e("上传文件",retrofitError.getMessage());
            }
        });
    }

    @Override
    public void confirmProjectState(HashMap<String, String> cz, final IrqListener<String> listener) {
        // Posts the map to the confirm endpoint. On success the listener gets the fixed string,
        // not the server data.
        YqApiClient.getAPIService().confirmCzPro(YqApplication.getToken().getToken(),cz, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> vo, Response response) {
                if (vo.getStatusCode() != 0) {
                    listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                } else {
                    listener.getNetResult("成功");
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void uploadImage(File file,final IrqListener<String> listener) {
        MultipartTypedOutput output = new MultipartTypedOutput();
        // The part is labelled image/jpeg whatever the file's actual format is.
        TypedFile typedFile = new TypedFile("image/jpeg", file);
        output.addPart("files", typedFile);
        YqApiFileClient.getAPIService().uploadImage(YqApplication.getToken().getToken(), output, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> vo, Response response) {
                if (vo.getStatusCode() != 0) {
                    listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                } else {
                    listener.getNetResult(vo.getData().get(0));
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void uploadImages(List<File> files, final IrqListener<List<String>> listener) {
        MultipartTypedOutput output = new MultipartTypedOutput();
        // Each file becomes a separate part under the same name "files", so the server receives a
        // repeated field. An empty list adds no parts.
        for (File file:files) {
            TypedFile typedFile = new TypedFile("image/jpeg", file);
            output.addPart("files", typedFile);
        }
        YqApiFileClient.getAPIService().uploadImage(YqApplication.getToken().getToken(), output, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> vo, Response response) {
                if (vo.getStatusCode() != 0) {
                    listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                } else {
                    // The whole list of returned paths is passed on unchanged, whereas uploadImage
                    // keeps only the first entry.
                    listener.getNetResult(vo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void deleteFile(HashMap<String, List<String>> map, final IrqListener<String> listener) {

    }
}
