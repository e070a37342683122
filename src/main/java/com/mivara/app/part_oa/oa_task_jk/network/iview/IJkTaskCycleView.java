/*
 * Declares the callbacks a display implements for cycle, department and template results. Their
 * payload types match those JkTaskCycleImpl delivers, with separate methods for non-zero status
 * codes and transport errors.
 */
package com.mivara.app.part_oa.oa_task_jk.network.iview;

import com.mivara.app.part_oa.oa_task_execute.entity.TargetInfoTemplate;
import com.mivara.app.part_oa.oa_task_jk.entity.JkDeptVo;
import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskCycleVo;

import java.util.ArrayList;

public interface IJkTaskCycleView {
    void getTaskCycle(JkTaskCycleVo taskCycle);

    void getTaskDept(ArrayList<JkDeptVo> taskDept);

    void getTaskSetting(TargetInfoTemplate data);

    void getNetResultCode(int code, String msg);

    void getNetError(String error);
}
