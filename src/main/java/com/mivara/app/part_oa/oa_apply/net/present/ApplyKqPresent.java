/*
 * Presenter for creating, editing, deleting and approving apply events, plus the member,
 * permission, time-period and image-upload requests around them. Each method except uploadImg
 * caches the view from the base class's weak reference, passes the parameter map to an ApplyKqImpl
 * model, and sends the listener's result to a view method named for that request. Result codes and
 * errors from these requests go to the shared getNetResultCode and getNetError. uploadImg instead
 * calls the file API client directly with a multipart body and reads the status code itself. All
 * callbacks check viewIsExist() before touching iView, so late responses for a closed view are
 * dropped.
 */
package com.mivara.app.part_oa.oa_apply.net.present;

import com.mivara.app.part_oa.oa_apply.entity.ApplyDefaultMemberVo;
import com.mivara.app.part_oa.oa_apply.entity.ApplyKqVo;
import com.mivara.app.part_oa.oa_apply.entity.KqRealTimeVo;
import com.mivara.app.part_oa.oa_apply.net.imodle.IApplyKqModle;
import com.mivara.app.part_oa.oa_apply.net.impl.ApplyKqImpl;
import com.mivara.app.part_oa.oa_apply.net.iview.IApplyKqView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.entity.HaveApplyPermission;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

public class ApplyKqPresent extends BasePersenter<IApplyKqView> {
    /**
     * Null until a request method copies it from weakReference; after that, every callback uses
     * this field rather than re-reading the reference.
     */
    private IApplyKqView iView;
    /**
     * One model instance per presenter, shared by every request method except uploadImg.
     */
    private IApplyKqModle iModle = new ApplyKqImpl();


    //修改填写人或审核人
    public void updateWriteOrCheckMember(HashMap<String,String> map){

        if (iView == null){
            iView = weakReference.get();
        }
     // The model method and the view callback both carry the name updateWhiteOrCheckMemberSuccess;
     // the server's string result is passed straight to the view.
     iModle.updateWhiteOrCheckMemberSuccess(map, new IrqListener<String>() {
         @Override
         public void getNetResult(String returnVo) {

             if (viewIsExist()){
                 iView.updateWhiteOrCheckMemberSuccess(returnVo);
             }
         }

         @Override
         public void getNetResultCode(int resultCode, String msg) {
          if (viewIsExist()){
              iView.getNetResultCode(resultCode,msg);
          }
         }

         @Override
         public void getNetError(String error) {
         if (viewIsExist()){
             iView.getNetError(error);
         }
         }
     });
    }

    public void requestApplyKqRealTime(HashMap<String,String> map){
       if (iView == null){
        iView = weakReference.get();
       }

       // The whole period list reaches the view in one getRealTimePeroid call.
       iModle.requestRealTimePeroid(map, new IrqListener<List<KqRealTimeVo>>() {
           @Override
           public void getNetResult(List<KqRealTimeVo> returnVo) {
               if (viewIsExist()){
                   iView.getRealTimePeroid(returnVo);
               }
           }

           @Override
           public void getNetResultCode(int resultCode, String msg) {
           if (viewIsExist()){
               iView.getNetResultCode(resultCode,msg);
           }
           }

           @Override
           public void getNetError(String error) {
               if (viewIsExist()){
                   iView.getNetError(error);
               }
           }
       });
   }
   //修改基本考勤事件
    public void updateApllyKq(HashMap<String,String> maps){
       if (iView == null){
        iView = weakReference.get();
       }
       // Edits an existing event; success reports through updateEventSuccess, which is separate
       // from the addEventSuccess used by addApplyEvenet.
       iModle.updateApplyEvent(maps, new IrqListener<String>() {
           @Override
           public void getNetResult(String returnVo) {
               if (viewIsExist()){
                   iView.updateEventSuccess(returnVo);
               }
           }

           @Override
           public void getNetResultCode(int resultCode, String msg) {
              if (viewIsExist()){
                  iView.getNetResultCode(resultCode,msg);
              }
           }

           @Override
           public void getNetError(String error) {
               if (viewIsExist()){
                   iView.getNetError(error);
               }
           }
       });
    }


    //请求考勤申请事件
    public void requestApplyKqVo(HashMap<String,String> map){
      if (iView == null){
       iView = weakReference.get();
      }
      // Loads a single ApplyKqVo, not a list, and hands it to getApplyKqVo.
      iModle.requestApplyKqEvent(map, new IrqListener<ApplyKqVo>() {
          @Override
          public void getNetResult(ApplyKqVo returnVo) {
              if (viewIsExist()){
                  iView.getApplyKqVo(returnVo);
              }
          }

          @Override
          public void getNetResultCode(int resultCode, String msg) {
           if (viewIsExist()){
               iView.getNetResultCode(resultCode,msg);
           }
          }
          @Override
          public void getNetError(String error) {

            if (viewIsExist()){
                iView.getNetError(error);
            }
          }
      });
    }

