/*
 * Declares one call that sends the map's filters and hands back a PersonalDutyVo through the
 * listener.
 */
package com.mivara.app.part_score.score_duty.network.imodle;

import com.mivara.app.part_score.score_duty.entity.PersonalDutyVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 个人的岗位职责列表。
 */
public interface IPersonalDutyModle {
    void requestPersonalDuty(HashMap<String, String> map, IrqListener<PersonalDutyVo> listener);
}
