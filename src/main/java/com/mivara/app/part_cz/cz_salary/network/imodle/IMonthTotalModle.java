/*
 * Declares a month total request over a string parameter map and a parameterless department query.
 * Their listeners are typed for MonthTotalModle and QueryConditionModle respectively.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.MonthTotalModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IMonthTotalModle {

    void requestMonthTotal(HashMap<String,String> hashMap,IrqListener<MonthTotalModle> listener);

    void requestDepartment(IrqListener<QueryConditionModle> listener);

}
