/*
 * Connects the task-assignment application screen to its model and the image upload service. Each
 * public method passes a parameter map to one ApplyTaskDownImpl model call and relays the reply
 * through an IrqListener. Parsed results go to a view method specific to the request, while status
 * codes and error strings go to the shared getNetResultCode and getNetError. The view is taken
 * from the base class's weakReference into iView, and every callback checks viewIsExist() before
 * touching it. uploadImg posts one JPEG-labelled file straight to YqApiFileClient.uploadImage,
 * with no extra flag part.
 */
package com.mivara.app.part_oa.oa_apply.net.present;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyTaskDownVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyTaskDownModle;
import com.mivara.app.part_oa.oa_apply.net.impl.ApplyTaskDownImpl;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyTaskDownView;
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

public class ApplyTaskDownPresent extends BasePersenter<IApplyTaskDownView> {
    /**
     * View reference shared by all pending callbacks. It is filled from weakReference by the
     * request methods and used only after viewIsExist() returns true.
     */
    private IApplyTaskDownView iView;
    /**
     * Model behind every request method except uploadImg. It is created once per presenter.
     */
    private IApplyTaskDownModle iModle = new ApplyTaskDownImpl();

    /**
     * Forwards params to updateWhiteOrCheckMemberSuccess and the result to the matching view
     * method.
     */
    public void updateWriteOrCheckMember(HashMap<String, String> params) {
        // Stores the view on first use so that later calls reuse it.
        if (iView == null)
            iView = weakReference.get();
        iModle.updateWhiteOrCheckMemberSuccess(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String data) {
                // Delivery is skipped when viewIsExist() returns false, which applies equally to
                // the result, status and error paths.
                if (viewIsExist())
                    iView.updateWhiteOrCheckMemberSuccess(data);
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if (viewIsExist())
                    iView.getNetResultCode(statusCode, message);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * Calls the model's updateApplyEvent and reports through updateApplyEventSuccess.
     */
    public void updateLApplyEvent(HashMap<String, String> params) {
        if (iView == null)
            iView = weakReference.get();
        iModle.updateApplyEvent(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String data) {
                if (viewIsExist())
                    iView.updateApplyEventSuccess(data);
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if (viewIsExist())
                    iView.getNetResultCode(statusCode, message);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * Calls deleteApplyEvent with params and passes the returned string to
     * deleteApplyEventSuccess.
     */
    public void deleteApplyEvenet(HashMap<String, String> params) {
        if (iView == null)
            iView = weakReference.get();
        iModle.deleteApplyEvent(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String data) {
                if (viewIsExist())
                    iView.deleteApplyEventSuccess(data);
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if (viewIsExist())
                    iView.getNetResultCode(statusCode, message);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * Calls checkApplyEvent and reports the returned string through checkApplySuccess.
     */
    public void checkApplyEvent(HashMap<String, String> params) {
        if (iView == null)
            iView = weakReference.get();
        iModle.checkApplyEvent(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String s) {
                if (viewIsExist())
                    iView.checkApplySuccess(s);
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if (viewIsExist())
                    iView.getNetResultCode(statusCode, message);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * Loads one ApplyTaskDownVo through requestAppTaskDetail and gives it to getApplyTaskDetail.
     */
    public void requestTaskDownDetail(HashMap<String, String> params) {
        if (iView == null)
            iView = weakReference.get();
        iModle.requestAppTaskDetail(params, new IrqListener<ApplyTaskDownVo>() {
            @Override
            public void getNetResult(ApplyTaskDownVo applyTaskDownVo) {
                if (viewIsExist())
                    iView.getApplyTaskDetail(applyTaskDownVo);
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if (viewIsExist())
                    iView.getNetResultCode(statusCode, message);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * Fetches a HaveApplyPermission object and delivers it to getHaveApplyPermission.
     */
    public void requestApplyPermission(HashMap<String, String> params) {
        if (iView == null)
            iView = weakReference.get();
        iModle.requestApplyPermission(params, new IrqListener<HaveApplyPermission>() {
            @Override
            public void getNetResult(HaveApplyPermission data) {
                if (viewIsExist())
                    iView.getHaveApplyPermission(data);
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if (viewIsExist())
                    iView.getNetResultCode(statusCode, message);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * Looks up default members through queryApplyDefaultMember. The view receives them in a method
     * also named queryDefaultMember.
     */
    public void queryDefaultMember(HashMap<String, String> params) {
        if (iView == null)
            iView = weakReference.get();
        iModle.queryApplyDefaultMember(params, new IrqListener<ApplyDefaultMemberVo>() {
            @Override
            public void getNetResult(ApplyDefaultMemberVo member) {
                if (viewIsExist())
                    iView.queryDefaultMember(member);
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if (viewIsExist())
                    iView.getNetResultCode(statusCode, message);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * Calls setDefaultWrite and reports through setDefaultWriteSuccess.
     */
    public void setDefaulWriteMember(HashMap<String, String> params) {
        // The view is refreshed from weakReference only when viewIsExist() returns true, as in
        // setDefaultCheckMember and addApplyTask. The other methods fill it when iView is null.
        if (viewIsExist())
            iView = weakReference.get();
        iModle.setDefaultWrite(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String s) {
                if (viewIsExist())
                    iView.setDefaultWriteSuccess(s);
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if (viewIsExist())
                    iView.getNetResultCode(statusCode, message);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * Calls setDefaultCheck and reports through setDefaultCheckSuccess.
     */
    public void setDefaultCheckMember(HashMap<String, String> params) {
        if (viewIsExist())
            iView = weakReference.get();
        iModle.setDefaultCheck(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String s) {
                if (viewIsExist())
                    iView.setDefaultCheckSuccess(s);
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if (viewIsExist())
                    iView.getNetResultCode(statusCode, message);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * Creates a task application through the model's addApplyTaskDown and reports the returned
     * string through addTaskDownSuccess.
     */
    public void addApplyTask(HashMap<String, String> params) {
        if (viewIsExist())
            iView = weakReference.get();
        iModle.addApplyTaskDown(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String s) {
                if (viewIsExist())
                    iView.addTaskDownSuccess(s);
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                if (viewIsExist())
                    iView.getNetResultCode(statusCode, message);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * Uploads one file through the file API client and returns the first string of the server's
     * list to getUploadPic.
     */
    public void uploadImg(File file){
        if (iView == null)
            iView = weakReference.get();
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        // The only part sent is files, labelled image/jpeg whatever the file holds.
        multipartTypedOutput.addPart("files", new TypedFile("image/jpeg", file));
        // The current token from YqApplication is read at call time and sent alongside the
        // multipart body.
        YqApiFileClient.getAPIService().uploadImage(YqApplication.getToken().getToken(), multipartTypedOutput, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> listReturnVo, Response response) {
                if (!viewIsExist())
                    return;
                // Zero means success. Any other code, for example 1, goes with the server message
                // to getNetResultCode, and the data list is left unread.
                if (listReturnVo.getStatusCode() != 0) {
                    iView.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                } else {
                    // Only the first list entry is forwarded, since one file was sent.
                    iView.getUploadPic(listReturnVo.getData().get(0));
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Failures are reduced to RetrofitError.toString() before reaching the view.
                if (viewIsExist())
                    iView.getNetError(retrofitError.toString());
            }
        });
    }
}
