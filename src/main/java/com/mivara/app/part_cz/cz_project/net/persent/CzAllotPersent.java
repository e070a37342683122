/*
 * Presenter that turns actions on ProductionValue records into asynchronous requests and routes
 * each reply back to an ICzAllotView. Every method first fills iView from weakReference.get() if
 * iView is still null. It then hands the request to the CzAllotImpl model, or for uploadImg
 * straight to YqApiFileClient, along with a listener. Each listener sends a success value to a
 * view method specific to that request, and sends result codes and error strings to the shared
 * getNetResultCode and getNetError. Every callback calls viewIsExist() first and does nothing when
 * it returns false, so replies that arrive after the view is gone are dropped.
 */
package com.mivara.app.part_cz.cz_project.net.persent;

import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_project.net.iView.ICzAllotView;
import com.mivara.app.part_cz.cz_project.net.imodle.ICzAllotModle;
import com.mivara.app.part_cz.cz_project.net.impl.CzAllotImpl;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.entity.NextGrantId;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

public class CzAllotPersent extends BasePersenter<ICzAllotView> {
    /**
     * View that receives every reply. It stays null until a public method reads a non-null view
     * from weakReference.get(), and from then on that same view object is used for all later
     * replies.
     */
    private ICzAllotView iView;
    /**
     * Model that performs every request except the image upload, with one instance per presenter.
     */
    private ICzAllotModle iModle = new CzAllotImpl();

    /**
     * Sends one file as a JPEG part named "files" together with the login token, bypassing the
     * model, and reports a single string from the reply to getUploadPic.
     */
    public void uploadImg(File file) {
        if (iView == null)
            iView = weakReference.get();
        MultipartTypedOutput output = new MultipartTypedOutput();
        TypedFile typedFile = new TypedFile("image/jpeg", file);
        output.addPart("files", typedFile);
        // The token is read from YqApplication.getToken().getToken() when the upload starts, so
        // the request carries whatever token the application holds at that moment.
        YqApiFileClient.getAPIService().uploadImage(YqApplication.getToken().getToken(), output, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> returnVo, Response response) {
                // Drops the reply when the view is gone, before the body is read.
                if (!viewIsExist())
                    return;
                // This callback gets the raw ReturnVo instead of a typed value, so the status code
                // is checked here. Any value other than 0, for example 1, goes to getNetResultCode
                // with the server message. On 0 only element 0 of the data list is passed on, and
                // any further strings are ignored.
                if (returnVo.getStatusCode() != 0)
                    iView.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                else
                    iView.getUploadPic(returnVo.getData().get(0));
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Transport and conversion failures reach the view as the RetrofitError's
                // toString() text.
                if (viewIsExist())
                    iView.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * Requests the Cz standard with no parameters and passes the resulting ProductionEvent to
     * getCzStandard.
     */
    public void reqeustCzStandard() {
        if (iView == null)
            iView = weakReference.get();
        iModle.requestCzStandard(new IrqListener<ProductionEvent>() {
            @Override
            public void getNetResult(ProductionEvent returnVo) {
                if (viewIsExist())
                    iView.getCzStandard(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }


    /**
     * Deletes the given ProductionValue through the model. The String the model returns on success
     * is ignored, and the view only gets getDeleteResult() with no argument.
     */
    public void deleteCzEvent(ProductionValue eventModle) {
        if (iView == null)
            iView = weakReference.get();
        iModle.deleteCzEvent(eventModle, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.getDeleteResult();
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }


    /**
     * Submits czValue through allotCz. As with deletion, the success payload is discarded and
     * getCzAllotResult() signals only that the call succeeded.
     */
    public void allotProjectCz(ProductionValue czValue) {
        if (iView == null)
            iView = weakReference.get();
        iModle.allotCz(czValue, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.getCzAllotResult();
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * Fetches the apply info for czValue and hands the ProductionValue the model returns to
     * getCzApplyInfo.
     */
    public void getCzApplyInfo(ProductionValue czValue) {
        if (iView == null)
            iView = weakReference.get();
        iModle.getCzApplyInfo(czValue, new IrqListener<ProductionValue>() {
            @Override
            public void getNetResult(ProductionValue returnVo) {
                if (viewIsExist())
                    iView.getCzApplyInfo(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * Sends the query map unchanged to requestRestCz and forwards the Integer result to getRestCz.
     * No keys are added here, so the caller supplies every parameter.
     */
    public void reqeustRestCz(HashMap<String, String> getMap) {
        if (iView == null)
            iView = weakReference.get();
        iModle.requestRestCz(getMap, new IrqListener<Integer>() {
            @Override
            public void getNetResult(Integer returnVo) {
                if (viewIsExist())
                    iView.getRestCz(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * Runs the quick Cz request for the given value and passes the NextGrantId reply to
     * getQuickCzEventResult.
     */
    public void quickEvent(ProductionValue eventModle) {
        if (iView == null)
            iView = weakReference.get();
        iModle.quickCz(eventModle, new IrqListener<NextGrantId>() {
            @Override
            public void getNetResult(NextGrantId returnVo) {
                if (viewIsExist())
                    iView.getQuickCzEventResult(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * 与 quickEvent 使用同一请求
     */
    public void checkEvent(ProductionValue eventModle) {
        // This method shares both the model call and the view callback with quickEvent, so
        // getQuickCzEventResult cannot tell which of the two methods produced a reply. Any such
        // distinction has to be tracked outside this presenter.
        if (iView == null)
            iView = weakReference.get();
        iModle.quickCz(eventModle, new IrqListener<NextGrantId>() {
            @Override
            public void getNetResult(NextGrantId returnVo) {
                if (viewIsExist())
                    iView.getQuickCzEventResult(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * Loads grant info through requestCzApplyEvent, which is a different model call from the one
     * getCzApplyInfo uses, and forwards the ProductionValue to getGrantInfo.
     */
    public void requestGrant(ProductionValue getObject) {
        if (iView == null)
            iView = weakReference.get();
        iModle.requestCzApplyEvent(getObject, new IrqListener<ProductionValue>() {
            @Override
            public void getNetResult(ProductionValue returnVo) {
                if (viewIsExist())
                    iView.getGrantInfo(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }


}
