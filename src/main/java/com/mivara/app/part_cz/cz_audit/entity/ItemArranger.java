/*
 * Pairs an employee record with a selected flag that starts as null.
 */
package com.mivara.app.part_cz.cz_audit.entity;

import com.mivara.app.yiqi.table.EmployeeInfo;

public class ItemArranger {

    private EmployeeInfo employeeInfo;
    private Boolean isSele;

    public EmployeeInfo getEmployeeInfo() {
        return employeeInfo;
    }

    public void setEmployeeInfo(EmployeeInfo employeeInfo) {
        this.employeeInfo = employeeInfo;
    }

    /**
     * Returns the boxed Boolean, which is null until setSele runs; unboxing it straight into a
     * boolean would throw NullPointerException.
     */
    public Boolean getSele() {
        return isSele;
    }

    public void setSele(Boolean sele) {
        isSele = sele;
    }
}
