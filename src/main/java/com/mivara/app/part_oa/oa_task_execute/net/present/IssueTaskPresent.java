/*
 * Presenter for the task issue and entry screen. Each public method wraps one IssueTaskModle call
 * (audio, video, award-image and multi-image uploads; task detail, template and score-range
 * queries; adding or updating a task) and maps its result onto the matching IssueTaskView method.
 * All methods share one shape: fill iView lazily from the inherited weakReference, start the
 * request, then check viewIsExist() in each listener callback before calling the view. No method
 * returns a value.
 */
package com.mivara.app.part_oa.oa_task_execute.net.present;

import com.mivara.app.part_cz.cz_project.entity.PicOrVideoModle;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetInfoTemplate;
import com.mivara.app.part_oa.oa_task_execute.net.imodle.IssueTaskModle;
import com.mivara.app.part_oa.oa_task_execute.net.impl.IssueTaskImpl;
import com.mivara.app.part_oa.oa_task_execute.net.iview.IssueTaskView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.table.TargetInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class IssueTaskPresent extends BasePersenter<IssueTaskView> {

    /**
     * Declared as the IssueTaskModle interface but backed by IssueTaskImpl; one instance serves
     * every request this presenter makes.
     */
    private IssueTaskModle iModle = new IssueTaskImpl();
    /**
     * Set on the first request of any method and reused afterwards; methods can be called in any
     * order because each one fills it when it is null.
     */
    private IssueTaskView iView;

    /**
     * 上传音频文件
     * @param file
     */
    public void upLoadAideoFile(final File file){
        // Needed before the request starts, because the listener's callbacks call iView directly
        // and never fetch it themselves.
        if (null==iView){
            iView=weakReference.get();
        }
        // The listener is typed String, so the view receives the upload reply as one string,
        // passed on unchanged.
        iModle.uplodAideoFile(file, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                // A reply that arrives while viewIsExist() is false is dropped, with no retry or
                // queueing.
                if (viewIsExist()){
                    iView.updateLoadVoiceResult(returnVo);
                }
            }
            // Result code and message are forwarded as they are; this callback and getNetError
            // look the same in every method of this class.
            @Override
            public void getNetResultCode(int code, String error) {
                if (viewIsExist()){
                    iView.getNetResultCode(code,error);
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
     * 上传视频文件
     * @param file
     * @param compressVideoModle
     */
    public void upLoadVideoFile(final File file, final PicOrVideoModle compressVideoModle){
        if (null==iView){
            iView=weakReference.get();
        }
        // compressVideoModle is captured by the listener and handed back with the URL, so the view
        // can tie the returned URL to the same model that was passed in.
        iModle.uplodVideoFile(file, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()){
                    iView.updateLoadVideoResult(returnVo,compressVideoModle);
                }
            }

            @Override
            public void getNetResultCode(int code, String error) {
                if (viewIsExist()){
                    iView.getNetResultCode(code,error);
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
     * 获取任务详情
     * @param targetInfo
     */
    public void reqeustTaskInfo(TargetInfo targetInfo){
        if (null==iView){
            iView=weakReference.get();
        }
        // The view gets the TargetInfo delivered by the model, which need not be the same object
        // that was sent.
        iModle.requestTaskInfo(targetInfo, new IrqListener<TargetInfo>() {
            @Override
            public void getNetResult(TargetInfo returnVo) {
                if (viewIsExist()){
                    iView.getTaskInfo(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String error) {
                if (viewIsExist()){
                    iView.getNetResultCode(code,error);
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
     *  走录入逻辑增加任务
     * @param targetInfo
     */
    public void addLuRuTask(final TargetInfo targetInfo){
        if (null==iView){
            iView=weakReference.get();
        }
        // The reply string goes to addLuRuTaskSuccess; addTaskExecute below uses addTaskSuccess
        // for the other add path.
        iModle.addLuruTask(targetInfo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()){
                    iView.addLuRuTaskSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String error) {
                if (viewIsExist()){
                    iView.getNetResultCode(code,error);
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


    public void updateTaskInfo(final TargetInfo targetInfo){
        if (null==iView){
            iView=weakReference.get();
        }
        // The model method is updateaskExecute; its reply string goes to the view's
        // updateTaskInfo, which shares this method's name but takes a JSON string.
        iModle.updateaskExecute(targetInfo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()){
                    iView.updateTaskInfo(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String error) {
                if (viewIsExist()){
                    iView.getNetResultCode(code,error);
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
     * 获取任务模板
     * @param parm
     */
    public void queryTaskSetting(HashMap<String,String> parm){
        if (null==iView){
            iView=weakReference.get();
        }
        // parm is passed through as given, and the single TargetInfoTemplate reply goes to
        // getTaskSetting.
        iModle.queryTaskSetting(parm, new IrqListener<TargetInfoTemplate>() {
            @Override
            public void getNetResult(TargetInfoTemplate returnVo) {
                if (viewIsExist()){
                    iView.getTaskSetting(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String error) {
                if (viewIsExist()){
                    iView.getNetResultCode(code,error);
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
     * 上传多张图片
     * @param filePhoneList
     */
    public void upLoadImages(List<File> filePhoneList){
        if (null==iView){
            iView=weakReference.get();
        }
        // The whole list is uploaded in one model call, so the view receives one list of strings
        // back rather than a callback per file.
        iModle.uploadImages(filePhoneList, new IrqListener<List<String>>() {
            @Override
            public void getNetResult(List<String> returnVo) {
                if (viewIsExist()){
                    iView.getUploadImagesResult(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String error) {
                if (viewIsExist()){
                    iView.getNetResultCode(code,error);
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
    public void uploadAwardImage(final File file, final PicOrVideoModle compressModles){
        if (null==iView){
            iView=weakReference.get();
        }
        // Same flow as the video upload: the PicOrVideoModle captured here is returned with the
        // reply string through uploadPhoneSuccess.
        iModle.uploadAwardImage(file, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {

                if (viewIsExist()){
                    iView.uploadPhoneSuccess(returnVo,compressModles);
                }
            }

            @Override
            public void getNetResultCode(int code, String error) {
                if (viewIsExist()){
                    iView.getNetResultCode(code,error);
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
     * Sends the given TargetInfo to the model's addTaskExecute; the reply string goes to
     * addTaskSuccess, not to the addLuRuTaskSuccess used by addLuRuTask.
     */
    public void addTaskExecute(final TargetInfo targetInfoTemplate){
        if (null==iView){
            iView=weakReference.get();
        }
        iModle.addTaskExecute(targetInfoTemplate, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()){
                    iView.addTaskSuccess(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String error) {
                if (viewIsExist()){
                    iView.getNetResultCode(code,error);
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
     * 获取任务权限评分范围
     * @param targetInfo
     */
    public void getTaskScoreRange(TargetInfo targetInfo){
        if (null==iView){
            iView=weakReference.get();
        }
        // Both request and reply are TargetInfo; the view's getTaskScoreRange receives the reply
        // object.
        iModle.getTaskScoreRange(targetInfo, new IrqListener<TargetInfo>() {
            @Override
            public void getNetResult(TargetInfo returnVo) {
                if (viewIsExist()){
                    iView.getTaskScoreRange(returnVo);
                }
            }

            @Override
            public void getNetResultCode(int code, String error) {
                if (viewIsExist()){
                    iView.getNetResultCode(code,error);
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

}
