/*
 * Handles the requests behind a project's detail view. These cover fetching, adding and deleting
 * chat entries, loading a CzProject, deleting projects, uploading audio, video and images, and
 * changing or confirming the project state. Map-based calls go through YqApiClient and uploads go
 * through YqApiFileClient as multipart bodies whose parts are named "files". Responses are
 * dispatched on the body's status code the same way throughout: 0 means success, other codes go to
 * getNetResultCode with the message, and Retrofit failures go to getNetError. uplodMoreFile merges
 * several returned paths into one comma-separated string, so callers receive a single String for
 * any number of images.
 */
package com.mivara.app.part_cz.cz_project.net.impl;

import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_cz.cz_project.entity.CzProject;
import com.mivara.app.part_cz.cz_project.net.imodle.ICzProDdetailModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqApiFileClient;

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
 * Holds no fields, so instances are interchangeable. All input comes from method arguments and the
 * application token.
 */
public class CzProDetailImpl implements ICzProDdetailModle {
    @Override
    public void requestChatContent(HashMap<String, String> map, final IChatListener<List<ChatModle>> listener) {
        // Takes an IChatListener rather than an IrqListener, because the success callback needs
        // the message as well as the list.
        YqApiClient.getAPIService().getCzChatDetail(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<List<ChatModle>>>() {
            @Override
            public void success(ReturnVo<List<ChatModle>> vo, Response response) {
                if (vo.getStatusCode() != 0) {
                    listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                } else {
                    // Passes both the chat list and the server message. IrqListener-based methods
                    // drop the message on success.
                    listener.getNetResult(vo.getData(), vo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void reqeustProjectDetail(HashMap<String, String> map, final IrqListener<CzProject> listener) {
        // The CzProject from the body is handed on directly. The map carries whatever keys the
        // caller supplied, and none are added here.
        YqApiClient.getAPIService().getCzProDetail(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<CzProject>>() {
            @Override
            public void success(ReturnVo<CzProject> vo, Response response) {
                if (vo.getStatusCode() != 0) {
                    listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                } else {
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
    public void addtChatContent(HashMap<String, String> map, final IrqListener<String> listener) {
        // On success the server's data string is passed on, not a fixed message as in the
        // state-change calls below.
        YqApiClient.getAPIService().addCzChat(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> vo, Response response) {
                if (vo.getStatusCode() != 0) {
                    listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                } else {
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
    public void deleteChatContent(HashMap<String, String> map, final IrqListener<String> listener) {
        // Sends the map to the chat delete endpoint. Success and error handling match
        // addtChatContent.
        YqApiClient.getAPIService().deleteCzChat(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> vo, Response response) {
                if (vo.getStatusCode() != 0) {
                    listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                } else {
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
    public void delCzProjectList(HashMap<String, String> map, final IrqListener<String> listener) {
        // Deletes through the project delete endpoint. Which projects are removed is decided
        // entirely by the caller's map.
        YqApiClient.getAPIService().deleteCzProject(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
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


    @Override
    public void uplodAideoFile(File file, final IrqListener<String> listener) {
        MultipartTypedOutput output = new MultipartTypedOutput();
        // Builds the same single-part audio body as CreateCzProImpl.uplodAudioFile and uses the
        // first returned path.
        TypedFile typedFile = new TypedFile("audio/*", file);
        output.addPart("files", typedFile);
        YqApiFileClient.getAPIService().uploadAudio(YqApplication.getToken().getToken(), output, new Callback<ReturnVo<List<String>>>() {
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
    public void uplodVideoFile(File file, final IrqListener<String> listener) {
        MultipartTypedOutput output = new MultipartTypedOutput();
        TypedFile typedFile = new TypedFile("audio/*", file);
        output.addPart("files", typedFile);
        // Unlike CreateCzProImpl.uplodVideoFile, this version leaves the local file in place after
        // a successful upload.
        YqApiFileClient.getAPIService().uploadVideo(YqApplication.getToken().getToken(), output, new Callback<ReturnVo<List<String>>>() {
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
    public void uplodMoreFile(ArrayList<String> paths, IrqListener<String> listener) {
        MultipartTypedOutput output = new MultipartTypedOutput();
        // Each path is wrapped as a File and added as its own "files" part, in list order. Nothing
        // checks here that the file exists.
        for (String path:paths) {
            File picture=new File(path);
            TypedFile typedFile = new TypedFile("image/jpeg", picture);
            output.addPart("files", typedFile);
        }
        YqApiFileClient.getAPIService().uploadImage(YqApplication.getToken().getToken(), output, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> vo, Response response) {
                if (vo.getStatusCode() != 0) {
                    listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                } else {
                    List<String> images = vo.getData();
                    // several uploaded paths are returned as one comma-separated string
                    if (images.size() > 1) {
                        // Worked example: the paths ["a.jpg","b.jpg","c.jpg"] give
                        // "a.jpg,b.jpg,c.jpg". A comma is written before every element except the
                        // first, so the result has no leading or trailing comma.
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < images.size(); i++) {
                            if (i == 0) {
                                sb.append(images.get(i));
                            } else {
                                sb.append(",");
                                sb.append(images.get(i));
                            }
                        }
                        listener.getNetResult(sb.toString());
                    } else {
                        // Handles the single-path case, for example ["a.jpg"] gives "a.jpg". The
                        // list is expected to hold at least one entry.
                        listener.getNetResult(images.get(0));
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void uplodPicFile(File file, final IrqListener<String> listener) {
        MultipartTypedOutput output = new MultipartTypedOutput();
        // Single-image upload labelled image/jpeg. Only the first returned path reaches the
        // listener.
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
    public void updateProjectState(HashMap<String, String> cz, final IrqListener<String> listener) {
        // Calls the same changeCzProState endpoint as CreateCzProImpl.changeCzProState and reports
        // only the fixed success string.
        YqApiClient.getAPIService().changeCzProState(YqApplication.getToken().getToken(), cz, new Callback<ReturnVo<String>>() {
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
    public void confirmProjectState(HashMap<String, String> cz, final IrqListener<String> listener) {
        // Matches CreateCzProImpl.confirmProjectState: same endpoint, same fixed success string,
        // and the server data is ignored.
        YqApiClient.getAPIService().confirmCzPro(YqApplication.getToken().getToken(), cz, new Callback<ReturnVo<String>>() {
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
}
