/*
 * Receives PersonDutyCzPersent results: the queried list and the department query conditions, or a
 * status code with tip, or network error text.
 */
package com.mivara.app.part_cz.cz_invalid.net.iview;

import com.mivara.app.part_cz.cz_invalid.entity.InvalidCzModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;

import java.util.List;

public interface IInvalidCzView {
    void getCzList(List<InvalidCzModle> models);
    void getNetResultCode(int code, String tip);
    void getNetError(String tip);
    void getDepartmentList(QueryConditionModle conditionModle);


}
