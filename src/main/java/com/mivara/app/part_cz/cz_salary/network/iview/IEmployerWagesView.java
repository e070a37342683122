/*
 * Receives an employee's wage detail and the result of a check on it, plus network errors and
 * result codes.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

import com.mivara.app.part_cz.cz_salary.entity.EmployeWageModle;

/**
 * 薪酬详情界面（员工）（核查）
 */

public interface IEmployerWagesView {
    void getEmployerWagesDetail(EmployeWageModle wageModle);
    void getCheckResult(String result);
    void getNetError(String error);
    void getNetResultCode(int resultCode, String msg);

}
