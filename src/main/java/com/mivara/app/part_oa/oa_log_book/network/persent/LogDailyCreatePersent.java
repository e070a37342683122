/*
 * Presenter for the daily log screen: each public method passes what the screen supplies to the
 * log model, or for uploads straight to the file API client, and hands the asynchronous answer
 * back to the view. On first use the view is taken from the base class's weakReference and cached
 * in iView. Every callback checks viewIsExist() before touching the view. Results go to a view
 * method specific to each request; error codes and network errors mostly go to the shared
 * getNetResultCode and getNetError, though a few methods drop them. The two default-member setters
 * share one request map.
 */
package com.mivara.app.part_oa.oa_log_book.network.persent;

import com.mivara.app.part_oa.oa_log_book.entity.LogAddNeedVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogAddVo;
import com.mivara.app.part_oa.oa_log_book.entity.LogDetailVo;
import com.mivara.app.part_oa.oa_log_book.network.imodle.ILogDailyCreateModle;
import com.mivara.app.part_oa.oa_log_book.network.impl.LogDailyCreateImpl;
import com.mivara.app.part_oa.oa_log_book.network.iview.ILogDailyCreateView;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.entity.LogRemakVo;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

/**
 * Each method starts a request and returns at once; the view hears about the outcome later through
 * the listener or Callback built inside that method.
 */
public class LogDailyCreatePersent  extends BasePersenter<ILogDailyCreateView> {
    /**
     * Strong reference to the view, filled from weakReference the first time any method runs and
     * never replaced afterwards by this class.
     */
    private ILogDailyCreateView iView;
    /**
     * Created together with the presenter; all requests except the two file uploads go through it.
     */
    private ILogDailyCreateModle iModle=new LogDailyCreateImpl();
    /**
     * Request map shared by setDefaultCheckMember and setDefaultShareMember: created on first
     * need, then reused, with both of its keys overwritten on every call.
     */
    private HashMap<String,String> checkMap;

