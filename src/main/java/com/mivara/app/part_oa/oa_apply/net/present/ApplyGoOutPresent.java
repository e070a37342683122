/*
 * Presenter for go-out applications. Each public method passes its request to the IApplyGoOutModle
 * implementation and relays the answer to the view taken from the inherited weakReference. The
 * view is looked up lazily and cached in the iView field, so the first call fills it and later
 * calls reuse it. Every callback checks viewIsExist() before touching iView, so an answer that
 * arrives after that check fails is dropped. Image upload skips the model and calls the file API
 * client directly with the application's token, then reports the first returned string to the
 * view.
 */
package com.mivara.app.part_oa.oa_apply.net.present;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyGoOutVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyGoOutModle;
import com.mivara.app.part_oa.oa_apply.net.impl.ApplyGoOutImpl;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyGoOutView;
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

/**
 * The generic argument types the inherited weakReference as IApplyGoOutView, which is why
 * weakReference.get() can be stored directly in iView.
 */
public class ApplyGoOutPresent extends BasePersenter<IApplyGoOutView> {
    /**
     * Cached view read by every callback in this class; it stays null until the first method call
     * copies it out of weakReference.
     */
    private IApplyGoOutView iView;
    /**
     * One model instance per presenter, created with the field; every go-out request except image
     * upload goes through it.
     */
    private IApplyGoOutModle iModle = new ApplyGoOutImpl();

    //更新执行人或者是审核人
    public void updateWriteOrCheckMember(HashMap<String, String> map) {
        // Copies the view only while the cache is empty; once set, iView keeps that view unless a
        // setDefault method reassigns it.
        if (iView == null) {
            iView = weakReference.get();
        }
        // The map is passed on unchanged as the request parameters; the model's String result goes
        // to updateWhiteOrCheckMemberSuccess.
        iModle.updateWhiteOrCheckMemberSuccess(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                // This guard runs when the callback fires, not when the request is sent, so a view
                // that stops existing in between receives nothing.
                if (viewIsExist()) {
                    iView.updateWhiteOrCheckMemberSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                // Status-code replies from every request in this presenter go to this one view
                // method, so the call itself does not say which request the code belongs to.
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                // Error text also goes through one shared view method for all requests.
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    //申请权限验证
    public void requestApplyPermission(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The permission check result reaches the view as a HaveApplyPermission object rather than
        // a string.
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

    //根据日期获取请假日期
    public void requestKqLeaveApplyTime(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The leave-time lookup returns key/value pairs as a HashMap, which is handed to the view
        // as-is.
        iModle.requestLeaveApplyWithKqTime(map, new IrqListener<HashMap<String, String>>() {
            @Override
            public void getNetResult(HashMap<String, String> returnVo) {
                if (viewIsExist()) {
                    iView.getleaveTimeWithKq(returnVo);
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

    //更新出行事件
    public void updateGoOutEvent(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The map goes to the model's updateApplyEvent, and its String result is routed to
        // updateApplyEventSuccess.
        iModle.updateApplyEvent(map, new IrqListener<String>() {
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

    // 请求外出申请详情
    public void requestGoOutDetail(HashMap<String, String> map) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The model parses the detail reply into ApplyGoOutVo before it reaches getGoOutDetailVo.
        iModle.requestGoOutDetail(map, new IrqListener<ApplyGoOutVo>() {
            @Override
            public void getNetResult(ApplyGoOutVo returnVo) {
                if (viewIsExist()) {
                    iView.getGoOutDetailVo(returnVo);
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

    //添加外出申请
    public void addApplyGoOut(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The String result of submitting a new go-out application goes to addGoOutEventSuccess.
        iModle.addApplyGoOut(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.addGoOutEventSuccess(returnVo);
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

    //删除外出申请
    public void deleteApplyEvenet(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The model's deleteApplyEvent receives the params map unchanged, and its String result
        // goes to deleteApplyEventSuccess.
        iModle.deleteApplyEvent(params, new IrqListener<String>() {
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

    //审核外出申请
    public void checkApplyEvent(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The approval result goes to checkApplySuccess; codes and errors follow the shared paths.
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

    //获取默认执行审核人数据
    public void queryDefaultMember(HashMap<String, String> params) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Default members arrive as ApplyDefaultMemberVo and are passed to getDefaultMember.
        iModle.queryApplyDefaultMember(params, new IrqListener<ApplyDefaultMemberVo>() {
            @Override
            public void getNetResult(ApplyDefaultMemberVo returnVo) {
                if (viewIsExist()) {
                    iView.getDefaultMember(returnVo);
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

    //设置申请执行人
    public void setDefaulWriteMember(HashMap<String, String> params) {
        if (viewIsExist()) {
            iView = weakReference.get();
        }
        // Unlike the methods above, iView is re-read only when viewIsExist() is true, and the
        // request is sent either way.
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

    //设置默认审核人
    public void setDefaultCheckMember(HashMap<String, String> params) {
        if (viewIsExist()) {
            iView = weakReference.get();
        }
        // Same flow as setDefaulWriteMember, but through setDefaultCheck, with the result going to
        // setDefaultCheckSuccess.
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

    /**
     * Uploads one image file and reports the first string in the server's list reply. imgRule is
     * sent with it as a text field.
     */
    public void uploadImg(File path, final String imgRule) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Builds a multipart body with two parts: the file under "files" and the rule under
        // "imgRule".
        MultipartTypedOutput map = new MultipartTypedOutput();
        // The MIME type is fixed to image/jpeg whatever the file contains.
        TypedFile file = new TypedFile("image/jpeg", path);
        map.addPart("files", file);
        map.addPart("imgRule", new TypedString(imgRule));
        // Calls the file API client directly instead of iModle, passing the token held by
        // YqApplication as the first argument.
        YqApiFileClient.getAPIService().uploadImageFile(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> listReturnVo, Response response) {
                // Returns before reading the reply when viewIsExist() is false, so nothing is
                // delivered.
                if (!viewIsExist()) {
                    return;
                }
                // Only status code 0 counts as success. Any other code goes to getNetResultCode
                // with the server message; for example, code 5 with message m gives
                // getNetResultCode(5, m).
                if (listReturnVo.getStatusCode() != 0) {
                    iView.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                } else {
                    // Only the first entry of the data list is passed on; with data [a, b] the
                    // view receives a.
                    iView.getUploadPic(listReturnVo.getData().get(0));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Transport failures reach the view as the RetrofitError's toString() text,
                // through the shared error method.
                if (viewIsExist()) {
                    iView.getNetError(error.toString());
                }
            }
        });
    }
}
