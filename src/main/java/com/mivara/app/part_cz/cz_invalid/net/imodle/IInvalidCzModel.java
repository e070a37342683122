/*
 * Declares a filtered query for InvalidCzModle rows and a request for QueryConditionModle data
 * that takes no input; both are asynchronous and hand their results to an IrqListener.
 */
package com.mivara.app.part_cz.cz_invalid.net.imodle;

import com.mivara.app.part_cz.cz_invalid.entity.InvalidCzModle;
import com.mivara.app.part_cz.cz_salary.entity.QueryConditionModle;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IInvalidCzModel {

    void queryCzInvalid(HashMap<String, String> stringHashMap, IrqListener<List<InvalidCzModle>> listener);

    void requestDepartment(IrqListener<QueryConditionModle> listener);

}
