/*
 * Receives monthly salary totals and the module permission object for the home screen, plus errors
 * and result codes.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

import com.mivara.app.part_cz.cz_salary.entity.MonthTotalModle;
import com.mivara.app.yiqi.entity.AppPermissionMk;

public interface IWagesHomeView {
    void getSalaryList(MonthTotalModle modle);
    void getMkPermission(AppPermissionMk mk);

    void getNetError(String error);
    void getNetResultCode(int resultCode,String msg);
}
