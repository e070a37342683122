/*
 * Declares callbacks for error text, a status code with its message, a GdScoreType list, a
 * completed add that carries no data, and a GdAddVo.
 */
package com.mivara.app.part_score.score_static.net.iView;

import com.mivara.app.part_score.score_static.modle.GdAddVo;
import com.mivara.app.part_score.score_static.modle.GdScoreType;

import java.util.List;

public interface IGdAddTypeView {
    public void getNetError(String error);

    public void getNetResultCode(int code, String message);

    public void getGuTypeList(List<GdScoreType> voList);

    public void getAddResult();

    public void getAddTypeList(GdAddVo vo);

}
