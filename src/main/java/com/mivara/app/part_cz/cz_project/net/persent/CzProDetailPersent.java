/*
 * Presenter for a project detail screen that passes work to CzProDetailImpl and returns each reply
 * to an ICzProDetailView. That work covers audio, video and photo uploads, the project detail and
 * chat-record requests, and project delete, state-change and confirm calls. Each method fills
 * iView from weakReference.get() if it is still null, then calls one model method with a listener.
 * Its callbacks reach the view only when viewIsExist() is true: success values go to a method per
 * request, while result codes and errors go to the shared getNetResultCode and getNetError. The
 * chat list request uses IChatListener, whose success also carries a message, and only the
 * single-photo upload deletes its local file, only after success.
 */
package com.mivara.app.part_cz.cz_project.net.persent;

import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_cz.cz_project.entity.CzProject;
import com.mivara.app.part_cz.cz_project.net.iView.ICzProDetailView;
import com.mivara.app.part_cz.cz_project.net.imodle.ICzProDdetailModle;
import com.mivara.app.part_cz.cz_project.net.impl.CzProDetailImpl;
import com.mivara.app.yiqi.base.BasePersenter;
import com.mivara.app.yiqi.base.IrqListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 项目详情类
 */
public class CzProDetailPersent extends BasePersenter<ICzProDetailView> {

    /**
     * View cache shared by all methods. Once a non-null view is read, it is reused for every later
     * reply.
     */
    private ICzProDetailView iView;
    /**
     * One model instance per presenter, used for every request in this class.
     */
    private ICzProDdetailModle iModle = new CzProDetailImpl();

    /**
     * 上传音频文件
     *
     * @param file
     */
    public void upLoadAideoFile(File file) {
        if (iView == null)
            iView = weakReference.get();
        // The String returned for the audio upload is passed to updateLoadVoiceResult as it is,
        // and this presenter does not parse it.
        iModle.uplodAideoFile(file, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.updateLoadVoiceResult(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * 上传视频文件
     *
     * @param file
     */
    public void upLoadVideoFile(File file) {
        if (iView == null)
            iView = weakReference.get();
        iModle.uplodVideoFile(file, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.updateLoadVideoResult(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * 上传照片文件 :单张
     *
     * @param file
     */
    public void upLoadPhotoFile(final File file) {
        if (iView == null)
            iView = weakReference.get();
        // The file parameter is final so that the anonymous listener can delete it on success.
        iModle.uplodPicFile(file, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                // The local file is deleted before the view check, so it is removed even when the
                // view has gone. On a result code or an error the file is kept and still exists
                // for another attempt.
                file.delete();
                if (viewIsExist())
                    iView.updateLoadPhotoResult(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * 上传多张照片
     */
    public void upLoadMoreFile(ArrayList<String> pathList) {
        if (iView == null)
            iView = weakReference.get();
        // Paths arrive as strings rather than File objects and go to the model unchanged. No local
        // file is deleted here, and the view receives one String for the whole batch.
        iModle.uplodMoreFile(pathList, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.uploadMorePhotoResult(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * 请求项目详情
     *
     * @param getMap
     */
    public void reqeustCzProDetail(HashMap<String, String> getMap) {
        if (iView == null)
            iView = weakReference.get();
        // Forwards the CzProject built by the model to getCzProjectDetail.
        iModle.reqeustProjectDetail(getMap, new IrqListener<CzProject>() {
            @Override
            public void getNetResult(CzProject returnVo) {
                if (viewIsExist())
                    iView.getCzProjectDetail(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * 请求商讨记录列表
     */
    public void requestChatDetail(HashMap<String, String> getMap) {
        if (iView == null)
            iView = weakReference.get();
        // Here the success method of the listener also carries a message string, while the
        // result-code and error paths match the other methods.
        iModle.requestChatContent(getMap, new ICzProDdetailModle.IChatListener<List<ChatModle>>() {
            @Override
            public void getNetResult(List<ChatModle> returnVo, String msg) {
                // The list and its message go to getChatContent together.
                if(viewIsExist())
                    iView.getChatContent(returnVo,msg);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * 添加一条聊天记录
     * @param getMap
     */
    public void addChat(HashMap<String, String> getMap) {
        if (iView == null)
            iView = weakReference.get();
        // The String reply from the add call goes to getAddChatResut unchanged. No list is updated
        // here, so adding the new record to any shown list is left to the view.
        iModle.addtChatContent(getMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.getAddChatResut(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * 删除一条聊天信息
     */
    public void deleteChat(HashMap<String, String> getMap) {
        if (iView == null)
            iView = weakReference.get();
        iModle.deleteChatContent(getMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.deleteChatResult(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * 删除项目
     */
    public void deleteCzProject(HashMap<String, String> getMap) {
        if (iView == null)
            iView = weakReference.get();
        // Project deletion goes through the model's delCzProjectList call and reports to
        // getCzProjectDelete.
        iModle.delCzProjectList(getMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.getCzProjectDelete(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * 改变项目状态
     */
    public void changeCzProState(HashMap<String, String> getMap) {
        if (iView == null)
            iView = weakReference.get();
        // The target state is whatever the caller put in getMap. This method adds nothing and
        // reports the reply to getChangStateResult.
        iModle.updateProjectState(getMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if (viewIsExist())
                    iView.getChangStateResult(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if (viewIsExist())
                    iView.getNetResultCode(resultCode, msg);
            }

            @Override
            public void getNetError(String error) {
                if (viewIsExist())
                    iView.getNetError(error);
            }
        });
    }

    /**
     * 确认项目
     * @param getMap
     */
    public void confirmCzProState(HashMap<String, String> getMap) {
        if (iView == null)
            iView = weakReference.get();
        // Confirmation has its own model call, confirmProjectState, separate from
        // updateProjectState, and its own view callback.
        iModle.confirmProjectState(getMap, new IrqListener<String>() {
            @Override
            public void getNetResult(String returnVo) {
                if(viewIsExist())
                    iView.confirmCzProResult(returnVo);
            }

            @Override
            public void getNetResultCode(int resultCode, String msg) {
                if(viewIsExist())
                    iView.getNetResultCode(resultCode,msg);
            }

            @Override
            public void getNetError(String error) {
                if(viewIsExist())
                    iView.getNetError(error);
            }
        });
    }
}
