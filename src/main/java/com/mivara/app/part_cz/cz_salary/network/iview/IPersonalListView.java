/*
 * Receives the personal salary list, the unset number as a string, the department filter
 * conditions, and errors or result codes.
 */
package com.mivara.app.part_cz.cz_salary.network.iview;

import com.mivara.app.part_cz.cz_salary.entity.PersonalListModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;

public interface IPersonalListView {
    void getPersonalList(PersonalListModle modle);
    void setUnSetNumber(String number);

    void getDepartmentList(QueryConditionModle conditionModle);

    void getNetError(String error);
    void getNetResultCode(int resultCode,String msg);
}
