/*
 * Receives the monthly payslip list, the department filter conditions, the result text of a reset,
 * and errors or result codes.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

import com.mivara.app.part_cz.cz_salary.entity.MonthPayListModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;

/**
 *  月度工资单查询
 */

public interface IMonthPayView {
    void getSalaryList(MonthPayListModle payList);
    //获取条件
    void getDepartmentList(QueryConditionModle conditionModle);
    void  resetSuccess(String result);
    void getNetError(String error);
    void getNetResultCode(int resultCode,String msg);
}
