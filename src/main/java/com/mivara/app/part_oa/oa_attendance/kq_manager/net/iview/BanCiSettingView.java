/*
 * Receives one ZhouQiWeekDetailVo, a list of them, an untyped deletion result, and the
 * network-error and status-code reports.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.ZhouQiWeekDetailVo;

import java.util.ArrayList;

public interface BanCiSettingView {
    void getBanCiDetail(ZhouQiWeekDetailVo v);
    void getBanCi(ArrayList<ZhouQiWeekDetailVo> banCiList);
    void delBanCi(Object v);

    void getNetError(String error);
    void getNetResultCode(int statusCode,String msg);
}
