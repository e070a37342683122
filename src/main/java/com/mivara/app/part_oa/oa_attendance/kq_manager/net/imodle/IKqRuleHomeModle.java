/*
 * Contract for reading a list of KqRuleVo by string parameters and for sending one KqRuleVo, whose
 * outcome arrives as a String.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.imodle;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqRuleVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface IKqRuleHomeModle {

    void queryKqRuleHome(HashMap<String, String> params, IrqListener<ArrayList<KqRuleVo>> rqListener);

    void updateKqRule(KqRuleVo vo, IrqListener<String> rqListener);
}
