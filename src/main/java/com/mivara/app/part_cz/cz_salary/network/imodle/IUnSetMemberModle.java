/*
 * Declares one request over a string parameter map; its listener receives an ArrayList of
 * OaSalaryOne.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;
import java.util.HashMap;

public interface IUnSetMemberModle {

    void requestUnSetMember(HashMap<String,String> hashMap,IrqListener<ArrayList<OaSalaryOne>> listener);

}
