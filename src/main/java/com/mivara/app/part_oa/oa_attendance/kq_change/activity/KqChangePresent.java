/*
 * Connects the attendance shift-change and leave-application screens to the backend, routing each
 * reply to the view. Each public method either calls a Retrofit service directly or delegates to
 * the leave model. The outcome then goes to one of three kinds of view callback: a method-specific
 * success callback, getNetResultCode for a status reported by the server, or getNetError for a
 * transport failure. Most methods fetch the view from the base class's weakReference when iView is
 * still null and cache it. Every callback checks viewIsExist() before touching that cached view.
 */
package com.mivara.app.part_oa.oa_attendance.kq_change.activity;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyLeaveVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyLeaveModle;
import com.mivara.app.part_oa.oa_apply.net.impl.ApplyLeaveImpl;
import com.mivara.app.part_oa.oa_apply.net.iview.IKqChangeView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiClient;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.entity.AddOrUpdateKqChange;
import com.mivara.app.yiqi.entity.KqChange;
import com.mivara.app.yiqi.table.VacationApply;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

/**
 * The generic argument fixes the view type, which is why weakReference.get() can be assigned to
 * iView below without a cast.
 */
public class KqChangePresent extends  BasePersenter<IKqChangeView>{
    /**
     * Filled lazily by the request methods and read by every callback; nothing in this class ever
     * sets it back to null.
     */
    private  IKqChangeView iView;
    /**
     * One model instance per presenter, used from updateWriteOrCheckMember onward, while the
     * shift-change and upload methods above it call the Retrofit services themselves.
     */
    private IApplyLeaveModle iModle= new ApplyLeaveImpl();

