/*
 * Declares a parameterless department query, which yields SleDeptModle entries, and a settings
 * query, which takes a map and yields a GdScoreSettingVo. Both deliver their results through an
 * IrqListener.
 */
package com.mivara.app.part_score.score_static.net.iModle;

import com.mivara.app.part_score.score_standard.enity.SleDeptModle;
import com.mivara.app.part_score.score_static.modle.GdScoreSettingVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IGdSettingModle {
    public void requestDepartmentList(IrqListener<List<SleDeptModle>> listener);

    public void requestGdSettingList(HashMap<String, String> map, IrqListener<GdScoreSettingVo> listener);

}
