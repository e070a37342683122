/*
 * Callbacks that deliver score home data, a custom result code or a network error to the view.
 */
package com.mivara.app.part_score.score_search.network.iview;

import com.mivara.app.part_score.score_search.entity.ScoreHomeVo;

public interface IScoreHomeView {
    void getNetInfo(ScoreHomeVo returnVo);

    void getNetResultCode(int resultCode, String des);

    void getNetError(String error);
}