    /**
     * Sends the caller's query map with the current token; on status code 0 the returned KqChange
     * goes to getKqChangeTimeResult, otherwise the code and message go to getNetResultCode.
     */
    public void  requestKqChangeTime(HashMap<String,String>stringHashMap){
        // The fetch only happens while nothing is cached, so the view obtained on the first
        // request is the one every later callback reports to.
        if (iView == null)
            iView = weakReference.get();
        // The token is read at call time rather than stored, so each request carries whatever
        // token YqApplication holds at that moment.
        YqApiClient.getAPIService().requestKqChangeTime(YqApplication.getToken().getToken(), stringHashMap, new Callback<ReturnVo<KqChange>>() {

            @Override
            public void success(ReturnVo<KqChange> kqChangeReturnVo, Response response) {
                // Zero is the only code treated as success; any other value, for example 1, skips
                // the data and forwards the server's message instead.
                if (kqChangeReturnVo.getStatusCode() != 0) {
                    // viewIsExist() is checked again inside the callback because the reply arrives
                    // some time after the request that cached iView.
                    if (viewIsExist())
                        iView.getNetResultCode(kqChangeReturnVo.getStatusCode(), kqChangeReturnVo.getMessage());

                } else {
                    if (viewIsExist())
                        iView.getKqChangeTimeResult(kqChangeReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Retrofit 1 reports network, HTTP and conversion errors through failure, and the
                // view receives only the error's string form, not a status code.
                if (viewIsExist())
                    iView.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * 请求轮班详情
     * @param stringHashMap
     */
    public void requestKqChangeDetail(HashMap<String,String>stringHashMap){
        if (iView == null)
            iView = weakReference.get();
        // Same request and reply shape as requestKqChangeTime, but the KqChange is delivered
        // through getKqChangeResult, so the view can tell detail replies from time replies.
        YqApiClient.getAPIService().requestKqChangeDetail(YqApplication.getToken().getToken(), stringHashMap, new Callback<ReturnVo<KqChange>>() {
            @Override
            public void success(ReturnVo<KqChange> kqChangeReturnVo, Response response) {

                if (kqChangeReturnVo.getStatusCode() != 0) {
                    if (viewIsExist())
                        iView.getNetResultCode(kqChangeReturnVo.getStatusCode(), kqChangeReturnVo.getMessage());

                } else {
                    if (viewIsExist())
                        iView.getKqChangeResult(kqChangeReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (viewIsExist())
                    iView.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * 提交新增轮班
     * @param addOrUpdateKqChange
     */
    public void addKqChange(AddOrUpdateKqChange addOrUpdateKqChange){
        if (iView == null)
            iView = weakReference.get();
        // The whole AddOrUpdateKqChange object is handed to the service; the reply's data is a
        // plain string passed on to addEventSuccess.
        YqApiClient.getAPIService().addKqChange(YqApplication.getToken().getToken(), addOrUpdateKqChange, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                if (stringReturnVo.getStatusCode() != 0) {
                    if (viewIsExist())
                        iView.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());

                } else {
                    if (viewIsExist())
                        iView.addEventSuccess(stringReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (viewIsExist())
                    iView.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * 编辑轮班
     * @param addOrUpdateKqChange
     */
    public void updateKqChange(AddOrUpdateKqChange addOrUpdateKqChange){
        if (iView == null)
            iView = weakReference.get();
        // Uses the same payload type as addKqChange; only the service method and the success
        // callback, updateKpChangeEventSuccess, differ.
        YqApiClient.getAPIService().updateKqChange(YqApplication.getToken().getToken(), addOrUpdateKqChange, new Callback<ReturnVo<String>>() {
            @Override
            public void success(ReturnVo<String> stringReturnVo, Response response) {
                if (stringReturnVo.getStatusCode() != 0) {
                    if (viewIsExist())
                        iView.getNetResultCode(stringReturnVo.getStatusCode(), stringReturnVo.getMessage());

                } else {
                    if (viewIsExist())
                        iView.updateKpChangeEventSuccess(stringReturnVo.getData());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (viewIsExist())
                    iView.getNetError(retrofitError.toString());
            }
        });
    }

    /**
     * 上传图片
     * @param file
     */
    public void uploadImg(File file){
        if (iView == null)
            iView = weakReference.get();
        // Builds a multipart body with a single part named "files", declared as image/jpeg
        // regardless of the file's actual format.
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        multipartTypedOutput.addPart("files", new TypedFile("image/jpeg", file));
        // Goes through YqApiFileClient rather than YqApiClient, the separate client this class
        // uses only for the upload.
        YqApiFileClient.getAPIService().uploadImage(YqApplication.getToken().getToken(), multipartTypedOutput, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> listReturnVo, Response response) {

                // Like the other callbacks, this success branch calls iView only after checking
                // viewIsExist().
                if (listReturnVo.getStatusCode() != 0) {
                    if (viewIsExist())
                        iView.getNetResultCode(listReturnVo.getStatusCode(), listReturnVo.getMessage());

                } else {
                    // Only the first element of the returned list reaches getUploadPic, matching
                    // the single file part that was sent.
                    if (viewIsExist())
                        iView.getUploadPic(listReturnVo.getData().get(0));
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if(viewIsExist())
                    iView.getNetError(retrofitError.toString());
            }
        });
    }
    /**
     * Delegates to the model instead of Retrofit; the listener's three methods map one-to-one onto
     * the view's success, status-code and error callbacks, so the status check happens outside
     * this class.
     */
    public  void  updateWriteOrCheckMember(HashMap<String,String>hashMap){
        if (iView == null)
            iView = weakReference.get();
        iModle.updateWhiteOrCheckMemberSuccess(hashMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String s) {
                if (viewIsExist())
                    iView.updateWhiteOrCheckMemberSuccess(s);
            }
            @Override
            public void getNetResultCode(int i, String s) {
                if (viewIsExist())
                    iView.getNetResultCode(i,s);
            }
            @Override
            public void getNetError(String s) {
                if (viewIsExist())
                    iView.getNetError(s);
            }
        });
    }
    //============================================申请请假的接口=================================
    /**
     * 根据轮班的时间获取对应的请假的时间
     * @param stringHashMap
     */
    public  void  requestKqLeaveApplyTime(HashMap<String,String>stringHashMap){
        if (iView==null){
            iView=weakReference.get();
        }
        // The model answers with a string map, passed unchanged to getleaveTimeWithKq; what keys
        // it holds is decided by the model, not here.
        iModle.requestLeaveApplyWithKqTime(stringHashMap, new IrqListener<HashMap<String, String>>() {
            @Override
            public void getNetResult(HashMap<String, String> stringStringHashMap) {
                if (viewIsExist())
                    iView.getleaveTimeWithKq(stringStringHashMap);
            }

            @Override
            public void getNetResultCode(int i, String s) {
                if (viewIsExist())
                    iView.getNetResultCode(i,s);
            }

            @Override
            public void getNetError(String s) {
                if (viewIsExist())
                    iView.getNetError(s);
            }
        });
    }
  //===================================申请请假的接口==============================================================================================
      public  void  requestApplyLeaveDetail(HashMap<String,String>hashMap){
          if (iView==null){
              iView=weakReference.get();
          }
          // Loads one leave application as an ApplyLeaveVo; which record comes back depends only
          // on the map the caller built.
          iModle.requestLeaveApplyDetail(hashMap, new IrqListener<ApplyLeaveVo>() {
              @Override
              public void getNetResult(ApplyLeaveVo applyLeaveVo) {
                  if (viewIsExist())
                      iView.getApplyLeaveVo(applyLeaveVo);
              }

              @Override
              public void getNetResultCode(int i, String s) {
                  if (viewIsExist())
                      iView.getNetResultCode(i,s);
              }

              @Override
              public void getNetError(String s) {
                  if (viewIsExist())
                      iView.getNetError(s);
              }
          });
      }
     public  void  updateApplyLeave(HashMap<String,String>stringHashMap){
         if (iView==null){
             iView=weakReference.get();
         }
         // The model's success string is forwarded to updateApplyEventSuccess; failures take the
         // same two shared paths as every other method.
         iModle.updateApplyEvent(stringHashMap, new IrqListener<String>() {
             @Override
             public void getNetResult(String s) {
                 if (viewIsExist())
                     iView.updateApplyEventSuccess(s);
             }

             @Override
             public void getNetResultCode(int i, String s) {
                 if (viewIsExist())
                     iView.getNetResultCode(i,s);
             }

             @Override
             public void getNetError(String s) {
                 if (viewIsExist())
                     iView.getNetError(s);
             }
         });
     }
    /**
     * Unlike the other methods it builds its own query rather than taking a map from the caller.
     */
    public  void  requestLeaveApplyScore(String id){
        if (iView==null)
            iView=weakReference.get();
        // A fresh map per call, so parameters from an earlier request never carry over into this
        // one.
        HashMap<String,String>hashMap= new HashMap<>();
        // The id is stored under the key "empid", e.g. id "42" gives {empid=42}; a null id is
        // stored as a null value, which HashMap accepts.
        hashMap.put("empid",id);
        // The reply arrives as a VacationApply and is passed to getVacationApply as is.
        iModle.requestLeaveApplyScore(hashMap, new IrqListener<VacationApply>() {
            @Override
            public void getNetResult(VacationApply vacationApply) {
                if (viewIsExist())
                    iView.getVacationApply(vacationApply);
            }

            @Override
            public void getNetResultCode(int i, String s) {
                if (viewIsExist())
                    iView.getNetResultCode(i,s);
            }

            @Override
            public void getNetError(String s) {
                if (viewIsExist())
                    iView.getNetError(s);
            }
        });
    }
    public  void  deleteApplyEvenet(HashMap<String,String>stringHashMap){
        if (iView==null){
            iView= weakReference.get();
        }
        // The removal result is reported through deleteApplyEventSuccess.
        iModle.deleteApplyEvent(stringHashMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String s) {
                if (viewIsExist())
                    iView.deleteApplyEventSuccess(s);
            }

            @Override
            public void getNetResultCode(int i, String s) {
                if (viewIsExist())
                    iView.getNetResultCode(i,s);
            }

            @Override
            public void getNetError(String s) {
                if (viewIsExist())
                    iView.getNetError(s);
            }
        });
    }
    
    public  void  checkApplyEvent(HashMap<String,String>hashMap){
        if (iView==null){
            iView=weakReference.get();
        }
        // The check outcome string goes to checkApplySuccess.
        iModle.checkApplyEvent(hashMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String s) {
                if (viewIsExist())
                    iView.checkApplySuccess(s);
            }

            @Override
            public void getNetResultCode(int i, String s) {
                if (viewIsExist())
                    iView.getNetResultCode(i,s);
            }

            @Override
            public void getNetError(String s) {
                if (viewIsExist())
                    iView.getNetError(s);
            }
        });
    }

/**
 *  查询默认的成员
 */
public void queryDefaultMember(HashMap<String,String>hashMap){
    if (iView == null) {
        iView = weakReference.get();
    }
    // The caller's map is passed through unchanged, and the resulting ApplyDefaultMemberVo is
    // handed to getDefaultMember.
    iModle.queryApplyDefaultMember(hashMap,new IrqListener<ApplyDefaultMemberVo>() {
        @Override
        public void getNetResult(ApplyDefaultMemberVo applyDefaultMemberVo) {
            if (viewIsExist()) {
                iView.getDefaultMember(applyDefaultMemberVo);
            }
        }

        @Override
        public void getNetResultCode(int i, String s) {
            if (viewIsExist()) {
                iView.getNetResultCode(i, s);
            }
        }

        @Override
        public void getNetError(String s) {
            if (viewIsExist()) {
                iView.getNetError(s);
            }
        }
    });
}
    /***
     * 设置默认成员
     */
    public 	  void setDefaulWriteMember(HashMap<String,String>hashMap){
        if (viewIsExist())
            iView=weakReference.get();
        // Stores the default member through setDefaultWrite on the model and reports the returned
        // string through setDefaultWriteSuccess.
        iModle.setDefaultWrite(hashMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String s) {
                if (viewIsExist())
                    iView.setDefaultWriteSuccess(s);
            }

            @Override
            public void getNetResultCode(int i, String s) {
                if (viewIsExist())
                    iView.getNetResultCode(i,s);
            }

            @Override
            public void getNetError(String s) {
                if (viewIsExist())
                    iView.getNetError(s);
            }
        });
    }
    public  void  setDefaultCheckMember(HashMap<String,String>hashMap){
       if (viewIsExist())
           iView=weakReference.get();
        // Counterpart of setDefaulWriteMember for the check member: setDefaultCheck on the model,
        // setDefaultCheckSuccess on the view.
        iModle.setDefaultCheck(hashMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String s) {
                if (viewIsExist())
                    iView.setDefaultCheckSuccess(s);
            }

            @Override
            public void getNetResultCode(int i, String s) {
                if (viewIsExist())
                    iView.getNetResultCode(i,s);
            }

            @Override
            public void getNetError(String s) {
                if (viewIsExist())
                    iView.getNetError(s);
            }
        });
    }
}
