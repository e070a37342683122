/*
 * Receives a list of HolidayInLawVo records, plus either a transport error text or a nonzero
 * server status code with its message.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.net.iview;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.HolidayInLawVo;

import java.util.List;

public interface IHolidayView {
    void getHoliday(List<HolidayInLawVo> holidayList);

    void getNetError(String error);
    void getNetResultCode(int statusCode,String msg);
}
