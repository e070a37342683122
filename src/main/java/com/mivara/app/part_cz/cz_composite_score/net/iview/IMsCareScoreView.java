/*
 * Receives from MsCareScorePresent the care-award item list, the string returned after a commit,
 * or a result code with message or an error string.
 */
package com.mivara.app.part_cz.cz_composite_score.net.iview;

import com.mivara.app.part_cz.cz_composite_score.entity.ModleItemVo;

import java.util.List;

/**
 * @Description 资管综合打分--首页关怀奖项
 */
public interface IMsCareScoreView {
    void getMsCareScore(List<ModleItemVo> careList);

    void commitMsCareScoreSuccess(String returnVo);

    void getNetResultCode(int resultCode, String msg);

    void getNetError(String error);
}
