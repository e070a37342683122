/*
 * Runs the task scoring screen's server calls and passes each result back to its view. Most
 * methods hand their arguments, or a JkGrant holding the given ids, to the ITaskScoreModle built
 * in the constructor, along with an IrqListener. That listener routes a success to a method on the
 * view that differs per call, and routes a result code or an error to the view's shared handlers.
 * uploadImg skips the model and posts a multipart image straight to YqApiFileClient. Every public
 * method first caches the view from weakReference in iView, and each callback forwards only while
 * viewIsExist() returns true.
 */
package com.mivara.app.part_oa.oa_task_execute.net.present;

import com.mivara.app.part_oa.oa_task_execute.entity.TaskStandardVo;
import com.mivara.app.part_oa.oa_task_execute.net.imodle.ITaskScoreModle;
import com.mivara.app.part_oa.oa_task_execute.net.impl.TaskScoreImpl;
import com.mivara.app.part_oa.oa_task_execute.net.iview.ITaskScoreView;
import com.mivara.app.part_score.score_audit.entity.JkGrantNew;
import com.mivara.app.part_score.score_audit.entity.JkGrantNewRoot;
import com.mivara.app.yiqi.YqApplication;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.ReturnVo;
import com.mivara.app.yiqi.base.YqApiFileClient;
import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.entity.NextGrantId;
import com.mivara.app.yiqi.table.JkGrant;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

public class TaskScorePresent extends BasePersenter<ITaskScoreView> {
    /**
     * Model that does the requests; this presenter always uses TaskScoreImpl, created once per
     * presenter.
     */
    private ITaskScoreModle iModle;
    /**
     * View cached from weakReference on the first call; while that lookup yields null, each later
     * call tries again.
     */
    private ITaskScoreView iView;

