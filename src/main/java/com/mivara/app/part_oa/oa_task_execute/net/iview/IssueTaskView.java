/*
 * Callback contract driven by IssueTaskPresent: the success of each of its requests maps to one
 * method here, and every failure goes to getNetError or getNetResultCode.
 */
package com.mivara.app.part_oa.oa_task_execute.net.iview;

import com.mivara.app.part_cz.cz_project.entity.PicOrVideoModle;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetInfoTemplate;
import com.mivara.app.yiqi.table.TargetInfo;

import java.util.List;

public interface IssueTaskView {

    public void updateLoadVoiceResult(String url);

    /**
     * Besides the uploaded file's URL, receives the same PicOrVideoModle that was passed to
     * upLoadVideoFile, so the result can be tied to that item.
     */
    public void updateLoadVideoResult(String url, PicOrVideoModle compressVideoModle);

    public void addLuRuTaskSuccess(String response);

    /**
     * The int receives the server result code and the string its message, as IssueTaskPresent
     * passes them.
     */
    public void getNetResultCode(int msg, String response);

    public void getNetError(String response);

    public void getTaskInfo(TargetInfo targetInfo);

    public void uploadPhoneSuccess(String json, PicOrVideoModle compressModles);

    public void getUploadImagesResult(List<String> photos);

    public void getTaskScoreRange(TargetInfo targetInfo);

    public void updateTaskInfo(String json);

    public void getTaskSetting(TargetInfoTemplate templateList);

    public void addTaskSuccess(String response);
}
