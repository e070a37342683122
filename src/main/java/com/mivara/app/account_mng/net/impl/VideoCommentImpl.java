/*
 * Carries out the video detail and comment requests, each as one asynchronous Retrofit call whose
 * reply becomes one listener callback. Employee and enterprise ids are read from DbManager when
 * the object is built. They are then written into caller maps under keys that vary by request:
 * empId, orgId or enterpriseid. Several requests forward the caller's map untouched. Every success
 * handler checks the status code first: non-zero codes go with the server message to
 * getNetResultCode, and code zero's data goes to getNetResult. Retrofit failures reach getNetError
 * as text. The only state carried between calls is msgMap, which requestReadMsg reuses.
 */
package com.mivara.app.account_mng.net.impl;

import com.mivara.app.account_mng.entity.PayOrder;
import com.mivara.app.account_mng.entity.VideoCommentVo;
import com.mivara.app.account_mng.entity.VideoModle;
import com.mivara.app.account_mng.entity.VideoTypeVo;
import com.mivara.app.account_mng.net.imodle.IVideoCommentModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.DbManager;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.IrqMsgListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 视频评论
 */
public class VideoCommentImpl implements IVideoCommentModle {

    /**
     * Both ids are captured once at construction, so later changes in DbManager do not reach this
     * instance. Building the object calls getEmployeeid and getEnterpriseid directly on the
     * returned records.
     */
    private String empId = DbManager.getInstance().getEmployeeInfo(true).getEmployeeid();
    private String orgId = DbManager.getInstance().getEnterpriseInfo(true).getEnterpriseid();
    /**
     * Created on the first requestReadMsg call and kept for the life of the instance. It only ever
     * receives the orgIdc key, which each call overwrites.
     */
    private HashMap<String, String> msgMap;

    @Override
    public void requestReadMsg(String orgId, final IrqListener<String> irqListener) {
        if (msgMap == null) {
            msgMap = new HashMap<>();
        }
        // The orgId parameter shadows the field of the same name, so the value sent is the
        // caller's argument, not the cached enterprise id.
        msgMap.put("orgIdc", orgId);

        // The token is looked up at call time rather than cached, so each request carries whatever
        // token YqApplication holds when it is sent.
        YqApiClient.getAPIService().refreshVideoMsg(YqApplication.getToken().getToken(),
                msgMap, new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> returnVo, Response response) {
                        if (returnVo.getStatusCode() != 0) {
                            irqListener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            irqListener.getNetResult(returnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        irqListener.getNetError(error.toString());
                    }
                });
    }

