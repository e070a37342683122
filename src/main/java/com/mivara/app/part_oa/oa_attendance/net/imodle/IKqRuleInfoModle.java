/*
 * Declares one query that turns a string map of request fields into a KqRuleInfoVo delivered via
 * the listener.
 */
package com.mivara.app.part_oa.oa_attendance.net.imodle;

import com.mivara.app.part_oa.oa_attendance.entity.KqRuleInfoVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IKqRuleInfoModle {
    void requestKqInfoVo(HashMap<String, String> map, IrqListener<KqRuleInfoVo> listener);
}
