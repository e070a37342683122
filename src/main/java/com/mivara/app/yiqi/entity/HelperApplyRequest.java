/*
 * Mutable, serializable request holder for a type string, an id, a title and two string lists;
 * callers fill it through the setters and read it back, and nothing is checked or derived.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class HelperApplyRequest implements Serializable {
  /**
   * Has no initial value, so it stays null until setSpType is called.
   */
  private String spType;
  /**
   * 代理人员工id
   */
  private String id;
  /**
   * 标题 xx审核权限代理申请
   */
  private String title;
  /**
   * 所需要的权限
   */
  private ArrayList<String> applyPermission = new ArrayList<String>();
  /**
   * Both lists start as empty ArrayLists, so a caller can add to them before any setter call; the
   * setters store the passed reference, so passing null makes the getter return null.
   */
  private ArrayList<String> applyEmployee = new ArrayList<String>();

  public String getSpType() {
    return spType;
  }

  public void setSpType(String spType) {
    this.spType = spType;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Returns the live list, not a copy, so changes made by the caller show up in this request.
   */
  public ArrayList<String> getApplyEmployee() {
    return applyEmployee;
  }

  public void setApplyEmployee(ArrayList<String> applyEmployee) {
    this.applyEmployee = applyEmployee;
  }

  public ArrayList<String> getApplyPermission() {
    return applyPermission;
  }

  public void setApplyPermission(ArrayList<String> applyPermission) {
    this.applyPermission = applyPermission;
  }
}