    @Override
    public void savePlayTime(HashMap<String, String> maps, final IrqListener<String> irqListener) {
        // Mutates the caller's map. Existing orgId or empId entries are overwritten, and the added
        // keys remain after the call returns, so reusing the same map for another request sends
        // them again.
        maps.put("orgId", orgId);
        maps.put("empId", empId);
        YqApiClient.getAPIService().saveVideoPlayTime(YqApplication.getToken().getToken(), maps, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0) {
                    irqListener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                } else {
                    irqListener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                irqListener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestVideoDetail(HashMap<String, String> maps, final IrqListener<VideoModle> irqListener) {
        // Only empId is added here, whereas requestNextVideoDetail adds both empId and orgId
        // before its call.
        maps.put("empId", empId);

        YqApiClient.getAPIService().requestVideoDetail(YqApplication.getToken().getToken(), maps, new Callback<ReturnVo<VideoModle>>() {
            @Override
            public void success(ReturnVo<VideoModle> videoModle, Response response) {
                if (videoModle.getStatusCode() != 0) {
                    irqListener.getNetResultCode(videoModle.getStatusCode(), videoModle.getMessage());
                } else {
                    // Code zero forwards whatever getData returns, without checking it, so the
                    // listener must handle an empty result itself.
                    irqListener.getNetResult(videoModle.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                irqListener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestNextVideoDetail(HashMap<String, String> maps, final IrqListener<VideoModle> irqListener) {

        maps.put("empId", empId);
        // With both ids added, a caller map with one entry goes out with three, and caller values
        // under either key are replaced.
        maps.put("orgId", orgId);
        YqApiClient.getAPIService().requestNextVideoDetail(YqApplication.getToken().getToken(), maps, new Callback<ReturnVo<VideoModle>>() {
            @Override
            public void success(ReturnVo<VideoModle> videoModle, Response response) {
                if (videoModle.getStatusCode() != 0) {
                    irqListener.getNetResultCode(videoModle.getStatusCode(), videoModle.getMessage());
                } else {
                    irqListener.getNetResult(videoModle.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                irqListener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestComment(HashMap<String, String> maps, final IrqListener<String> irqListener) {
        // Only empId is stamped onto the comment request; every other field comes from the caller.
        maps.put("empId", empId);
        YqApiClient.getAPIService().requestEnterpriseComment(YqApplication.getToken().getToken(),
                maps, new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> commentVo, Response response) {
                        if (commentVo.getStatusCode() != 0) {
                            irqListener.getNetResultCode(commentVo.getStatusCode(), commentVo.getMessage());
                        } else {
                            irqListener.getNetResult(commentVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        irqListener.getNetError(error.toString());
                    }
                });
    }

    @Override
    public void queryCommentList(HashMap<String, String> maps, final IrqMsgListener<List<VideoCommentVo>> irqListener) {

        // The map goes out exactly as the caller built it; no cached ids are added.
        YqApiClient.getAPIService().queryEnterpriseComment(YqApplication.getToken().getToken(),
                maps, new Callback<ReturnVo<List<VideoCommentVo>>>() {
                    @Override
                    public void success(ReturnVo<List<VideoCommentVo>> lists, Response response) {
                        if (lists.getStatusCode() != 0) {
                            irqListener.getNetResultCode(lists.getStatusCode(), lists.getMessage());
                        } else {
                            // Unlike the other handlers, success passes the server message along
                            // with the list, which is why this method takes an IrqMsgListener.
                            irqListener.getNetResult(lists.getData(), lists.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        irqListener.getNetError(error.toString());
                    }
                });
    }

    @Override
    public void queryVideoDetailList(HashMap<String, String> maps, final IrqListener<List<VideoModle>> irqListener) {
        // Adds empId only, overwriting any caller value under that key.
        maps.put("empId", empId);
        YqApiClient.getAPIService().queryEnterpriseDetailList(YqApplication.getToken().getToken(), maps,
                new Callback<ReturnVo<List<VideoModle>>>() {
                    @Override
                    public void success(ReturnVo<List<VideoModle>> typeList, Response response) {
                        if (typeList.getStatusCode() != 0) {
                            irqListener.getNetResultCode(typeList.getStatusCode(), typeList.getMessage());
                        } else {
                            irqListener.getNetResult(typeList.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        irqListener.getNetError(error.toString());
                    }
                });
    }

    @Override
    public void queryVideoTypeList(HashMap<String, String> maps, final IrqListener<List<VideoTypeVo>> irqListener) {
        // Sends the caller's map untouched, with no cached ids.
        YqApiClient.getAPIService().queryEnterpriselTypeList(YqApplication.getToken().getToken(), maps,
                new Callback<ReturnVo<List<VideoTypeVo>>>() {
                    @Override
                    public void success(ReturnVo<List<VideoTypeVo>> typeList, Response response) {
                        if (typeList.getStatusCode() != 0) {
                            irqListener.getNetResultCode(typeList.getStatusCode(), typeList.getMessage());
                        } else {
                            irqListener.getNetResult(typeList.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        irqListener.getNetError(error.toString());
                    }
                });
    }

    @Override
    public void requestPressGreat(HashMap<String, String> maps, final IrqListener<String> irqListener) {
        // Adds only empId, while HomeVideoImpl's requestPressGreat adds both ids before calling
        // the same service method.
        maps.put("empId", empId);
        YqApiClient.getAPIService().requestVideoPress(YqApplication.getToken().getToken(), maps, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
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

    @Override
    public void commitPlayNumber(HashMap<String, String> maps, final IrqListener<String> irqListener) {

        // Sends the caller's map as given; no ids are added before counting the play.
        YqApiClient.getAPIService().addVideoPlayNumebr(YqApplication.getToken().getToken(), maps, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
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

    @Override
    public void requestPayOrder(HashMap<String, String> maps, final IrqListener<PayOrder> irqListener) {
        // Adds nothing to the map, while HomeVideoImpl's requestPayOrder adds orgId before calling
        // the same service method.
        YqApiClient.getAPIService().requestVideoPayOrder(YqApplication.getToken().getToken(), maps, new Callback<ReturnVo<PayOrder>>() {
            @Override
            public void success(ReturnVo<PayOrder> payOrderReturnVo, Response response) {
                if (payOrderReturnVo.getStatusCode() != 0) {
                    irqListener.getNetResultCode(payOrderReturnVo.getStatusCode(), payOrderReturnVo.getMessage());
                } else {
                    irqListener.getNetResult(payOrderReturnVo.getData());
                }

            }

            @Override
            public void failure(RetrofitError error) {
                irqListener.getNetError(error.toString());
            }
        });

    }

    @Override
    public void updateDurationTime(HashMap<String, String> maps, final IrqListener<Object> irqListener) {
        // The enterprise id goes under the key enterpriseid rather than orgId, and any caller
        // entry under that key is overwritten.
        maps.put("enterpriseid", orgId);
        YqApiClient.getAPIService().updateDurationTime(YqApplication.getToken().getToken(), maps, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> objectReturnVo, Response response) {
                if (objectReturnVo.getStatusCode() != 0) {
                    irqListener.getNetResultCode(objectReturnVo.getStatusCode(), objectReturnVo.getMessage());
                } else {
                    // Success delivers null instead of the returned data, so listeners learn only
                    // that the update was accepted.
                    irqListener.getNetResult(null);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                irqListener.getNetError(error.toString());
            }
        });
    }
}
