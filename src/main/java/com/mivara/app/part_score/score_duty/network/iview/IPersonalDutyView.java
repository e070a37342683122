/*
 * Callbacks delivering a personal duty record, a transport error message, or a server result code
 * with message.
 */
package com.mivara.app.part_score.score_duty.network.iview;

import com.mivara.app.part_score.score_duty.entity.PersonalDutyVo;

public interface IPersonalDutyView {
    void getNetInfo(PersonalDutyVo personalDutyVo);
    void getNetError(String string);
    void getNetResultCode(int code, String msg);
}
