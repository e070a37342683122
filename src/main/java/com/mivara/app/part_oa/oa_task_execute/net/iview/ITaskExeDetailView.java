/*
 * Callback contract for the task-execution detail screen: a presenter calls one method per
 * finished request with upload URLs, task data, chat entries or plain result strings. Failures
 * arrive separately, through getNetError as a string or through getNetResultCode as a numeric code
 * with its message.
 */
package com.mivara.app.part_oa.oa_task_execute.net.iview;

import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.yiqi.table.TargetInfo;

import java.util.List;

/**
 * 任务执行详情页
 */

public interface ITaskExeDetailView {

    public void uploadMorePhotoResult(String msg);

    public void deleteTaskSuccess(String task);

    public void getTaskInfo(TargetInfo targetInfo);

    public void updateLoadVoiceResult(String url);

    public void updateLoadVideoResult(String url);

    public void updateLoadPhotoResult(String url);

    public void taskIssueSuccess(String task);

    public void updateTaskInfoSuccess(String task);

    public void updateTastStateSuccess(String task);

    public void addCommentSuccess(String info);

    public void getChatContent(List<ChatModle> chatModles, String receiverPhoneNo);

    public void deleteChatResult(String result);

    public void getNetError(String error);

    public void getNetResultCode(int code, String message);

}
