/*
 * Declares a single query that turns a string map of request fields into a list of EarlyOrLateVo
 * delivered to the listener.
 */
package com.mivara.app.part_oa.oa_attendance.net.imodle;

import com.mivara.app.part_oa.oa_attendance.entity.EarlyOrLateVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IKqLateOrEarlyModle {
    void queryLateOrEarly(HashMap<String, String> map, IrqListener<List<EarlyOrLateVo>> listener);
}
