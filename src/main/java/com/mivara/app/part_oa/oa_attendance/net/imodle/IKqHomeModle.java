/*
 * Declares a query that yields a KqHomeVo and one that yields a KqChangeCheckResult, both built
 * from a string map of request fields and answered through an IrqListener.
 */
package com.mivara.app.part_oa.oa_attendance.net.imodle;

import com.mivara.app.part_oa.oa_attendance.entity.KqChangeCheckResult;
import com.mivara.app.part_oa.oa_attendance.entity.KqHomeVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IKqHomeModle {
    void requestKqPerson(HashMap<String, String> map, IrqListener<KqHomeVo> listener);

    void queryKqCheckAttendance(HashMap<String,String> map, IrqListener<KqChangeCheckResult> listener);
}
