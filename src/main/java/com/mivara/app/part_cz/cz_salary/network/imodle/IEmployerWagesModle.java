/*
 * Declares two requests over string parameter maps. One listener receives an EmployeWageModle and
 * the other receives a String.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.EmployeWageModle;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IEmployerWagesModle {

    void requestEmployerWagesDetial(HashMap<String,String> hashMap, IrqListener<EmployeWageModle> listener);

    void requestCheckWages(HashMap<String,String> hashMap,IrqListener<String> listener);

}