    // 一键阅读
    public void updateReadAllAnnotateState(HashMap<String,String>map){
        // Lazy view lookup repeated at the top of every method, so whichever request runs first
        // fills iView.
        if(iView==null){
            iView=weakReference.get();
        }
        // Only a successful answer reaches the view here; the error-code and network-error
        // handlers below are empty, so a failed read-all brings no callback at all.
        iModle.updateReadAllAnnotateState(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                // A result is delivered only when viewIsExist() returns true; otherwise it is
                // dropped without any call to the view.
                if(viewIsExist()){
                    iView.getReadAllAnnotateResult(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {

            }

            @Override
            public void getNetError(String error) {

            }
        });
    }
    // 删除记录
    public void deleteLogRemarkVo(final String tempId){
        if(iView==null){
            iView=weakReference.get();
        }
        // A new map is built on each call, holding just the single key "tempId".
        HashMap<String,String> map=new HashMap<String,String>();
        map.put("tempId",tempId);
        // Success is not reported to the view. Error codes and network errors use the shared
        // getNetResultCode and getNetError handlers.
        iModle.deleteLogRemarkVo(map, new IrqListener<Object>() {
            @Override
            public void getNetResult(Object returnVo) {

            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    // 获取备注
    public void getLogRemarkVo(HashMap<String,String>map,final boolean needShowRemarkDialog){
        if(iView==null){
            iView=weakReference.get();
        }
        // needShowRemarkDialog is not used by the request; it is captured (hence final) and handed
        // to the view with the result, so the caller's choice about the dialog comes back with the
        // data.
        iModle.getLogRemarkVo(map, new IrqListener<LogDetailVo>() {
            @Override
            public void getNetResult(LogDetailVo returnVo) {
                if(viewIsExist()){
                    iView.getLogRemarkVo(returnVo,needShowRemarkDialog);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }

            }
        });
    }

    // 添加备注
    public void addLogRemark(final HashMap<String,Object> map,final boolean needRefresh){
        if(iView==null){
            iView=weakReference.get();
        }
        // needRefresh is passed through to getLogRemarkSuccess unchanged. Error codes and network
        // errors are dropped by the empty handlers, so the view learns only about success.
        iModle.addLogRemarkVo(map, new IrqListener<Object>() {
            @Override
            public void getNetResult(Object returnVo) {
                if(viewIsExist()){
                    iView.getLogRemarkSuccess(needRefresh);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {

            }

            @Override
            public void getNetError(String error) {

            }
        });
    }

    // 删除日志
    public void deleteLog(HashMap<String,String>map){
        if(iView==null){
            iView=weakReference.get();
        }
        // The String the model returns on success is passed as is to deleteLogSuccess.
        iModle.deleteLog(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.deleteLogSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    // 获取备注
    public void queryLogRemark(){
        if(iView==null){
            iView=weakReference.get();
        }
        // Takes no parameters; the list of LogRemakVo from the model goes straight to
        // getLogRemarkList.
        iModle.queryLogRemark(new IrqListener<List<LogRemakVo>>() {
            @Override
            public void getNetResult(List<LogRemakVo> returnVo) {
                if(viewIsExist()){
                    iView.getLogRemarkList(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    // 修改备注
    public void updateLogRemark(LogRemakVo map){
        if(iView==null){
            iView=weakReference.get();
        }
        // The whole LogRemakVo is sent as the request body; on success the returned String is
        // ignored and the view gets a call with no arguments.
        iModle.updateLogRemark(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.updateLogRemarkSuccess();
                }

            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }



    // 检查分数
    public void checkLogScore(HashMap<String,Object>map){
        if(iView==null){
            iView=weakReference.get();
        }
        // The map carries Object values, unlike the String maps of most other requests; the check
        // result reaches the view as a raw String.
        iModle.requestLogCheckResult(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getLogCheckResult(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {

                if(viewIsExist()){
                    iView.getNetError(error);
                }

            }
        });
    }

    // 获取日志详情
    public void requestLogDetailVo(HashMap<String,String>map){
        if(iView==null){
            iView=weakReference.get();
        }
        // Detail loading uses the same LogDetailVo type as getLogRemarkVo, but here it goes to
        // getLogDetailVo with no dialog flag.
        iModle.requestLogDetail(map, new IrqListener<LogDetailVo>() {
            @Override
            public void getNetResult(LogDetailVo returnVo) {
                if(viewIsExist()){
                    iView.getLogDetailVo(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }

            }
        });
    }

    // 检查添加日志的状态
    public void checkAddLogState(HashMap<String,String> map){
        if(iView==null){
            iView=weakReference.get();
        }
        // The model answers with a String-to-String map, passed whole to getCheckAddLogState; what
        // its keys mean is decided by the model and the view.
        iModle.checkAddLogState(map, new IrqListener<HashMap<String, String>>() {
            @Override
            public void getNetResult(HashMap<String, String> returnVo) {

                if(viewIsExist()){
                    iView.getCheckAddLogState(returnVo);
                }

            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    // 将审核人员设置为默认审核人
    public void setDefaultCheckMember(String checkMember,String logId){
        if(iView==null){
            iView=weakReference.get();
        }

        // checkMap is created only once and then shared with setDefaultShareMember.
        if(checkMap==null){
            checkMap=new HashMap<String,String>();
        }

        // Both keys are written on every call, so nothing left over from an earlier check or share
        // call remains under "empids" or "logId".
        checkMap.put("empids",checkMember);
        checkMap.put("logId",logId);

        iModle.setLogDefaultCheckMember(checkMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getDefaultCheckSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    // 将人员设置为默认分享人
    public void setDefaultShareMember(String checkMember,String logId){
        if(iView==null){
            iView=weakReference.get();
        }

        // Same shared map and same two keys as setDefaultCheckMember; only the model method and
        // the view callback differ.
        if(checkMap==null){
            checkMap=new HashMap<String,String>();
        }

        checkMap.put("empids",checkMember);
        checkMap.put("logId",logId);

        iModle.setLogDefaultShareMember(checkMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.getDefaultShareSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    // 更新日志
    public void updateLogDetail(LogAddVo vo){
        if(iView==null){iView=weakReference.get();}
        // Mirrors addGrowLog with the same LogAddVo input, but calls the model's update method and
        // reports through updateLogSuccess.
        iModle.updateLogDetail(vo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.updateLogSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * Despite the "Grow" name it calls the model's addDailyLog; the returned String goes to
     * addLogSuccess.
     */
    public void addGrowLog(LogAddVo vo){
        if(iView==null){iView=weakReference.get();}
        iModle.addDailyLog(vo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist()){
                    iView.addLogSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    // 新增日志需要的成长项模板项
    public void requestAddLogNeedVo(HashMap<String,String>map){
        if(iView==null){iView=weakReference.get();}
        // Loads the data the add-log form needs before a log is written; the LogAddNeedVo result
        // is passed to getAddLogNeedVo.
        iModle.requestAddLogNeedVo(map, new IrqListener<LogAddNeedVo>() {
            @Override
            public void getNetResult(LogAddNeedVo returnVo) {
                if(viewIsExist()){
                    iView.getAddLogNeedVo(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist()){
                    iView.getNetError(error);
                }
            }
        });
    }

    // 传递语音
    public void upLoadAideoFile(File file){
        // Unlike the model-backed methods, this one calls YqApiFileClient directly and adds the
        // current token from YqApplication to the request.
        if(iView==null){iView=weakReference.get();}
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        multipartTypedOutput.addPart("files", new TypedFile("audio/*", file));

        YqApiFileClient.getAPIService().uploadAudio(YqApplication.getToken().getToken(), multipartTypedOutput, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> returnVo, Response response) {
                // Even a successful HTTP call is checked: a statusCode other than 0 goes to
                // getNetResultCode together with the server message, and only 0 counts as success.
                if(returnVo.getStatusCode() != 0){
                    if(viewIsExist()){
                        iView.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                    }
                }else{
                    if(viewIsExist()){
                        // On success the first entry of the returned list is taken as the upload
                        // result; for example data ["a"] gives updateLoadVoiceResult("a"). Success
                        // responses must therefore carry at least one entry, because get(0) on an
                        // empty list throws.
                        iView.updateLoadVoiceResult(returnVo.getData().get(0));
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if(viewIsExist()){
                    // Transport failures reach the view as the RetrofitError's toString() text,
                    // not as a structured error.
                    iView.getNetError(retrofitError.toString());
                }
            }
        });
    }

    // 传递图片
    public void uploadImg(File path){
        if(iView==null){iView=weakReference.get();}
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        // Same flow as the audio upload, with the file sent as "image/jpeg" and the first returned
        // entry passed to getUploadPic.
        multipartTypedOutput.addPart("files", new TypedFile("image/jpeg", path));

        YqApiFileClient.getAPIService().uploadImage(YqApplication.getToken().getToken(), multipartTypedOutput, new Callback<ReturnVo<List<String>>>() {
            @Override
            public void success(ReturnVo<List<String>> returnVo, Response response) {
                // A statusCode of 0 means success; any other value is reported with the message
                // from the response.
                if(returnVo.getStatusCode() != 0){
                    if(viewIsExist()){
                        iView.getNetResultCode(returnVo.getStatusCode(),returnVo.getMessage());
                    }
                }else{
                    if(viewIsExist()){
                        iView.getUploadPic(returnVo.getData().get(0));
                    }
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if(viewIsExist()){
                    iView.getNetError(retrofitError.toString());
                }
            }
        });
    }

    /**
     * The model's result is passed on as an untyped Object, so the view must know what shape it
     * has.
     */
    public void toWrite(HashMap<String,String>map){
        if(iView==null){
            iView=weakReference.get();
        }
        iModle.requestWrite(map, new IrqListener<Object>() {
            @Override
            public void getNetResult(Object returnVo) {
                if(viewIsExist()){
                    iView.getWriteVo(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist()){
                    iView.getNetResultCode(resultCode,msg);
                }
            }

            @Override
            public void getNetError(String error) {

                if(viewIsExist()){
                    iView.getNetError(error);
                }

            }
        });
    }

}
