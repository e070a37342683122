/*
 * Declares a KqCheckVo request and an AttendanceVo query, each taking a string map of request
 * fields; both signatures also appear in IKqLocationModle and IKqRecordModle.
 */
package com.mivara.app.part_oa.oa_attendance.net.imodle;

import com.mivara.app.part_oa.oa_attendance.entity.AttendanceVo;
import com.mivara.app.part_oa.oa_attendance.entity.KqCheckVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IWorkSignInModle {
    void requestKqCheck(HashMap<String, String> map, IrqListener<KqCheckVo> listener);

    void queryWorkClasses(HashMap<String, String> map, IrqListener<AttendanceVo> listener);
}
