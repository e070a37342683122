/*
 * Sends the goods-request part of the application centre to the server and reports each reply
 * through an IrqListener. Every method takes the current token from YqApplication, adds the
 * caller's input, calls one API-service endpoint, and lets an anonymous Retrofit Callback route
 * the result: status 0 goes to getNetResult with the data, other statuses go to getNetResultCode
 * with the message, and request failures go to getNetError as text. Adding and updating a request
 * send a GoodsCommitVo object; the other calls send a String map. Several endpoints, such as the
 * ones for delete, review, permission, default members and image upload, are the same ones
 * ApplyGoOutImpl calls.
 */
package com.mivara.app.part_oa.oa_apply.net.impl;

import com.mivara.app.part_oa.oa_apply.entity.AppGoodsDetailVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.GoodsCommitVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyGoodsModle;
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
 * 申请中心 申领部分 网络业务
 */

public class ApplyGoodsImpl  implements IApplyGoodsModle{

    /**
     * 更新传阅或审核人员
     * @param item
     * @param listener
     */
    @Override
    public void updateWhiteOrCheckMemberSuccess(HashMap<String, String> item, final IrqListener<String> listener) {
        // Uses the same updateApplyWriteOrCheckMember endpoint as the outing variant, so only the
        // contents of the map decide which application's members change.
        YqApiClient.getAPIService().updateApplyWriteOrCheckMember(YqApplication.getToken().getToken(),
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
     * 申请权限
     * @param itemIds
     * @param listener
     */
    @Override
    public void requestApplyPermission(HashMap<String, String> itemIds, final IrqListener<HaveApplyPermission> listener) {
        // The permission answer is forwarded unchanged; this class does not store it, so callers
        // asking again trigger a new request.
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
     * 更新申领
     * @param commitVo
     * @param listener
     */
    @Override
    public void updateApplyEvent(GoodsCommitVo commitVo, final IrqListener<String> listener) {
        // The whole GoodsCommitVo is handed to the API service as one argument, so its fields, not
        // a map, carry the edited form; the object is not validated or changed here.
        YqApiClient.getAPIService().updateApplyGoodsGet(YqApplication.getToken().getToken(), commitVo, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> subjectApply, Response response) {
                // A refused update comes back as a non-zero status with a message, and
                // getNetResult is then not called, so the caller must not assume the edit was
                // saved.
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
     * 申领
     * @param commitVo
     * @param listener
     */
    @Override
    public void addApplyGoods(GoodsCommitVo commitVo, final IrqListener<String> listener) {
        // Creates a goods request through addApplyGoodsGet from the same GoodsCommitVo type used
        // for updates; the returned String is delivered as is.
        YqApiClient.getAPIService().addApplyGoodsGet(YqApplication.getToken().getToken(), commitVo, new Callback<ReturnVo<String>>() {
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
     * 请求申领详情
     * @param item
     * @param listener
     */
    @Override
    public void requestGoodsDetail(HashMap<String,String> item,final IrqListener<AppGoodsDetailVo> listener) {
        // Fetches the detail of one goods request identified by the keys in item; the reply is an
        // AppGoodsDetailVo.
        YqApiClient.getAPIService().requestApplyGoodsDetail(YqApplication.getToken().getToken(), item, new Callback<ReturnVo<AppGoodsDetailVo>>() {
            @Override
            public void success( ReturnVo<AppGoodsDetailVo> applyGoodsDetailVo, Response response) {
                // The callback parameter named applyGoodsDetailVo is the ReturnVo wrapper, not the
                // detail itself; the detail is only reached through getData() in the success
                // branch.
                if(applyGoodsDetailVo.getStatusCode()!=0){
                    listener.getNetResultCode(applyGoodsDetailVo.getStatusCode(),applyGoodsDetailVo.getMessage());
                }else {
                    listener.getNetResult(applyGoodsDetailVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * 删除某个申领
     */
    @Override
    public void deleteApplyEvent( HashMap<String, String> item, final IrqListener<String> listener) {
        // The delete is sent to the shared deleteApplyEvent endpoint; a repeated delete for the
        // same item is not blocked here, and the server's status code decides what the listener
        // hears.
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
     * 审核申领事件
     * @param item
     * @param listener
     */
    @Override
    public void checkApplyEvent(HashMap<String,String> item, final IrqListener<String> listener) {
        // Review goes through the shared checkApplyEvent endpoint; the decision and target are
        // whatever the caller put in the map.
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
     * 请求默认的审核人和传阅人员
     * @param itemIds
     * @param listener
     */
    @Override
    public void queryApplyDefaultMember(HashMap<String,String> itemIds, final IrqListener<ApplyDefaultMemberVo> listener) {
        // Returns the default reviewer and circulation members as an ApplyDefaultMemberVo, using
        // the same endpoint and handling as the outing variant.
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
        // Saves the default reviewer; the reply's String data is forwarded, and on a non-zero
        // status only the code and message reach the listener.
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
        // Saves the default circulation members through setApplyDefaultWriteMember, which pairs
        // with setDefaultCheck above.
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
     * Performs the same upload as ApplyGoOutImpl.uploadImage, with the same fixed image/jpeg type,
     * userCookie and "apply_img" arguments, so a change to one upload path is not reflected in the
     * other.
     */
    @Override
    public void uploadImage(File imgFile, final IrqListener<ImagePath> irqListener) {
        TypedFile typedImg = new TypedFile("image/jpeg", imgFile);
        YqApiClient.getAPIService().uploadAwardImage(YqApplication.userCookie, YqApplication.getToken().getToken(), "multipart/form-data",
                typedImg, "apply_img", new Callback<ReturnVo<ImagePath>>() {
                    @Override
                    public void success(ReturnVo<ImagePath> imagePathReturnVo, Response response) {
                        // The ImagePath is delivered only for status 0; refused uploads reach
                        // irqListener as a code and message.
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
