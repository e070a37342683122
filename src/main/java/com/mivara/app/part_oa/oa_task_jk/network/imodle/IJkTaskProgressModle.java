/*
 * Model contract for loading a JkTaskProgressVo from a string parameter map, with the result typed
 * on the IrqListener.
 */
package com.mivara.app.part_oa.oa_task_jk.network.imodle;

import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskProgressVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IJkTaskProgressModle {
    void requestIJkTaskProgress(HashMap<String, String> map, IrqListener<JkTaskProgressVo> listener);

}
