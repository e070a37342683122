/*
 * Sends a help-list request through the shared API client and turns the reply into listener calls.
 * The request carries the application's stored user cookie and current token along with the given
 * help object. A status code of zero hands the data to getNetResult. Any other code goes to
 * getNetResultCode with the server message, and a transport failure goes to getNetError as text.
 */
package com.mivara.app.help_center.net.impl;

import com.mivara.app.help_center.net.imodle.IHelpFragmentModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.TyHelp;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HelpFragmentImpl implements IHelpFragmentModle {
    @Override
    public void requestIconList(TyHelp tyHelp, final IrqListener<List<TyHelp>> listener) {
        // getToken() is dereferenced when the request is built, so a token must already be stored.
        YqApiClient.getAPIService().getHelpList(YqApplication.userCookie,
                YqApplication.getToken().getToken(), tyHelp,
                new Callback<ReturnVo<List<TyHelp>>>() {
                    @Override
                    public void success(ReturnVo<List<TyHelp>> listReturnVo, Response response) {
                        if (listReturnVo.getStatusCode() != 0) {
                            listener.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());
                        } else {
                            listener.getNetResult(listReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        listener.getNetError(error.toString());
                    }
                });
    }
}
