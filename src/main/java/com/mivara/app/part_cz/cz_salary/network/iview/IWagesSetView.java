/*
 * Receives the outcomes of the salary-setting screen: save result text, initial wage detail, the
 * pre-save edit result, and wage data after joining a group, plus errors and result codes.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

import com.mivara.app.part_cz.cz_salary.entity.WageDetailPreResult;
import com.mivara.app.part_cz.cz_salary.entity.WagesSetModle;

public interface IWagesSetView {
    //薪酬设置==================================
    void getSaveResult(String result);
    //薪酬初始详细=================================
    void getWagesDetail(WagesSetModle wagesSetModle);
    //编辑=================================
    void getSavePreResult(WageDetailPreResult preResult);
    //加入分组------------------------------------
    void getJoinGroupInfo(WagesSetModle wagesSetModle);
    void getNetError(String error);
    void getNetResultCode(int resultCode,String msg);
}
