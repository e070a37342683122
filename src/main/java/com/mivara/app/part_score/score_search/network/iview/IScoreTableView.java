/*
 * Callbacks that deliver a score table, a custom result code or a network error to the view.
 */
package com.mivara.app.part_score.score_search.network.iview;

import com.mivara.app.part_score.score_search.entity.TableVo;

public interface IScoreTableView {
    void getNetInfo(TableVo returnVo);

    void getNetResultCode(int resultCode, String des);

    void getNetError(String error);
}
