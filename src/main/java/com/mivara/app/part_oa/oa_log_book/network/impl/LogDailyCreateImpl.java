/*
 * Holds the server calls for creating, editing, reading and deleting logs and their remarks, plus
 * file uploads for them. Each method builds one asynchronous request through the shared API
 * service, adds the session token read at that moment, and hands the reply to the caller's
 * listener: payload on status code 0, code and message on any other code, error text when the
 * request fails. A few methods replace the payload with an empty string or with one field pulled
 * from it, so the listener's type does not always match the reply's type. Nothing is cached
 * between calls.
 */
package com.mivara.app.part_oa.oa_log_book.network.impl;

import com.mivara.app.part_oa.oa_log_book.entity.LogAddNeedVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogAddVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogDetailVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogDailyCreateModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.entity.LogRemakVo;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class LogDailyCreateImpl implements ILogDailyCreateModle {
    /**
     * Deletes a log remark chosen by the caller's parameters and forwards the server's data object
     * unchanged on success.
     */
    @Override
    public void deleteLogRemarkVo(HashMap<String, String> param, final IrqListener<Object> listener) {
        YqApiClient.getAPIService().deleteLogRemark(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> returnVo, Response response) {
                // Status 0 is the only success code; any other value, say 2, calls
                // getNetResultCode(2, message) and the data is ignored.
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    listener.getNetResult(returnVo.getData());
                }
            }
            @Override
            public void failure(RetrofitError error) {
                // Network, conversion and HTTP errors all arrive here in Retrofit, and only their
                // string form reaches the listener.
                listener.getNetError(error.toString());
            }
        });
    }

    /**
     * Marks all annotations as read; the reply is decoded as a bare object and never inspected, so
     * on success the listener receives an empty string instead of any payload.
     */
    @Override
    public void updateReadAllAnnotateState(HashMap<String, String> param, final IrqListener<String> listener) {
        YqApiClient.getAPIService().updateLogAnnotateReadAllState(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    // The empty string is only a success signal; the caller can learn nothing from
                    // its content.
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
     * Adds a remark; unlike most methods here the parameter map takes Object values, so non-string
     * values can be sent, and how they are encoded is left to the API service.
     */
    @Override
    public void addLogRemarkVo(HashMap<String, Object> param, final IrqListener<Object> listener) {
        YqApiClient.getAPIService().addLogRemark(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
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
     * Fetches a remark and decodes it as a LogDetailVo, the same type that requestLogDetail
     * returns.
     */
    @Override
    public void getLogRemarkVo(HashMap<String, String> param, final IrqListener<LogDetailVo> listener) {
        YqApiClient.getAPIService().getLogRemark(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<LogDetailVo>>() {
            @Override
            public void success(ReturnVo<LogDetailVo> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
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
     * Sends an edited log as a whole LogAddVo, the same type addDailyLog posts, and forwards the
     * server's string reply.
     */
    @Override
    public void updateLogDetail(LogAddVo param, final IrqListener<String> listener) {
        YqApiClient.getAPIService().updateLogDetail(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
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
     * Deletes the log selected by the parameters and passes on the server's string data unchanged.
     */
    @Override
    public void deleteLog(HashMap<String, String> param, final IrqListener<String> listener) {
        YqApiClient.getAPIService().deleteLogDetail(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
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
     * Lists the stored remarks; it takes no parameters from the caller.
     */
    @Override
    public void queryLogRemark(final IrqListener<List<LogRemakVo>> listener) {
        // A fresh empty map is sent for the parameters, so the request carries nothing but the
        // token.
        YqApiClient.getAPIService().queryLogRemark(YqApplication.getToken().getToken(),new HashMap<String, String>(), new Callback<ReturnVo<List<LogRemakVo>>>() {
            @Override
            public void success(ReturnVo<List<LogRemakVo>> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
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
     * Submits a log check with Object-valued parameters and reduces the map reply to the single
     * entry under notReviewed, which is all the listener sees.
     */
    @Override
    public void requestLogCheckResult(HashMap<String, Object> param, final IrqListener<String> listener) {
        YqApiClient.getAPIService().checkLogScore(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<HashMap<String,Object>>>() {
            @Override
            public void success(ReturnVo<HashMap<String,Object>> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    // Data can be absent even on status 0; then the listener gets null, and it
                    // also gets null when the map lacks the notReviewed key.
                    if (returnVo.getData()!=null) {
                        // The cast requires that entry to arrive as a string; a number or boolean
                        // there would throw inside this callback instead of reaching the listener.
                        String is_public=(String)returnVo.getData().get("notReviewed");
                        listener.getNetResult(is_public);
                    }else {
                        listener.getNetResult(null);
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
     * Saves an edited remark from a LogRemakVo object; like updateReadAllAnnotateState it discards
     * the reply and reports success with an empty string.
     */
    @Override
    public void updateLogRemark(LogRemakVo param, final IrqListener<String> listener) {
        YqApiClient.getAPIService().updateLogRemark(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    // No data is read from the reply, so on status 0 the caller learns only that
                    // the save went through.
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
     * Loads one log's detail as a LogDetailVo; the parameters pick the log.
     */
    @Override
    public void requestLogDetail(HashMap<String, String> param, final IrqListener<LogDetailVo> listener) {
        YqApiClient.getAPIService().requestLogDetail(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<LogDetailVo>>() {
            @Override
            public void success(ReturnVo<LogDetailVo> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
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
     * Matches GrowthLogImpl.checkAddLogState call for call: same endpoint, same status routing,
     * map passed on as received.
     */
    @Override
    public void checkAddLogState(HashMap<String, String> param, final IrqListener<HashMap<String, String>> listener) {
        YqApiClient.getAPIService().checkAddLogState(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<HashMap<String, String>>>() {
            @Override
            public void success(ReturnVo<HashMap<String, String>> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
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
     * Also identical to the GrowthLogImpl method of the same name; the untyped data is forwarded
     * without inspection.
     */
    @Override
    public void requestWrite(HashMap<String, String> param, final IrqListener<Object> listener) {
        YqApiClient.getAPIService().requestWrite(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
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
     * Sends the default check member setting and forwards the string data; the share-member method
     * below differs only in the endpoint it calls.
     */
    @Override
    public void setLogDefaultCheckMember(HashMap<String, String> param, final IrqListener<String> listener) {
        YqApiClient.getAPIService().setLogDefaultCheckMember(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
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
     * Same shape as setLogDefaultCheckMember with its own endpoint; nothing here links the two
     * calls, so either may be sent alone or in any order.
     */
    @Override
    public void setLogDefaultShareMember(HashMap<String, String> param, final IrqListener<String> listener) {
        YqApiClient.getAPIService().setLogDefaultShareMember(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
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
     * Creates a log through the addGrowLog endpoint; the reply is read as an object but not
     * forwarded.
     */
    @Override
    public void addDailyLog(LogAddVo vo, final IrqListener<String> listener) {
        YqApiClient.getAPIService().addGrowLog(YqApplication.getToken().getToken(),vo, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
                    // Success is reported with an empty string, so an identifier for the new log,
                    // if the server sends one, does not reach the listener.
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
     * Uploads an audio file as a multipart request tagged daily_log_audio and passes back the
     * string the server returns.
     */
    @Override
    public void uplodAideoFile(File file, final IrqListener<String> listener) {
        TypedFile typedFile=new TypedFile("audio/*",file);
        YqApiClient.getAPIService().uploadAudio(YqApplication.getToken().getToken(),
                "multipart/form-data",typedFile, "daily_log_audio", new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> stringReturnVo, Response response) {
                        if (stringReturnVo.getStatusCode()!=0) {
                            listener.getNetResultCode(stringReturnVo.getStatusCode(),stringReturnVo.getMessage());
                        }else {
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
     * Uploads an image the same way as the audio upload but also sends YqApplication.userCookie
     * before the token, and returns an ImagePath rather than a string.
     */
    @Override
    public void uploadImage(File path, final IrqListener<ImagePath> listener) {
        // Every file is labelled image/jpeg, so a PNG would still be sent under the JPEG type.
        TypedFile typedFile=new TypedFile("image/jpeg",path);
        YqApiClient.getAPIService().uploadAwardImage(YqApplication.userCookie,YqApplication.getToken().getToken(),"multipart/form-data",
                typedFile, "daily_log_img", new Callback<ReturnVo<ImagePath>>() {
                    @Override
                    public void success(ReturnVo<ImagePath> fileReturnVo, Response response) {
                        // Upload replies follow the same status rule: 0 forwards the ImagePath,
                        // anything else forwards code and message.
                        if (fileReturnVo.getStatusCode()!=0) {
                            listener.getNetResultCode(fileReturnVo.getStatusCode(),fileReturnVo.getMessage());
                        }else {
                            listener.getNetResult(fileReturnVo.getData());
                        }
                    }
                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }

    /**
     * Fetches a LogAddNeedVo for the given parameters and forwards it as received.
     */
    @Override
    public void requestAddLogNeedVo(HashMap<String, String> param, final IrqListener<LogAddNeedVo> listener) {
        YqApiClient.getAPIService().requestAddNeedVo(YqApplication.getToken().getToken(),param, new Callback<ReturnVo<LogAddNeedVo>>() {
            @Override
            public void success(ReturnVo<LogAddNeedVo> returnVo, Response response) {
                if (returnVo.getStatusCode()!=0) {
                    listener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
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
