/*
 * Receives the KqModeVo list, the same list type that KqModeImpl.queryKqMode delivers, and an
 * add-completed signal. It also takes error and status reports.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;

import java.util.List;

public interface IKqModeView {
    void getKqModeList(List<KqModeVo> kqModeList);
    void getAddKqModeResult();

    void getNetError(String error);
    void getNetResultCode(int statusCode,String msg);
}
