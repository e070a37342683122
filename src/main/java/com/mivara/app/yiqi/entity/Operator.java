/*
 * Single-field holder for one id string, null until set.
 */
package com.mivara.app.yiqi.entity;

public class Operator {
  private String operatid;

  public String getOperatid() {
    return operatid;
  }
  public void setOperatid(String operatid) {
    this.operatid = operatid;
  }
}
