/*
 * Declares two queries that take a map: one for a plain GdScoreType list and one for a
 * GdScoreStandardVo that also carries a count. GdScoreStandardImpl implements both with the same
 * status-code handling.
 */
package com.mivara.app.part_score.score_static.net.iModle;

import com.mivara.app.part_score.score_static.modle.GdScoreStandardVo;
import com.mivara.app.part_score.score_static.modle.GdScoreType;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IGdScoreStandardModle {
    public void requestGdType(HashMap<String, String> map, IrqListener<List<GdScoreType>> listener);

    public void requstTypeList(HashMap<String, String> map, IrqListener<GdScoreStandardVo> listener);


}
