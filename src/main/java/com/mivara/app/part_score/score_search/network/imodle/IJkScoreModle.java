/*
 * Contract for two score-event queries. Each takes its request parameters as a string map and
 * reports a list of ScoreJkEventVo, or a failure, through an IrqListener.
 */
package com.mivara.app.part_score.score_search.network.imodle;

import com.mivara.app.part_score.score_search.entity.ScoreJkEventVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface IJkScoreModle {
    void requestJkScoreEvent(HashMap<String, String> map, IrqListener<ArrayList<ScoreJkEventVo>> listener);

    void requestJkScoreEventTable(HashMap<String, String> map, IrqListener<ArrayList<ScoreJkEventVo>> listener);
}
