/*
 * Implements IAddCzInvalidModle by forwarding each call to one endpoint of the shared API service
 * from YqApiClient, with the user cookie and the token read from YqApplication when the call is
 * made. Every method returns at once, and the outcome arrives later in a Retrofit callback that
 * sorts it three ways. A status code of 0 passes the response data to getNetResult, and any other
 * code passes the code and message to getNetResultCode. A RetrofitError passes its text to
 * getNetError. No state is kept between calls, so the methods may be called in any order.
 */
package com.mivara.app.part_cz.cz_invalid.net.impl;

import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_invalid.net.imodle.IAddCzInvalidModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.entity.NextGrantId;

import java.io.File;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class AddCzInvalidImpl implements IAddCzInvalidModle {
    /**
     * Submits the given ProductionValue through getAddCzApply; the listener receives the String
     * data of the response only when the status code is 0.
     */
    @Override
    public void addCzInvalid(ProductionValue productionValue, final IrqListener<String> listener) {
        YqApiClient.getAPIService().getAddCzApply(YqApplication.userCookie, YqApplication.getToken().getToken(), productionValue, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> result, Response response) {
                // Any non-zero status, negative or positive, is treated as a rejection, and
                // getData is not read on that path.
                if (result.getStatusCode() != 0) {
                    listener.getNetResultCode(result.getStatusCode(), result.getMessage());
                } else {
                    listener.getNetResult(result.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Only error.toString() is handed over, so the listener cannot inspect the HTTP
                // status or body carried by the RetrofitError.
                listener.getNetError(error.toString());

            }
        });
    }

    /**
     * Sends the event to getEventInfo and yields the ProductionEvent from the response; the
     * argument is only sent, not filled in.
     */
    @Override
    public void getEventInfo(ProductionEvent event, final IrqListener<ProductionEvent> listener) {
        YqApiClient.getAPIService().getEventInfo(YqApplication.userCookie, YqApplication.getToken().getToken(), event, new Callback<ReturnVo<ProductionEvent>>() {
            @Override
            public void success(ReturnVo<ProductionEvent> result, Response response) {
                if (result.getStatusCode() != 0) {
                    listener.getNetResultCode(result.getStatusCode(), result.getMessage());
                } else {
                    listener.getNetResult(result.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());

            }
        });
    }

    /**
     * Fetches the record's details from getCzApplyInfo; the result arrives as the response's
     * ProductionValue, so callers must take it from the listener rather than read the argument
     * afterwards.
     */
    @Override
    public void requestCzApplyEvent(ProductionValue productionValue, final IrqListener<ProductionValue> listener) {
            YqApiClient.getAPIService().getCzApplyInfo(YqApplication.userCookie, YqApplication.getToken().getToken(), productionValue, new Callback<ReturnVo<ProductionValue>>() {
                @Override
                public void success(ReturnVo<ProductionValue> result, Response response) {
                    if (result.getStatusCode() != 0) {
                        listener.getNetResultCode(result.getStatusCode(), result.getMessage());
                    } else {
                        listener.getNetResult(result.getData());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    listener.getNetError(error.toString());

                }
            });
    }

    /**
     * Reports the record through toReadProduction; the response data is passed on untyped, as
     * Object.
     */
    @Override
    public void toReadProduction(ProductionValue productionValue, final IrqListener<Object> listener) {
        YqApiClient.getAPIService().toReadProduction(YqApplication.userCookie, YqApplication.getToken().getToken(), productionValue, new Callback<ReturnVo<Object>>() {
            @Override
            public void success(ReturnVo<Object> result, Response response) {
                if (result.getStatusCode() != 0) {
                    listener.getNetResultCode(result.getStatusCode(), result.getMessage());
                } else {
                    listener.getNetResult(result.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());

            }
        });
    }

    /**
     * Asks getCzApplyAgecy for the NextGrantId that follows this record.
     */
    @Override
    public void checkCzInvalid(ProductionValue productionValue, final IrqListener<NextGrantId> listener) {
        // Writes "auto" into the caller's object before sending, so this field on the passed
        // ProductionValue is overwritten and stays changed after the call, whatever the caller set
        // there.
        productionValue.setNextGrantId("auto");
        YqApiClient.getAPIService().getCzApplyAgecy(YqApplication.userCookie, YqApplication.getToken().getToken(), productionValue, new Callback<ReturnVo<NextGrantId>>() {
            @Override
            public void success(ReturnVo<NextGrantId> result, Response response) {
                if (result.getStatusCode() != 0) {
                    listener.getNetResultCode(result.getStatusCode(), result.getMessage());
                } else {
                    listener.getNetResult(result.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());

            }
        });
    }

    /**
     * Uploads one file as a multipart part to uploadAwardImage and delivers the ImagePath from a
     * zero-status response.
     */
    @Override
    public void uploadImage(File file, final IrqListener<ImagePath> listener) {
        // The part is always labelled image/jpeg, whatever the file's real format. TypedFile reads
        // the file when the request body is written, so the file must still exist at that point.
        TypedFile typedFile = new TypedFile("image/jpeg", file);
        // Besides the cookie and token, the call passes the content type multipart/form-data and
        // the fixed value czimg as further arguments to the service method.
        YqApiClient.getAPIService().uploadAwardImage(YqApplication.userCookie, YqApplication.getToken().getToken(), "multipart/form-data", typedFile, "czimg", new Callback<ReturnVo<ImagePath>>() {
            @Override
            public void success(ReturnVo<ImagePath> result, Response response) {
                if (result.getStatusCode() != 0) {
                    listener.getNetResultCode(result.getStatusCode(), result.getMessage());
                } else {
                    listener.getNetResult(result.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });

    }

}
