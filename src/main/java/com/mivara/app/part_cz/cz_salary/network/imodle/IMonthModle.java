/*
 * Declares one month request that takes a string parameter map and hands a List of MonthModle to
 * its listener.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.MonthModle;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IMonthModle {

    void requestMonth(HashMap<String,String> hashMap, IrqListener<List<MonthModle>> listener);

}
