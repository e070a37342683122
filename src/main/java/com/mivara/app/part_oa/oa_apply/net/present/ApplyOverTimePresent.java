/*
 * Connects the overtime-application screen to its model and to the file upload service. Each
 * public method passes a parameter map to one call on the ApplyOverTimeImpl model and sends the
 * asynchronous reply back to the view through an IrqListener. Every listener has three outcomes: a
 * parsed result goes to a view method specific to that request, while a server status code with
 * its message, or a transport error string, goes to the shared getNetResultCode and getNetError.
 * The view comes from the base class's weakReference and is kept in iView. Each callback checks
 * viewIsExist() first and drops the reply when it returns false. uploadImg skips the model and
 * posts a multipart request straight to YqApiFileClient.
 */
package com.mivara.app.part_oa.oa_apply.net.present;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyOverTimeVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyOverTimeModle;
import com.mivara.app.part_oa.oa_apply.net.impl.ApplyOverTimeImpl;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyOverTimeView;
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

public class ApplyOverTimePresent extends BasePersenter<IApplyOverTimeView> {
    /**
     * View reference filled by the request methods and shared by every pending callback. Callbacks
     * use it only after viewIsExist() returns true.
     */
    private IApplyOverTimeView iView;
    /**
     * Model that performs the network call for every request method except uploadImg. One instance
     * is created per presenter and reused for all requests.
     */
    private IApplyOverTimeModle iModle = new ApplyOverTimeImpl();

    /**
     * Sends params through the model's updateWhiteOrCheckMemberSuccess call and forwards the
     * returned string to the view method of the same name.
     */
    public void updateWriteOrCheckMember(HashMap<String, String> params) {
        // Reads weakReference only when no view is stored yet, so later requests reuse the first
        // reference. It runs before the model call so the callback has a view to deliver to.
        if (iView == null)
            iView = weakReference.get();

        iModle.updateWhiteOrCheckMemberSuccess(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String data) {
                // This viewIsExist() guard appears in every callback: when it returns false, the
                // reply is discarded without reaching the view.
                if (viewIsExist())
                    iView.updateWhiteOrCheckMemberSuccess(data);
            }

            @Override
            public void getNetResultCode(int statusCode, String message) {
                // Non-success reply from the server. The code and message are passed on unchanged,
                // and the view decides how to present them.
                if (viewIsExist())
                    iView.getNetResultCode(statusCode, message);
            }

            @Override
            public void getNetError(String error) {
                // Error text from the model is passed on as a plain string.
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * Passes params to the model's updateApplyEvent and forwards the returned string to
     * updateApplyEventSuccess. Status and error replies go to the same shared handlers as every
     * other request.
     */
    public void updateApplyLeave(HashMap<String, String> params) {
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
     * Asks the model for a HaveApplyPermission object built from params and delivers it to
     * getHaveApplyPermission.
     */
    public void requestApplyPermission(HashMap<String,String> params){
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
     * Fetches a single record, parsed by the model as an ApplyOverTimeVo through
     * requestLeaveApplyDetail, and hands that object to getApplyLeaveVo.
     */
    public void requestApplyLeaveDetail(HashMap<String, String> params) {
        if (iView == null)
            iView = weakReference.get();
        iModle.requestLeaveApplyDetail(params, new IrqListener<ApplyOverTimeVo>() {
            @Override
            public void getNetResult(ApplyOverTimeVo applyOverTime) {
                if (viewIsExist())
                    iView.getApplyLeaveVo(applyOverTime);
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
     * Creates a record via the model's addApplyEvent. The returned string reaches the view through
     * addEventSuccess.
     */
    public void addApplyLeave(HashMap<String, String> params) {
        if (iView == null)
            iView = weakReference.get();

        iModle.addApplyEvent(params, new IrqListener<String>() {
            @Override
            public void getNetResult(String s) {
                if (viewIsExist())
                    iView.addEventSuccess(s);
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
     * Removes a record via deleteApplyEvent, identified by whatever params holds, and reports
     * through deleteApplyEventSuccess.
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
     * Submits params to the model's checkApplyEvent and reports the returned string through
     * checkApplySuccess.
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
     * Looks up an ApplyDefaultMemberVo via queryApplyDefaultMember and passes it to
     * getDefaultMember.
     */
    public void queryDefaultMember(HashMap<String, String> params) {
        if (iView == null)
            iView = weakReference.get();
        iModle.queryApplyDefaultMember(params, new IrqListener<ApplyDefaultMemberVo>() {
            @Override
            public void getNetResult(ApplyDefaultMemberVo member) {
                if (viewIsExist())
                    iView.getDefaultMember(member);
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
     * Sends params to the model's setDefaultWrite and reports success through
     * setDefaultWriteSuccess.
     */
    public void setDefaulWriteMember(HashMap<String, String> params) {
        // Here the view is re-read from weakReference only when viewIsExist() returns true, rather
        // than when iView is null as in the earlier methods. The callbacks still check
        // viewIsExist() before using iView.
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
     * Same pattern as setDefaulWriteMember, calling setDefaultCheck and reporting through
     * setDefaultCheckSuccess.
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
     * Uploads a single file together with a flag and returns the first string of the server's list
     * to getUploadPic. The flag travels as the multipart part named imgRule.
     */
    public void uploadImg(File file,String flag){
        if (iView == null)
            iView = weakReference.get();
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        // The file is always labelled image/jpeg under the part name files, whatever its real
        // format.
        multipartTypedOutput.addPart("files", new TypedFile("image/jpeg", file));
        multipartTypedOutput.addPart("imgRule", new TypedString(flag));
        // The token is read from YqApplication on every call rather than stored by the presenter.
        // It is sent alongside the multipart body to uploadImageFile.
        YqApiFileClient.getAPIService().uploadImageFile(YqApplication.getToken().getToken(), multipartTypedOutput, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> listReturnVo, Response response) {
                if (!viewIsExist())
                    return;
                // A statusCode of 0 means success. Any other value, for example 1, is sent with
                // the server message to getNetResultCode, and the data list is not read.
                if (listReturnVo.getStatusCode() != 0) {
                    iView.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                } else {
                    // Only the first entry of the returned list is forwarded, matching the single
                    // file that was sent.
                    iView.getUploadPic(listReturnVo.getData().get(0));
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Failures arrive as a RetrofitError. The view receives only its toString() text.
                if (viewIsExist())
                    iView.getNetError(retrofitError.toString());
            }
        });
    }
}
