/*
 * Model contract for fetching score event records from a string parameter map, with results typed
 * as a list of ScoreJkEventVo.
 */
package com.mivara.app.part_oa.oa_task_jk.network.imodle;

import com.mivara.app.part_score.score_search.entity.ScoreJkEventVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface IJkMemberModle {
    void requestJkScoreEvent(HashMap<String, String> map, IrqListener<ArrayList<ScoreJkEventVo>> listener);
}
