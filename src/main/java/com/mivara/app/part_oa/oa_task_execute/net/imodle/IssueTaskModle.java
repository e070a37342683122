/*
 * Declares the operations for issuing and editing a task: loading its details and score range,
 * uploading audio, video and images, reading a task setting template, and adding or adjusting a
 * task. Results come back through listener callbacks, and IssueTaskImpl implements it.
 */
package com.mivara.app.part_oa.oa_task_execute.net.imodle;

import com.mivara.app.part_oa.oa_task_execute.entity.TargetInfoTemplate;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.table.TargetInfo;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public interface IssueTaskModle {

    void requestTaskInfo(TargetInfo taskInfo, IrqListener<TargetInfo> listener);

    void uplodAideoFile(File file, IrqListener<String> listener);

    void uplodVideoFile(File file, IrqListener<String> listener);


    void updateaskExecute(TargetInfo targetInfo, IrqListener<String> listener);

    void getTaskScoreRange(TargetInfo targetInfo, IrqListener<TargetInfo> listener);
    //上传单张图片
    void uploadAwardImage(File file, IrqListener<String> listener);

    /**
     * The batch counterpart of uploadAwardImage, yielding a list of strings instead of one.
     */
    void uploadImages(List<File> list, IrqListener<List<String>> listener);

    void addLuruTask(TargetInfo targetInfo, IrqListener<String> listener);

    void queryTaskSetting(HashMap<String, String> map, IrqListener<TargetInfoTemplate> listener);

    void addTaskExecute(TargetInfo targetInfo, IrqListener<String> listener);
}
