/*
 * Sends the home screen's three requests through the shared Retrofit API service and turns each
 * reply into a listener call. The message-count and type requests also send the stored user
 * cookie, while the permission request sends only the token and parameter map. A status of 0 hands
 * on the reply data in all three. Only the message-count request reports other status codes,
 * though all three report transport failures.
 */
package com.mivara.app.part_cz.cz_standard.net.impl;

import com.mivara.app.home.part_application.entity.MessageCount;
import com.mivara.app.part_cz.cz_audit.entity.ProductionType;
import com.mivara.app.part_cz.cz_standard.net.imodle.ICzStandardHomeModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.AppPermissionMk;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CzStandardHomeImpl implements ICzStandardHomeModle {

    @Override
    public void requestMessageCount(MessageCount messageCount, final IrqListener<MessageCount> listener) {
        // The caller's MessageCount object is passed to the API call as given, and the reply
        // carries a separate MessageCount that goes to the listener.
        YqApiClient.getAPIService().getMessageCount(YqApplication.userCookie, YqApplication.getToken().getToken(), messageCount, new Callback<ReturnVo<MessageCount>>() {
            @Override
            public void success(ReturnVo<MessageCount> returnVo, Response response) {

                if (returnVo.getStatusCode() != 0) {
                    listener.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                }else {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });
    }

    @Override
    public void queryCzType(HashMap<String, String> params, final IrqListener<List<ProductionType>> listener) {

        YqApiClient.getAPIService().getCztype(YqApplication.userCookie,YqApplication.getToken().getToken(),params, new Callback<ReturnVo<List<ProductionType>>>() {
            @Override
            public void success(ReturnVo<List<ProductionType>> returnVo, Response response) {

                // A non-zero status ends here with no listener call, so the caller hears nothing
                // at all for a rejected type query.
                if (returnVo.getStatusCode() == 0) {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Transport failures are still reported for this query, even though status errors
                // above are not.
                listener.getNetError(error.toString());
            }
        });

    }

    @Override
    public void queryMkPermission(HashMap<String, String> params, final IrqListener<AppPermissionMk> listener) {
        YqApiClient.getAPIService().queryMkPermission(YqApplication.getToken().getToken(),params, new Callback<ReturnVo<AppPermissionMk>>() {
            @Override
            public void success(ReturnVo<AppPermissionMk> returnVo, Response response) {

                // As with the type query, a non-zero status produces no listener call, so only
                // status 0 or a transport failure ever reaches the caller.
                if (returnVo.getStatusCode() == 0) {
                    listener.getNetResult(returnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                listener.getNetError(error.toString());
            }
        });

    }
}
