/*
 * Receives monthly salary totals and the department filter conditions used to query them, plus
 * errors and result codes.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

import com.mivara.app.part_cz.cz_salary.entity.MonthTotalModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;

public interface IMonthTotalView {
    void getSalaryList(MonthTotalModle modle);
    //查询条件
    void getDepartmentList(QueryConditionModle conditionModle);

    void getNetError(String error);
    void getNetResultCode(int resultCode,String msg);
}
