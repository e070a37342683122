/*
 * Implements the event-list model by sending each request through the Retrofit service from
 * YqApiClient and turning the ReturnVo envelope into IrqListener calls. Every method reads the
 * current token from YqApplication when it is called. The request then runs asynchronously, so the
 * method returns before any listener method fires. In each callback, status 0 hands the data to
 * getNetResult, any other status hands code and message to getNetResultCode, and a Retrofit
 * failure hands the error text to getNetError.
 */
package com.mivara.app.part_score.score_audit.net.impl;

import com.mivara.app.part_score.score_audit.entity.JkEventVo;
import com.mivara.app.part_score.score_audit.net.imodle.IJkEventModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.NextGrantId;

import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class IJkEventImpl implements IJkEventModle {
    @Override
    public void requestJkEvent(HashMap<String,String> params, final IrqListener<JkEventVo> irqListener) {
        // The caller's map is forwarded unchanged with the token. getToken() is dereferenced here,
        // so a missing token object throws in the caller before any request is made, and no
        // listener method runs.
        YqApiClient.getAPIService().queryJkEvent(YqApplication.getToken().getToken(),
                params,
                new Callback<ReturnVo<JkEventVo>>() {
                    @Override
                    public void success(ReturnVo<JkEventVo> jkEventVoReturnVo,
                                        Response response) {
                        // Only statusCode 0 counts as success. For example, a reply with code 2
                        // and a message goes to getNetResultCode, and getData() is never read.
                        if(jkEventVoReturnVo.getStatusCode() != 0){
                            irqListener.getNetResultCode(jkEventVoReturnVo.getStatusCode(),
                                    jkEventVoReturnVo.getMessage());
                        }else {
                            irqListener.getNetResult(jkEventVoReturnVo.getData());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Retrofit reports network, HTTP-status and conversion errors here. Only
                        // the error's toString() text reaches the listener, not the RetrofitError
                        // itself.
                        irqListener.getNetError(error.toString());
                    }
                });
    }

    @Override
    public void quickJkEvent(String eventId, String reason, final IrqListener<NextGrantId> irqListener) {
        // The single eventId goes under the key grantids and the reason under bohuireason, while
        // nextGrantId is always the fixed string auto. For eventId 7 and reason x the map is
        // {grantids=7, bohuireason=x, nextGrantId=auto}.
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("grantids",eventId);
        params.put("bohuireason",reason);
        params.put("nextGrantId","auto");
        // Unlike requestJkEvent and checkJkEvent in this class, this call also sends
        // YqApplication.userCookie ahead of the token.
        YqApiClient.getAPIService().jKAuditNoPass(YqApplication.userCookie,
                                          YqApplication.getToken().getToken(),params,
                                          new Callback<ReturnVo<NextGrantId>>() {
                                              @Override
                                              public void success(ReturnVo<NextGrantId> nextGrantIdReturnVo,
                                                                  Response response) {
                                                  if(nextGrantIdReturnVo.getStatusCode()!=0){
                                                      irqListener.getNetResultCode(nextGrantIdReturnVo.getStatusCode(),
                                                              nextGrantIdReturnVo.getMessage());
                                                      // The early return keeps a failed status from also
                                                      // reaching getNetResult.
                                                      return;
                                                  }
                                                  irqListener.getNetResult(nextGrantIdReturnVo.getData());
                                              }

                                              @Override
                                              public void failure(RetrofitError error) {
                                                  irqListener.getNetError(error.toString());
                                              }
                                          });
    }

    @Override
    public void checkJkEvent(String eventId, final IrqListener<NextGrantId> irqListener) {
        HashMap<String,String> params = new HashMap<String, String>();

        // Unlike quickJkEvent, the id goes under the singular key grantid and no reason is sent.
        // nextGrantId is again fixed to auto, and only the token goes with it, without the cookie.
        params.put("grantid",eventId);
        params.put("nextGrantId","auto");

        YqApiClient.getAPIService().acrossJkEvent(YqApplication.getToken().getToken(),
                                        params,
                                        new Callback<ReturnVo<NextGrantId>>() {
                                            @Override
                                            public void success(ReturnVo<NextGrantId> nextGrantIdReturnVo, Response response) {
                                                if(nextGrantIdReturnVo.getStatusCode()!=0){
                                                    irqListener.getNetResultCode(nextGrantIdReturnVo.getStatusCode(),
                                                            nextGrantIdReturnVo.getMessage());
                                                    return;
                                                }
                                                irqListener.getNetResult(nextGrantIdReturnVo.getData());

                                            }

                                            @Override
                                            public void failure(RetrofitError error) {
                                                irqListener.getNetError(error.toString());
                                            }
                                        });
    }

}
