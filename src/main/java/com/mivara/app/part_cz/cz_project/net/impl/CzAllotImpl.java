/*
 * Issues the production-value requests built around ProductionValue and ProductionEvent objects.
 * These cover an award image upload, fetching the standard, deleting, allotting, checking and
 * reading an apply record, and an Integer-valued query. Each request carries the token from
 * YqApplication, and several also send YqApplication.userCookie in front of it. Responses are
 * dispatched on the body's status code: 0 passes the typed data to getNetResult, other codes go to
 * getNetResultCode with the message, and Retrofit failures go to getNetError as text. checkCz and
 * quickCz both overwrite the caller's nextGrantId with "auto" before sending.
 */
package com.mivara.app.part_cz.cz_project.net.impl;

import com.mivara.app.part_cz.cz_audit.entity.ProductionEvent;
import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_cz.cz_project.net.imodle.ICzAllotModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.entity.NextGrantId;

import java.io.File;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

/**
 * Holds no fields. Each method builds its request from its arguments and the shared application
 * token and cookie.
 */
public class CzAllotImpl implements ICzAllotModle {

    @Override
    public void uploadImage(File file, final IrqListener<ImagePath> listener) {
        TypedFile typedFile = new TypedFile("image/jpeg", file);
        // Unlike the multipart uploads elsewhere, this sends one TypedFile together with the
        // cookie, an explicit "multipart/form-data" content-type string and the literal "dutyimg".
        // The server replies with an ImagePath object rather than a list of paths.
        YqApiClient.getAPIService().uploadAwardImage(YqApplication.userCookie,YqApplication.getToken().getToken(), "multipart/form-data", typedFile, "dutyimg",new Callback<ReturnVo<ImagePath>>() {
            @Override
            public void success(ReturnVo<ImagePath> czImg, Response response) {
                if (czImg.getStatusCode() != 0) {
                    listener.getNetResultCode(czImg.getStatusCode(), czImg.getMessage());
                } else {
                    listener.getNetResult(czImg.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestCzStandard(final IrqListener<ProductionEvent> listener) {
        // An empty map is sent, so the request carries nothing beyond the token. Entries added
        // here would become extra request parameters.
        HashMap<String,String> map=new HashMap<>();
        YqApiClient.getAPIService().requestCzStandard(YqApplication.getToken().getToken(),map, new Callback<ReturnVo<ProductionEvent>>() {
            @Override
            public void success(ReturnVo<ProductionEvent> vo, Response response) {
                if (vo.getStatusCode() != 0) {
                    listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                } else {
                    // The ProductionEvent from the body is handed over as the server returned it,
                    // with no check or copy.
                    listener.getNetResult(vo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void deleteCzEvent(ProductionValue event, final IrqListener<String> listener) {
        // Sends the whole ProductionValue along with the cookie. On success the server's data
        // string is passed through as is, not replaced by a fixed message.
        YqApiClient.getAPIService().getDeleteCzApply(YqApplication.userCookie,YqApplication.getToken().getToken(),event, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                if (stringReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                } else {
                    listener.getNetResult(stringReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void allotCz(ProductionValue event, final IrqListener<String> listener) {
        // Unlike delete, check and the info reads, this call sends no cookie, only the token and
        // the event.
        YqApiClient.getAPIService().allotCz(YqApplication.getToken().getToken(), event, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                if (stringReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                } else {
                    listener.getNetResult(stringReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }

    @Override
    public void checkCz(ProductionValue event, final IrqListener<NextGrantId> listener) {
        // Mutates the caller's object before sending: whatever nextGrantId held is replaced by
        // "auto", and the object keeps "auto" after the call returns.
        event.setNextGrantId("auto");
        // The server answers with a NextGrantId object, which is passed straight to the listener
        // when the status code is 0.
        YqApiClient.getAPIService().getCzApplyAgecy(YqApplication.userCookie,YqApplication.getToken().getToken(),event,new Callback<ReturnVo<NextGrantId>>() {
            @Override
            public void success(ReturnVo<NextGrantId> stringReturnVo, Response response) {
                if (stringReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                } else {
                    listener.getNetResult(stringReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void quickCz(ProductionValue event, final IrqListener<NextGrantId> listener) {
        // Makes the same mutation and hits the same endpoint as checkCz, so the request sent is
        // identical to the one checkCz sends.
        event.setNextGrantId("auto");
        YqApiClient.getAPIService().getCzApplyAgecy(YqApplication.userCookie,YqApplication.getToken().getToken(),event,new Callback<ReturnVo<NextGrantId>>() {
            @Override
            public void success(ReturnVo<NextGrantId> stringReturnVo, Response response) {
                if (stringReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                } else {
                    listener.getNetResult(stringReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestCzApplyEvent(ProductionValue productionValue, final IrqListener<ProductionValue> listener) {
        // Calls the same getCzApplyInfo endpoint as getCzApplyInfo below, with the same cookie,
        // token and body, and returns the filled-in ProductionValue.
        YqApiClient.getAPIService().getCzApplyInfo(YqApplication.userCookie,YqApplication.getToken().getToken(),productionValue,new Callback<ReturnVo<ProductionValue>>() {
            @Override
            public void success(ReturnVo<ProductionValue> stringReturnVo, Response response) {
                if (stringReturnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());
                } else {
                    listener.getNetResult(stringReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void requestRestCz(HashMap<String, String> map, final IrqListener<Integer> listener) {
        // The Integer from the body is passed on boxed, so a missing value reaches the listener as
        // null rather than 0.
        YqApiClient.getAPIService().requestRestCz(YqApplication.getToken().getToken(),map, new Callback<ReturnVo<Integer>>() {
                    @Override
                    public void success(ReturnVo<Integer> vo, Response response) {
                        if (vo.getStatusCode() != 0) {
                            listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                        } else {
                            listener.getNetResult(vo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        listener.getNetError(retrofitError.toString());
                    }
                });
    }

    @Override
    public void getCzApplyInfo(ProductionValue event, IrqListener<ProductionValue> listener) {
        // The listener parameter is not declared final. The anonymous callback can still use it
        // because it is never reassigned, which makes it effectively final from Java 8 on.
        YqApiClient.getAPIService().getCzApplyInfo(YqApplication.userCookie,YqApplication.getToken().getToken(),event,new Callback<ReturnVo<ProductionValue>>() {
            @Override
            public void success(ReturnVo<ProductionValue> vo, Response response) {
                if (vo.getStatusCode() != 0) {
                    listener.getNetResultCode(vo.getStatusCode(), vo.getMessage());
                } else {
                    listener.getNetResult(vo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                listener.getNetError(retrofitError.toString());
            }
        });
    }
}
