/*
 * Sends the outing part of the application centre to the server and turns each reply into a call
 * on the caller's IrqListener. Each method reads the current token from YqApplication, passes it
 * with a parameter map (or, for uploadImage, a wrapped file) to an endpoint of the API service
 * from YqApiClient, and gives Retrofit an anonymous Callback. That callback splits every outcome
 * three ways: status code 0 sends the reply's data to getNetResult, any other status code sends
 * the code and message to getNetResultCode, and a failed request sends the error text to
 * getNetError. The class holds no fields, so calls do not depend on each other, and nothing here
 * orders their replies.
 */
package com.mivara.app.part_oa.oa_apply.net.impl;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyGoOutVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyGoOutModle;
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
 * 申请中心 外出部分 网络业务
 */

public class ApplyGoOutImpl  implements IApplyGoOutModle {

    /**
     * Posts the caller's map to the endpoint that updates circulation or review members; the
     * reply's String payload is passed on as is.
     */
    @Override
    public void updateWhiteOrCheckMemberSuccess(HashMap<String, String> item, final IrqListener<String> listener) {
        // The token is looked up on every call instead of being kept, so a token replaced later is
        // used by the next request; getToken() is dereferenced at once, so a token must already be
        // set before any method here runs.
        YqApiClient.getAPIService().updateApplyWriteOrCheckMember(YqApplication.getToken().getToken(),
                item, new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> subjectApply, Response response) {
                        // Only status code 0 counts as success. A reply with statusCode 5 and
                        // message "msg" leads to getNetResultCode(5, "msg"), and getNetResult is
                        // skipped, so exactly one listener method runs per reply.
                        if(subjectApply.getStatusCode()!=0){
                            listener.getNetResultCode(subjectApply.getStatusCode(),subjectApply.getMessage());
                        }else {
                            // getData() is handed over without a null check, so a status-0 reply
                            // with no data reaches the listener as null.
                            listener.getNetResult(subjectApply.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        // Reached when Retrofit cannot produce a reply object, for example on a
                        // network, HTTP or conversion error; only the error's string form reaches
                        // the listener, so its kind and any response body are not passed on.
                        listener.getNetError(retrofitError.toString());
                    }

                });
    }

