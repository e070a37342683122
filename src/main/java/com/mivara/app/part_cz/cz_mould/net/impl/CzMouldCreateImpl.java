/*
 * Network model for the template create screen: it deletes and fetches a template, submits an
 * application or a new template from a ProductionValue, and uploads an image. Every call goes
 * through the shared API service with the current token, and addCzEvent and uploadAwardImage also
 * send the stored user cookie. Retrofit callbacks run asynchronously, so callers learn the outcome
 * only through the listener. Status 0 goes to getNetResult, any other status to getNetResultCode
 * with the message, and a failure to getNetError.
 */
package com.mivara.app.part_cz.cz_mould.net.impl;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_mould.net.modle.ICzMouldCreateModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.ImagePath;

import java.io.File;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class CzMouldCreateImpl implements ICzMouldCreateModle {
    @Override
    public void deleteCzMould(HashMap<String, String> hashMap, IrqListener<String> irqListener) {
        YqApiClient.getAPIService().deleteCzMould(YqApplication.getToken().getToken(), hashMap, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0){
                    irqListener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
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
    public void requestCzMould(HashMap<String, String> map, IrqListener<ProductionValue> irqListener) {
        YqApiClient.getAPIService().requestCzMouldDetail(YqApplication.getToken().getToken(), map, new Callback<ReturnVo<ProductionValue>>() {
            @Override
            public void success(ReturnVo<ProductionValue> returnVo, Response response) {
                if (returnVo.getStatusCode() != 0){
                    irqListener.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                }else {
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
    public void addCzEvent(ProductionValue productionValue, IrqListener<String> irqListener) {
        YqApiClient.getAPIService().getAddCzApply(YqApplication.userCookie, YqApplication.getToken().getToken(), productionValue, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                if (stringReturnVo.getStatusCode()!=0){
                    irqListener.getNetResultCode(stringReturnVo.getStatusCode(),stringReturnVo.getMessage());
                }else {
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
    public void addCzEventMould(ProductionValue productionValue, IrqListener<String> irqListener) {
        YqApiClient.getAPIService().addCzMould(YqApplication.getToken().getToken(), productionValue, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {

                if (stringReturnVo.getStatusCode()!=0){
                    irqListener.getNetResultCode(stringReturnVo.getStatusCode(),stringReturnVo.getMessage());
                }else {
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
    public void uploadAwardImage(File file, IrqListener<ImagePath> irqListener) {
        // The part is always typed image/jpeg whatever the file's real format, and it is sent as
        // multipart form data with the "czimg" value.
        TypedFile typedFile = new TypedFile("image/jpeg", file);
        YqApiClient.getAPIService().uploadAwardImage(YqApplication.userCookie, YqApplication.getToken().getToken(), "multipart/form-data", typedFile, "czimg", new Callback<ReturnVo<ImagePath>>() {
            @Override
            public void success(ReturnVo<ImagePath> awardImageReturnVo, Response response) {
                if (awardImageReturnVo.getStatusCode() == 0) {
                    irqListener.getNetResult(awardImageReturnVo.getData());
                    // The listener runs first, then the file is deleted only if its path contains
                    // the app's sdcard photo folder. Files elsewhere, and files from failed or
                    // non-zero uploads, are left in place.
                    if (file.getAbsolutePath().contains("sdcard/ralledor/photo/")) {
                        file.delete();
                    }
                } else {
                    irqListener.getNetResultCode(awardImageReturnVo.getStatusCode(), awardImageReturnVo.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                irqListener.getNetError(error.toString());
            }

        });
    }
}
