/*
 * Receives an employee's wage detail as a list of RelaxWagesParentModle entries, plus network
 * errors and result codes.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

import com.mivara.app.part_cz.cz_salary.entity.RelaxWagesParentModle;

import java.util.List;

/**
 * 员工详细界面（针对员工）
 */

public interface IRelaxWagesView {
    void getRelaxWagesDetail(List<RelaxWagesParentModle>  detailList);
    void getNetError(String error);
    void getNetResultCode(int resultCode,String msg);
}
