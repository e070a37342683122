/*
 * Declares one detail request that takes a string parameter map and hands a RelaxPersonDetailModle
 * to its listener.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.RelaxPersonDetailModle;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IRelaxPersonDetailModle {

    void requestDetail(HashMap<String,String> hashMap,IrqListener<RelaxPersonDetailModle> listener);

}
