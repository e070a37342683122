/*
 * Declares a month detail query and a reset request, both over string parameter maps. It also
 * declares a parameterless department query whose listener receives a QueryConditionModle.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.MonthPayListModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IMonthDetailModle {

    void requestMonthDetail(HashMap<String,String> hashMap, IrqListener<MonthPayListModle> listener);

    void requestDepartment(IrqListener<QueryConditionModle> listener);

    void requestReset(HashMap<String,String> hashMap,IrqListener<String> listener);

}
