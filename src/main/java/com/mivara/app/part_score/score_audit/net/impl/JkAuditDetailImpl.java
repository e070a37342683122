/*
 * Implements the audit-detail model: uploading an image, adding, deleting and loading one score
 * event, quick and full review, and fetching a grant. Each is one asynchronous Retrofit call
 * through YqApiClient. Every method takes the token from YqApplication when called, and most also
 * send YqApplication.userCookie, so a token object must exist before any method is used. Each
 * callback unwraps the ReturnVo envelope the same way: status 0 hands the data to getNetResult,
 * any other status hands code and message to getNetResultCode, and a Retrofit failure hands the
 * error text to getNetError. The class has no fields, so nothing is kept between calls.
 */
package com.mivara.app.part_score.score_audit.net.impl;

import com.mivara.app.part_score.score_audit.entity.JkGrantNew;
import com.mivara.app.part_score.score_audit.entity.JkGrantNewRoot;
import com.mivara.app.part_score.score_audit.net.imodle.IJkAduitDetailModle;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.entity.ImagePath;
import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.entity.NextGrantId;
import com.mivara.app.yiqi.table.JkGrant;

import java.io.File;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class JkAuditDetailImpl implements IJkAduitDetailModle {
    /**
     * 上传图片
     *
     * @param file       图片文件
     * @param irqListener 引用
     */
    @Override
    public void uploadImage(File file, final IrqListener<ImagePath> irqListener) {
        // The part is always labelled image/jpeg whatever the file's real format, so a PNG file
        // would still be declared as JPEG.
        TypedFile typedFile = new TypedFile("image/jpeg", file);
        // The literals multipart/form-data and grantimg are passed on every upload, which leaves
        // the file as the only per-call input besides cookie and token.
        YqApiClient.getAPIService().uploadAwardImage(YqApplication.userCookie,
                 YqApplication.getToken().getToken(),
                 "multipart/form-data",
                 typedFile,
                "grantimg",
                new Callback<ReturnVo<ImagePath>>() {
                    @Override
                    public void success(ReturnVo<ImagePath> imagePathReturnVo, Response response) {
                        // Status 0 is the only success value, and the ImagePath from getData() is
                        // passed on as is.
                        if(imagePathReturnVo.getStatusCode() != 0){
                            irqListener.getNetResultCode(imagePathReturnVo.getStatusCode(),
                                    imagePathReturnVo.getMessage());
                        }else {
                            irqListener.getNetResult(imagePathReturnVo.getData());
                        }

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Network, HTTP-status and conversion errors all arrive here, and only
                        // error.toString() reaches the listener.
                        irqListener.getNetError(error.toString());
                    }
                });
    }
    /**
     * 添加加扣分事件
     * @param iqrListener 引用
     * @param jkGrantNew      事件实体
     */
    @Override
    public void addJkEvent(JkGrantNew jkGrantNew, final IrqListener<String> iqrListener) {
        // Only the token is sent here, with no cookie. The JkGrantNew object is handed to the
        // service as given, without checks on its fields.
        YqApiClient.getAPIService().addJkEvent(YqApplication.getToken().getToken(),
                                               jkGrantNew,
                                               new Callback<ReturnVo<String>>() {
                                                   @Override
                                                   public void success(ReturnVo<String> stringReturnVo, Response response) {
                                                       if(stringReturnVo.getStatusCode()!=0){
                                                           iqrListener.getNetResultCode(stringReturnVo.getStatusCode(),
                                                                   stringReturnVo.getMessage());
                                                           // Returning here stops a failed status from also
                                                           // reaching getNetResult.
                                                           return;
                                                       }
                                                        iqrListener.getNetResult(stringReturnVo.getData());
                                                   }

                                                   @Override
                                                   public void failure(RetrofitError error) {
                                                        iqrListener.getNetError(error.toString());
                                                   }
                                                           });
    }

    /**
     * 删除加扣事件
     * @param grant
     * @param irqListener
     */
    @Override
    public void deleteJkEvent(JkGrant grant, final IrqListener<String> irqListener) {
        // The whole JkGrant object is passed rather than an id, together with cookie and token.
        YqApiClient.getAPIService().jKAudiDel(YqApplication.userCookie,
                                      YqApplication.getToken().getToken(),grant,
                new Callback<ReturnVo<JkGrant>>() {
                    @Override
                    public void success(ReturnVo<JkGrant> jkGrantReturnVo, Response response) {
                        // The reply is typed ReturnVo<JkGrant>, but only its status and message
                        // are used.
                        if(jkGrantReturnVo.getStatusCode()!=0){
                            irqListener.getNetResultCode(jkGrantReturnVo.getStatusCode(),
                                    jkGrantReturnVo.getMessage());
                            return;
                        }
                        // The response data is never read. On status 0 the listener always gets
                        // the fixed text 删除成功, so callers learn nothing else from the server's
                        // reply.
                        irqListener.getNetResult("删除成功");
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        irqListener.getNetError(error.toString());
                    }
                });
    }

    @Override
    public void getEventArea(JkGrant grant, final IrqListener<JkEvent> irqListener) {
        YqApiClient.getAPIService().getJkEventDetail(YqApplication.userCookie,
                                                                  YqApplication.getToken().getToken(),
                                                                  grant,
                                                                  new Callback<ReturnVo<JkEvent>>() {
                                                                      @Override
                                                                      public void success(ReturnVo<JkEvent> jkEventReturnVo, Response response) {
                                                                          // This follows the same envelope rule as the other
                                                                          // methods. Any non-zero status, for example 1, goes
                                                                          // to getNetResultCode with the server's message, and
                                                                          // no JkEvent is delivered.
                                                                          if(jkEventReturnVo.getStatusCode()!=0){
                                                                              irqListener.getNetResultCode(jkEventReturnVo.getStatusCode(),
                                                                                      jkEventReturnVo.getMessage());
                                                                              return;
                                                                          }
                                                                          irqListener.getNetResult(jkEventReturnVo.getData());
                                                                      }

                                                                      @Override
                                                                      public void failure(RetrofitError error) {
                                                                          irqListener.getNetError(error.toString());
                                                                      }
                                                                  });

    }

    @Override
    public void quickJkEvent(String eventId, String reason, final IrqListener<NextGrantId> irqListener) {
        // Builds the same three-entry map as IJkEventImpl.quickJkEvent and calls the same
        // jKAuditNoPass service method, so both classes send identical quick-review requests.
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("grantids",eventId);
        params.put("bohuireason",reason);
        params.put("nextGrantId","auto");
        YqApiClient.getAPIService().jKAuditNoPass(YqApplication.userCookie,
                YqApplication.getToken().getToken(),params,
                new Callback<ReturnVo<NextGrantId>>() {
                    @Override
                    public void success(ReturnVo<NextGrantId> nextGrantIdReturnVo,
                                        Response response) {
                        if(nextGrantIdReturnVo.getStatusCode()!=0){
                            irqListener.getNetResultCode(nextGrantIdReturnVo.getStatusCode(),
                                    nextGrantIdReturnVo.getMessage());
                            return;
                        }
                        // The NextGrantId from getData() is passed on without inspection.
                        irqListener.getNetResult(nextGrantIdReturnVo.getData());
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        irqListener.getNetError(error.toString());
                    }
                });
    }

    @Override
    public void checkJkEvent(String eventId, String checkstatus, String isPrint, String comment, IrqListener<NextGrantId> irqListener) {
        // Extends the map used by IJkEventImpl.checkJkEvent with checkstatus, isprint and comment.
        // For eventId 12, checkstatus 1, isPrint 0 and comment ok, the map is {grantid=12,
        // checkstatus=1, isprint=0, nextGrantId=auto, comment=ok}.
        HashMap<String,String> params = new HashMap<String, String>();
        params.put("grantid",eventId);
        params.put("checkstatus",checkstatus);
        params.put("isprint",isPrint);
        params.put("nextGrantId","auto");
        params.put("comment",comment);
        // As in IJkEventImpl.checkJkEvent, acrossJkEvent receives only the token, without the
        // cookie.
        YqApiClient.getAPIService().acrossJkEvent(YqApplication.getToken().getToken(),
                                              params,
                                              new Callback<ReturnVo<NextGrantId>>() {
                                                  @Override
                                                  public void success(ReturnVo<NextGrantId> nextGrantIdReturnVo, Response response) {
                                                      // On status 0 the NextGrantId from getData() goes to
                                                      // getNetResult, and the early return below keeps a
                                                      // failed status from reaching it.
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

    @Override
    public void requestJkAunditGrant(JkGrant jkGrant, final IrqListener<JkGrantNewRoot> irqListener) {
        // Sends the JkGrant with cookie and token and expects a JkGrantNewRoot, which is the same
        // type the detail view receives through getGrantResult.
        YqApiClient.getAPIService().requestJkAunditGrant(YqApplication.userCookie,
                                                 YqApplication.getToken().getToken(),
                                                 jkGrant,
                                                 new Callback<ReturnVo<JkGrantNewRoot>>() {
                                                     @Override
                                                     public void success(ReturnVo<JkGrantNewRoot> jkGrantNewRootReturnVo,
                                                                         Response response) {
                                                         // Uses if/else instead of an early return, with the
                                                         // same effect: one of getNetResultCode or
                                                         // getNetResult runs.
                                                         if(jkGrantNewRootReturnVo.getStatusCode() != 0){
                                                             irqListener.getNetResultCode(jkGrantNewRootReturnVo.getStatusCode(),
                                                                     jkGrantNewRootReturnVo.getMessage());
                                                         }else {
                                                             irqListener.getNetResult(jkGrantNewRootReturnVo.getData());
                                                         }
                                                     }

                                                     @Override
                                                     public void failure(RetrofitError error) {
                                                        // Only the error text reaches the listener. The
                                                        // status code and body of an HTTP failure are not
                                                        // passed on separately.
                                                        irqListener.getNetError(error.toString());
                                                     }
                                                 });
    }


}
