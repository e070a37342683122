/*
 * Model contract with three requests. One is a cycle query driven by a parameter map, and two take
 * no parameters and fetch a setting template and a department list; each reports through an
 * IrqListener typed with its result.
 */
package com.mivara.app.part_oa.oa_task_jk.network.imodle;

import com.mivara.app.part_oa.oa_task_execute.entity.TargetInfoTemplate;
import com.mivara.app.part_oa.oa_task_jk.entity.JkDeptVo;
import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskCycleVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface IJkTaskCycleModle {
    void requestIJkTaskCycle(HashMap<String, String> map, IrqListener<JkTaskCycleVo> listener);

    void requestJkTaskSetting(IrqListener<TargetInfoTemplate> listener);

    void requestIJkTaskDept(IrqListener<ArrayList<JkDeptVo>> listener);
}
