/*
 * Result holder that groups two JkType lists with one EmployeeInfo, so they travel as one value.
 */
package com.mivara.app.yiqi.entity;

import com.mivara.app.yiqi.table.EmployeeInfo;

import java.util.List;

public class JkTypeResultVo {
  /**
   * All three fields start null. The setters keep the passed references, so later edits to a
   * passed list show through the getters.
   */
  private List<JkType> wjkTypes;
  private List<JkType> njkTypes;
  private EmployeeInfo employee;

  public EmployeeInfo getEmployee() {
    return employee;
  }

  public void setEmployee(EmployeeInfo employee) {
    this.employee = employee;
  }

  public List<JkType> getNjkTypes() {
    return njkTypes;
  }

  public void setNjkTypes(List<JkType> njkTypes) {
    this.njkTypes = njkTypes;
  }

  public List<JkType> getWjkTypes() {
    return wjkTypes;
  }

  public void setWjkTypes(List<JkType> wjkTypes) {
    this.wjkTypes = wjkTypes;
  }
}
