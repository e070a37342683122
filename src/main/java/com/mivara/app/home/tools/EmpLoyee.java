/*
 * Two-string holder that, unlike the other beans here, starts with fixed non-null defaults; a new
 * instance already carries both preset values until a setter replaces them.
 */
package com.mivara.app.home.tools;

public class EmpLoyee {
    private String itemId = "1699266835200418775";
    private String empType ="manageCheckEmpIds";

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getEmpType() {
        return empType;
    }

    public void setEmpType(String empType) {
        this.empType = empType;
    }
}
