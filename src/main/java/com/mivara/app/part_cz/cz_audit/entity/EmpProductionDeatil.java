/*
 * Pairs one employee record with a list of ProductionDetail entries, with no logic beyond storing
 * and returning the two references.
 */
package com.mivara.app.part_cz.cz_audit.entity;

import com.mivara.app.yiqi.table.EmployeeInfo;

import java.util.ArrayList;

public class EmpProductionDeatil {
    /*
    * 员工数据
    * */
    private EmployeeInfo emp;
    /*
    * 明细列表*/
    private ArrayList<ProductionDetail> czranklist;

    public EmployeeInfo getEmp() {
        return emp;
    }

    public void setEmp(EmployeeInfo emp) {
        this.emp = emp;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object's contents;
     * null until set.
     */
    public ArrayList<ProductionDetail> getCzranklist() {
        return czranklist;
    }

    public void setCzranklist(ArrayList<ProductionDetail> czranklist) {
        this.czranklist = czranklist;
    }
}
