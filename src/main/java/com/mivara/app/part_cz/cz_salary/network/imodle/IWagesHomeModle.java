/*
 * Adds two requests to those inherited from IMkPermissionModle. Both take a string parameter map,
 * and both listeners are typed for MonthTotalModle.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.MonthTotalModle;
import com.mivara.app.part_score.score_duty.network.imodle.IMkPermissionModle;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IWagesHomeModle extends IMkPermissionModle {

    void requestMonthTotal(HashMap<String,String> hashMap, IrqListener<MonthTotalModle> listener);

    void requestCreateSalary(HashMap<String,String> hashMap,IrqListener<MonthTotalModle> listener);

}
