/*
 * Declares a read over a string parameter map and an update that takes a WorkMonthModle, the same
 * type the read's listener receives.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.WorkMonthModle;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IWorkHoursSetModle {

    void requestWorkHours(HashMap<String,String> hashMap, IrqListener<WorkMonthModle> listener);

    void updateWorkHours(WorkMonthModle workMonthModle, IrqListener<String> listener);
}
