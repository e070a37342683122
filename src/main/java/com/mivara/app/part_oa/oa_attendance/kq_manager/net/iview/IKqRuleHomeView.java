/*
 * Receives the rule list and an update result string, the same types KqRuleHomeImpl passes to its
 * listeners. It also takes error and nonzero-status reports.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqRuleVo;

import java.util.ArrayList;

public interface IKqRuleHomeView {
    void getKqRule(ArrayList<KqRuleVo> allKqRules);
    void getUpdateRuleResult(String result);


    void getNetError(String error);
    void getNetResultCode(int statusCode,String msg);
}
