/*
 * Model contract that loads a JkTargetTongJi detail from a parameter map and submits an edited
 * JkTargetTongJi, reporting a string result through its listener.
 */
package com.mivara.app.part_oa.oa_task_jk.network.imodle;

import com.mivara.app.part_oa.oa_task_jk.entity.JkTargetTongJi;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IJkTaskEditModle {
    void requestJkTaskDetail(HashMap<String, String> map, IrqListener<JkTargetTongJi> listener);

    void requestEditJkTask(JkTargetTongJi t, IrqListener<String> listener);
}
