/*
 * Request interface for a project detail screen: HashMap-parameter calls for project data, chat
 * add and delete, state and confirmation, plus three single-File upload methods and one multi-path
 * upload. Each reports through an IrqListener, except chat loading, which uses the nested
 * IChatListener.
 */
package com.mivara.app.part_cz.cz_project.net.imodle;

import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_cz.cz_project.entity.CzProject;
import com.mivara.app.yiqi.base.IrqListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface ICzProDdetailModle {

    void delCzProjectList(HashMap<String, String> stringStringHashMap, IrqListener<String> iListener);

    void reqeustProjectDetail(HashMap<String, String> param, IrqListener<CzProject> iListener);

    /**
     * Reports through IChatListener, which adds a lastAllotTime String next to the chat list.
     */
    void requestChatContent(HashMap<String, String> hashMap, IChatListener<List<ChatModle>> iListener);

    void addtChatContent(HashMap<String, String> param, IrqListener<String> iListener);

    void deleteChatContent(HashMap<String, String> param, IrqListener<String> iListener);

    void uplodPicFile(File imagePath, IrqListener<String> iListener);

    void uplodVideoFile(File imagePath, IrqListener<String> iListener);

    void uplodAideoFile(File imagePath, IrqListener<String> iListener);

    /**
     * Takes path strings instead of File objects and reports a single String.
     */
    void uplodMoreFile(ArrayList<String> paths, IrqListener<String> iListener);

    void updateProjectState(HashMap<String, String> map, IrqListener<String> iListener);

    void confirmProjectState(HashMap<String, String> param, IrqListener<String> iListener);

    /**
     * Has the same error and state-code callbacks as the view interfaces, but its success callback
     * carries a second String next to the result.
     */
    interface IChatListener<T> {
        void getNetResult(T result, String lastAllotTime);

        void getNetError(String errStr);

        void getNetResultCode(int state, String result);
    }
}
