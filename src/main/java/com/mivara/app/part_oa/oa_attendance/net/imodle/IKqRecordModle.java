/*
 * Declares three queries driven by string maps: one for an AttendanceVo, one for a list of
 * KqRecordDateVo, and one for a KqChangeCheckResult. The last has the same signature as the method
 * of that name in IKqHomeModle and IKqCountDetailModle.
 */
package com.mivara.app.part_oa.oa_attendance.net.imodle;

import com.mivara.app.part_oa.oa_attendance.entity.AttendanceVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqChangeCheckResult;
import com.mivara.app.part_oa.oa_attendance.entity.KqRecordDateVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IKqRecordModle {
    void queryWorkClasses(HashMap<String, String> map, IrqListener<AttendanceVo> listener);

    void queryRecordDate(HashMap<String, String> map, IrqListener<List<KqRecordDateVo>> listener);

    void queryKqCheckAttendance(HashMap<String,String> map, IrqListener<KqChangeCheckResult> listener);

}
