/*
 * Contract for querying the score home data from string-map parameters, with the result delivered
 * to an IrqListener.
 */
package com.mivara.app.part_score.score_search.network.imodle;

import com.mivara.app.part_score.score_search.entity.ScoreHomeVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IScoreHomeModle {
    void queryScoreVo(HashMap<String, String> map, IrqListener<ScoreHomeVo> listener);
}
