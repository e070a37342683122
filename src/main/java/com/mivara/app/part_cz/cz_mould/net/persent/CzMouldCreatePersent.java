/*
 * Drives the mould creation and editing screen: deleting and loading a mould record, submitting
 * the ProductionValue form, and uploading an image. The record and form methods share one pattern:
 * they pass input to a CzMouldCreateImpl and route its success, result-code and error callbacks to
 * distinct view methods. The image upload skips the model and calls YqApiFileClient directly with
 * a multipart body. Every method first fills iView from the inherited weak reference if it is
 * still null, so the view must be attached before the first call, and callbacks reach the view
 * only while viewIsExist() is true.
 */
package com.mivara.app.part_cz.cz_mould.net.persent;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_mould.net.impl.CzMouldCreateImpl;
import com.mivara.app.part_cz.cz_mould.net.modle.ICzMouldCreateModle;
import com.mivara.app.part_cz.cz_mould.net.view.ICzMouldCreateView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiFileClient;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class CzMouldCreatePersent extends BasePersenter<ICzMouldCreateView> {
    private ICzMouldCreateModle iModle;
    /**
     * Cached view; set from weakReference on the first call of any method and then reused.
     */
    private ICzMouldCreateView iView;

    public CzMouldCreatePersent() {
        super();
        this.iModle = new CzMouldCreateImpl();
    }

    /**
     * Sends the delete request; the reply string goes to deleteCzMouldResult, while result codes
     * and transport errors share the generic view handlers.
     */
    public void deleteCzMould( HashMap<String, String> params) {
        if (iView == null)
            iView = weakReference.get();
        iModle.deleteCzMould( params, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.deleteCzMouldResult( returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String message) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, message);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }
    /**
     * Loads one mould record; the parsed ProductionValue is handed to getCzMouldInfo.
     */
    public void requestCzMouldInfo( HashMap<String, String> params) {
        if (iView == null)
            iView = weakReference.get();
        iModle.requestCzMould( params, new IrqListener<ProductionValue>() {
            @Override
            public void getNetResult(ProductionValue returnVo) {
                if (viewIsExist())
                    iView.getCzMouldInfo(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String message) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, message);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * Submits an edited form through the model's addCzEventMould, the same model call that
     * addCzEventMould below makes; only the view callback differs, getEditCzEventResult.
     */
    public void editCzEvent( ProductionValue czMouldFormVo) {
        if (iView == null)
            iView = weakReference.get();
        iModle.addCzEventMould( czMouldFormVo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.getEditCzEventResult(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String message) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, message);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }


    /**
     * Submits a new event form through the model's addCzEvent and reports the reply string to
     * getAddCzEventResult.
     */
    public void addCzEvent( ProductionValue czMouldFormVo) {
        if (iView == null)
            iView = weakReference.get();
        iModle.addCzEvent( czMouldFormVo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.getAddCzEventResult(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String message) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, message);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * Submits the form through the model's addCzEventMould and reports the reply to
     * getAddCzEventMuoldResult.
     */
    public void addCzEventMould( ProductionValue czMouldFormVo) {
        if (iView == null)
            iView = weakReference.get();
        iModle.addCzEventMould( czMouldFormVo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.getAddCzEventMuoldResult(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String message) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, message);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * Uploads one image together with an imgRule value and reports the first returned path string
     * to getImgResult.
     */
    public void uploadImgFile(File imgFile, String imgRule) {
        if (iView == null)
            iView = weakReference.get();
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        // The part is always labelled image/jpeg, whatever the file's actual format.
        TypedFile typedFile = new TypedFile("image/jpeg", imgFile);
        // The file goes under the part name files, and the rule follows as a plain-text part named
        // imgRule.
        multipartTypedOutput.addPart("files", typedFile);
        multipartTypedOutput.addPart("imgRule", new TypedString(imgRule));
        // The current login token from YqApplication is passed as the first argument of the upload
        // call.
        YqApiFileClient.getAPIService().uploadImageFile(YqApplication.getToken().getToken(), multipartTypedOutput, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> listReturnVo, Response response) {
                if (!viewIsExist())
                    return;
                // A status code of 0 means success; any other code is passed with the server
                // message to getNetResultCode instead of delivering data.
                if (listReturnVo.getStatusCode() != 0) {
                    iView.getNetResultCode(listReturnVo.getStatusCode()
                            , listReturnVo.getMessage());
                } else {
                    // Only the first path in the returned list is used; for example, data
                    // ["a.jpg","b.jpg"] yields "a.jpg".
                    iView.getImgResult(listReturnVo.getData().get(0));
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Retrofit transport failures are reported as the error's toString() text.
                if (viewIsExist())
                    iView.getNetError(retrofitError.toString());
            }
        });
    }
}
