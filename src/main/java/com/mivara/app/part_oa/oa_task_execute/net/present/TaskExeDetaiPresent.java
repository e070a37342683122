/*
 * Presenter for one task's detail screen: each public method passes its input to the
 * ITaskExeDetaiModle implementation and routes the asynchronous reply back to ITaskExeDetailView.
 * Every request follows the same path. The view is read once from the inherited weakReference, the
 * model call gets an anonymous listener, and each listener callback reaches the view only while
 * viewIsExist() is true. Success goes to a view callback specific to that request, while server
 * result codes and errors from all requests share getNetResultCode and getNetError, so the view
 * cannot tell from those two alone which request failed.
 */
package com.mivara.app.part_oa.oa_task_execute.net.present;

import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_oa.oa_task_execute.net.imodle.ITaskExeDetaiModle;
import com.mivara.app.part_oa.oa_task_execute.net.impl.TaskExeDetaiImpl;
import com.mivara.app.part_oa.oa_task_execute.net.iview.ITaskExeDetailView;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.IrqMsgListener;
import com.mivara.app.yiqi.table.TargetInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskExeDetaiPresent extends BasePersenter<ITaskExeDetailView> {

    /**
     * Created with the presenter and shared by all requests; its concrete type is fixed here, so
     * swapping the backend means changing this initializer.
     */
    private ITaskExeDetaiModle iModle = new TaskExeDetaiImpl();
    /**
     * Copy of the view taken from weakReference on the first request; later requests reuse it,
     * because it is only assigned while it is still null.
     */
    private ITaskExeDetailView iView;

    public void  reqeustTaskInfo(TargetInfo vo){

        // If weakReference yields null here, iView stays null and the next request tries again;
        // every callback below checks viewIsExist() before touching it.
        if (iView==null){
            iView = weakReference.get();
        }

        // On success the server's TargetInfo goes to getTaskInfo as it arrives, without being
        // merged into vo.
        iModle.requestTaskInfo(vo, new IrqListener<TargetInfo>() {
            @Override
            public void getNetResult(TargetInfo returnVo) {
                if (viewIsExist()){
                    iView.getTaskInfo(returnVo);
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
     * Issues the task described by vo; the view receives the server's success string through
     * taskIssueSuccess.
     */
    public void  taskIssue(TargetInfo vo){

        if (iView==null){
            iView = weakReference.get();
        }

        iModle.taskIssue(vo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()){
                    iView.taskIssueSuccess(returnVo);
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
     * Same pattern as taskIssue, but calls the model's deleteTask and reports success through
     * deleteTaskSuccess; callers must use the method name as spelled, delteTask.
     */
    public void  delteTask( TargetInfo vo){

        if (iView==null){
            iView = weakReference.get();
        }
        iModle.deleteTask(vo, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()){
                    iView.deleteTaskSuccess(returnVo);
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
     * Sends the whole map to the model; on success the view gets the value stored under the
     * "status" key, not the server reply, so callers must put that key in the map.
     */
    public void  updateTaskState( HashMap<String,String> map){

        if (iView==null){
            iView = weakReference.get();
        }
        iModle.updateTaskState(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()){
                    // The map is read when the reply arrives, not when the request is sent, so a
                    // later change to the same map changes what is reported; for example, a map
                    // holding status "2" reports "2", and one without the key reports null.
                    iView.updateTastStateSuccess( map.get("status") );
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
     * Posts a comment through the model's addChatInfo; on success the server string goes to
     * addCommentSuccess.
     */
    public void  addTaskComment( HashMap<String,String> map){

        if (iView==null){
            iView = weakReference.get();
        }
        iModle.addChatInfo(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {

                if (viewIsExist()){
                    iView.addCommentSuccess(returnVo);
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

    public void  queryChatDetail( HashMap<String,String> map){

        if (iView==null){
            iView = weakReference.get();
        }

        // This listener has two success overloads; only the one that also carries msg is
        // forwarded, passing both the ChatModle list and msg to getChatContent.
        iModle.requestChatContent(map, new IrqMsgListener<List<ChatModle>>() {
            @Override
            public void getNetResult(List<ChatModle> returnVo, String msg) {

                if (viewIsExist()){
                    iView.getChatContent(returnVo,msg);
                }
            }

            // Left empty: a reply delivered through this overload never reaches the view, so chat
            // content shows up only through the two-argument callback.
            @Override
            public void getNetResult(List<ChatModle> returnVo) {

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
     * Passes the map to the model's deleteChatContent and forwards the server's success string to
     * deleteChatResult.
     */
    public  void  deleteChat(HashMap<String,String> map){

        if (iView==null){
            iView = weakReference.get();
        }
        iModle.deleteChatContent(map, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist()){
                    iView.deleteChatResult(returnVo);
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
     * Hands the whole list to uplodMoreFile as one request; the listener yields a single success
     * string for the batch, which goes to uploadMorePhotoResult.
     */
    public void upLoadMoreFile(ArrayList<String> list){

        if (iView==null){
            iView = weakReference.get();
        }

        iModle.uplodMoreFile(list, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {

                if (viewIsExist()){
                    iView.uploadMorePhotoResult(returnVo);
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
     * Uploads a single picture; the local file is removed only after the upload succeeds, so after
     * a result code or error it stays on disk and can be sent again.
     */
    public void upLoadPhotoFile(File file){

        if (iView==null){
            iView = weakReference.get();
        }

        iModle.uplodPicFile(file, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {

                // Runs before the view check, so the file is deleted even when the view is gone;
                // the boolean from delete() is ignored, so a failed delete goes unnoticed.
                file.delete();

                if (viewIsExist()){
                    iView.updateLoadPhotoResult(returnVo);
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
     * Unlike upLoadPhotoFile, neither this method nor upLoadAideoFile deletes the local file after
     * success; the file is left on disk.
     */
    public void upLoadVideoFile( File file){


        if (iView==null){
            iView = weakReference.get();
        }
        iModle.uplodVideoFile(file, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {

                if (viewIsExist()){
                    iView.updateLoadVideoResult(returnVo);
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
     * Same flow as upLoadVideoFile, routed to the model's uplodAideoFile, with success reported
     * through updateLoadVoiceResult.
     */
    public void upLoadAideoFile( File file){


        if (iView==null){
            iView = weakReference.get();
        }
        iModle.uplodAideoFile(file, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {

                if (viewIsExist()){
                    iView.updateLoadVoiceResult(returnVo);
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
     * Sends the edited TargetInfo through the model's updateaskExecute; the view gets the server
     * string through updateTaskInfoSuccess, not an updated object.
     */
    public void updateTaskInfo(TargetInfo info){

        if (iView==null){
            iView = weakReference.get();
        }
        iModle.updateaskExecute(info, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {

                if (viewIsExist()){
                    iView.updateTaskInfoSuccess(returnVo);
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


}
