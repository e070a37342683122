/*
 * Callback contract for task scoring: a presenter reports event details, grant and check results,
 * standard-event lists and the outcomes of edit, delete, upload and add operations, each through
 * its own method. getCheckResult and getQuickResult both receive a NextGrantId, and errors come
 * through getNetError or getNetResultCode.
 */
package com.mivara.app.part_oa.oa_task_execute.net.iview;

import com.mivara.app.part_oa.oa_task_execute.entity.TaskStandardVo;
import com.mivara.app.part_score.score_audit.entity.JkGrantNewRoot;
import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.entity.NextGrantId;

import java.util.List;

/**
 * 任务评分view
 */

public interface ITaskScoreView {

    public void getEventDetail(JkEvent jkEvent);

    public void getGrantResult(JkGrantNewRoot jkGrantNewRoot);

    public void getCheckResult(NextGrantId checkResult);

    public void getQuickResult(NextGrantId nextGrantId);

    public void getEditResult(String result);

    public void getDeleteResult(String result);

    public void getUploadPic(String result);

    public void getTaskSuccessResult(String result);

    public void getStandardEventInfo(List<TaskStandardVo> taskStandardVos);

    public void getAddTaskScoreSuccess(String result);

    public void checkTaskSuccessState(String task);

    public void getNetError(String error);

    public void getNetResultCode(int code, String msg);

}
