/*
 * Declares one request that takes no parameters; its listener receives an ArrayList of
 * OaSalaryOne.
 */
package com.mivara.app.part_cz.cz_salary.network.imodle;

import com.mivara.app.part_cz.cz_salary.entity.OaSalaryOne;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.ArrayList;

public interface ICheckMemberModle {
    void requestCheckList(IrqListener<ArrayList<OaSalaryOne>> listener);
}
