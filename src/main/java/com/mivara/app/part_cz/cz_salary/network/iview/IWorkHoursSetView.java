/*
 * Receives the month's work-hour data and the result text of an edit, plus errors and result
 * codes.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

import com.mivara.app.part_cz.cz_salary.entity.WorkMonthModle;

public interface IWorkHoursSetView {
    //得到工时列表
    void getWorkHourModle(WorkMonthModle monthModles);
    //编辑工时
    void getUpdateResult(String result);
    void getNetError(String error);
    void getNetResultCode(int resultCode,String msg);
}
