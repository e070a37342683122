/*
 * Declares one list request over a string parameter map; its listener receives a List of
 * RelaxWagesParentModle.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.RelaxWagesParentModle;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IRelaxWagesModle {

    void requestRelaxList(HashMap<String,String> hashMap, IrqListener<List<RelaxWagesParentModle>> listener);

}
