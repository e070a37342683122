/*
 * Declares the operations behind a task execution detail view: loading a task, reading, adding and
 * deleting chat entries, uploading audio, picture, video or several files, and issuing, updating,
 * adjusting or deleting a task. Each method returns nothing and reports its outcome through the
 * listener it is given, so results arrive by callback rather than as return values.
 */
package com.mivara.app.part_oa.oa_task_execute.net.imodle;

import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.base.IrqMsgListener;
import com.mivara.app.yiqi.table.TargetInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface ITaskExeDetaiModle {

    void requestTaskInfo(TargetInfo  taskInfo, IrqListener<TargetInfo> listener);

    void requestChatContent(HashMap<String,String> map, IrqMsgListener<List<ChatModle>> listener);

    void deleteChatContent(HashMap<String, String> chatModle, IrqListener<String> listener);

    void taskIssue(TargetInfo targetInfo, IrqListener<String> listener);

    void uplodAideoFile(File file, IrqListener<String> listener);
    void uplodPicFile(File file, IrqListener<String> listener);
    void uplodVideoFile(File file, IrqListener<String> listener);
    /**
     * Takes the files as a list of path strings rather than File objects, and reports a single
     * string result.
     */
    void uplodMoreFile(ArrayList<String> list, IrqListener<String> listener);
    void addChatInfo(HashMap<String,String> map, IrqListener<String> listener);

    void updateTaskState(HashMap<String, String> map, IrqListener<String> listener);

    void deleteTask(TargetInfo targetInfo, IrqListener<String> listener);

    void updateaskExecute(TargetInfo targetInfo, IrqListener<String> listener);
}
