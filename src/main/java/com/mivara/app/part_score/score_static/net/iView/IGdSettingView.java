/*
 * Declares callbacks for error text, a status code with its message, a SleDeptModle department
 * list and a GdScoreSettingVo. These are the same payload types that IGdSettingModle delivers.
 */
package com.mivara.app.part_score.score_static.net.iView;

import com.mivara.app.part_score.score_standard.enity.SleDeptModle;
import com.mivara.app.part_score.score_static.modle.GdScoreSettingVo;

import java.util.List;

public interface IGdSettingView {
    public void getNetError(String error);

    public void getNetResultCode(int code, String message);

    public void getDeptList(List<SleDeptModle> deptList);

    public void getGdSettingList(GdScoreSettingVo vo);
}
