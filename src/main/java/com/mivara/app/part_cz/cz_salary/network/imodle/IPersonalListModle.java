/*
 * Declares three requests. The department query and requestUnSetNumber take no parameters and
 * yield a QueryConditionModle and a String. requestPersonalList takes a parameter map and yields a
 * PersonalListModle.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.PersonalListModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IPersonalListModle {
    void requestDepartment(IrqListener<QueryConditionModle> listener);

    void requestPersonalList( HashMap<String,String> hashMap, IrqListener<PersonalListModle> listener);

    void requestUnSetNumber(IrqListener<String> listener);

}
