/*
 * Callback contract for the task-execution home list: a paged TargetInfo result on success, or an
 * error string or a code with message on failure.
 */
package com.mivara.app.part_oa.oa_task_execute.net.iview;

import com.mivara.app.yiqi.entity.Page;
import com.mivara.app.yiqi.table.TargetInfo;

/**
 * 任务执行主页view
 */

public interface ITaskExeHomeView {

    public void getTaskExeList(Page<TargetInfo> targetInfos);

    public void getNetError(String error);

    public void getNetResultCode(int code, String message);
}
