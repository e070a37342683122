/*
 * Declares callbacks for error text, a status code with its message, a GdScoreType list and a
 * GdScoreStandardVo. The last two match the payload types of the IGdScoreStandardModle queries.
 */
package com.mivara.app.part_score.score_static.net.iView;

import com.mivara.app.part_score.score_static.modle.GdScoreStandardVo;
import com.mivara.app.part_score.score_static.modle.GdScoreType;

import java.util.List;

public interface IGdScoreStandardView {

    public void getNetError(String error);

    public void getNetResultCode(int code, String message);

    public void getGuTypeList(List<GdScoreType> voList);

    public void getStandardList(GdScoreStandardVo vo);

}
