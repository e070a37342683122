/*
 * Presenter for goods applications, built the same way as the go-out presenter. Public methods
 * pass their input to an IApplyGoodsModle implementation and forward each answer to the view held
 * in iView, which is copied out of the inherited weakReference on demand. Add and update take a
 * GoodsCommitVo object, while the other requests send a HashMap of strings. Callbacks deliver only
 * while viewIsExist() holds. Image upload goes straight to the file API client with the
 * application token and reports the first returned string.
 */
package com.mivara.app.part_oa.oa_apply.net.present;

import com.mivara.app.part_oa.oa_apply.entity.AppGoodsDetailVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.GoodsCommitVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyGoodsModle;
import com.mivara.app.part_oa.oa_apply.net.impl.ApplyGoodsImpl;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyGoodsView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.entity.HaveApplyPermission;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

//申请物品的P层
public class ApplyGoodsPresent extends BasePersenter<IApplyGoodsView> {
    /**
     * Strong copy of the view taken from weakReference; every callback in this class reads this
     * field rather than the weak reference.
     */
    private IApplyGoodsView iView;
    /**
     * Model created once per presenter; it carries every goods request except the image upload.
     */
    private IApplyGoodsModle iModle = new ApplyGoodsImpl();

    /*
     * 更新执行人或者是审核人
     * */
    public void updateWriteOrCheckMember(HashMap<String, String> map) {
        // Copies the view only while the cache is still empty, so after the first call this check
        // does nothing.
        if (iView == null) {
            iView = weakReference.get();
        }
        // The String result of updating the executor or reviewer goes to
        // updateWhiteOrCheckMemberSuccess; codes and errors go to the shared view methods.
        iModle.updateWhiteOrCheckMemberSuccess(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                // Checked when the reply arrives rather than when the request is sent, so a view
                // that no longer exists by then gets nothing.
                if (viewIsExist()) {
                    iView.updateWhiteOrCheckMemberSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    // Every request in this presenter reports status codes through this single
                    // view method.
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    /*
     * 删除申请
     * */
    public void deleteApplyEvenet(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Deletion sends the map to deleteApplyEvent and passes its String result to
        // deleteApplyEventSuccess.
        iModle.deleteApplyEvent(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.deleteApplyEventSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    /*
    * 请求获取物品详情
    * */
    public void requestGoodsDetail(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The model turns the detail reply into AppGoodsDetailVo before it reaches
        // getGoodsDetailVo.
        iModle.requestGoodsDetail(map, new IrqListener<AppGoodsDetailVo>() {
            @Override
            public void getNetResult(AppGoodsDetailVo returnVo) {
                if (viewIsExist()) {
                    iView.getGoodsDetailVo(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    // Error text from the model is forwarded to the view unchanged.
                    iView.getNetError(error);
                }
            }
        });
    }

    /*
    *    添加申请
    * */
    public void addGoodsGet(GoodsCommitVo goodsCommitVo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The whole GoodsCommitVo is handed to addApplyGoods, and its String result reaches
        // addGoodsSuccess.
        iModle.addApplyGoods(goodsCommitVo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.addGoodsSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }


    /*
    * 更新物品申请
    * */
    public void updateGoodsDetail(GoodsCommitVo params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Updating reuses the GoodsCommitVo shape used for adding, but goes through
        // updateApplyEvent and reports to updateApplyEventSuccess.
        iModle.updateApplyEvent(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.updateApplyEventSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }


    /*
    * 审核申请
    * */
    public void checkApplyEvent(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The review result is a String routed to checkApplySuccess.
        iModle.checkApplyEvent(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.checkApplySuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    /*
    *  申请权限请求
    * */
    public void requestApplyPermission(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The permission answer arrives as HaveApplyPermission and is passed to
        // getHaveApplyPermission.
        iModle.requestApplyPermission(map, new IrqListener<HaveApplyPermission>() {
            @Override
            public void getNetResult(HaveApplyPermission returnVo) {
                if (viewIsExist()) {
                    iView.getHaveApplyPermission(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    /*
    * 获取默认执行审核人数据
    * */
    public void queryDefaultMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.queryApplyDefaultMember(params, new IrqListener<ApplyDefaultMemberVo>() {
            @Override
            public void getNetResult(ApplyDefaultMemberVo returnVo) {
                if (viewIsExist()) {
                    // The view method here is queryDefaultMember, not getDefaultMember as in the
                    // go-out view.
                    iView.queryDefaultMember(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * Sends the default executor setting. iView is re-read only when viewIsExist() is true, and
     * the request is sent either way.
     */
    public void setDefaulWriteMember(HashMap<String, String> params) {
        if (viewIsExist()) {
            iView = weakReference.get();
        }
        // The params map goes unchanged to setDefaultWrite, and a String result goes to
        // setDefaultWriteSuccess.
        iModle.setDefaultWrite(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.setDefaultWriteSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * Same flow as setDefaulWriteMember, but through setDefaultCheck, reporting success to
     * setDefaultCheckSuccess.
     */
    public void setDefaultCheckMember(HashMap<String, String> params) {
        if (viewIsExist()) {
            iView = weakReference.get();
        }
        iModle.setDefaultCheck(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.setDefaultCheckSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }


     /*
    * 上传图片
    * */

    public void uploadImg(File path, final String imgRule) {
        // Fills the view cache before the upload starts, because the callbacks below read iView.
        if (iView == null) {
            iView = weakReference.get();
        }
        // Multipart body with the image under "files" and the rule string under "imgRule"; the
        // file is always labelled image/jpeg.
        MultipartTypedOutput map = new MultipartTypedOutput();
        TypedFile file = new TypedFile("image/jpeg", path);
        map.addPart("files", file);
        map.addPart("imgRule", new TypedString(imgRule));
        // Uses the file API client directly instead of iModle, with YqApplication's token as the
        // first argument.
        YqApiFileClient.getAPIService().uploadImageFile(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> listReturnVo, Response response) {
                // Stops before reading the reply when viewIsExist() is false.
                if (!viewIsExist()) {
                    return;
                }
                // Only status 0 counts as success; a non-zero code and the server message go to
                // getNetResultCode instead.
                if (listReturnVo.getStatusCode() != 0) {
                    iView.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                } else {
                    // Only the first string of the returned list reaches getUploadPic; data [x, y]
                    // delivers x.
                    iView.getUploadPic(listReturnVo.getData().get(0));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Retrofit failures reach the view as the error's toString() text.
                if (viewIsExist()) {
                    iView.getNetError(error.toString());
                }
            }
        });
    }
}
