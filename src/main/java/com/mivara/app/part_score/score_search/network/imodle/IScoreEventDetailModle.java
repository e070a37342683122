/*
 * Contract for fetching a single score event's details from string-map parameters, with the result
 * delivered to an IrqListener.
 */
package com.mivara.app.part_score.score_search.network.imodle;

import com.mivara.app.part_score.score_search.entity.ScoreEventDetailVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IScoreEventDetailModle {
    void requestScoreEventDetail(HashMap<String, String> map, IrqListener<ScoreEventDetailVo> listener);
}
