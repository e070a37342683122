/*
 * Receives from MsScorePresent the score list, a bare success signal after a direct score commit,
 * or a result code with message or error.
 */
package com.mivara.app.part_cz.cz_composite_score.net.iview;

import com.mivara.app.part_cz.cz_composite_score.entity.ScoreMngVo;

import java.util.List;

/**
 * @Description 资管综合打分--首页综合打分
 */
public interface IMsScoreView {
    void getMsScore(List<ScoreMngVo> sortList);

    /**
     * Takes no argument, because the presenter discards the string the commit returns.
     */
    void directScoreSuccess();

    void getNetResultCode(int resultCode, String msg);

    void getNetError(String error);
}