    public TaskScorePresent() {
        iModle = new TaskScoreImpl();
    }
    /**
     * Passes the map unchanged to the model; a success string goes to checkTaskSuccessState on the
     * view.
     */
    public void checkTaskSuccesState(HashMap<String, String> map){
        // Every public method starts with this lookup, because the callbacks below read iView and
        // not weakReference.
        if (iView == null){
            iView = weakReference.get();
        }
        // The three callbacks follow one pattern: a result to a call-specific view method, a
        // result code with its message to getNetResultCode, and an error string to getNetError.
        iModle.checkTaskScoreSuccess(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()){
                    iView.checkTaskSuccessState(returnVo);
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
     * Uses the same map-in, string-out shape as checkTaskSuccesState, but a success is delivered
     * to getTaskSuccessResult instead.
     */
    public void updateTaskState(HashMap<String, String> map){
        if (iView == null){
            iView = weakReference.get();
        }
        iModle.updateTaskState(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()){
                    iView.getTaskSuccessResult(returnVo);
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

    public void getEventDetail(String eventid, String grantid) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // The model receives a JkGrant, so both ids are wrapped in one here and no other field is
        // set.
        JkGrant jkGrant = new JkGrant();
        jkGrant.setGrantid(grantid);
        jkGrant.setEventid(eventid);
        iModle.getEventDetail(jkGrant, new IrqListener<JkEvent>() {
            @Override
            public void getNetResult(JkEvent returnVo) {
                if (viewIsExist()) {
                    iView.getEventDetail(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * All three strings go to the model as given; the NextGrantId returned on success is handed to
     * getCheckResult.
     */
    public void checkJkEvent(String eventid,String checkstatus,String isPrint){
        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.checkJkEvent(eventid, checkstatus, isPrint, new IrqListener<NextGrantId>() {
            @Override
            public void getNetResult(NextGrantId returnVo) {
                if (viewIsExist()) {
                    iView.getCheckResult(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }

        });

    }

    /**
     * Sends the event id with the reason; the NextGrantId on success goes to getQuickResult, not
     * getCheckResult.
     */
    public void quickJkEvent(String eventid, String reason) {
        if (iView == null) {
            iView = weakReference.get();
        }

        iModle.quickJkEvent(eventid, reason, new IrqListener<NextGrantId>() {
            @Override
            public void getNetResult(NextGrantId returnVo) {
                if (viewIsExist()) {
                    iView.getQuickResult(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    public void deleteJkEvent(String grantid) {
        if (iView == null) {
            iView = weakReference.get();
        }
        // Only the grant id is set, since that is all this call supplies.
        JkGrant jkGrant = new JkGrant();
        jkGrant.setGrantid(grantid);
        iModle.deleteJkEvent(jkGrant, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()) {
                    iView.getDeleteResult(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * One model call handles both adding and editing; which view method gets the success depends
     * on whether vo already carries a grant id.
     */
    public void addTaskScore(JkGrantNew vo) {
        if (iView == null) {
            iView = weakReference.get();
        }
        iModle.addTaskScore(vo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                // The branch reads vo when the response arrives, not when the request is sent. If
                // getGrantid() returns a value, the view gets getEditResult; if it returns null,
                // it gets getAddTaskScoreSuccess. Each gets a fixed message string.
                if (vo.getGrantid() != null) {
                    if (viewIsExist()) {
                        iView.getEditResult("修改成功");
                    }
                } else {
                    if (viewIsExist()) {
                        iView.getAddTaskScoreSuccess("添加成功");
                    }
                }

            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });
    }

    /**
     * Success delivers a List of TaskStandardVo to getStandardEventInfo.
     */
    public void requestTaskStandard(final HashMap<String, String> params){
        if (iView == null){
            iView = weakReference.get();
        }
        iModle.requestTaskStandard(params, new IrqListener<List<TaskStandardVo>>() {
            @Override
            public void getNetResult(List<TaskStandardVo> returnVo) {
                if (viewIsExist()){
                    iView.getStandardEventInfo(returnVo);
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
     * Uploads one file as JPEG, without going through the model. A success with status 0 yields
     * the first returned string through getUploadPic.
     */
    public void uploadImg(File imgPath){
        if (iView == null){
            iView = weakReference.get();
        }
        // The body holds a single part named "files" containing the file, typed image/jpeg.
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        final TypedFile typedFile = new TypedFile("image/jpeg", imgPath);
        multipartTypedOutput.addPart("files", typedFile);
        // The current token from YqApplication travels as the first argument of every upload.
        YqApiFileClient.getAPIService().uploadImage(YqApplication.getToken().getToken(),
                multipartTypedOutput, new Callback<ReturnVo<List<String>>>() {
                    @Override
                    public void success(ReturnVo<List<String>> returnVo, Response response) {
                        // The status code is not inspected when the view is gone, so nothing is
                        // reported then.
                        if (!viewIsExist()) {
                            return;
                        }
                        // A transport-level success can still carry a non-zero status code; that
                        // code goes to the result-code handler with the server message.
                        if (returnVo.getStatusCode() != 0) {
                            iView.getNetResultCode(returnVo.getStatusCode(), returnVo.getMessage());
                        } else {
                            // Only element 0 of the returned list is delivered; any other entries
                            // are ignored.
                            iView.getUploadPic(returnVo.getData().get(0));
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        // The view's error handler receives the RetrofitError as text via
                        // toString().
                        if (viewIsExist()){
                            iView.getNetError(retrofitError.toString());
                        }
                    }
                });
    }

    /**
     * Wraps grantId in a JkGrant and delivers the JkGrantNewRoot on success to getGrantResult.
     */
    public void requestJkAunditGrant(String grantId) {
        if (iView == null) {
            iView = weakReference.get();
        }
        JkGrant jkGrant = new JkGrant();
        jkGrant.setGrantid(grantId);
        iModle.requestJkAunditGrant(jkGrant, new IrqListener<JkGrantNewRoot>() {
            @Override
            public void getNetResult(JkGrantNewRoot returnVo) {
                if (viewIsExist()) {
                    iView.getGrantResult(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist()) {
                    iView.getNetResultCode(resultCode, msg);
                }
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist()) {
                    iView.getNetError(error);
                }
            }
        });

    }
}
