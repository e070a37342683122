/*
 * Model contract for loading a JkTaskRankVo from a string parameter map, with the result typed on
 * the IrqListener.
 */
package com.mivara.app.part_oa.oa_task_jk.network.imodle;

import com.mivara.app.part_oa.oa_task_jk.entity.JkTaskRankVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IJkTaskRankModle {
    void requestIJkTaskRank(HashMap<String, String> map, IrqListener<JkTaskRankVo> listener);

}
