/*
 * Declares two queries, one for a KqCountDetailVo and one for a KqChangeCheckResult. Callers pass
 * request fields as a string map and receive the result through the listener.
 */
package com.mivara.app.part_oa.oa_attendance.net.imodle;

import com.mivara.app.part_oa.oa_attendance.entity.KqChangeCheckResult;
import com.mivara.app.part_oa.oa_attendance.entity.KqCountDetailVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IKqCountDetailModle {
    void requestKqCountDetail(HashMap<String, String> map, IrqListener<KqCountDetailVo> listener);
    void queryKqCheckAttendance(HashMap<String,String> map, IrqListener<KqChangeCheckResult> listener);
}