    /**
     * Calls requestLeaveApplyWithKqTime with the caller's map; the data comes back as a
     * String-to-String map, so callers read the result by key.
     */
    @Override
    public void requestLeaveApplyWithKqTime(HashMap<String, String> item, final IrqListener<HashMap<String,String>> listener) {
        // The type argument ReturnVo<HashMap<String,String>> must match the listener's type,
        // because getData() is passed to getNetResult without any conversion.
        YqApiClient.getAPIService().requestLeaveApplyWithKqTime(YqApplication.getToken().getToken(), item, new Callback<ReturnVo<HashMap<String,String>>>() {
            @Override
            public void success(ReturnVo<HashMap<String,String>> subjectApply, Response response) {
                if(subjectApply.getStatusCode()!=0){
                    listener.getNetResultCode(subjectApply.getStatusCode(),subjectApply.getMessage());
                }else {
                    listener.getNetResult(subjectApply.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * 申请权限
     * @param itemIds
     * @param listener
     */
    @Override
    public void requestApplyPermission(HashMap<String, String> itemIds, final IrqListener<HaveApplyPermission> listener) {
        // The HaveApplyPermission result is passed to the listener without being inspected; any
        // decision based on it is made by the caller.
        YqApiClient.getAPIService().requestHaveApplyPermission(YqApplication.getToken().getToken(), itemIds, new Callback<ReturnVo<HaveApplyPermission>>() {
            @Override
            public void success(ReturnVo<HaveApplyPermission> subjectApply, Response response) {
                if(subjectApply.getStatusCode()!=0){
                    listener.getNetResultCode(subjectApply.getStatusCode(),subjectApply.getMessage());
                }else {
                    listener.getNetResult(subjectApply.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * 请求  外出详情
     * @param itemIds
     * @param listener
     */
    @Override
    public void requestGoOutDetail(HashMap<String, String> itemIds, final IrqListener<ApplyGoOutVo> listener) {
        // The itemIds map is sent exactly as given, so the caller must put in whatever keys the
        // endpoint needs to find the outing record; the reply is an ApplyGoOutVo.
        YqApiClient.getAPIService().requestApplyGoOutDetail(YqApplication.getToken().getToken(), itemIds, new Callback<ReturnVo<ApplyGoOutVo>>() {
            @Override
            public void success(ReturnVo<ApplyGoOutVo> subjectApply, Response response) {
                if(subjectApply.getStatusCode()!=0){
                    listener.getNetResultCode(subjectApply.getStatusCode(),subjectApply.getMessage());
                }else {
                    listener.getNetResult(subjectApply.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * 删除某个申请通告
     */
    @Override
    public void deleteApplyEvent( HashMap<String, String> item, final IrqListener<String> listener) {
        // ApplyGoodsImpl calls this same deleteApplyEvent endpoint, so nothing in this method
        // marks the request as an outing; only the contents of the map differ.
        YqApiClient.getAPIService().deleteApplyEvent(YqApplication.getToken().getToken(),
                item, new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> subjectApply, Response response) {
                        if(subjectApply.getStatusCode()!=0){
                            listener.getNetResultCode(subjectApply.getStatusCode(),subjectApply.getMessage());
                        }else {
                            listener.getNetResult(subjectApply.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }

                });
    }
    /**
     * 更新申请通告
     */
    @Override
    public void updateApplyEvent( HashMap<String,String> commitVo, final IrqListener<String> listener) {
        // Updates go to updateApplyGoOut with a plain map, whereas the goods variant sends a
        // GoodsCommitVo object; the map is not checked here, so missing fields are caught, if at
        // all, by the server's status code.
        YqApiClient.getAPIService().updateApplyGoOut(YqApplication.getToken().getToken(),
                commitVo, new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> subjectApply, Response response) {
                        if(subjectApply.getStatusCode()!=0){
                            listener.getNetResultCode(subjectApply.getStatusCode(),subjectApply.getMessage());
                        }else {
                            listener.getNetResult(subjectApply.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }

                });
    }

    /**
     * 审核申请通告
     * @param item
     * @param listener
     */
    @Override
    public void checkApplyEvent(HashMap<String,String> item, final IrqListener<String> listener) {
        // Review decisions use the shared checkApplyEvent endpoint, the same one ApplyGoodsImpl
        // uses, with the String payload passed straight through.
        YqApiClient.getAPIService().checkApplyEvent(YqApplication.getToken().getToken(),
                item, new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> subjectApply, Response response) {
                        if(subjectApply.getStatusCode()!=0){
                            listener.getNetResultCode(subjectApply.getStatusCode(),subjectApply.getMessage());
                        }else {
                            listener.getNetResult(subjectApply.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }

                });
    }

    /**
     * 提交申请事件
     * @param item
     * @param listener
     */
    @Override
    public void addApplyGoOut(HashMap<String,String> item, final IrqListener<String> listener) {
        // Submits a new outing through addApplyGoOutEvent; a rejected submission comes back as a
        // non-zero status code, not as getNetError.
        YqApiClient.getAPIService().addApplyGoOutEvent(YqApplication.getToken().getToken(),
                item, new Callback<ReturnVo<String>>() {
                    @Override
                    public void success(ReturnVo<String> subjectApply, Response response) {
                        if(subjectApply.getStatusCode()!=0){
                            listener.getNetResultCode(subjectApply.getStatusCode(),subjectApply.getMessage());
                        }else {
                            listener.getNetResult(subjectApply.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }

                });
    }

    /**
     * 请求默认的审核人和传阅人员
     * @param itemIds
     * @param listener
     */
    @Override
    public void queryApplyDefaultMember(HashMap<String,String> itemIds, final IrqListener<ApplyDefaultMemberVo> listener) {
        // The ApplyDefaultMemberVo holding default reviewers and circulation members arrives only
        // through getNetResult; a non-zero status leaves the listener with a code and message and
        // no member data.
        YqApiClient.getAPIService().queryApplyDefaultMember(YqApplication.getToken().getToken(), itemIds, new Callback<ReturnVo<ApplyDefaultMemberVo>>() {
            @Override
            public void success(ReturnVo<ApplyDefaultMemberVo> subjectApply, Response response) {
                if(subjectApply.getStatusCode()!=0){
                    listener.getNetResultCode(subjectApply.getStatusCode(),subjectApply.getMessage());
                }else {
                    listener.getNetResult(subjectApply.getData());
                }

            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * 设置默认审核人
     * @param item
     * @param listener
     */
    @Override
    public void setDefaultCheck(HashMap<String,String> item, final IrqListener<String> listener) {
        // Stores the default reviewer through setApplyDefaultCheckMember; the caller's map is the
        // only input, and this class keeps no copy of what was set.
        YqApiClient.getAPIService().setApplyDefaultCheckMember(YqApplication.getToken().getToken(), item, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> subjectApply, Response response) {
                if(subjectApply.getStatusCode()!=0){
                    listener.getNetResultCode(subjectApply.getStatusCode(),subjectApply.getMessage());
                }else {
                    listener.getNetResult(subjectApply.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * 设置默认 传阅人员
     * @param item
     * @param listener
     */
    @Override
    public void setDefaultWrite(HashMap<String,String> item, final IrqListener<String> listener) {
        // Stores the default circulation members through setApplyDefaultWriteMember; it is the
        // counterpart of setDefaultCheck, with the same reply handling.
        YqApiClient.getAPIService().setApplyDefaultWriteMember(YqApplication.getToken().getToken(), item, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> subjectApply, Response response) {
                if(subjectApply.getStatusCode()!=0){
                    listener.getNetResultCode(subjectApply.getStatusCode(),subjectApply.getMessage());
                }else {
                    listener.getNetResult(subjectApply.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * Uploads one image file and delivers the server's ImagePath for it, which the caller can then
     * put into an application map.
     */
    @Override
    public void uploadImage(File imgFile, final IrqListener<ImagePath> irqListener) {
        // The MIME type is fixed to image/jpeg and the file is not examined, so the label sent is
        // the same whatever format the file holds.
        TypedFile typedImg = new TypedFile("image/jpeg", imgFile);
        // Unlike the other requests, this one also passes YqApplication.userCookie, the literal
        // content-type string and the fixed string "apply_img" to the uploadAwardImage endpoint,
        // so those values and the token must all be available when it is called.
        YqApiClient.getAPIService().uploadAwardImage(YqApplication.userCookie, YqApplication.getToken().getToken(), "multipart/form-data",
                typedImg, "apply_img", new Callback<ReturnVo<ImagePath>>() {
                    @Override
                    public void success(ReturnVo<ImagePath> imagePathReturnVo, Response response) {
                        // A non-zero status here means the upload was answered but refused, so no
                        // ImagePath is delivered; the caller gets only the code and message.
                        if(imagePathReturnVo.getStatusCode()!=0){
                            irqListener.getNetResultCode(imagePathReturnVo.getStatusCode(),imagePathReturnVo.getMessage());
                        }else {
                            irqListener.getNetResult(imagePathReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        irqListener.getNetError(retrofitError.toString());
                    }
                });

    }

}
