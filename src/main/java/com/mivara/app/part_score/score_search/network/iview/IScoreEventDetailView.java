/*
 * Callbacks through which a presenter delivers an event detail, a custom result code or a network
 * error.
 */
package com.mivara.app.part_score.score_search.network.iview;

import com.mivara.app.part_score.score_search.entity.ScoreEventDetailVo;

public interface IScoreEventDetailView {

    void getScoreEventDetail(ScoreEventDetailVo returnVo);

    void getNetResultCode(int resultCode, String des);

    void getNetError(String error);
}