    public void addApplyEvenet(HashMap<String,String> map){
        if (iView == null){
         iView = weakReference.get();
        }

        // Creation result arrives as a string and is passed on through addEventSuccess.
        iModle.addApplyEvent(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()){
                  iView.addEventSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
             if (viewIsExist()){
                 iView.getNetResultCode(resultCode,msg);
             }
            }

            @Override
            public void getNetError(String error) {
            if (viewIsExist()){
                iView.getNetError(error);
            }
            }
        });
    }
    public void deleteApplyEvenet(HashMap<String,String> map){
        if (iView == null){
            iView = weakReference.get();
        }

        // Deletion reports through deleteApplyEventSuccess; failures share the same code and error
        // paths as every other request here.
        iModle.deleteApplyEvent(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()){
                    iView.deleteApplyEventSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
            if (viewIsExist()){
                iView.getNetResultCode(resultCode,msg);
            }
            }

            @Override
            public void getNetError(String error) {
           if (viewIsExist()){
               iView.getNetError(error);
           }
            }
        });
    }

    //同意或驳回
    public void checkApplyEvent(HashMap<String,String> map){
      if (iView == null){
       iView = weakReference.get();
      }

      // Approval and rejection share this one call, so which one happens depends only on the
      // contents of map; both report through checkApplySuccess.
      iModle.checkApplyEvent(map, new IrqListener<String>() {
          @Override
          public void getNetResult(String returnVo) {
              if (viewIsExist()){
                  iView.checkApplySuccess(returnVo);
              }
          }

          @Override
          public void getNetResultCode(int resultCode, String msg) {
            if (viewIsExist()){
                iView.getNetResultCode(resultCode,msg);
            }
          }

          @Override
          public void getNetError(String error) {
            if (viewIsExist()){
                iView.getNetError(error);
            }
          }
      });

    }

    public void queryDefaultMember(HashMap<String,String> map){
        if (iView == null){
            iView = weakReference.get();
        }
        // Default members come back as one ApplyDefaultMemberVo, not a list.
        iModle.queryApplyDefaultMember(map, new IrqListener<ApplyDefaultMemberVo>() {
            @Override
            public void getNetResult(ApplyDefaultMemberVo returnVo) {
                if (viewIsExist()){
                    iView.getDefaultMember(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
            if (viewIsExist()){
                iView.getNetResultCode(resultCode,msg);
            }
            }

            @Override
            public void getNetError(String error) {
             if (viewIsExist()){
                 iView.getNetError(error);
             }
            }
        });
    }

    public void requestApplyPermission(HashMap<String,String> map){
     if (iView == null){
     iView = weakReference.get();
     }
     // The permission object goes to the view as received; this presenter makes no decision from
     // it.
     iModle.requestApplyPermission(map, new IrqListener<HaveApplyPermission>() {
         @Override
         public void getNetResult(HaveApplyPermission returnVo) {
             if (viewIsExist()){
                 iView.getHaveApplyPermission(returnVo);
             }
         }

         @Override
         public void getNetResultCode(int resultCode, String msg) {
         if (viewIsExist()){
             iView.getNetResultCode(resultCode,msg);
         }
         }

         @Override
         public void getNetError(String error) {

           if (viewIsExist()){
               iView.getNetError(error);
           }
         }
     });
   }

    public void setDefaulWriteMember(HashMap<String,String> map){
    // Unlike most methods here, the view is re-read from weakReference whenever viewIsExist() is
    // true, not only when iView is null; when viewIsExist() is false, the cached field is left as
    // it was.
    if (viewIsExist()){
     iView = weakReference.get();
    }
    iModle.setDefaultWrite(map, new IrqListener<String>() {
        @Override
        public void getNetResult(String returnVo) {
            if (viewIsExist()){
                iView.setDefaultWriteSuccess(returnVo);
            }
        }

        @Override
        public void getNetResultCode(int resultCode, String msg) {
         if (viewIsExist()){
             iView.getNetResultCode(resultCode,msg);
         }
        }

        @Override
        public void getNetError(String error) {

            if (viewIsExist()){
                iView.getNetError(error);
            }
        }
    });
   }
    public void setDefaultCheckMember(HashMap<String,String> map){
     // Same re-read condition as setDefaulWriteMember; success goes to setDefaultCheckSuccess.
     if (viewIsExist()){
      iView = weakReference.get();
     }
     iModle.setDefaultCheck(map, new IrqListener<String>() {
         @Override
         public void getNetResult(String returnVo) {
             if (viewIsExist()){
               iView.setDefaultCheckSuccess(returnVo);
             }
         }

         @Override
         public void getNetResultCode(int resultCode, String msg) {
         if (viewIsExist()){
             iView.getNetResultCode(resultCode,msg);
         }
         }

         @Override
         public void getNetError(String error) {
           if (viewIsExist()){
               iView.getNetError(error);
           }
         }
     });
   }

    /**
     * Bypasses the model and talks to YqApiFileClient directly, so the status-code check and the
     * result unwrapping happen inside this method.
     */
    public void uploadImg(File path, final String imgRule){
     if (iView == null){
      iView = weakReference.get();
     }

        // The file is sent under the part name files with content type image/jpeg, and imgRule is
        // sent alongside it as a text part.
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        multipartTypedOutput.addPart("files",new TypedFile("image/jpeg", path));
        multipartTypedOutput.addPart("imgRule", new TypedString(imgRule));

        // The current login token from YqApplication goes with the request; the response wraps a
        // list of strings in ReturnVo.
        YqApiFileClient.getAPIService().uploadImageFile(YqApplication.getToken().getToken(), multipartTypedOutput, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> returnVo, Response response) {
            // The view check comes first, so neither branch below runs once the view is gone.
            if (!viewIsExist()){
                return;
            }
            // A status code of 0 means success; any other value, for example 1, goes to
            // getNetResultCode with the server message, and the data is not read.
            if (returnVo.getStatusCode() != 0){
                iView.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
            }else{
                // Only the first string of the returned data list reaches the view.
                iView.getUploadPic(returnVo.getData().get(0));
            }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
              if (viewIsExist()){
                  // A Retrofit failure is turned into its toString() text and sent to the same
                  // getNetError used by the model-based requests.
                  iView.getNetError(retrofitError.toString());
              }
            }
        });
    }

}
