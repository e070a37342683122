/*
 * Callback interface for a project detail view: project data, deletion, chat list, chat add and
 * delete, uploads, confirmation and state changes each arrive through their own method.
 */
package com.mivara.app.part_cz.cz_project.net.iView;

import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_cz.cz_project.entity.CzProject;

import java.util.List;

public interface ICzProDetailView {
    void getCzProjectDetail(CzProject czProject);
    void getNetError(String errStr);
    void getNetResultCode(int state, String result);
    void getCzProjectDelete(String result);

    /**
     * Takes the chat list together with a date string, the same pairing that
     * ICzProDdetailModle.IChatListener delivers.
     */
    void getChatContent(List<ChatModle> chatModles, String dateString);

    void getAddChatResut(String error);

    void deleteChatResult(String error);

    void updateLoadPhotoResult(String path);
    void updateLoadVideoResult(String path);
    void updateLoadVoiceResult(String path);
    void uploadMorePhotoResult(String photos);
    void confirmCzProResult(String result);

    void getChangStateResult(String result);
}
